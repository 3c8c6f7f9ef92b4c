/*
 * Adds no behaviour to MediaFileScanner; the constructor hands the context and file straight to
 * it.
 */
package garbeMex.cursConsoleData.deviceInfo.commandRanSubroutine;

import android.content.Context;

import garbeMex.cursConsoleData.firOv.commandRanSubroutine.MediaFileScanner;

import java.io.File;

/** MediaFileScanner under the name raSequentialSignal uses. */
class FileScanner extends MediaFileScanner {
    FileScanner(Context context, File file) {
        super(context, file);
    }
}
