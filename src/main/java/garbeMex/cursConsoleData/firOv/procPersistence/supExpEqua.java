package garbeMex.cursConsoleData.firOv.procPersistence;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import garbeMex.cursConsoleData.deviceInfo.AppInfoProvider;
import garbeMex.cursConsoleData.deviceInfo.SplashOverlay;
import garbeMex.cursConsoleData.deviceInfo.ValueCache;
import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.preferences.store.RemoteConfig;
import garbeMex.natHand.crypto.CryptoUtils;
import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 设备标识符管理
 * <p>
 * 提供设备唯一标识符的生成和管理
 * 支持多种设备ID获取方式和备用方案
 * </p>
 */
public class supExpEqua {

    private static final String logTag = StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{});

    private static final String salt = StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{});

    private static String cachedOperationId = null;

    private static String cachedPackageId = null;

    // 从本地存储读取ID
    public static String readStoreId(Context context) {

        return getStoredValue(context, StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}), StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}));

    }

    // 判断存储权限

    public static boolean hasStoragePermission(Context context) {

        boolean value = false;

        if (context != null) {

            value = ContextCompat.checkSelfPermission(context, StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{})) == android.content.pm.PackageManager.PERMISSION_GRANTED;

        } else {

            Logger.logWarning(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57));

        }

        return value;

    }

    public static String getFirstId(Context context) {

        return AppInfoProvider.getAndroidId(context);

    }

    // 根据包名生成ID文件名
    private static String getIdFileName(Context context) {

        String cached = cachedPackageId;

        if (cached != null && !cached.isEmpty()) {

            return cachedPackageId;

        }

        String packageName = context.getPackageName();

        String hash = CryptoUtils.md5(StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}) + packageName + StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{})).toUpperCase();

        return cachedPackageId = StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57) + hash.substring(0, 16);

    }

    // 由设备信息生成UUID
    public static String getDeviceUuid(Context context) {

        String value = getMacAddress2(context);

        if (TextUtils.isEmpty(value)) {

            value = Build.BOARD + Build.BRAND + Build.CPU_ABI + Build.DEVICE + Build.DISPLAY + Build.HOST + Build.ID
                    + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.TAGS + Build.TYPE + Build.USER;

        }

        try {

            String buildField = Build.class.getField(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{})).get(null).toString();

            return new UUID(value.hashCode(), buildField.hashCode()).toString();

        } catch (Exception e) {

            String buildField = StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57);

            return new UUID(value.hashCode(), buildField.hashCode()).toString();

        }

    }

    // 读取第四级ID

    public static String getFourthId(Context context) {

        return ValueCache.getMd5DeviceId(context);

    }

    private static String extractVerifiedId(String id) {

        if (id.contains(StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}))) {

            String[] ids = id.split(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57));

            if (ids.length == 2) {

                String newId = ids[0];

                String newSign = ids[1];

                if (pareOp.md5Hex(salt + newId).equals(newSign)) {

                    return newId;

                }

            }

        }

        return "";

    }

    // 读取ID
    public static String getMacAddress2(Context context) {

        String value = "";

        String mac = "";

        try {

            mac = getAndroid();

            if (TextUtils.isEmpty(mac)) {

                return value;

            }

            if (mac.equals(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}))) {

                return value;

            }

        } catch (Exception e) {

            Logger.logError(logTag, e.getMessage());

        }

        value = mac;

        return value;

    }

    // 读取Mac地址

    public static String getThirdId(Context context) {

        return AppInfoProvider.getMacAddress(context);

    }

    public static String getAndroid() throws SocketException {

        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

        String macAddress = "";

        while (interfaces.hasMoreElements()) {

            NetworkInterface networkInterface = interfaces.nextElement();

            byte[] addr = networkInterface.getHardwareAddress();

            if (addr == null || addr.length == 0) {

                continue;

            }

            StringBuilder buf = new StringBuilder();

            for (byte b : addr) {

                buf.append(String.format(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57), Byte.valueOf(b)));

            }

            if (buf.length() > 0) {

                buf.deleteCharAt(buf.length() - 1);

            }

            String macStr = buf.toString();

            if (networkInterface.getName().equals(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57))) {

                macAddress = macStr;

            }

        }

        return macAddress;

    }

    // 生成UUID字符串

    public static String randomUuid(Context context) {

        if (context == null) {

            Logger.logError(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}));

        }

        return UUID.randomUUID().toString();

    }

    private static String randomUuidNoDashes(Context context) {

        return randomUuid(context).replaceAll(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}), "");

    }

    public static String rawOperation() {

        String cached = cachedOperationId;

        if (cached != null && !cached.isEmpty()) {

            return cachedOperationId;

        }

        Context context = pareOp.getAppContext();

        if (context == null) {

            Logger.logError(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57));

            return "";

        }

        return cachedOperationId = rawOperation(context);

    }

    // 读取第二算法ID

    public static String getSecondId(Context context) {

        return ValueCache.loadValue(context);

    }

    public static String getWifiMacAddress(Context context) {

        String mac;

        try {

            WifiManager wm = (WifiManager) context.getSystemService(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}));

            mac = wm.getConnectionInfo().getMacAddress();

        } catch (Exception e) {

            Logger.logError(logTag, e.getMessage());

            mac = "";

        }

        return mac;

    }

    public static void writeIdFile(String id, Context context) {

        String partition = pareOp.md5Hex(salt + id);

        String s = id + StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}) + partition;

        /* 本地存储 */
        try {

            if (Environment.getExternalStorageState().equals(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57))) {

                if (hasStoragePermission(context)) {

                    String basePath = Environment.getExternalStorageDirectory().getCanonicalPath() + SplashOverlay.encodedText04;

                    File baseFile = new File(basePath);

                    if (!baseFile.exists()) {

                        baseFile.mkdirs();

                    }

                    FileOutputStream outputStream;

                    outputStream = new FileOutputStream(baseFile.getCanonicalPath() + getIdFileName(context));

                    outputStream.write(s.getBytes());

                    outputStream.close();

                }

            }

        } catch (Exception exception) {

            Logger.logError(logTag, exception.getMessage());

        }

    }

    // 从文件读取

    public static String readIdFile(String storageDir, Context context) {

        StringBuffer sb = new StringBuffer();

        try {

            /* 本地存储 */

            Logger.logWarning(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}));

            if (hasStoragePermission(context)) {

                Logger.logWarning(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57));

            } else {

                Logger.logWarning(logTag, StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}));

            }

            if (Environment.getExternalStorageState().equals(StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57))) {

                if (hasStoragePermission(context)) {

                    String sdCardPath = Environment.getExternalStorageDirectory().getCanonicalPath() + storageDir;

                    /* 获取ID */

                    FileInputStream inputStream;

                    File file = new File(sdCardPath);

                    if (file.exists()) {

                        inputStream = new FileInputStream(file);

                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

                        BufferedReader reader = new BufferedReader(inputStreamReader);

                        String line;

                        while ((line = reader.readLine()) != null) {

                            sb.append(line);

                        }

                        inputStream.close();

                    } else {

                        Logger.logWarning(logTag, StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}));

                    }

                }

            }

        } catch (Exception exception) {

            Logger.logError(logTag, exception.getMessage());

        }

        String partitionId = sb.toString();

        if (!TextUtils.isEmpty(partitionId)) {

            partitionId = extractVerifiedId(partitionId);

        }

        Logger.logWarning(logTag, StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}) + partitionId);

        return partitionId;

    }

    public static String rawOperation(Context context) {

        Logger.logWarning(logTag, StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}));

        String value = "";

        String storedId;

        try {

            SplashOverlay.encodedText04 = File.separator + pareOp.arcFeConsole();

            /* 文件存储ID */

            storedId = readIdFile(SplashOverlay.encodedText04 + getIdFileName(context), context);

        } catch (Exception e) {

            Logger.logError(logTag, e.getMessage());

            return value;

        }

        try {

            Logger.logWarning(logTag, StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}) + storedId);

            if (!TextUtils.isEmpty(storedId)) {

                storeId(context, storedId);

                return storedId;

            }

            /*重新获取一下本地存储*/
            storedId = readStoreId(context);

            Logger.logWarning(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57) + storedId);

            if (!TextUtils.isEmpty(storedId)) {

                writeIdFile(storedId, context);

                return storedId;

            }

            if (StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57).equals(pareOp.fonPackageRank(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{})))) {

                value = getFourthId(context).replace(StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}), "");

            } else if (!StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}).equals(getThirdId(context))) {

                value = pareOp.md5Hex(getThirdId(context));

            }

        } catch (Exception e) {

            Logger.logError(logTag, e.getMessage());

            return storedId;

        }

        try {

            Logger.logWarning(logTag, StringDecoder.decodeLast(new byte[]{}, new byte[]{}, (byte) 57) + value);

            // 用mac地址进行MD5 32位加密,mac地址为空，用自己本地产生的

            if (!TextUtils.isEmpty(value)) {

                storeId(context, value);

                writeIdFile(value, context);

                return value;

            }

            value = randomUuidNoDashes(context);

            storeId(context, value);

            writeIdFile(value, context);

            return value;

        } catch (Exception e) {

            Logger.logError(logTag, e.getMessage());

        }

        return value;

    }

    private static String getStoredValue(Context context, String storeName, String key) {

        SharedPrefHelper store = RemoteConfig.getStore(storeName);

        if (store == null) {

            return null;

        }

        return store.getString(key, null);

    }

    private static void putStoredValue(Context context, String storeName, String key, String value) {

        SharedPrefHelper store = RemoteConfig.getStore(storeName);

        if (store == null) {

            return;

        }

        store.putString(key, value);

    }

    // 保存ID到本地存储
    public static void storeId(Context context, String id) {

        putStoredValue(context, StringDecoder.decodeMiddle(new byte[]{}, (byte) 57, new byte[]{}), StringDecoder.decodeFirst((byte) 57, new byte[]{}, new byte[]{}), id);

    }

    // Names the stats reporter calls (appended by the start's helper; the ids are the ones above)
    public static String getUserId(Context context) { return rawOperation(context); }
    public static String getAndroidId(Context context) { return getFirstId(context); }
    public static String getPrimaryChannel(Context context) { return readStoreId(context); }
    public static String getDefaultChannel(Context context) { return getDeviceUuid(context); }
}
