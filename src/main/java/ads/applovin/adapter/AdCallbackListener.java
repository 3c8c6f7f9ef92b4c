package ads.applovin.adapter;

/** The coordinator's hook, told when a delayed show may go on. */
public interface AdCallbackListener {
    void onCallback();
}
