/*
 * Holds a device configuration as five strings: id, run count, previous count, key and version.
 * ConfigFileStore fills it while parsing its file and reads it back when writing. Any numeric
 * parsing is left to the caller.
 */
package garbeMex.cursConsoleData.deviceInfo.config;

import crypto.StringDecoder;

public class ConfigData {

    private String deviceId;
    private String count;
    private String previousCount;
    private String deviceKey;
    private String version;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCount() {
        return count;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setPreviousCount(String previousCount) {
        this.previousCount = previousCount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getVersion() {
        return version;
    }

    public String getPreviousCount() {
        return previousCount;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    @Override
    public String toString() {
        // Joins four decoded labels with the field values, each value followed by a quote. The
        // version is not included, and the text ends with a closing brace.
        return StringDecoder.decodeString(new byte[]{}, (byte) -13, new byte[]{}) + deviceId + "'" +
                StringDecoder.decodeString(new byte[]{}, new byte[]{}, (byte) -13) + count + "\'" +
                StringDecoder.decodeString(new byte[]{}, (byte) -13, new byte[]{}) + previousCount + "\'" +
                StringDecoder.decodeString((byte) -13, new byte[]{}, new byte[]{}) + deviceKey + "\'}";
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

}
