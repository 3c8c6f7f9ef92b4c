/*
 * Static file and stream helpers for the app's external files directory, file copying, and reading
 * streams, files and assets into strings or bytes. Directory helpers build on one another:
 * createFile goes through getDirPath, which goes through getAppDir, so each one creates missing
 * directories first. The writers and readers release their streams through closeQuietly. They
 * differ on failure: some wrap errors in RuntimeException, some swallow them, and some return null
 * or false.
 */
package garbeMex.natHand.crypto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import crypto.StringDecoder;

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
 * 文件相关的工具类
 *
 */
public final class FileUtils {

    /**
     * 关闭IO流
     *
     * @param closeables IO流
     */
    public static void closeQuietly(Closeable... closeables) {
        // A null or empty varargs array does nothing, and null entries are skipped.
        if (closeables == null || closeables.length <= 0) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // The first close that fails ends the loop by throwing, so any later
                    // closeables in the array stay open.
                    throw new RuntimeException(FileUtils.class.getClass().getName(), e);
                }
            }
        }
    }

    /**
     * 复制文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static void copyFile(File src, File dest) {
        // A missing source or a null argument returns silently with nothing copied.
        if (src == null || !src.exists() || dest == null) {
            return;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            if (!dest.exists()) {
                dest.createNewFile();
            }
            inputStream = new FileInputStream(
                    src);
            // FileOutputStream truncates an existing dest, so it ends up holding only the source
            // content.
            outputStream = new FileOutputStream(
                    dest);
            transferChannel(inputStream, outputStream);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getClass().getName(), e);
        } finally {
            closeQuietly(inputStream, outputStream);
        }
    }

    public static File getAppDir(String dirName) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and
        // getAbsolutePath then throws NullPointerException.
        String dirPath = AdLogger.getContext().getExternalFilesDir(null).getAbsolutePath()
                + File.separator +
                dirName + File.separator;
        File file = new File(dirPath);
        // The result of mkdirs is ignored; a directory that already exists is returned as it is.
        file.mkdirs();
        return file;
    }

    /**
     * 创建文件
     * @param dirName 父目录
     * @param subPath 子路径
     */
    public static File createFile(String dirName, String subPath) {
        File file = new File(getDirPath(dirName), subPath);
        try {
            // createNewFile leaves an existing file untouched, and an IOException is ignored, so
            // the returned File may not exist on disk.
            file.createNewFile();
        } catch (IOException e) {
        }
        return file;
    }

    public static String getDirPath(String dirName) {
        return getAppDir(dirName).getAbsolutePath();
    }

    /**
     * 将一个输入流和输出流绑定,使两者能传输数据.
     *
     * @param fis 输入流
     * @param fos 输出流
     */
    public static void transferChannel(FileInputStream fis, FileOutputStream fos) throws IOException {
        FileChannel inputChannel = fis.getChannel();
        FileChannel outputChannel = fos.getChannel();
        // A single transferTo call from position 0 asks for the whole input size.
        inputChannel.transferTo(0, inputChannel.size(), outputChannel);
    }

    /**
     * 将内存中的字节流写入文件
     * @param b 字节数据
     * @param dirPath 目录
     * @param fileName 文件名
     */
    public static void writeBytesToFile(byte[] b, String dirPath, String fileName) {
        new File(dirPath).mkdirs();
        File outputFile = new File(dirPath, fileName);
        InputStream inputStream = new ByteArrayInputStream(b);
        // An existing file is never overwritten; the call then writes nothing and leaves the
        // stream unclosed.
        if (!outputFile.exists()) {

            OutputStream out = null;
            try {
                outputFile.createNewFile();
                out = new FileOutputStream(outputFile);
                int read = 0;
                byte[] buf = new byte[1024];
                // Copies in 1024-byte chunks: 2500 bytes are written as 1024, 1024 and 452, and
                // the loop ends when read returns -1.
                while (-1 != (read = inputStream.read(buf)))
                    out.write(buf, 0, read);
                out.flush();

            } catch (Exception e) {
                throw new RuntimeException(FileUtils.class.getClass().getName(), e);
            } finally {
                closeQuietly(inputStream, out);
            }
        }
    }


    public static String readFileToString(String path) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(path);
        } catch (Exception e) {
            // A file that cannot be opened becomes a RuntimeException whose message combines the
            // class name, two decoded pieces and the path.
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.secureDecode(new byte[]{}, (byte) -38, new byte[]{}) + path + StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -38));
        }
        return readStreamToString(fileInputStream);
    }




    /**
     * A null stream returns null. Otherwise the stream is closed in every case, and the bytes are
     * decoded with the platform default charset.
     */
    public static String readStreamToString(InputStream inputStream) {
        String result = null;
        if (inputStream == null) {
            return result;
        }
        StringBuilder stringBuilder = null;
        try {
            BufferedReader buf = new BufferedReader(new InputStreamReader(inputStream));
            stringBuilder = new StringBuilder();
            String line = "";
            while ((line = buf.readLine()) != null) {
                // readLine drops line terminators, so "a\nb" is returned as "ab".
                stringBuilder.append(line);
            }
        } catch (Exception e) {
        } finally {
            closeQuietly(inputStream);
        }
        result = stringBuilder != null ? stringBuilder.toString() : result;
        return result;
    }

    /**
     * Same open-then-read pattern as readFileToString, but it reads from the context's assets.
     */
    public static String readAssetToString(Context context, String fileName) {
        AssetManager assets = context.getResources().getAssets();
        InputStream open = null;
        try {
            open = assets.open(fileName);
        } catch (Exception e) {
            throw new RuntimeException(FileUtils.class.getName() + StringDecoder.decodeString((byte) -38, new byte[]{}, new byte[]{}) + fileName + StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -38));
        }
        return readStreamToString(open);
    }

    public static boolean isExpectedExternalStorageState() {
        // True only when the current external storage state equals the decoded constant.
        return StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -38).equals(Environment.getExternalStorageState());
    }


    /**
     * 通过Uri得到文件
     */
    @SuppressLint("NewApi")
    public static File getFileFromUri(Activity activity, Uri uri) {
        int columnIndex;
        // Before HONEYCOMB the query uses the Activity's managedQuery; from HONEYCOMB on,
        // CursorLoader.loadInBackground runs on the calling thread.
        if (DeviceUtils.getSdkVersion() < Build.VERSION_CODES.HONEYCOMB) {
            @SuppressWarnings("deprecation") Cursor cursor = activity.managedQuery(uri, new String[]{}, null, null, null);
            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
            // decoded column.
            columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -38));
            cursor.moveToFirst();
            return new File(cursor.getString(columnIndex));
        } else {
            String[] projection = new String[]{};
            CursorLoader loader = new CursorLoader(activity, uri, projection, null, null, null);
            Cursor cursor = loader.loadInBackground();
            columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decryptString(new byte[]{}, new byte[]{}, (byte) -38));
            cursor.moveToFirst();
            return new File(cursor.getString(columnIndex));
        }
    }

    /**
     * A null stream returns null. Otherwise the bytes are read in 100-byte chunks until read gives
     * -1, and the stream is left open for the caller to close.
     */
    public static final byte[] readBytes(InputStream inputStream) {
        if (inputStream == null)
            return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int targetAvailable = 100;
        byte b[] = new byte[targetAvailable];
        try {
            do {
                // For 250 bytes, reads return 100, 100 and 50, and then -1 stops the loop.
                int len = inputStream.read(b, 0, targetAvailable);
                if (len > 0) {
                    bos.write(b, 0, len);
                } else {
                    break;
                }
            } while (true);
        } catch (IOException ignore) {
        }
        return bos.toByteArray();
    }

    /**
     * 保存图片到指定的路径。
     *
     * @param bitmap 保存的图片
     * @param path   保存的图片路径
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(path), 8192);
            // The return value is compress's own result; PNG output is lossless, so the quality of
            // 70 has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
        } catch (FileNotFoundException e) {
            // A path that cannot be opened returns false instead of throwing.
            return false;
        } finally {
            closeQuietly(bos);
        }
    }
}
