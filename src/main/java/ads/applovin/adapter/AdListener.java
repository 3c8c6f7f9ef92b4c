package ads.applovin.adapter;

/** The banner controller's report sink (AdController.setReportSink). */
public interface AdListener {
    void onAdShown();

    void onAdFailed();

    void onAdReady();
}
