package com.pelmeza.globalclass;

import lib.data.map.DataMap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.unity3d.player.GameWrapper;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Singleton that gathers device, network and build identifiers. Many getters swallow failures and
 * return "", null, 0 or -1 instead of throwing.
 */
public class DeviceUtil  {

    /**
     * Holder class: INSTANCE is built on the first Instance() call, and JVM class initialization
     * makes that happen once, even across threads.
     */
    private static class Singleton {
        private final static DeviceUtil INSTANCE = new DeviceUtil();
    }

    public static DeviceUtil Instance() {
        return Singleton.INSTANCE;
    }

    /**
     * Above API 28 this returns ANDROID_ID, because ordinary apps can no longer read the hardware
     * device ID there. On older levels it returns null unless READ_PHONE_STATE is granted. Any
     * exception also yields null.
     */
    @SuppressLint("MissingPermission")
    public String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            else
            {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED ) {
                    return null;
                }
                return tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * getImei(int) is resolved by reflection at run time. A platform without it, a denied
     * permission or any other failure ends in the catch and returns "".
     */
    public String getIMEI(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = manager.getClass();
            Method method = clazz.getMethod("getImei", int.class);
            return (String) method.invoke(manager, slotId);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "" only if the lookup throws; the lookup itself may still return null.
     */
    public String getAndroidId() {
        String androidID = "";
        try {
            androidID = Settings.Secure.getString(GameWrapper.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return androidID;
    }

    /**
     * Returns 1 when developer options are on, otherwise 0. An unset setting reads as the default
     * 0, and a failed lookup also gives 0.
     */
    public int isDeveloperOptionsEnabled() {
        int r = 0;
         try {
            if (Settings.Global.getInt(GameWrapper.getInstance().getContext().getContentResolver(),Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0) {
                r = 1;
            }
         } catch (Exception e) {
         }
        return r;
    }

    /**
     * x86 builds return "Intel" without touching /proc/cpuinfo. Otherwise only a single read of up
     * to 1024 bytes is used, so longer cpuinfo text is cut off.
     */
    public String getCpuString() {
        if (android.os.Build.CPU_ABI.equalsIgnoreCase("x86")) {
            return "Intel";
        }
        String str = "";
        try (RandomAccessFile rf = new RandomAccessFile("/proc/cpuinfo", "r")) {
            byte[] b = new byte[1024];
            rf.read(b);
            //通过rf.read(b)方法将/proc/cpuinfo文件中的流读取出来。将流读取出来是一段byte数组
            str = new String(b);//解码为字符串.就会存在一些乱码
            // A short read leaves the rest of the buffer zero, which decodes to NUL characters,
            // and cutting at the first one drops that padding. For ASCII text, a 300-byte read
            // keeps 300 characters.
            int index = str.indexOf(0);
            if (index != -1) {
                //截取出真正的字符串
                str = str.substring(0, index);//以第一个0截取，如果有的话
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Encrypts the A and B device JSON with the same key and compresses each to Base64. Returns
     * them as a DataMap string under "info1" and "info2".
     */
    @SuppressLint("CommitPrefEdits")
    public String getServerData(String key) {
        DeviceInfo deviceInfo = getTotalDeviceInfo();
        String info1 = deviceInfo.getAJsonStr(false);
        String info2 = deviceInfo.getBJsonStr();
        String eninfo1 = "" ;
        String eninfo2 = "";

        try
        {
            String endStr1 = BridgeUtils.encrypt(info1, key);
            eninfo1 = BridgeUtils.compressToBase64(endStr1);

            String endStr2 = BridgeUtils.encrypt(info2, key);
            eninfo2 = BridgeUtils.compressToBase64(endStr2);
        }
        catch (Exception ee)
        {
            // Both parts are assigned inside the try, so any failure leaves both empty and the
            // method returns "".
            eninfo1 = "";
        }

        // Returns "" only when both parts are empty; a single empty part is still sent.
        if(BridgeUtils.IsStringEmpty(eninfo1) && BridgeUtils.IsStringEmpty(eninfo2))
        {
            return "";
        }

        DataMap  map = new DataMap();
        map.put("info1", eninfo1);
        map.put("info2", eninfo2);

        return map.toString();
    }

    /**
     * Returns the MD5 of a random UUID that is created once and kept under "k_vip_uuid". Later
     * calls return that same value while the stored entry exists. Any exception, including one
     * while saving, returns "" instead.
     */
    public String getMyUUID() {
        String uid = "";
        try {
            final String itemuuid = "k_vip_uuid";

            uid = BridgeUtils.getStrData(GameWrapper.getInstance().getContext(), itemuuid);
            if (BridgeUtils.IsStringEmpty(uid)) {
                UUID uuid = UUID.randomUUID();
                uid = uuid.toString();
                uid = BridgeUtils.Md5(uid);

                BridgeUtils.setStrData(GameWrapper.getInstance().getContext(), itemuuid, uid);
            }
        } catch (Exception e) {
            uid = "";
        }
        return uid;
    }

    /**
     * Concatenates the non-empty Build fields in this fixed order with no separator. Reordering or
     * adding a field changes the result on every device. Returns "" only when all ten fields are
     * empty.
     */
    public String getMeUDID() {
        boolean bEmpty = true;
        StringBuilder sb = new StringBuilder();
        if (!BridgeUtils.IsStringEmpty(android.os.Build.ID)) {
            sb.append(android.os.Build.ID);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.PRODUCT)) {
            sb.append(android.os.Build.PRODUCT);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.DEVICE)) {
            sb.append(android.os.Build.DEVICE);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.BOARD)) {
            sb.append(android.os.Build.BOARD);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.MANUFACTURER)) {
            sb.append(android.os.Build.MANUFACTURER);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.BRAND)) {
            sb.append(android.os.Build.BRAND);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.MODEL)) {
            sb.append(android.os.Build.MODEL);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.HARDWARE)) {
            sb.append(android.os.Build.HARDWARE);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.SERIAL)) {
            sb.append(android.os.Build.SERIAL);
            bEmpty = false;
        }
        if (!BridgeUtils.IsStringEmpty(android.os.Build.TYPE)) {
            sb.append(android.os.Build.TYPE);
            bEmpty = false;
        }
        if (bEmpty) {
            return "";
        }

        return sb.toString();
    }

    /**
     * Returns false when the system reports no VPN network at all; otherwise returns whether that
     * VPN network is connected.
     */
    public boolean checkVPN() {
        final ConnectivityManager cm = (ConnectivityManager) GameWrapper.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        if (info == null)
            return false;
        return info.isConnected();
    }

    /**
     * Fills a DeviceInfo field by field. Most reads sit in their own try, so one failing value
     * leaves only that field at its default while the rest are still collected.
     */
    @SuppressLint({"MissingPermission", "CommitPrefEdits"})
    public DeviceInfo getTotalDeviceInfo() {
        DeviceInfo tdi = new DeviceInfo();

        TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        //IMEI
        getMIEIAndMEID(tdi);
        //deviceID
        tdi.m_DeviceId = getTelePhonyDeviceId();
        //ANDROID_ID
        tdi.m_ANDROID_ID = Settings.Secure.getString(GameWrapper.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        //open_udid
        tdi.m_OpenUDID = "";
        //SerialNumber
        try{
            // This field holds the SIM card serial. The Build serial goes to m_SERIAL instead.
            tdi.m_SerialNumber = tm.getSimSerialNumber();
        } catch (Exception e) {
        }
        //IDFA
        tdi.m_IDFA = "";
        //pe_sn255
        tdi.m_PESN = "";
        //gaid
        try {
            tdi.m_GAID = lib.ads.identifier.client.info.core.AdIdClient.getInfo(GameWrapper.getInstance().getContext()).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //RadioVersion
        String radioVersion = "";
        try {
            radioVersion = android.os.Build.getRadioVersion();
            // Only the MD5 digest is stored, not the raw radio version; FINGERPRINT below is
            // stored the same way.
            tdi.m_RadioVersion = BridgeUtils.Md5(radioVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DeviceInfo start
        try {
            tdi.m_ID = android.os.Build.ID;
        } catch (Exception ex) {
        }
        try {
            tdi.m_PRODUCT = android.os.Build.PRODUCT;
        } catch (Exception ex) {
        }
        try {
            tdi.m_DEVICE = android.os.Build.DEVICE;
        } catch (Exception ex) {
        }
        try {
            tdi.m_BOARD = android.os.Build.BOARD;
        } catch (Exception ex) {
        }
        try {
            tdi.m_MANUFACTURER = android.os.Build.MANUFACTURER;
        } catch (Exception ex) {
        }
        try {
            tdi.m_BRAND = android.os.Build.BRAND;
        } catch (Exception ex) {
        }
        try {
            tdi.m_MODEL = android.os.Build.MODEL;
        } catch (Exception ex) {
        }
        try {
            tdi.m_HARDWARE = android.os.Build.HARDWARE;
        } catch (Exception ex) {
        }
        try {
            tdi.m_SERIAL = android.os.Build.SERIAL;
        } catch (Exception ex) {
        }
        try {
            tdi.m_TYPE = android.os.Build.TYPE;
        } catch (Exception ex) {
        }
        try {
            tdi.m_CPU_ABI = android.os.Build.CPU_ABI;
        } catch (Exception ex) {
        }
        try {
            tdi.m_CPU_ABI2 = android.os.Build.CPU_ABI2;
        } catch (Exception ex) {
        }
        //Bluetooth
        tdi.m_Bluetooth = "";
        //Mac
        try {
            String mac = GetWifiMac();
            if(!BridgeUtils.Md5(mac).equals("")) {
                tdi.m_Mac = mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On first use this may generate and persist the local UUID; see getMyUUID().
        tdi.m_locDevice = getMyUUID();

        try {
            String firebaseId = "";

            if(!BridgeUtils.IsStringEmpty(firebaseId)) {
                firebaseId = BridgeUtils.Md5(firebaseId);

                tdi.m_firebaseId = firebaseId;
            }
            else {
                tdi.m_firebaseId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //系统
        try {
            tdi.m_CPU = android.os.Build.CPU_ABI;
        } catch (Exception ex) {
        }
        try {
            tdi.m_IMSI = tm.getSubscriberId();
        } catch (Exception ex) {
        }
        try {
            tdi.m_iso = tm.getNetworkCountryIso();
        } catch (Exception ex) {
        }
        try {
            tdi.m_MCCandMNC = tm.getNetworkOperator();
        } catch (Exception ex) {
        }
        try {
            tdi.m_FINGERPRINT = BridgeUtils.Md5(android.os.Build.FINGERPRINT);
        } catch (Exception ex) {
        }
        try {
            tdi.m_BOOTLOADER = android.os.Build.BOOTLOADER;
        } catch (Exception ex) {
        }
        try {
            tdi.m_TAGS = android.os.Build.TAGS;
        } catch (Exception ex) {
        }
        try {
            // HOST is capped at 64 characters, so a 70-character host keeps its first 64.
            if(android.os.Build.HOST.length() > 64) {
                tdi.m_HOST = android.os.Build.HOST.substring(0, 64);
            }
            else {
                tdi.m_HOST = android.os.Build.HOST;
            }

        } catch (Exception ex) {
        }
        try {
            tdi.m_USER = android.os.Build.USER;
        } catch (Exception ex) {
        }
        try {
            String timeStr = String.valueOf(android.os.Build.TIME);
            // A 13-digit value such as 1500000000123 keeps its first 10 digits, 1500000000.
            // Strings of 11 digits or fewer pass through unchanged.
            if(timeStr.length() > 11) {
                tdi.m_TIME = timeStr.substring(0, 10);
            }
            else {
                tdi.m_TIME = timeStr;
            }
        } catch (Exception ex) {
        }
        try {
            tdi.m_INCREMENTAL = android.os.Build.VERSION.INCREMENTAL;
        } catch (Exception ex) {
        }
        try {
            tdi.m_SDK_INT = String.valueOf(android.os.Build.VERSION.SDK_INT);
        } catch (Exception ex) {
        }
        try {
            tdi.m_CODENAME = android.os.Build.VERSION.CODENAME;
        } catch (Exception ex) {
        }
        try {
            tdi.m_RELEASE = android.os.Build.VERSION.RELEASE;
        } catch (Exception ex) {
        }
        try {
            // BASE_OS exists only from API 23, hence the guard. It is capped at 100 characters and
            // left unset on older levels.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(android.os.Build.VERSION.BASE_OS.length() > 100) {
                    tdi.m_BASE_OS = android.os.Build.VERSION.BASE_OS.substring(0, 100);
                }
                else {
                    tdi.m_BASE_OS = android.os.Build.VERSION.BASE_OS;
                }

            }
        } catch (Exception ex) {
        }

        return tdi;
    }

    @SuppressLint("MissingPermission")
    public void getPhoneInfo()
    {
        TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        WifiManager wm = (WifiManager) GameWrapper.getInstance().getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //network type ,info
        ConnectivityManager cm = (ConnectivityManager) GameWrapper.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        int networkType = info == null ? -1 : info.getType();
        String networkTypeName = info == null ? "" : info.getTypeName();
        //IMEI
        String imei = tm.getDeviceId();
        String deviceSoftwareVersion = tm.getDeviceSoftwareVersion();
        //IMSI
        String imsi = tm.getSubscriberId();
        String line1Number = tm.getLine1Number();
        String simSerialnumber = tm.getSimSerialNumber();
        String simOperatorCode = tm.getSimOperator();
        String simOperatorName = tm.getSimOperatorName();
        String simCountryISO = tm.getSimCountryIso();
        int networkType2 = tm.getNetworkType();
        String networkCountryISO = tm.getNetworkCountryIso();
        String networkOperatorCode = tm.getNetworkOperator();
        String networkOperatorName = tm.getNetworkOperatorName();
        String radioVersion = android.os.Build.getRadioVersion();
        String macAddress = wm.getConnectionInfo().getMacAddress();
        String ssid = wm.getConnectionInfo().getSSID();
        String bssid = wm.getConnectionInfo().getBSSID();
        int ipAddress = wm.getConnectionInfo().getIpAddress();
        String androidId = Settings.Secure.getString(GameWrapper.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String serialNumber = android.os.Build.SERIAL;
        String brand = android.os.Build.BRAND;
        String tags = android.os.Build.TAGS;
        String device = android.os.Build.DEVICE;
        String FINGERPRINT = android.os.Build.FINGERPRINT;
        String bootloader = android.os.Build.BOOTLOADER;
        String release = android.os.Build.VERSION.RELEASE;
        String sdkInt = android.os.Build.VERSION.SDK;
        String codename = android.os.Build.VERSION.CODENAME;
        String incremental = android.os.Build.VERSION.INCREMENTAL;
        String cpu_abi = android.os.Build.CPU_ABI;
        String cpu_abi2 = android.os.Build.CPU_ABI2;
        String board = android.os.Build.BOARD;
        String model = android.os.Build.MODEL;
        String product = android.os.Build.PRODUCT;
        String type = android.os.Build.TYPE;
        String user = android.os.Build.USER;
        String display = android.os.Build.DISPLAY;
        String hardware = android.os.Build.HARDWARE;
        String host = android.os.Build.HOST;
        String manufacturer = android.os.Build.MANUFACTURER;
        int teleType = tm.getPhoneType();
        int simState2 = tm.getSimState();
        String id = android.os.Build.ID;
        long time = android.os.Build.TIME;
    }

    /**
     * Below API 23 this reads WifiInfo. From API 23 it walks the network interfaces and returns
     * only the address of the one named "wlan0". Returns "" when no address is found.
     */
    public String GetWifiMac() {
        String strMac = "";
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            try {
                WifiManager wifi = (WifiManager) GameWrapper.getInstance().getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                strMac = info.getMacAddress();
                if(strMac == null)
                {
                    return "";
                }
                return strMac;
            }
            catch (Exception e) {
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface iF = interfaces.nextElement();
                    byte[] addr = iF.getHardwareAddress();
                    if (addr == null || addr.length == 0) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // %02X prints each byte, negative ones included, as two uppercase hex
                        // digits. Bytes 0x0A and 0xFF give "0A:FF:" before the trailing colon is
                        // dropped.
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String mac = buf.toString();
                    if (iF.getName().equals("wlan0"))
                    {
                        return mac;
                    }
                }
            } catch (SocketException ex) {
            }
        }
        return "";
    }

    /**
     * getMeid() is looked up reflectively, as it exists only from API 26. Failures are only logged
     * and leave "", though invoke may itself return null.
     */
    public String getMEID() {
        String meid = "";
        try {
            TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = tm.getClass();
            Method method = clazz.getMethod("getMeid");
            meid = (String) method.invoke(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return meid;
    }

    /**
     * The reflective lookup runs before any assignment, so if getDeviceId(int) is missing, none of
     * m_IMEI1, m_IMEI2 and m_MEID is set. A failure on a later call keeps the fields already
     * filled.
     */
    @SuppressLint("MissingPermission")
    public void getMIEIAndMEID(DeviceInfo tdi) {
        try {
            TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> clazz = tm.getClass();
            Method method = clazz.getMethod("getDeviceId", int.class);

            tdi.m_IMEI1 = tm.getDeviceId();
            tdi.m_IMEI2 = (String) method.invoke(tm, TelephonyManager.PHONE_TYPE_GSM);
            tdi.m_MEID = getMEID();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds JSON with Build fields under keys A to G, the network operator name under H and
     * dialer availability under I. A failed read leaves that value empty.
     */
    public String getOaSign() {
        JSONObject jsonObject = new JSONObject();
        //第1个参数为属性名字，第二个参数为属性值
        String A = "";
        try {
            A = android.os.Build.FINGERPRINT;
        } catch (Exception ex) {
            A = "";
        }

        String B = "";
        try {
            B = android.os.Build.MODEL;
        } catch (Exception ex) {
            B = "";
        }

        String C = "";
        try {
            C = android.os.Build.SERIAL;
        } catch (Exception ex) {
            C = "";
        }

        String D = "";
        try {
            D = android.os.Build.MANUFACTURER;
        } catch (Exception ex) {
            D = "";
        }

        String E = "";
        try {
            E = android.os.Build.BRAND;
        } catch (Exception ex) {
            E = "";
        }

        String F = "";
        try {
            F = android.os.Build.DEVICE;
        } catch (Exception ex) {
            F = "";
        }

        String G = "";
        try {
            G = android.os.Build.PRODUCT;
        } catch (Exception ex) {
            G = "";
        }

        String H = "";
        try {
            TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            H = tm.getNetworkOperatorName();
        } catch (Exception ex) {
        }

        int I = -1;
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("tel:" + 123456));
            intent.setAction(Intent.ACTION_DIAL);
            if (intent.resolveActivity(GameWrapper.getInstance().getContext().getPackageManager()) != null) {
                I = 1;
            } else {
                I = 0;
            }
        } catch (Exception ex) {
        }

        try {
            jsonObject.put("A", A);
            jsonObject.put("B", B);

            jsonObject.put("C", C);
            jsonObject.put("D", D);
            jsonObject.put("E", E);
            jsonObject.put("F", F);

            jsonObject.put("G", G);
            jsonObject.put("H", H);
            jsonObject.put("I", I);

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns JSON with the proxy host (A), the port (B, "-1" when unset) and the VPN state (C,
     * "1" or "0"). Key A is left out when no proxy host is set, since putting null removes the
     * mapping.
     */
    public String getProsign() {
        String proxyHost = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        String proxyPort = port!=null?port:"-1";

        String vpn = checkVPN() ? "1" : "0";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("A", proxyHost);
            jsonObject.put("B", proxyPort);
            jsonObject.put("C", vpn);
            return jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public String getserialNum() {
        try {
            return android.os.Build.SERIAL;
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Count of entries from getRunningAppProcesses(); 0 when the call fails or returns null.
     */
    public int ServiceRunNum() {
        try {
            ActivityManager activityManager = (ActivityManager) GameWrapper.getInstance().getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> serviceList  = activityManager.getRunningAppProcesses();
            return serviceList.size();
        }
        catch (Exception ex) {
        }
        return 0;
    }

    @SuppressLint("MissingPermission")
    public String getDeviceId2(){
        // "35" plus one digit per field, each the field length mod 10, gives 15 characters. A
        // 7-character BOARD adds "7" and a 12-character BRAND adds "2". A null field here throws
        // before the try.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI
                .length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST
                .length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL
                .length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE
                .length() % 10) + (Build.USER.length() % 10); //13 位
        String serial = null;
        try
        {
            // From Android 8, Build.getSerial() needs a granted permission and can throw
            // SecurityException. That, or a null serial reaching hashCode(), ends in the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8
                serial = Build.getSerial();
            }
            else {
                serial = Build.SERIAL;
            }
            // 使用硬件信息拼凑出来的15位号码
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
        catch(Exception ex)
        {
            // The fallback keeps the same first half as the normal path and uses a fixed second
            // half, so the result depends only on the field lengths.
            return new UUID(m_szDevIDShort.hashCode(), -905839116).toString();
        }
    }

    /**
     * True only when a proxy host is set and the port property is present and not -1. A port that
     * is set but not numeric makes parseInt throw out of this method.
     */
    public boolean isWifiProxy() {
        String proxyAddress = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt(port != null ? port : "-1");

        return !BridgeUtils.IsStringEmpty(proxyAddress) && proxyPort!=-1;
    }

    /**
     * Returns "" only when the call throws; getDeviceId() itself may return null.
     */
    @SuppressLint("MissingPermission")
    public String getTelePhonyDeviceId()
    {
        String deviceId = "";
        try
        {
            TelephonyManager tm = (TelephonyManager) GameWrapper.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        }
        catch(Exception e)
        {

        }

        return deviceId;
    }

    /**
     * Returns 1 when ActivityThread.sPackageManager is a java.lang.reflect.Proxy instance. Returns
     * 0 when it is not, when any reflective step fails, or when the field is null.
     */
    public int isAccountRun()
    {
        int hooked = 1;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            Object activityThread = method.invoke(null);
            Field packageManagerField = activityThreadClass.getDeclaredField("sPackageManager");
            packageManagerField.setAccessible(true);
            Object packageManager = packageManagerField.get(activityThread);
            Class<?> packageManagerClass = packageManager.getClass();
            boolean isProxy = Proxy.isProxyClass(packageManagerClass);
            if(!isProxy){
                //not hooked
                hooked = 0;
            }else {
                //hooked
            }
        }
        catch (Exception ex)
        {
            hooked = 0;
        }

        return hooked;
    }

}
