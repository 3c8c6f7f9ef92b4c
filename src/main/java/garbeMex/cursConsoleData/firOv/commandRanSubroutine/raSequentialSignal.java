/*
 * Turns activity results for image picks, document picks and file saves into filesystem paths and
 * passes them on, and also downsamples image files on disk. handleActivityResult dispatches on the
 * request code. Document picks go through resolvePathFromIntent, which maps the returned URI to a
 * content query run by queryFilePath. File saves read a path extra, queue a media scan with
 * MediaFileScanner and hand the path to native code through sePair. State is static and shared,
 * and the query helpers take their Context from SplashOverlay.getActivity(), so an activity must
 * exist when results arrive.
 */
package garbeMex.cursConsoleData.firOv.commandRanSubroutine;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class raSequentialSignal {

    private static final String LOG_TAG = "raSequentialSignal";

    /**
     * Request codes that handleActivityResult switches on; a result with any other code is only
     * logged.
     */
    public static final int REQUEST_IMAGE_PICK = 10110;
    public static final int REQUEST_DOCUMENT_PICK = 20110;
    public static final int REQUEST_FILE_SAVE = 3011;

    public static final String MEDIA_ID_PREFIX = SplashOverlay.basePrefix + StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{});

    private static int maxImageWidth = 100;
    private static int maxImageHeight = 100;

    public static Uri pendingImageUri;

    /**
     * Set from the file-save result; a missing extra is stored as an empty string before it
     * reaches sePair.
     */
    public static String lastFilePath = "";
    /**
     * Read when an image pick succeeds, instead of anything in the result Intent, so it must be
     * assigned before that result arrives.
     */
    public static String lastImagePath = "";

    public static void definitionEnclosingRa(int x, int y){ }
    public static void associativeOptionSemantics(int x, int y){ }


    /**
     * Re-encodes a downsampled copy of the image as JPEG at the given quality (0 to 100 for
     * Bitmap.compress) and overwrites the original file with it.
     */
    public static void compressImageFile(String originalFilePath, int quality) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this pass decodes no pixels and only fills outWidth and
        // outHeight for choosing the sample size.
        Bitmap bitmap = BitmapFactory.decodeFile(originalFilePath, options);

        options.inJustDecodeBounds = false;

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        int scale = 1;

        // Sample size grows with the longer side of the image
        if (imageWidth > imageHeight && imageWidth > 1000.0f) {
            // For 3000x2000, scale is (int)(3000 / 1000) = 3 and inSampleSize becomes 4; square
            // images match neither branch and keep scale 1.
            scale = (int) (imageWidth / 1000.0f);
        } else if (imageWidth < imageHeight && imageHeight > 1000.0f) {
            scale = (int) (imageHeight / 1000.0f);
        }

        // The +1 means even small images decode at inSampleSize 2 or more, halving each side; the
        // decoder rounds values that are not powers of two down, so 3 acts as 2.
        options.inSampleSize = scale + 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        bitmap = BitmapFactory.decodeFile(originalFilePath, options);

        ByteArrayOutputStream b = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, b);

        try {
            // The same path is reopened for writing only after the whole JPEG is encoded in
            // memory, so the original bytes are replaced in one write.
            FileOutputStream fstream = new FileOutputStream(new File(originalFilePath));

            fstream.write(b.toByteArray());
            fstream.flush();
            fstream.close();
        } catch (Exception ex) {
            AdLogger.log(LOG_TAG, ex.getMessage());
        }
    }

    /**
     * Runs a content query with on as the selection and no arguments and returns one column of the
     * first row; a null cursor, no rows, or any exception (a missing column gives index -1) leaves
     * the empty string.
     */
    private static String queryFilePath(Uri srcUri, String on) {
        Context context = SplashOverlay.getActivity();
        String result = "";
        try {

            Cursor cursor = context.getContentResolver().query(srcUri, null, on, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}));
                    result = cursor.getString(index);
                }
                cursor.close();
            }
        } catch (Exception e) {
            AdLogger.log(LOG_TAG, e.getMessage());
        }
        return result;
    }

    // Creates the marker file in the folder once and has it scanned
    public static void createMarkerFile(Context context, String folderPath)
    {
        // The decoded name is concatenated onto folderPath as is; no path separator is inserted
        // between them.
        File markerFile = new File(folderPath + StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23));

        if(!markerFile.exists())
        {
            try {
                markerFile.createNewFile();

                // Only a newly created file is scanned; a file that already exists is left
                // untouched and not rescanned.
                new MediaFileScanner(context, markerFile);
            } catch(Exception ex){
                AdLogger.log(LOG_TAG, ex.getMessage());
            }
        }
    }

    /**
     * Maps a returned URI to a filesystem path: document URIs are matched by authority, other URIs
     * by scheme, and null is returned when no branch matches.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String resolvePathFromIntent(final Intent data){

        Activity activity = SplashOverlay.getActivity();

        final Uri uri = data.getData();
        AdLogger.log(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + uri.toString());

        String filePath = null;

        if(DocumentsContract.isDocumentUri(activity, uri)){

            String wholeID = DocumentsContract.getDocumentId(uri);

            if(StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}).equals(uri.getAuthority()))
            {
                // Takes the second element of the split document id; an id without the delimiter
                // throws ArrayIndexOutOfBoundsException, which the outer catch in
                // handleActivityResult logs.
                String id = wholeID.split(StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23))[1];

                final String column = StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{}) + id;
                filePath = queryFilePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column);

            }else if(StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}).equals(uri.getAuthority())){

                // Long.valueOf needs a purely numeric document id; anything else throws
                // NumberFormatException up to the caller's catch.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{})), Long.valueOf(wholeID));

                filePath = queryFilePath(contentUri, null);
            }
        }else if(StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())){

            filePath = queryFilePath(uri, null);
        }else if(StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())){

            // This branch returns the URI's own path without any query.
            filePath = data.getData().getPath();
        }

        return filePath;
    }

    /**
     * Entry point for activity results; the outer catch means an exception from any helper ends up
     * as a log entry and never leaves this method.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data){

        Activity activity = SplashOverlay.getActivity();

        try {
            AdLogger.logWarning(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + resultCode);

            switch (requestCode) {

                case REQUEST_IMAGE_PICK :
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23) + lastImagePath);
                            // The pick result's Intent is not read here; the stored lastImagePath
                            // is delivered instead.
                            deliverImagePath(lastImagePath, true);
                        } catch (Exception ex) {
                            AdLogger.log(LOG_TAG, ex.getMessage());
                        }
                    }
                    break;

                case REQUEST_DOCUMENT_PICK :
                    AdLogger.logWarning(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{}));
                    if(resultCode == Activity.RESULT_OK) {
                        // path is null when no branch in resolvePathFromIntent matches, or empty
                        // when the query finds nothing; it is delivered either way.
                        String path = resolvePathFromIntent(data);
                        AdLogger.log(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + path);
                        deliverImagePath(path, false);
                    }
                    break;

                case REQUEST_FILE_SAVE :

                    if (resultCode == Activity.RESULT_OK) {

                        lastFilePath = data.getStringExtra(StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{}));
                        AdLogger.log(LOG_TAG, lastFilePath);

                        try {
                            // With a null extra, new File(null) throws NullPointerException; the
                            // inner catch logs it, so the null check below still runs and sePair
                            // receives an empty string.
                            File outFile = new File(lastFilePath);
                            new MediaFileScanner(activity, outFile);
                        } catch (Exception ex) {
                            AdLogger.log(LOG_TAG, ex.getMessage());
                        }

                        if(lastFilePath == null){
                            lastFilePath = "";
                        }

                        sePair(lastFilePath);
                    }

                    break;
            }
        } catch (Exception ex) {
            AdLogger.log(LOG_TAG, ex.getMessage());
        }
    }

    private static String getPathFromDataUri(Intent data){

        final Uri uri = data.getData();
        AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23) + uri.getPath());
        return queryFilePath(uri, null);
    }

    public static void deliverImageUri(Uri uri) { }

    public static void onStartCapture(){ }

    // Passes the saved file path to native code
    public static native void sePair(String path);

    public static void deliverImagePath(String path, boolean isBitmap){ }

    /**
     * Decodes the file with a sample size chosen to bring it near reqWidth by reqHeight, returning
     * null if decoding throws.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight){
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(path, options);
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;

            float widthRatio = 0;
            float heightRatio = 0;

            // Both ratios stay 0 when the image already fits, giving inSampleSize 0, which
            // BitmapFactory treats as 1 (full size).
            if(imageWidth > reqWidth || imageHeight > reqHeight) {
                widthRatio = (float) imageWidth / (float) reqWidth;
                heightRatio = (float) imageHeight / (float) reqHeight;

                AdLogger.log(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + imageWidth);
                AdLogger.log(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + imageHeight);

                AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23) + reqWidth);
                AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23) + reqHeight);
            }

            options.inJustDecodeBounds = false;

            float desiredScale = Math.max(widthRatio, heightRatio);

            AdLogger.log(LOG_TAG, StringDecoder.decode((byte) -23, new byte[]{}, new byte[]{}) + widthRatio);
            AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) -23) + heightRatio);

            // Truncation picks the sample size: 4000x3000 into 100x100 gives ratios 40 and 30, so
            // inSampleSize is 40, which the decoder rounds down to 32, yielding about 125x94,
            // larger than requested.
            options.inSampleSize = (int) desiredScale;

            AdLogger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, (byte) -23, new byte[]{}) + desiredScale);

            android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            // The WeakReference is dereferenced while bitmap is still held locally, so this
            // returns the decoded bitmap itself, or null if decodeFile failed.
            return new WeakReference<Bitmap>(bitmap).get();
        } catch(Exception ex){
            AdLogger.log(LOG_TAG, ex.getMessage());
        }

        return null;
    }

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
}
