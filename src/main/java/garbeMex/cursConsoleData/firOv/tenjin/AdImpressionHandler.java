/*
 * Reports each ad impression to Tenjin and, for one ad network, also to Firebase Analytics with a
 * running revenue tally. accept compares the impression's networkName against two StringDecoder
 * results. In the first branch it forwards the ad object to Tenjin's AppLovin impression call,
 * logs one revenue Bundle as two Firebase events, and adds the revenue to a float kept in private
 * SharedPreferences. That tally is sent as its own event and reset to zero once it reaches 0.01;
 * otherwise it is stored back. The second branch only forwards the ad object to Tenjin's TopOn
 * call.
 */
package garbeMex.cursConsoleData.firOv.tenjin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import garbeMex.cursConsoleData.analytics.tenjin.AdImpressionData;
import garbeMex.natHand.logging.LogUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tenjin.android.TenjinSDK;

import crypto.StringDecoder;

import java.util.function.Consumer;

class AdImpressionHandler implements Consumer<AdImpressionData> {
    /**
     * Serves both as the Context for the SharedPreferences lookup and as the argument to
     * FirebaseAnalytics.getInstance.
     */
    final Application application;
    AdImpressionHandler(Application app) {
        this.application = app;
    }
    @Override
    public void accept(AdImpressionData adData) {
        LogUtil.logVerbose(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                StringDecoder.decodeWithKey(new byte[]{}, new byte[]{}, (byte) -38));

        // Shared Tenjin instance held by TenjinTracker; both branches below call it directly
        // without testing it for null.
        TenjinSDK tenjinSDK = TenjinTracker.getTenjinSdk();

        // networkName is dereferenced directly, so it must be non-null; a name that matches
        // neither branch leaves the impression unreported.
        if (adData.networkName.equals(StringDecoder.decodeWithRandom((byte) -38,
                new byte[]{}, new byte[]{}))) {
            LogUtil.logVerbose(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                    StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}) + adData.revenue);
            tenjinSDK.eventAdImpressionAppLovin(adData.adObject);

            // Get the current SharedPreferences
            SharedPreferences prefs = application.getApplicationContext()
                    .getSharedPreferences(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38,
                            new byte[]{}), Context.MODE_PRIVATE);

            // Changes made through this editor are persisted only by the commit at the end of this
            // branch.
            SharedPreferences.Editor editor = prefs.edit();

            double revenue = adData.revenue;
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(application);
            // A null instance only produces a warning log; execution still continues into the
            // logEvent calls below.
            if (firebaseAnalytics == null) {
                LogUtil.logWarning(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                        StringDecoder.decodeWithKey(new byte[]{}, new byte[]{}, (byte) -38));
            }
            // Event with revenue and a few other details.
            Bundle paramsEvent = new Bundle();
            // One Bundle carries the ad unit, format, placement, revenue and two fixed string
            // values, and it is reused unchanged for both logEvent calls.
            paramsEvent.putString(StringDecoder.decodeWithKey(new byte[]{}, new byte[]{}, (byte) -38),
                    StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}));
            paramsEvent.putString(StringDecoder.decodeWithKey(new byte[]{}, new byte[]{}, (byte) -38),
                    adData.adUnit);
            paramsEvent.putString(StringDecoder.decodeWithRandom((byte) -38, new byte[]{}, new byte[]{}),
                    adData.adFormat);
            paramsEvent.putString(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                    adData.placement);
            paramsEvent.putDouble(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                    revenue);
            paramsEvent.putString(StringDecoder.decodeWithRandom((byte) -38, new byte[]{}, new byte[]{}),
                    StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}));
            // The same Bundle is sent under two different event names, so each impression in this
            // branch yields two Firebase events.
            firebaseAnalytics.logEvent(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38,
                    new byte[]{}), paramsEvent);
            firebaseAnalytics.logEvent(StringDecoder.decodeWithRandom((byte) -38,
                    new byte[]{}, new byte[]{}), paramsEvent);

            // Retrieve currently stored amount and add the new amount, converted to float
            float amountToAdd = (float) (prefs.getFloat(StringDecoder.decodeWithSeed(new byte[]{},
                    (byte) -38, new byte[]{}), 0.0F) + revenue);

            // The accumulated amount is sent once it reaches 0.01
            if (amountToAdd >= 0.01) {
                // Example: a stored 0.004 plus revenue 0.007 gives 0.011, which passes the
                // threshold, so 0.011 is reported and the stored value is reset to 0. With revenue
                // 0.003 instead, the sum 0.007 is written back and carried into the next
                // impression.
                Bundle paramsAdjustEvent = new Bundle();
                // amountToAdd is the whole accumulated total as a float, not only this
                // impression's revenue, so earlier sub-threshold amounts are included in the
                // reported value.
                paramsAdjustEvent.putDouble(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38,
                        new byte[]{}), amountToAdd);
                paramsAdjustEvent.putString(StringDecoder.decodeWithRandom((byte) -38, new byte[]{},
                        new byte[]{}),
                        StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}));
                firebaseAnalytics.logEvent(StringDecoder.decodeWithRandom((byte) -38,
                        new byte[]{}, new byte[]{}), paramsAdjustEvent);
                // Update prefs
                editor.putFloat(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}), 0.0F);
            } else {
                // Update prefs
                editor.putFloat(StringDecoder.decodeWithSeed(new byte[]{}, (byte) -38, new byte[]{}),
                        amountToAdd);
            }

            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored; both the reset path and the carry-over path depend on this single write.
            editor.commit();
        }
        else if (adData.networkName.equals(StringDecoder.decodeWithKey(new byte[]{},
                new byte[]{}, (byte) -38))) {
            // The second network gets only the Tenjin call, with no verbose logging, Firebase
            // events or revenue tally.
            tenjinSDK.eventAdImpressionTopOn(adData.adObject);
        }
    }
}
