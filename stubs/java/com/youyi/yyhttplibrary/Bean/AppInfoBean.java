package com.youyi.yyhttplibrary.Bean;

/**
 * Replacement for com.youyi.yyhttplibrary (see README): only the type is used.
 */
public class AppInfoBean {
}
