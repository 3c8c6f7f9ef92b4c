/*
 * Holds the pending share values and one optional result listener as static fields. The setter
 * tasks write these fields and ShareIntentTask reads them. The fields have no synchronization, so
 * all callers share a single set of values until each is overwritten.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

import garbeMex.cursConsoleData.deviceInfo.LaunchTracker;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

public class ShareState {
    private static final String TAG = StringDecoder.decode(new byte[]{}, (byte) 14, new byte[]{});
    private static String title = "";
    private static String folder = "";
    private static String text = "";
    private static String filePath = "";
    /**
     * Only one listener is held at a time; setting another replaces it, and passing null silences
     * dispatch.
     */
    private static ShareListener listener = null;
    private static String subject = StringDecoder.decode(new byte[]{}, (byte) 14,
            new byte[]{});

    public static void setTitle(String value) {
        title = value;
    }

    public static void setFolder(String value) {
        folder = value;
    }

    public static String getFolder() {
        // Falls back to the default folder when none has been set
        if (folder == null || folder.isEmpty()) {
            Logger.logVerbose(TAG,
                    StringDecoder.decode((byte) 14,
                    new byte[]{},
                    new byte[]{}));
            // A null folder also takes this path, so this method returns null only if the default
            // folder itself is null.
            return LaunchTracker.getDefaultFolder();
        }
        return folder;
    }

    public static void setText(String value) {
        text = value;
    }

    public static String getTitle() {
        return title;
    }

    public static String getText() {
        return text;
    }

    public static void setFilePath(String value) {
        filePath = value;
    }

    public static String getFilePath() {
        return filePath;
    }

    public static void setListener(ShareListener listener) {
        ShareState.listener = listener;
    }

    /**
     * Events raised while no listener is set are dropped, not queued.
     */
    public static void dispatch(String event, Integer code, String message) {
        if (listener != null) {
            listener.onResult(event, code, message);
        }
    }

    public static void setSubject(String value) {
        subject = value;
    }

    public static String getSubject() {
        return subject;
    }
}
