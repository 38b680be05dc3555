package com.pelletro.superdata.AD;

import android.app.Activity;

/**
 * Stand-in for the ad network wrapper (see README): ads are a service that is not rebuilt here,
 * so showAD shows no ad and reports to the listener at once.
 */
public class ADSDK {
    /**
     * Where the agreement pages are served (HOST + "/" + appFlag + "/server.html" and
     * "/private.html"); here it points at this machine.
     */
    public static String HOST = "http://localhost";
    public static String appFlag = "superdata";
    public static boolean mIsGDT = false;
    public static String nowCheckVersion = "";

    private static final ADSDK INSTANCE = new ADSDK();

    public static ADSDK getInstance() {
        return INSTANCE;
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        listener.result(false);
    }

    public interface OnADFinishListener {
        void result(boolean status);
    }
}
