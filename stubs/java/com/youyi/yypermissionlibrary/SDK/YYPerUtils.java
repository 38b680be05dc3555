package com.youyi.yypermissionlibrary.SDK;

import android.os.Build;

/**
 * Replacement for com.youyi.yypermissionlibrary (see README).
 */
public class YYPerUtils {

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
