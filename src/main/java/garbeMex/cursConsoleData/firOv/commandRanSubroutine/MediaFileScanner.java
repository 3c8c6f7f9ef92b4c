/*
 * Has the Android media scanner index one file: the constructor connects at once, the connected
 * callback submits the file's absolute path, and the completion callback disconnects.
 */
package garbeMex.cursConsoleData.firOv.commandRanSubroutine;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaFileScanner
    implements MediaScannerConnection.MediaScannerConnectionClient {
    private MediaScannerConnection scanner;

    private File targetFile;

    public MediaFileScanner(Context context, File file) {
        this.targetFile = file;
        this.scanner = new MediaScannerConnection(context, this);
        this.scanner.connect(); }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        this.scanner.scanFile(this.targetFile.getAbsolutePath(), null); }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect(); }
}
