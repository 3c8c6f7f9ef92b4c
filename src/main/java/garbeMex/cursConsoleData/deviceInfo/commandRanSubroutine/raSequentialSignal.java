/*
 * Receives the results of Android pick and capture activities, turns each into a filesystem path,
 * and passes it to native code through sePair. handleActivityResult dispatches on the request
 * code. A file pick reads the path from an intent extra, an image pick resolves the returned Uri
 * through resolveDocumentPath and queryDataColumn, and a content result reuses pendingPath, which
 * must be set before that activity is launched. Image paths go through handlePath, which rewrites
 * the file as a downsampled JPEG with compressImage before the native call. State is shared
 * through public static fields, and the content queries take their Activity from AppState, so one
 * must be registered there first.
 */
package garbeMex.cursConsoleData.deviceInfo.commandRanSubroutine;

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

import crypto.StringDecoder;

import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.natHand.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

public class raSequentialSignal {
    /**
     * Assigned once in the static block below, by appending a decoded suffix to
     * AppState.encodedText04.
     */
    public static final String qualifiedName;
    /**
     * Request codes compared in handleActivityResult, so a caller must start its activity with the
     * same value; any other code is ignored because the switch has no default.
     */
    public static final int REQUEST_PICK_IMAGE = 20110;
    public static final int REQUEST_PICK_FILE = 3011;
    public static final int REQUEST_PICK_CONTENT = 10110;
    private static final String LOG_TAG = "raSequentialSignal";
    private static int maxSize = 100;
    /**
     * Quality handed to compressImage by handlePath; 100 is the highest value Bitmap.compress
     * accepts.
     */
    private static int defaultQuality = 100;
    /**
     * Last file-pick result; a null extra is turned into "" before it reaches native code.
     */
    public static String selectedPath = "";
    /**
     * Read on a successful REQUEST_PICK_CONTENT result instead of the returned intent, so it must
     * hold the target path before that activity starts.
     */
    public static String pendingPath = "";
    public static Uri pendingUri;

    static {
        qualifiedName = AppState.encodedText04
                + StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29);
    }

    /**
     * Implemented in a loaded native library; every caller in this class passes "" rather than
     * null.
     */
    public static native void sePair(String path);


    // Downsamples and recompresses the picked or captured image in place, then hands its path to the engine.
    public static void handlePath(String path, boolean isCameraResult) {
        // Normalising null here lets the length check and the native call work without a null
        // test.
        if (path == null) {
            path = "";
        }
        // Compression runs only for an existing file, but the native side is notified either way,
        // so an empty or missing path still reaches it.
        if (path.length() > 0 && new File(path).exists()) {
            try {
                compressImage(path, defaultQuality);
            } catch (Exception e) {
                Logger.log(LOG_TAG, e.getMessage());
            }
        }
        sePair(path);
    }

    /**
     * These hooks have empty bodies, so calling them has no effect.
     */
    public static void onResumeHook() {
    }

    public static void handleUri(Uri data) {
    }

    public static void onActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void associativeOptionSemantics(int width, int height) {}
    public static void definitionEnclosingRa(int width, int height) {}

    /**
     * Runs a content-resolver query on uri filtered by selection and reads one named column from
     * the first row. With no selection arguments, selection must carry its values literally. A
     * null or empty cursor, a missing column (index -1 makes getString throw) or any other
     * exception yields "".
     */
    private static String queryDataColumn(Uri uri, String selection) {
        Context activity = AppState.getActivity();

        String selectionArgs[] = null;
        String notFound = "";
        Cursor cursor;

        try {
            String sortOrder = null;
            cursor = activity.getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(
                            StringDecoder.decodeWithRandom(
                                    (byte) 29, new byte[]{}, new byte[]{}));
                    notFound = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch (Exception e) {
            Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
        }

        return notFound;
    }

    /**
     * Appends a decoded suffix to name and creates an empty file only when none exists, so an
     * existing file is left as it is. A FileScanner is then built for the new file. Creation
     * errors are logged, not thrown.
     */
    public static void createFileIfMissing(Context context, String name) {
        final File newFile = new File(name +
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29));

        if (!newFile.exists()) {
            try {
                newFile.createNewFile();
                new FileScanner(context, newFile);

            } catch (Exception e) {
                Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String resolveDocumentPath(Intent data) {
        String selection = null;
        String pathResult = null;
        Activity activity = AppState.getActivity();

        String uriSring;
        Uri uri = data.getData();
        uriSring = uri.toString();

        Logger.log(LOG_TAG,
                StringDecoder.decodeWithRandom((byte) 29,
                        new byte[]{}, new byte[]{}) + uriSring);

        // DocumentProvider
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29)
                    .equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecoder.decodeWithRandom(
                        (byte) 29, new byte[]{}, new byte[]{}));
                // Index 1 is the text after the first separator; an id lacking it throws
                // ArrayIndexOutOfBoundsException.
                String type = split[1];
                String fullPath;
                fullPath = StringDecoder.decodeWithByte(new byte[]{}, (byte) 29, new byte[]{}) + type;

                pathResult = queryDataColumn(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fullPath);
            }
            else if (StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29)
                    .equals(uri.getAuthority())) {
                String id;
                id = DocumentsContract.getDocumentId(uri);

                String baseUriString;
                baseUriString = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29);
                Uri idToPath = Uri.parse(baseUriString);
                // Long.valueOf throws NumberFormatException for a non-numeric id, which ends
                // resolution for this result.
                idToPath = ContentUris.withAppendedId(idToPath, Long.valueOf(id));

                pathResult = queryDataColumn(idToPath, null);
            }
        }
        else if (StringDecoder.decodeWithByte(new byte[]{}, (byte) 29, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            pathResult = queryDataColumn(uri, selection);
        }
        else if (StringDecoder.decodeWithByte(new byte[]{}, (byte) 29, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            pathResult = uri.getPath();
        }
        return pathResult;
    }

    /**
     * Only RESULT_OK is handled for each request code; a cancelled or failed result leaves the
     * native side uninformed. Any exception in the dispatch is logged and swallowed.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = AppState.getActivity();
        boolean isCameraResult;
        try {
            String pathResult;
            String realPath;

            Logger.logVerbose(LOG_TAG,
                    StringDecoder.decodeWithRandom((byte) 29,
                            new byte[]{}, new byte[]{}) + resultCode);

            switch (requestCode) {
                case REQUEST_PICK_FILE:
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // The extra can be absent, leaving selectedPath null until the check
                            // below.
                            selectedPath = data.getStringExtra(
                                    StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29));
                            Logger.log(LOG_TAG, selectedPath);
                            try {
                                // With a null path, new File throws before scanning; the catch
                                // logs it and the null check below still sends "".
                                File newFile = new File(selectedPath);
                                new FileScanner(activity, newFile);
                            } catch (Exception e) {
                                Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
                            }
                            if (selectedPath == null) {
                                selectedPath = "";
                            }
                            sePair(selectedPath);
                            break;
                    }
                    break;
                case REQUEST_PICK_IMAGE:
                    Logger.logVerbose(LOG_TAG,
                            StringDecoder.decodeWithByte(new byte[]{}, (byte) 29, new byte[]{}));
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            isCameraResult = false;

                            // A null result from resolution becomes "" inside handlePath, so
                            // native code gets an empty path when the Uri could not be mapped.
                            pathResult = resolveDocumentPath(data);
                            realPath = pathResult;
                            Logger.log(LOG_TAG,
                                    StringDecoder.decodeWithRandom((byte) 29,
                                            new byte[]{}, new byte[]{}) + realPath);
                            handlePath(realPath, isCameraResult);

                            break;
                    }
                    break;
                case REQUEST_PICK_CONTENT:
                    isCameraResult = true;

                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            try {
                                // The returned intent is not consulted here; the path comes from
                                // pendingPath set before launch.
                                realPath = pendingPath;

                                Logger.log(LOG_TAG, 
                                        StringDecoder.decodeWithByte(new byte[]{}, (byte) 29, new byte[]{})+
                                                realPath);

                                String rasterImage = realPath;
                                handlePath(rasterImage, isCameraResult);
                            } catch (Exception e) {
                                Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
                            }
                            break;
                    }
                    break;

            }
        } catch (Exception e) {
            Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
        }
    }

    /**
     * Logs the Uri path, then returns the data column for the Uri as queryDataColumn resolves it,
     * "" on failure.
     */
    private static String getPathFromData(Intent data) {
        Uri intentData = data.getData();
        String realPath;
        Logger.log(LOG_TAG, StringDecoder.decodeWithRandom((byte) 29,
                new byte[]{}, new byte[]{}) + intentData.getPath());
        realPath = queryDataColumn(intentData, null);
        return realPath;
    }

    /**
     * Decodes twice. The bounds-only pass fills outWidth and outHeight without allocating pixels,
     * and the real decode uses a sample size taken from the larger of the two size ratios. Returns
     * null when decoding fails or throws.
     */
    public static Bitmap decodeSampledBitmap(String rasterImage, int reqWidth, int reqHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(rasterImage, options);

            final int height = options.outHeight;
            final int width = options.outWidth;

            float popularity;
            float all;

            // Ratios are computed only when the image exceeds the target in some dimension;
            // otherwise both stay 0.
            if (height > reqHeight || width > reqWidth) {
                popularity = (float) width / (float) reqWidth;
                all = (float) height / (float) reqHeight;
                String widthMessage;
                String otherR;
                widthMessage = StringDecoder.decodeWithRandom((byte) 29,
                        new byte[]{}, new byte[]{}) + width;
                otherR = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29) + height;

                Logger.log(raSequentialSignal.LOG_TAG,
                        widthMessage);
                Logger.log(raSequentialSignal.LOG_TAG,
                        otherR);
                Logger.log(raSequentialSignal.LOG_TAG,
                        StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29) + reqWidth);
                Logger.log(raSequentialSignal.LOG_TAG,
                        StringDecoder.decodeWithRandom((byte) 29,
                                new byte[]{}, new byte[]{}) + reqHeight);
                
            } else {
                popularity = 0.0f;
                all = 0.0f;
            }
            options.inJustDecodeBounds = false;

            // For 4000x3000 into 1000x1000 the ratios are 4.0 and 3.0, giving inSampleSize 4 and a
            // 1000x750 bitmap. Truncation can leave the result larger than requested: 2500/1000
            // gives 2 and a 1250-pixel side. A ratio of 0 is treated by BitmapFactory as 1.
            float maxRatio = Math.max(popularity, all);
            String widthRatioMessage;
            widthRatioMessage = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 29) + popularity;
            String heightRatioMessage;
            heightRatioMessage = StringDecoder.decodeWithRandom((byte) 29,
                    new byte[]{}, new byte[]{}) + all;

            Logger.log(LOG_TAG, widthRatioMessage);
            Logger.log(LOG_TAG, heightRatioMessage);

            options.inSampleSize = (int) maxRatio;
            Logger.log(LOG_TAG,
                    StringDecoder.decodeWithRandom((byte) 29,
                            new byte[]{}, new byte[]{}) + maxRatio);
            Bitmap sampledRaster = BitmapFactory.decodeFile(rasterImage, options);
            WeakReference<Bitmap> threadSafeBitmap;
            threadSafeBitmap = new WeakReference<>(sampledRaster);
            return threadSafeBitmap.get();
        } catch (Exception e) {
            Logger.log(raSequentialSignal.LOG_TAG, e.getMessage());
        }
        return null;
    }

    /**
     * Reads the bounds, picks a sample size from the longer side measured against 1000 pixels,
     * decodes at that size and overwrites filePath with JPEG data at quality. The name and
     * extension are kept even when the source was another format.
     */
    public static void compressImage(String filePath, int quality) {
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        float actualHeight, minLengthInPixels, actualWidth;
        actualWidth = options.outWidth;
        actualHeight = options.outHeight;
        int sampleSize;
        minLengthInPixels = 1000;
        // Both tests are strict, so a square image such as 3000x3000 falls to sampleSize 1.
        if (actualWidth > actualHeight && actualWidth > minLengthInPixels) {
            sampleSize = (int) (actualWidth / minLengthInPixels);
        } else if (actualWidth < actualHeight && actualHeight > minLengthInPixels) {
            sampleSize = (int) (actualHeight / minLengthInPixels);
        } else {
            sampleSize = 1;
        }

        // The +1 means every image is at least halved. 800x600 gets 2 and becomes 400x300, and
        // 4000x3000 gets 5, which BitmapFactory rounds down to the power of two 4, giving
        // 1000x750.
        options.inSampleSize = sampleSize + 1;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;

        // Null for a file that is not a decodable image, which makes the compress call throw to
        // the caller.
        scaledBitmap = BitmapFactory.decodeFile(filePath, options);

        // Encoding finishes in memory before the file is opened, so an encoding error leaves the
        // original file untouched.
        ByteArrayOutputStream bytearrayoutputstream =
                new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality,
                bytearrayoutputstream);

        // Overwrite the original file with the recompressed JPEG data
        try {
            // Opening without append truncates the existing file before the new bytes are written.
            FileOutputStream fileoutputstream = new FileOutputStream(new File(filePath));
            fileoutputstream.write(bytearrayoutputstream.toByteArray());
            fileoutputstream.flush();
            fileoutputstream.close();
        } catch (Exception e) {
            Logger.log(LOG_TAG, e.getMessage());
        }
    }
}
