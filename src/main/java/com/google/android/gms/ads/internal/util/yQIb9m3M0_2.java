package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

/**
 * Window helper: sets the display cutout mode (API 28+) on the given window attributes.
 */
public final class yQIb9m3M0_2 {
    private yQIb9m3M0_2() {
    }

    public static void dGC_ogMGSO1jNw2KapU(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }
}
