/*
 * Collects device and app details as Strings for the signed request map. The lookups return an
 * empty string instead of null or an exception, so a missing value never stops a request.
 */
package com.obnolia.lj71yqw.verificationCode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息，拿不到时返回空字符串
 */
public class SystemUtil {

    /**
     * Private constructor; the class is used only through its static methods.
     */
    private SystemUtil() {
    }

    /**
     * 渠道：AndroidManifest 里 application 的 meta-data "CHANNEL"
     */
    public static String getAppMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // The value is read as an Object, so a numeric meta-data value becomes its decimal
            // text through String.valueOf.
            if (metaData != null && metaData.get("CHANNEL") != null) {
                return String.valueOf(metaData.get("CHANNEL"));
            }
        } catch (Exception e) {
            // A failure is logged and falls through to the empty-string return below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 系统版本
     */
    public static String getOSVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * 设备id：ANDROID_ID
     */
    public static String getUDID(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * wlan0 的 mac 地址
     */
    public static String getMacAddress(Context context) {
        try {
            // Lists every network interface and stops at the first one named wlan0, ignoring case.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                // An interface without a hardware address ends the search with an empty string
                // instead of checking further interfaces.
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two upper-case hex digits, joined by colons; for example,
                    // six bytes give a 17-character string.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when there is no wlan0 interface or when listing the interfaces fails.
        return "";
    }

    /**
     * IMEI，没有权限时返回空字符串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null manager yields an empty string rather than failing.
            if (tm == null) {
                return "";
            }
            // Without the phone-state permission this throws a SecurityException, which the catch
            // below turns into an empty result.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
