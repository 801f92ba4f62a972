/*
 * Carries device facts as public string fields, which callers fill in, and turns them into JSON
 * text. The m_ fields fall into an identifier group and a build, radio and OS group. getAJsonStr
 * and getBJsonStr each pass their group as alternating key and value strings to toJson, which
 * builds one JSONObject. The unprefixed fields and constant getters play no part in that output.
 */
package com.pelmeza.globalclass;

import com.unity3d.player.NotProguard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No method reads the fields without the m_ prefix. Each getter returns a fixed constant that does
 * not depend on instance state; getAJsonStr and getBJsonStr print the m_ fields.
 */
@NotProguard
public class DeviceInfo  {
    public String model ;
    private float width ;
    private int level ;
    public String brand ;
    private float height ;
    private float depth ;
    private double latitude ;

    public static int getMaxRetries() {
    	return 85;
    }

    public int getVersionCode() {
    	return 634;
    }

    public int getPriority() {
    	return 52;
    }

    public static int getBatchSize() {
    	return 99;
    }

    private float computeCostScore() {
    	return 84760.0f;
    }

    public static String getPresetText() {
    	return "maajhdbq";
    }

    // A: device identifiers.
    public String m_IMEI1;
    public String m_IMEI2;
    public String m_MEID;
    public String m_DeviceId;
    public String m_ANDROID_ID;
    public String m_OpenUDID;
    public String m_SerialNumber;
    public String m_IDFA;
    public String m_PESN;
    public String m_GAID;
    public String m_Mac;
    public String m_locDevice;
    public String m_firebaseId;
    public String m_IMSI;
    // B: radio, build, cpu, network and OS facts.
    public String m_RadioVersion;
    public String m_ID;
    public String m_PRODUCT;
    public String m_DEVICE;
    public String m_BOARD;
    public String m_MANUFACTURER;
    public String m_BRAND;
    public String m_MODEL;
    public String m_HARDWARE;
    public String m_SERIAL;
    public String m_TYPE;
    public String m_CPU_ABI;
    public String m_CPU_ABI2;
    public String m_Bluetooth;
    public String m_CPU;
    public String m_iso;
    public String m_MCCandMNC;
    public String m_FINGERPRINT;
    public String m_BOOTLOADER;
    public String m_TAGS;
    public String m_HOST;
    public String m_USER;
    public String m_TIME;
    public String m_INCREMENTAL;
    public String m_SDK_INT;
    public String m_CODENAME;
    public String m_RELEASE;
    public String m_BASE_OS;

    /**
     * The identifiers as a JSON object text, keys without "m_", null written as "". skipEmpty
     * leaves out empty values.
     */
    public String getAJsonStr(boolean skipEmpty) {
        // Only this group honours skipEmpty. With skipEmpty true, a field set to "" or left null
        // is dropped, so an object with nothing set yields "{}".
        return toJson(skipEmpty,
                "IMEI1", m_IMEI1, "IMEI2", m_IMEI2, "MEID", m_MEID, "DeviceId", m_DeviceId,
                "ANDROID_ID", m_ANDROID_ID, "OpenUDID", m_OpenUDID, "SerialNumber", m_SerialNumber,
                "IDFA", m_IDFA, "PESN", m_PESN, "GAID", m_GAID, "Mac", m_Mac,
                "locDevice", m_locDevice, "firebaseId", m_firebaseId, "IMSI", m_IMSI);
    }

    /**
     * Every other fact as a JSON object text, keys without "m_", null written as "".
     */
    public String getBJsonStr() {
        // Passing false keeps every key, so the output always has all 28 keys of this group, with
        // unset ones as empty strings.
        return toJson(false,
                "RadioVersion", m_RadioVersion, "ID", m_ID, "PRODUCT", m_PRODUCT,
                "DEVICE", m_DEVICE, "BOARD", m_BOARD, "MANUFACTURER", m_MANUFACTURER,
                "BRAND", m_BRAND, "MODEL", m_MODEL, "HARDWARE", m_HARDWARE, "SERIAL", m_SERIAL,
                "TYPE", m_TYPE, "CPU_ABI", m_CPU_ABI, "CPU_ABI2", m_CPU_ABI2,
                "Bluetooth", m_Bluetooth, "CPU", m_CPU, "iso", m_iso, "MCCandMNC", m_MCCandMNC,
                "FINGERPRINT", m_FINGERPRINT, "BOOTLOADER", m_BOOTLOADER, "TAGS", m_TAGS,
                "HOST", m_HOST, "USER", m_USER, "TIME", m_TIME, "INCREMENTAL", m_INCREMENTAL,
                "SDK_INT", m_SDK_INT, "CODENAME", m_CODENAME, "RELEASE", m_RELEASE,
                "BASE_OS", m_BASE_OS);
    }

    /**
     * keysAndValues must alternate key and value. With an odd count the last i + 1 index falls
     * past the end and throws ArrayIndexOutOfBoundsException. A repeated key keeps the later
     * value, because put replaces.
     */
    private static String toJson(boolean skipEmpty, String... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // Mapping null to "" means a JSON null never appears, and lets the isEmpty check
                // below treat unset and blank fields alike.
                String value = keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1];
                // Example: skipEmpty true with ("IMEI1", null, "GAID", "x") puts only GAID, giving
                // {"GAID":"x"}.
                if (!skipEmpty || !value.isEmpty()) {
                    json.put(keysAndValues[i], value);
                }
            }
        } catch (JSONException e) {
            // The checked JSONException is wrapped in an unchecked one, so neither public method
            // has to declare it.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
