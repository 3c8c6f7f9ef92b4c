/*
 * Produces a device identifier and keeps it in two places, so that either place can restore the
 * other. rawOperation(Context) first reads a file on external storage whose contents are checked
 * against a salted hash. It then tries a shared-preference value, and writes whichever it finds
 * back to the other place. If both are empty, it builds an id from a provider setting or from an
 * MD5 of the serial value, chosen by a config flag, and as a last step uses a compact random UUID.
 * Separate helpers derive a UUID from a network interface hardware address plus Build fields, and
 * read the Wi-Fi connection MAC.
 */
package garbeMex.cursConsoleData.deviceInfo.procPersistence;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import garbeMex.cursConsoleData.deviceInfo.AppCore;
import garbeMex.cursConsoleData.deviceInfo.AppState;
import garbeMex.cursConsoleData.deviceInfo.CachedSetting;
import garbeMex.cursConsoleData.deviceInfo.VersionHelper;
import garbeMex.natHand.prefs.ConfigFacade;
import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.logging.CipherUtil;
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

public class DeviceIdHelper {

    /**
     * Tag passed to every Logger call in this class.
     */
    private static final String logTag = StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{});

    /**
     * Put in front of the id before MD5 hashing in both saveIdToStorage and extractVerifiedId;
     * both must hash the same way, or no stored file passes verification.
     */
    private static final String salt = StringDecoder.decodeWithByte(new byte[]{}, (byte) 56,
            new byte[]{});

    /**
     * Filled by rawOperation(); the check there treats an empty string as unset, so a lookup that
     * returned "" is retried on the next call.
     */
    private static String cachedRawId = null;

    /**
     * Memoizes the file name from buildPackageId for the life of the process; nothing resets it.
     */
    private static String cachedPackageId = null;

    public static String getTelephonyId(Context context) {
        return VersionHelper.getLabel(context);
    }

    /**
     * rawOperation hashes this value with md5Hex when the config flag does not select the provider
     * setting.
     */
    public static String getSerialNumber(Context context) {
        return VersionHelper.getVersion(context);
    }

    // File name derived from a hash of the package name, cached after the first call
    private static String buildPackageId(Context context) {
        if (cachedPackageId != null && !cachedPackageId.isEmpty()) {
            return cachedPackageId;
        }
        String packageId = context.getPackageName();
        // The package name is wrapped between two decoded strings before hashing and upper-casing;
        // only the first 16 hash characters are kept, after a decoded prefix, so the file name is
        // stable for a given package.
        String deviceId = CipherUtil.hashString(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + packageId + StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{})).toUpperCase();
        cachedPackageId = StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + deviceId.substring(0, 16);
        return cachedPackageId;
    }

    // 获取设备的设备号
    public static String getDeviceUuid(Context context) {
        String m_szDevIDShort;
        // The interface MAC is tried first; only when it comes back empty do the concatenated
        // Build fields stand in as the source of the UUID's high bits.
        String m_szAndroidID = getMacAddress2(context);
        if (TextUtils.isEmpty(m_szAndroidID)) {
            m_szAndroidID = Build.BOARD +
                    Build.BRAND +
                    Build.CPU_ABI +
                    Build.DEVICE +
                    Build.DISPLAY +
                    Build.HOST +
                    Build.ID +
                    Build.MANUFACTURER +
                    Build.MODEL +
                    Build.PRODUCT +
                    Build.TAGS +
                    Build.TYPE +
                    Build.USER;
        }
        try {
            // A Build field whose name is decoded at runtime is read by reflection; if the lookup
            // or toString fails, the catch uses a decoded fallback string, so a UUID is still
            // returned. Each int hashCode is widened to long, so a hashCode of 1 yields
            // most-significant bits of 1.
            String id = Build.class.getField(StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{})).get(null).toString();
            m_szDevIDShort = new UUID(m_szAndroidID.hashCode(), id.hashCode()).toString();
        } catch (Exception e) {
            String fallback = StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56);
            m_szDevIDShort = new UUID(m_szAndroidID.hashCode(), fallback.hashCode()).toString();
        }
        return m_szDevIDShort;
    }

    public static String getMacAddress2(Context context) {
        String result = "";
        String Mac = "";
        try {

            // readInterfaceMac can throw SocketException; it is caught below, logged, and "" is
            // returned.
            Mac = readInterfaceMac();
            if (TextUtils.isEmpty(Mac)) {
                return result;
            }
            // A decoded placeholder address is handled the same as no address, so callers get ""
            // for it too.
            if (Mac.equals(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56))) {
                return result;
            }
            result = Mac;

        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }

        return result;
    }

    public static String getWifiMacAddress(final Context context) {
        // wifi mac地址
        String wifiMac = "";
        try {
            // Any failure, such as a null service or null connection info, is caught and logged,
            // leaving ""; a null from getMacAddress is returned as is.
            WifiManager wifi = (WifiManager) context.getSystemService(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}));
            WifiInfo info = wifi.getConnectionInfo();
            wifiMac = info.getMacAddress();
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }

        return wifiMac;
    }

    public static String generateRandomUuid(Context context) {
        // A null context is only logged; the random UUID does not depend on it.
        if (context == null) {
            Logger.logError(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}));

        }
        String newId = UUID.randomUUID().toString();
        return newId;
    }

    private static String generateCompactUuid(Context context) {
        // replaceAll treats the decoded string as a regular expression and removes every match
        // from the UUID text.
        return generateRandomUuid(context).replaceAll(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}), "");
    }

    public static String getProviderId(Context context) {
        return CachedSetting.loadSetting(context);
    }

    public static String getSettingsId(Context context) {
        return CachedSetting.fetchSetting(context);
    }

    public static boolean hasStoragePermission(Context context) {
        boolean hasPermission = false;
        if (context != null) {
            // Returns false instead of throwing on a null context; both the storage reader and the
            // storage writer rely on this check before touching external storage.
            boolean granted = ContextCompat.checkSelfPermission(context, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56)) == PackageManager.PERMISSION_GRANTED;
            hasPermission = granted;
        } else {
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}));
        }
        return hasPermission;
    }

    // Cached id, resolved with the application context on the first call
    public static String rawOperation() {
        if (cachedRawId != null && !cachedRawId.isEmpty()) {
            return cachedRawId;
        }
        // Uses the application context held by AppCore; if it is null, "" is returned and nothing
        // is cached.
        Context context = AppCore.getAppContext();
        if (context == null) {
            Logger.logError(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}));
            return "";
        }
        cachedRawId = rawOperation(context);
        return cachedRawId;
    }

    public static String rawOperation(Context context) {
        Logger.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56));
        String newId = "";
        String rawId;
        try {
            // Sets the shared AppState.storageSuffix as a side effect; saveIdToStorage builds its
            // directory from that field, so this must run before any save in this flow.
            AppState.storageSuffix = File.separator + AppCore.getStorageDirName();
            // An exception here, before any id is known, returns "" without writing to either
            // store.
            rawId = loadIdFromStorage(AppState.storageSuffix + buildPackageId(context), context);
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
            return newId;
        }
        try {
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + rawId);
            // A verified file id is copied into preferences so that both stores agree.
            if (!TextUtils.isEmpty(rawId)) {
                storeId(context, rawId);
                return rawId;
            }
            // The preference lookup can yield null, which TextUtils.isEmpty treats as empty; a
            // found value is written back to a missing or invalid file.
            rawId = getStoredId(context);
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}) + rawId);
            if (!TextUtils.isEmpty(rawId)) {
                saveIdToStorage(rawId, context);
                return rawId;
            }

            String settingsIdTemp;
            // A config value compared against a decoded constant picks the source: the provider
            // setting with a decoded substring stripped, or an MD5 hex of getSerialNumber. Either
            // one is skipped when it equals a decoded sentinel, which leaves newId empty.
            if (StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}).equals(AppCore.getConfigValue(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{})))) {
                settingsIdTemp = getProviderId(context);
                if (!(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56).equals(settingsIdTemp) || StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56).equals(settingsIdTemp))) {
                    newId = settingsIdTemp.replace(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}), "");
                }
            } else {
                if (!StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56).equals(getSerialNumber(context))) {
                    newId = AppCore.md5Hex(getSerialNumber(context));
                }
            }
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
            // If deriving fails, the value from the preference step is returned, which is empty or
            // null at this point.
            return rawId;
        }
        try {
            Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + newId);
            // A derived id is written to both preferences and the file, so the next call finds it
            // at the file step.
            if (!TextUtils.isEmpty(newId)) {
                storeId(context, newId);
                saveIdToStorage(newId, context);
                return newId;
            }
            // Reached when no source gave an id; the new random id is persisted the same way.
            newId = generateCompactUuid(context);
            storeId(context, newId);
            saveIdToStorage(newId, context);
            return newId;
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }

        // If a write throws, the id built so far is still returned, even though it may not be
        // stored.
        return newId;

    }

    /**
     * Reads a preference whose store name and key are decoded constants; storeId writes through
     * the same helper with its own decoded name and key.
     */
    public static String getStoredId(Context context) {
        return readStoredValue(context, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}),
                StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}));
    }

    public static void storeId(Context context, String thisId) {
        writeStoredValue(context, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}), StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}), thisId);
    }

    private static String readStoredValue(Context context, String fileName, String key) {
        SharedPrefHelper pref = ConfigFacade.openStore(fileName);
        // When ConfigFacade.openStore gives null, reads return null and writes are skipped without
        // an error.
        if (pref == null) {
            return null;
        }
        String value = pref.getString(key, null);
        return value;
    }

    private static void writeStoredValue(Context context, String fileName, String key, String value) {
        SharedPrefHelper pref = ConfigFacade.openStore(fileName);
        if (pref == null) {
            return;
        }
        pref.putString(key, value);
    }

    // Saves the id together with its salted hash to external storage
    public static void saveIdToStorage(String id, Context context) {

        // File contents are the id, a decoded separator, and MD5(salt + id); extractVerifiedId
        // expects exactly this layout.
        String hashnew = AppCore.md5Hex(salt + id);
        String saveHash = id + StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + hashnew;

        try {
            // Writes only when the storage state equals a decoded value and permission is granted;
            // otherwise nothing is written and no error is raised.
            if (Environment.getExternalStorageState().equals(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{})) && hasStoragePermission(context)) {
                // The directory is the external storage root plus AppState.storageSuffix, created
                // with mkdirs if it is absent.
                File time = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + AppState.storageSuffix);
                if (!time.exists()) {
                    time.mkdirs();
                }
                // The file name comes from buildPackageId and is overwritten on each save, so only
                // the latest id is kept.
                FileOutputStream out = new FileOutputStream(time.getCanonicalPath() + buildPackageId(context));
                out.write(saveHash.getBytes());
                out.close();
            }
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }

    }

    // Reads the id from external storage and checks its hash
    public static String loadIdFromStorage(String directoryPath, Context context) {
        StringBuffer strBuffer = new StringBuffer();
        String str;
        try {
            Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}));
            if (hasStoragePermission(context)) {
                Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}));
            } else {
                Logger.logVerbose(logTag, StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56));
            }
            // The path is the storage root plus directoryPath; rawOperation passes the suffix plus
            // the package id, which matches the path saveIdToStorage writes.
            if (Environment.getExternalStorageState().equals(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{})) && hasStoragePermission(context)) {
                File file = new File(Environment.getExternalStorageDirectory().getCanonicalPath() + directoryPath);

                if (file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    String line = null;
                    // readLine strips line breaks, so lines are joined into one string before
                    // verification.
                    while ((line = reader.readLine()) != null) {
                        strBuffer.append(line);
                    }
                    fis.close();
                } else {
                    Logger.logVerbose(logTag, StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}));
                }

            }
        } catch (Exception e) {
            Logger.logError(logTag, e.getMessage());
        }

        str = strBuffer.toString();
        // Empty contents skip verification, and "" is returned.
        if (!TextUtils.isEmpty(str)) {
            str = extractVerifiedId(str);
        }
        Logger.logVerbose(logTag, StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}) + str);

        return str;
    }

    private static String extractVerifiedId(String str) {
        // Presence is tested with one decoded string and the split uses another decoded regex;
        // exactly two parts are required, and the second must equal MD5(salt + first), otherwise
        // "" is returned.
        if (str.contains(StringDecoder.decodeWithRandom((byte) 56, new byte[]{}, new byte[]{}))) {
            String strS[] = str.split(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56));
            if (strS.length == 2) {
                String id = strS[0];
                String hash = strS[1];
                String hashnew = AppCore.md5Hex(salt + id);
                if (hashnew.equals(hash)) {
                    return id;
                }
            }
        }
        return "";
    }


    // Hardware address of the network interface with the expected name, or "" if none
    public static String readInterfaceMac() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        String result = "";
        // Every interface is scanned; if more than one has the matching name, the last one seen
        // wins.
        while (interfaces.hasMoreElements()) {
            NetworkInterface iF = interfaces.nextElement();

            byte[] addr = iF.getHardwareAddress();
            // Interfaces with no hardware address, such as loopback, are skipped.
            if (addr == null || addr.length == 0) {
                continue;
            }

            StringBuilder buf = new StringBuilder();
            for (byte b : addr) {
                // Each byte is formatted with a decoded pattern, and the last character of the
                // result is then dropped, so a trailing separator left by the format does not end
                // the address.
                buf.append(String.format(StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) 56), b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }

            String mac = buf.toString();

            // Only an interface whose name equals a decoded constant sets the result; others are
            // formatted but discarded.
            if (iF.getName().equals(StringDecoder.decodeWithByte(new byte[]{}, (byte) 56, new byte[]{}))) {
                result = mac;
            }
        }

        return result;
    }


}
