/*
 * Static getters returning the device brand, model and Android release string read directly from
 * android.os.Build.
 */
package com.pelletro.superdata.Utils;

import android.os.Build;

/**
 * 手机信息
 */
public class PhoneUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
