package garbeMex.natHand.logging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import crypto.StringDecoder;
import garbeMex.natHand.crypto.DeviceUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * Provides stream/file conversion services.
 */
public final class FileUtils {
    /**
     * Closes each non-null <code>'closeable'</code>. An {@linkplain IOException} thrown while
     * closing is rethrown as a {@linkplain RuntimeException}.
     *
     * @param closeable closeable object, like {@linkplain InputStream}.
     */

    public static void closeQuietly(Closeable... closeable) {
        if (null == closeable || closeable.length <= 0) {
            return;
        }
        for (Closeable c : closeable) {
            try {
                if (null != c) {
                    c.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            }
        }
    }

    /**
     * Copy the file of <code>'sourceFile'</code>to <code>'targetFile'</code>.
     *
     * @param sourceFile The source file.
     * @param targetFile The target file.
     */

    public static void copyFile(File sourceFile, File targetFile) {
        if (null == sourceFile || false == sourceFile.exists()) {
            return;
        }
        if (null == targetFile) {
            return;
        }
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            if (false == targetFile.exists()) {
                targetFile.createNewFile();
            }
            inStream = new FileInputStream(sourceFile);
            outStream = new FileOutputStream(targetFile);
            transferChannel(inStream, outStream);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(inStream, outStream);
        }
    }

    /**
     * Returns the application files directory's {@linkplain File}. If the directory is not existing,
     * it will be created.
     *
     * @param mAppDir The app directory, its parent dir is on external storage.
     * @return The directory's {@linkplain File}.
     */

    public static File getAppFilesDir(String mAppDir) {
        String dirPath = ContextProvider.getContext().getExternalFilesDir(null).getAbsolutePath()
                + File.separator + mAppDir + File.separator;
        File file = new File(dirPath);
        file.mkdirs();
        return file;
    }

    /**
     * Creates the given file.
     *
     * @param externalAppDir The directory, its parent dir is on external storage.
     * @param fileName The file name.
     * @return The file.
     */
    public static File createFile(String externalAppDir, String fileName) {
        File f = new File(getAbsoluteDirPath(externalAppDir), fileName);
        try {
            f.createNewFile();
        } catch (IOException e) {
        }
        return f;
    }

    /**
     * Reads given stream's all bytes.
     *
     * @param in The stream to read.
     * @return The byte array of read out from <code>'in'</code>.
     */
    public final static byte[] readBytes(InputStream in) {
        if (in == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[100];

        try {
            int len;
            while ((len = in.read(buf, 0, buf.length)) > 0)
                out.write(buf, 0, len);
        } catch (IOException ioe) {
        }
        return (out.toByteArray());
    }

    /**
     * Returns whether the external storage is in the expected state.
     *
     * @return <code>True</code> if the state matches.
     */
    public static boolean hasExpectedExternalStorageState() {
        return StringDecoder.decodeWithKeyLast(new byte[]{}, new byte[]{}, (byte) -3).equals(Environment
                .getExternalStorageState());
    }

    /**
     * Returns the absolute directory path of '<code>appDir</code>. </P>
     * 
     * @param appDir The directory(alse create if not existing), in the app's external files dir.
     * @return The absolute directory path of <code>'appDir'</code>/.
     */

    public static String getAbsoluteDirPath(String appDir) {
        File f = getAppFilesDir(appDir);
        return f.getAbsolutePath();
    }

    public static void transferChannel(FileInputStream in, FileOutputStream out) throws IOException {
        FileChannel fromChannel = in.getChannel();
        FileChannel toChannel = out.getChannel();
        fromChannel.transferTo(0, fromChannel.size(), toChannel);
    }

    /**
     * Wirte given <code>'inBytes'</code> to file: <code>'dir/fileName'</code>, unless the file
     * already exists.
     *
     * @param inBytes The raw data.
     * @param dir The directory of storing file
     * @param fileName The file name.
     */
    public static void writeBytesToFile(byte[] inBytes, String dir, String fileName) {
        // Create the folder ...
        (new File(dir)).mkdirs();
        // And then create the file.
        File theFile = new File(dir, fileName);

        // Transport the data...
        InputStream in = new ByteArrayInputStream(inBytes);
        if (false == theFile.exists()) {
            OutputStream out = null;
            try {
                theFile.createNewFile();
                out = new FileOutputStream(theFile);
                byte[] buff = new byte[1024];
                int readbytes = -1;
                while (-1 != (readbytes = in.read(buff))) {
                    out.write(buff, 0, readbytes);
                }
                out.flush();
            } catch (Exception e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            } finally {
                closeQuietly(in, out);
            }
        }
    }

    /**
     * Reads file to string.
     *
     * @param filePath The file path.
     * @return The file content, its lines joined without line separators. (Well, it fits
     *         text file only).
     * @throws RuntimeException if the file could not be opened.
     */
    public static String readFileToString(String filePath) {
        FileInputStream inStream;
        try {
            inStream = new FileInputStream(filePath);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName()
                    + StringDecoder.decode(new byte[]{}, (byte) -3, new byte[]{})
                    + filePath + StringDecoder.decodeWithKeyFirst((byte) -3, new byte[]{}, new byte[]{}));
        }
        return readStreamToString(inStream);
    }

    /**
     * Reads <code>'in'</code> line by line and joins the lines to a single string.
     *
     * @param in To be read stream.
     * @return The summed string.
     */
    public static String readStreamToString(InputStream in) {
        if (in == null) {
            return null;
        }
        StringBuilder linesStringBuilder = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            linesStringBuilder = new StringBuilder();
            String nextLineString = null;
            while ((nextLineString = reader.readLine()) != null) {
                linesStringBuilder.append(nextLineString);
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(in);
        }
        return (null != linesStringBuilder ? linesStringBuilder.toString() : null);
    }

    /**
     * Reads asset file to string. Files in sub-dirs of the assets need their path relative to the
     * assets root.
     *
     * @param context The context.
     * @param assetFilePath The asset file path.
     * @return The result string.
     * @throws RuntimeException if the asset could not be opened.
     */
    public static String readAssetToString(Context context, String assetFilePath) {
        InputStream inStream;
        try {
            inStream = context.getResources().getAssets().open(assetFilePath);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName()
                    + StringDecoder.decode(new byte[]{}, (byte) -3, new byte[]{}) + assetFilePath
                    + StringDecoder.decodeWithKeyFirst((byte) -3, new byte[]{}, new byte[]{}));
        }
        return readStreamToString(inStream);
    }

    /**
     * An utility method for return the real {@link File} of the given uri. Uses a
     * {@link CursorLoader} on Android 3.0 or above, a managed query below. </p>
     *
     * @param localUri The raw uri from android OS.
     * @return The physical/real {@link File}.
     */
    @SuppressLint("NewApi")
    public static File getFileFromUri(Activity activity, Uri localUri) {
        if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
            String[] projection = {};
            CursorLoader cursorLoader = new CursorLoader(activity, localUri, projection, null,
                    null, null);
            Cursor cursor = cursorLoader.loadInBackground();
            int column_index = cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeWithKeyLast(new byte[]{}, new byte[]{}, (byte) -3));
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            return new File(path);
        } else {
            Cursor cursor = activity.managedQuery(localUri, new String[]{},
                    null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeWithKeyLast(new byte[]{}, new byte[]{}, (byte) -3));
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            return new File(path);
        }
    }


    public static boolean saveBitmap(Bitmap bm, String destination) {
        if (bm == null)
            return false;
        boolean result = false;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(destination), 8192);
            return bm.compress(Bitmap.CompressFormat.PNG, 70, bos);
        } catch (FileNotFoundException e) {
        } finally {
            closeQuietly(bos);
        }

        return result;
    }
}
