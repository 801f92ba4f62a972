/*
 * Robolectric tests for the DeviceUtil singleton and BridgeUtils.Md5. Before each test,
 * MainActivity is started so the bridge has an Activity, and ANDROID_ID is fixed. The tests then
 * compare IDs, signs and packed server data against Build fields, secure and global settings,
 * shadowed telephony and connectivity, and the http proxy system properties. The open helper
 * reverses getServerData's packing so the result can be compared with GNative's device info.
 */
package com.pelmeza.globalclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    private final DeviceUtil device = DeviceUtil.Instance();
    private MainActivity activity;

    @Before
    public void start() {
        // MainActivity.onCreate sets the GameWrapper activity and initialises the bridge, which
        // every DeviceUtil call here comes after.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idsComeFromSettingsTelephonyAndBuild expects exactly this value back from
        // getIMEI(Context) and getAndroidId.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
    }

    @Test
    public void getServerDataEncryptsAndCompressesBothInfos() throws Exception {
        // getServerData returns a JSON object whose info1 and info2 fields are each packed text.
        JSONObject data = new JSONObject(device.getServerData("key-7"));
        // Passing open's round trip shows that each info is AES-encrypted under key-7, Base64
        // encoded, gzipped, then Base64 encoded again.
        assertEquals(GNative.OnlyClass().GetDeviceInfoA(), open(data.getString("info1"), "key-7"));
        assertEquals(GNative.OnlyClass().GetDeviceInfoB(), open(data.getString("info2"), "key-7"));
    }

    @Test
    public void md5IsLowercaseHexAndEmptyForNothing() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", BridgeUtils.Md5("hello"));
        assertEquals("", BridgeUtils.Md5(""));
        assertEquals("", BridgeUtils.Md5(null));
    }

    @Test
    public void getMyUUIDIsMadeOnceAndKept() {
        String uuid = device.getMyUUID();
        assertTrue(uuid.matches("[0-9a-f]{32}"));
        assertEquals(uuid, device.getMyUUID());
        // The UUID is stored under k_vip_uuid in BridgeUtils' preferences, so the second call
        // returns the same value.
        assertEquals(uuid, BridgeUtils.getStrData(activity, "k_vip_uuid"));
    }

    @Test
    public void getMeUDIDJoinsTheBuildFields() {
        // The ten Build fields are joined with no separator, in exactly this order.
        assertEquals(Build.ID + Build.PRODUCT + Build.DEVICE + Build.BOARD + Build.MANUFACTURER + Build.BRAND
                + Build.MODEL + Build.HARDWARE + Build.SERIAL + Build.TYPE, device.getMeUDID());
    }

    @Test
    public void getOaSignHoldsTheBuildFactsAndNoDialer() throws Exception {
        JSONObject sign = new JSONObject(device.getOaSign());
        assertEquals(Build.FINGERPRINT, sign.getString("A"));
        assertEquals(Build.PRODUCT, sign.getString("G"));
        assertEquals(0, sign.getInt("I"));
        assertFalse(device.checkVPN());
    }

    @Test
    public void proxySignsFollowTheProxyProperties() throws Exception {
        // System properties are JVM-wide. Clearing them in finally keeps a proxy set here from
        // reaching other tests.
        try {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            // With no host set, A is left out and B is "-1". Once host and port are both set, A
            // holds the host and B the port.
            assertEquals("{\"B\":\"-1\",\"C\":\"0\"}", device.getProsign());
            assertFalse(device.isWifiProxy());
            System.setProperty("http.proxyHost", "proxy.test");
            // A host without a port still does not count as a proxy; the port set on the next line
            // is needed too.
            assertFalse(device.isWifiProxy());
            System.setProperty("http.proxyPort", "3128");
            assertEquals("{\"A\":\"proxy.test\",\"B\":\"3128\",\"C\":\"0\"}", device.getProsign());
            assertTrue(device.isWifiProxy());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void idsComeFromSettingsTelephonyAndBuild() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("device-1");
        shadowOf(telephony).setImei(0, "imei-0");
        shadowOf(telephony).setMeid("meid-2");
        // getIMEI(Context) returns ANDROID_ID, not the telephony device ID, whereas
        // getIMEI(activity, 0) returns slot 0's IMEI.
        assertEquals("a1b2c3", device.getIMEI(activity));
        assertEquals("a1b2c3", device.getAndroidId());
        assertEquals("imei-0", device.getIMEI(activity, 0));
        assertEquals("meid-2", device.getMEID());
        assertEquals("device-1", device.getTelePhonyDeviceId());
        assertEquals(Build.SERIAL, device.getserialNum());
    }

    @Test
    public void getDeviceId2HasTheFieldLengthHeadInUuidForm() {
        // The head is "35" followed by one digit per field: the field's length mod 10. For
        // example, a 12-character field adds "2". With 13 fields, that makes 15 characters.
        StringBuilder head = new StringBuilder("35");
        for (String field : new String[] {Build.BOARD, Build.BRAND, Build.CPU_ABI, Build.DEVICE, Build.DISPLAY,
                Build.HOST, Build.ID, Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, Build.TAGS, Build.TYPE, Build.USER}) {
            head.append(field.length() % 10);
        }
        assertEquals(15, head.length());
        UUID id = UUID.fromString(device.getDeviceId2());
        // The UUID's high 64 bits equal the head's String.hashCode, widened to long, so a negative
        // hash is sign-extended.
        assertEquals(head.toString().hashCode(), id.getMostSignificantBits());
    }

    @Test
    public void systemSignsReadTheDevice() {
        // Reads 0 by default and follows the Global DEVELOPMENT_SETTINGS_ENABLED value once it is
        // set to 1.
        assertEquals(0, device.isDeveloperOptionsEnabled());
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertEquals(1, device.isDeveloperOptionsEnabled());
        assertFalse(device.getCpuString().isEmpty());
        assertEquals(1, device.ServiceRunNum());
        assertEquals(0, device.isAccountRun());
        // These calls are only checked not to throw, including with no active network.
        device.GetWifiMac();
        device.getPhoneInfo();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        device.getPhoneInfo();
    }

    /**
     * Undoes the packing step by step: Base64 decode, gunzip, Base64 decode, then AES decrypt.
     */
    private static String open(String sent, String key) throws Exception {
        byte[] zipped = Base64.decode(sent, Base64.NO_WRAP);
        String encrypted;
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            encrypted = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Derives the key the same way BridgeUtils.encrypt does: the MD5 digest of the UTF-8 key.
        byte[] aesKey = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
