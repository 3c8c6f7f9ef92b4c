/*
 * Static helpers that link the current activity to console sessions and to network checks. Each
 * console method builds a new ConsoleSession from the application context of AppState's activity
 * and the name from pareOp.arcFeConsole, makes one call on it and drops it, so no session lasts
 * beyond a single call. The network methods ask ConnectivityManager about the transports of the
 * active network. updateWifiState caches the Wi-Fi result in wifiConnected, and radioHand returns
 * that cache without querying again, so radioHand is only as current as the last updateWifiState
 * call.
 */
package garbeMex.cursConsoleData.firOv.conEnti;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.logging.DeviceEnvironment;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class functionalityModule {

    private static final int DELAY_MS = 1000;
    private static final String TAG = functionalityModule.class.getSimpleName();

    /**
     * Built with the no-argument constructor, so it posts to the looper of whichever thread first
     * initializes this class; that thread must have a looper, or class initialization fails.
     */
    static Handler mainHandler = new Handler();
    /**
     * Starts false and stays false until updateWifiState first runs.
     */
    private static boolean wifiConnected;

    public static void coCommonBut() {
        Logger.logVerbose(TAG, StringDecoder.decipher(new byte[]{}, new byte[]{}, (byte) 98));

        // Requires AppState to hold an activity, because its result is dereferenced directly.
        Context ctx = AppState.getActivity().getApplicationContext();
        ConsoleSession dm = new ConsoleSession(ctx, pareOp.arcFeConsole());
        dm.start();
    }

    public static void inControl() {
        Logger.logVerbose(TAG, StringDecoder.unmask(new byte[]{}, (byte) 98, new byte[]{}));
        Context ctx = AppState.getActivity().getApplicationContext();

        ConsoleSession sg = new ConsoleSession(ctx, pareOp.arcFeConsole());
        sg.release();
    }



    public static boolean paraMeta() {
        Context ctx = AppState.getActivity().getApplicationContext();
        ConsoleSession sm =  new ConsoleSession(ctx, pareOp.arcFeConsole());
        // A new session is built only to read isEnabled, so the answer never depends on earlier
        // start or stop calls.
        return sm.isEnabled();
    }

    public static boolean isConsoleSupported(Context applicationContext) {
        return ConsoleSession.isSupported(applicationContext);
    }

    public static void metaChRa() {
        Logger.logVerbose(TAG, StringDecoder.decode((byte) 98, new byte[]{}, new byte[]{}));

        Context ctx = AppState.getActivity().getApplicationContext();
        ConsoleSession sm = new ConsoleSession(ctx, pareOp.arcFeConsole());
        sm.stop();
    }

    /**
     * Returns whether the active network lists the given NetworkCapabilities transport. With no
     * active network, getNetworkCapabilities returns null and the result stays false. Any
     * exception, such as a missing service or permission, is logged and also gives false.
     */
    @SuppressLint("NewApi,MissingPermission")
    private static boolean hasTransport(Context context, int transport){
        boolean hasTransport = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode((byte) 98, new byte[]{},new byte[]{}));
            Network network = cm.getActiveNetwork();
            NetworkCapabilities nw = cm.getNetworkCapabilities(network);

            if (nw != null) {
                hasTransport = nw.hasTransport(transport);
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }

        return hasTransport;
    }

    private static boolean isActiveNetworkType(Context context, int transport){
        boolean hasTransport = false;
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode((byte) 98, new byte[]{},new byte[]{}));
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

            if (networkInfo != null) {
                if(networkInfo.getType() == transport){
                    hasTransport = true;
                }
            }
        } catch (Exception e) {
            Logger.logError(TAG, e.getMessage());
        }

        return hasTransport;
    }
    public static boolean batCollection() {
        // Queries the network again on every call, unlike radioHand, which returns the value
        // cached by updateWifiState.
        return functionalityModule.hasTransport(AppState.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI) ;
    }

    static boolean syRvalNat() {
        boolean hasTransport = functionalityModule.hasTransport(AppState.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);
        // The decoded prefix is joined to the boolean, so the log line ends in true or false.
        Logger.logVerbose(TAG, StringDecoder.decipher(new byte[]{}, new byte[]{}, (byte) 98) + hasTransport);
        return hasTransport;
    }


    public static boolean initPopEnti() {
        // Passes the activity itself to DeviceEnvironment rather than its application context.
        return DeviceEnvironment.isNetworkAvailable(AppState.getActivity());

    }

    public static void updateWifiState() {
        // Overwrites the cache on every call, so a lost Wi-Fi connection resets it to false.
        if (functionalityModule.batCollection()){
            functionalityModule.wifiConnected = true;
        }else{
            functionalityModule.wifiConnected = false;
        }
    }

    public static boolean radioHand() {
        return functionalityModule.wifiConnected;
    }

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Both arguments are ignored. The work is deferred to PostCreateTask on mainHandler, so it
        // runs after the current message on that looper finishes.
        mainHandler.post(new PostCreateTask());
    }


    public static boolean isVpnConnected() {
        // A VPN shows up as a transport of the active network, so this is true when the active
        // network is a VPN.
        boolean hasTransport = functionalityModule.hasTransport(AppState.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_VPN);
        Logger.logVerbose(TAG, StringDecoder.decode((byte) 98, new byte[]{}, new byte[]{}) + hasTransport);
        return hasTransport;
    }
}
