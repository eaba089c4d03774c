/*
 * Offers separate emulator checks, and each returns true when it finds one sign: an Intel or AMD
 * CPU in /proc/cpuinfo, build properties typical of emulators, no Bluetooth name, or no light
 * sensor. The checks are not combined here, so callers decide which ones to use.
 */
package com.dl.common.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 模拟器检测
 */
public class EmulatorUtil {

    /**
     * 手机CPU为ARM架构,模拟器多为 Intel/AMD(x86)
     */
    public static boolean checkIsNotRealPhone() {
        // Lowercasing lets "Intel" and "AMD" match; if the file cannot be read the text is empty
        // and the result is false.
        String cpuInfo = readCpuInfo().toLowerCase();
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    private static String readCpuInfo() {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            LogUtil.e(e.toString());
        }
        return sb.toString();
    }

    /**
     * 设备信息带有模拟器特征
     */
    public static boolean isFeatures() {
        // Only the vbox and test-keys checks lowercase the fingerprint; the generic prefix check
        // and the MODEL and MANUFACTURER checks are case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * 没有蓝牙或取不到蓝牙名称
     */
    public static boolean notHasBlueTooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter is null on devices without Bluetooth; an empty or null name counts the
        // same way.
        return adapter == null || TextUtils.isEmpty(adapter.getName());
    }

    /**
     * 没有光线传感器
     */
    public static boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when no light sensor exists.
        return sensorManager == null || sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null;
    }
}
