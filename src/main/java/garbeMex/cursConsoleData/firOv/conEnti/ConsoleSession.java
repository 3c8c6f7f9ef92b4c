/*
 * Holds an Android context and a console name given at construction. isEnabled always returns true
 * and isSupported always returns false, while start, stop, release and setConsoleName leave both
 * stored fields unchanged.
 */
package garbeMex.cursConsoleData.firOv.conEnti;

import android.content.Context;

import crypto.StringDecoder;

public class ConsoleSession {
    private static final String decodedText = StringDecoder.unmask(new byte[]{}, (byte) 102, new byte[]{});

    private Context context;
    private String consoleName;

    public ConsoleSession(Context context, String consoleName) {
        this.context = context;
        this.consoleName = consoleName;
    }

    public void start() {
    }

    public void stop() {
    }

    public boolean isEnabled() {
        return true;
    }

    public void release() {
    }

    public void setConsoleName(String name) {
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
