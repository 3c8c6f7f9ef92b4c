/*
 * Posts tasks to deferOver, either at once or after a fixed delay, and keeps a progress value
 * alongside an MD5 check string built from it. saveProgress writes both the check and the raw
 * value. updateProgress deducts an amount only after the stored check matches that amount. The
 * check is formed the same way in every call, from a prefix, the number and a suffix.
 */
package garbeMex.natHand.exportDebPattern;

import android.annotation.SuppressLint;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.logging.Logger;
import garbeMex.pixelEnFlush.overflowEquality.serverPair;

import crypto.StringDecoder;

import renveRex.feaInitialize.softClie.bitSeGl;

public class compileParse extends ClassTagHolder {
    static void noOp(){}

    private static boolean initialized = false;
    /**
     * Delay in milliseconds used by inOve.
     */
    private static final int delayMillis = 5000;
    private static String logTag = "garbeMex.natHand.exportDebPattern.compileParse";

    @SuppressLint("NamingConventionWarning")
    public static void symbolFormPointer() {
        Logger.logInfo(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) 19));
        // ActivityCapture runs later on deferOver, not inline with this call.
        deferOver.post(new ActivityCapture());
    }
    @SuppressLint("NamingConventionWarning")
    public static void inOve() {
        deferOver.postDelayed(new DelayedTask(),delayMillis);
    }

    @SuppressLint("NamingConventionWarning")
    public static void placementNeScreen() {
    }

    private static void doNothing() {}

    @SuppressLint("NamingConventionWarning")
    public static void invoNa() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void schResolution() {
    }

    @SuppressLint("NamingConventionWarning")
    public static void equDeferSymbol() {
        deferOver.post(new ImmediateTask());
    }

    // Stores ai directly when ani is 0; otherwise deducts ani from ai if the stored hash matches ani
    public static void updateProgress(int mi, int ai, int ani, String spk, String ak, String vi) {
        // Any failure, such as a null from deReAsso making equals throw, is only logged, and
        // nothing is rethrown.
        try {
            // With nothing to deduct, ai is stored directly without checking the previous hash.
            if (ani == 0)
                saveProgress(mi, ai, spk, ak, vi);
            else {
                String deReAsso = bitSeGl.deReAsso(spk, "");

                // Passes only when the stored check was built from exactly ani, as saveProgress
                // would have written it.
                if (deReAsso.equals(pareOp.md5Hex(StringDecoder.decodeWithRandom((byte) 19,
                        new byte[]{}, new byte[]{}) + ani +
                        StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 19)))) {

                    // Prevents the deduction from dropping below zero.
                    if (ai >= ani) {
                        bitSeGl.ideHardRob(ak, ai);

                        bitSeGl.operandDatPrep(spk, pareOp.md5Hex(StringDecoder.decodeWithRandom((byte) 19,
                                new byte[]{}, new byte[]{}) + ai +
                                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 19)));

                        // The subtraction comes after the stores, so they keep the undeducted
                        // value while the later calls get the difference; e.g. ai 50, ani 20
                        // stores 50 and sends 30.
                        ai = ai - ani;

                        serverPair.deCustomClone(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{},
                                (byte) 19), "" + ai);

                        SplashOverlay.showTitledMessageFor(StringDecoder.decodeWithRandom((byte) 19,
                                new byte[]{}, new byte[]{}), vi, ai);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }
    }

    public static void saveProgress(int mi, int ai, String spk, String ak, String vi) {

        // The check string is stored before the raw value, under a different key.
        bitSeGl.operandDatPrep(spk, pareOp.md5Hex(StringDecoder.decodeWithRandom((byte) 19,
                new byte[]{}, new byte[]{}) + ai +
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 19)));

        bitSeGl.ideHardRob(ak, ai);

        // A message is shown only for a positive mi, and 0 or less shows nothing.
        if (mi > 0) {
            SplashOverlay.showTitledMessageFor(StringDecoder.decodeWithRandom((byte) 19,
                    new byte[]{}, new byte[]{}), vi, mi);
        }
    }

    @SuppressLint("NamingConventionWarning")
    public static boolean fontMemberwise() {
        // Always reports false.
        return false;
    }
}
