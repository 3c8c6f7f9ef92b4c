/*
 * Loads, updates and saves a small device configuration file in the app's external files
 * directory. init keeps the activity as the context and caches what loadConfig returns. loadConfig
 * reads the file, splits it into labelled fields, checks a one-time first-run flag in a preference
 * store, then bumps counters and refreshes the key and version. It writes any change back through
 * saveConfig and writeConfigFile. init must run first: the file methods use the static context
 * and, without it, fail inside their try blocks and only log.
 */
package garbeMex.cursConsoleData.deviceInfo.config;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import garbeMex.cursConsoleData.deviceInfo.pareOp;
import garbeMex.natHand.prefs.SharedPrefHelper;
import garbeMex.natHand.preferences.store.RemoteConfig;

import garbeMex.natHand.crypto.AdLogger;

import crypto.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class ConfigFileStore {

    private static final String TAG = "";
    /**
     * Assigned only in init; until then file access throws and the error is logged.
     */
    private static Context appContext;

    /**
     * Cached by init; getConfig returns null before init has run.
     */
    private static ConfigData config;

    public static void init(Activity appContext, Bundle savedInstanceState) {
        ConfigFileStore.appContext = appContext;

        config = loadConfig();

    }

    public static ConfigData loadConfig() {

        ConfigData dataConfig = new ConfigData();
        // Empty when the file is absent, storage is not in the expected state or reading fails;
        // the split then yields one empty element.
        String data = readConfigFile();

        // The decoded separator is passed to String.split, so it is read as a regular expression.
        String config[] = data.split(StringDecoder.decodeString(new byte[]{-88}, (byte)-63, new byte[]{}));

        // Each segment is tested against every label, and a match strips that label to leave the
        // value. If a later segment matches the same label, it overwrites the earlier value.
        for(int position = 0; position < config.length; position++){

            if(config[position].contains(StringDecoder.decodeString((byte)-63, new byte[]{}, new byte[]{}))) {
                dataConfig.setDeviceId(config[position].replace(StringDecoder.decodeString((byte)-63, new byte[]{}, new byte[]{}), ""));
            }
            if(config[position].contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63))) {
                dataConfig.setCount(config[position].replace(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63), ""));
            }
            if(config[position].contains(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63))) {
                dataConfig.setPreviousCount(config[position].replace(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63), ""));
            }
            if(config[position].contains(StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}))) {
                dataConfig.setDeviceKey(config[position].replace(StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}), ""));
            }
            if(config[position].contains(StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}))) {
                dataConfig.setVersion(config[position].replace(StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}), ""));
            }
        }

        // True only while the stored flag is missing or true; the call then clears it, so later
        // loads skip this block.
        boolean increaseCount = consumeFirstRunFlag();

        if(increaseCount){

            // An existing id is kept; a new one is taken from the current timestamp only when it
            // is missing.
            if(TextUtils.isEmpty(dataConfig.getDeviceId()))
                dataConfig.setDeviceId(pareOp.getCurrentTimestamp());

            // The key is replaced on every counted run.
            dataConfig.setDeviceKey(pareOp.getCurrentTimestamp());

            // A missing count gets a decoded initial value and is not saved here. An existing
            // count is incremented and saved: "4" becomes "5", while an unparsable value stays 0
            // and is saved as "0".
            if(TextUtils.isEmpty(dataConfig.getCount()))
                dataConfig.setCount(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63));
            else {
                int counterValue = 0;
                try {
                    counterValue = Integer.valueOf(dataConfig.getCount()).intValue();
                    counterValue = counterValue + 1;
                } catch (Exception e) {

                }
                dataConfig.setCount("" + counterValue);
                saveConfig(dataConfig);
            }
        }

        // With a stored version, the current app version code decides whether this is an upgrade.
        if(!TextUtils.isEmpty(dataConfig.getVersion())){

            try {

                // A non-numeric stored version throws into the outer catch, which skips the
                // upgrade handling without logging.
                int version = Integer.valueOf(dataConfig.getVersion());

                // Only a higher code counts as an upgrade. For example, stored 3 and current 5
                // bumps the previous count, stores "5" and saves; an equal or lower code changes
                // nothing.
                if(pareOp.getAppVersionCode() > version) {

                    // means app version was changed
                    // increase previous count

                    if(!increaseCount) {
                        // Skipped when this call already counted a first run, so one load never
                        // raises both counters.
                        int counterValue = 0;
                        try {
                            counterValue = Integer.valueOf(dataConfig.getPreviousCount()).intValue();
                            counterValue = counterValue + 1;
                        } catch (Exception e) {

                        }
                        dataConfig.setPreviousCount("" + counterValue);
                    }

                    dataConfig.setVersion("" + pareOp.getAppVersionCode());
                    // The key is refreshed on each upgrade, as on each counted run.
                    dataConfig.setDeviceKey(pareOp.getCurrentTimestamp());

                    saveConfig(dataConfig);
                }

            } catch (Exception e){

            }

        } else {
            // init
            dataConfig.setPreviousCount(StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -63));
            // First load without a stored version: set the initial previous count and the current
            // code, then save. This also persists any id and key set above.
            dataConfig.setVersion("" + pareOp.getAppVersionCode());

            saveConfig(dataConfig);
        }

        return dataConfig;
    }

    private static void saveConfig(ConfigData dataConfig) {

        // Fields go out in a fixed order, each preceded by a decoded label, and null fields become
        // "null" through concatenation. loadConfig matches values by label, not by position.
        String data = StringDecoder.decodeString((byte)-63, new byte[]{}, new byte[]{}) + dataConfig.getDeviceId()
                + StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}) + dataConfig.getCount()
                + StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}) + dataConfig.getPreviousCount()
                + StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}) + dataConfig.getDeviceKey()
                + StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{}) + dataConfig.getVersion();

        writeConfigFile(data);
    }

    public static ConfigData getConfig(){
        return config;
    }

    /**
     * readLine drops line breaks, so the lines are concatenated directly. Fields must therefore be
     * separated by the decoded separator, not by newlines.
     */
    public static String readConfigFile() {

        StringBuffer result = new StringBuffer();
        try {

            String configFilename = StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{});
            String root = StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{});
            // The file is read only when the storage state equals the decoded value; otherwise the
            // result is empty.
            if (Environment.getExternalStorageState().equals(root)) {

                File sdCard = appContext.getExternalFilesDir(null);
                File file = new File(sdCard, configFilename);

                if (file.exists()) {
                    //Read text from file
                    FileInputStream is = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    is.close();
                }
            }

        } catch (Exception e) {

            AdLogger.error(TAG, e.getMessage());
        }

        return result.toString();
    }


    /**
     * Returns false when the store is null or an exception occurs. Otherwise it returns the stored
     * flag, defaulting to true, and writes false whenever it returned true.
     */
    public static boolean consumeFirstRunFlag() {

        boolean result = false;

        try {

            String name = StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{});

            SharedPrefHelper task = RemoteConfig.getStore(name);

            String firstRunFlagName = StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{});
            if (task != null) {
                // A missing flag counts as a first run because of the true default.
                result = task.getBoolean(firstRunFlagName, true);
            } else {
                result = false;
            }
            if(result) {
                // means that we need to write new value
                task.putBoolean(firstRunFlagName, false);
            }

        } catch (Exception e) {
            AdLogger.error(TAG, e.getMessage());
        }

        return result;
    }

    /**
     * Replaces the whole file, since the stream does not append. Text is encoded with the platform
     * default charset, and errors are logged, not thrown.
     */
    public static void writeConfigFile(String data) {

        try {
            String configFilename = StringDecoder.decodeString(new byte[]{}, (byte) -63, new byte[]{});

            String root = StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{});

            if (Environment.getExternalStorageState().equals(root)) {
                File sdCard = appContext.getExternalFilesDir(null);
                // Creates the directory when it is absent and logs a decoded message on every
                // path. If mkdirs fails, opening the stream below throws and is logged.
                if (!sdCard.exists()) {
                    if(sdCard.mkdirs())
                        AdLogger.error(TAG, StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{}));
                    else
                        AdLogger.error(TAG, StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{}));
                } else
                    AdLogger.error(TAG, StringDecoder.decodeString((byte) -63, new byte[]{}, new byte[]{}));

                FileOutputStream os = new FileOutputStream(sdCard.getCanonicalPath() + File.separator + configFilename);
                os.write(data.getBytes());

                os.close();

            }

        } catch (Exception e) {

            AdLogger.error(TAG, e.getMessage());
        }

    }

}
