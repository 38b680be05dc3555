/*
 * Keeps app-wide settings and shared values behind static getters and setters. Most pairs read or
 * write one key of the private SharedPreferences file DataUtil_1. Each such setter writes with
 * commit(), so the value is on disk before it returns, and each getter supplies its own default
 * when the key is absent. Other values, such as the OCR text, the notice bean, the auto ID, the
 * two package-to-text maps and the location fields, live only in static fields. They are shared by
 * every caller in the process and lost when it ends. A getter and setter pair only through the key
 * string, not their method names.
 */
package com.pelletro.superdata.Utils;

import android.content.Context;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

import java.util.HashMap;
import java.util.Map;

public class DataUtil {
    /**
     * Held only in memory and public, so any code may replace it; null until assigned.
     */
    public static String OCRResult;
    /**
     * Memory-only like OCRResult; null until some caller assigns it.
     */
    public static AppInfoBean nowNoicBean;

    /**
     * commit() blocks the calling thread until the write ends; its boolean result is ignored, so a
     * failed write goes unnoticed.
     */
    public static void setFisrtData(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setFisrtData", set).commit();
    }

    /**
     * Defaults to true, so it reads true until some caller stores false.
     */
    public static boolean getFisrtData(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setFisrtData", true);
    }

    public static void setCarWhiteVoice(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setCarWhiteVoice", set).commit();
    }

    /**
     * Defaults to true when never stored.
     */
    public static boolean getCarWhiteVoice(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setCarWhiteVoice", true);
    }

    public static void setCarBlackVoice(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setCarBlackVoice", set).commit();
    }

    /**
     * Defaults to true when never stored.
     */
    public static boolean getCarBlackVoice(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setCarBlackVoice", true);
    }

    public static void setKnowRecord(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setKnowRecord", set).commit();
    }

    /**
     * Unlike the flags above, this one defaults to false.
     */
    public static boolean getKnowRecord(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setKnowRecord", false);
    }


    /**
     * This class only reads key getSign. When it is absent, the literal is lowercased on each
     * call; a stored value is returned as stored, not lowercased.
     */
    public static String getSign(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("getSign", "YOUR_SIGN_KEY".toLowerCase());
    }
    /**
     * The key string is the one the getter below reads; renaming it in either place would orphan
     * values already saved.
     */
    public static void setUserRetist(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setUserRetist", set).commit();
    }
    public static boolean getUserRetist(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setUserRetist", false);
    }

    /**
     * A null context silently skips the write. This flag and the three after it are null-guarded,
     * unlike most setters here, which would fail on a null context.
     */
    public static void setGDT(Context mContext, boolean set) {
        if (mContext != null)
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                    .putBoolean("setGDT", set).commit();
    }

    /**
     * A null context reads as false, the same as the default, so callers cannot tell a missing
     * context from an unset flag.
     */
    public static boolean getGDT(Context mContext) {
        if (mContext == null) {
            return false;
        }
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setGDT", false);
    }

    public static void setLocked(Context mContext, boolean set) {
        if (mContext != null)
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                    .putBoolean("setLocked", set).commit();
    }

    /**
     * Same null handling as getGDT; false when unset.
     */
    public static boolean getLocked(Context mContext) {
        if (mContext == null) {
            return false;
        }
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setLocked", false);
    }

    public static void setLockOCR(Context mContext, boolean set) {
        if (mContext != null)
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                    .putBoolean("setLockOCR", set).commit();
    }

    /**
     * Same null handling as getGDT; false when unset.
     */
    public static boolean getLockOCR(Context mContext) {
        if (mContext == null) {
            return false;
        }
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setLockOCR", false);
    }

    public static void setSupportHuaWerOCR(Context mContext, boolean set) {
        if (mContext != null)
            mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                    .putBoolean("setSupportHuaWerOCR", set).commit();
    }

    /**
     * Same null handling as getGDT; false when unset.
     */
    public static boolean getSupportHuaWerOCR(Context mContext) {
        if (mContext == null) {
            return false;
        }
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setSupportHuaWerOCR", false);
    }


    /**
     * The key is AutoFloat, not setFloat; getFloat must read the same string.
     */
    public static void setFloat(Context mContext, boolean set) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("AutoFloat", set).commit();
    }

    /**
     * Defaults to true when never stored.
     */
    public static boolean getFloat(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("AutoFloat", true);
    }

    /**
     * Not null-guarded, unlike getNickName.
     */
    public static void setNickName(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setNickName", name).commit();
    }

    /**
     * A null context returns an empty string.
     */
    public static String getNickName(Context mContext) {
        if (mContext == null) {
            return "";
        }
        // PhoneUtil.getBrand() is evaluated on every call, even when a name is stored, because it
        // is an argument to getString.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setNickName", PhoneUtil.getBrand());
    }

    public static void setRecentBackFile(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setRecentBackFile", name).commit();
    }

    public static String getRecentBackFile(Context mContext) {
        // An empty string is returned when nothing has been saved.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setRecentBackFile", "");
    }

    /**
     * Kept as a string under voice_fre, so callers parse it themselves.
     */
    public static void setFre(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_fre", name).commit();
    }

    public static String getFre(Context mContext) {
        // Defaults to "50" as a string.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_fre", "50");
    }

    public static void setAPPID(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setAPPID", name).commit();
    }

    public static String getAPPID(Context mContext) {
        // The literal is returned only while no value is stored under setAPPID.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setAPPID", "YOUR_APP_ID");
    }

    public static void setSpsID(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setSpsID", name).commit();
    }

    public static String getSpsID(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setSpsID", "YOUR_SPLASH_POS_ID");
    }

    public static void setCallNum(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setCallNum", name).commit();
    }

    public static String getCallNum(Context mContext) {
        // An empty string is returned when no number has been saved.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setCallNum", "");
    }


    //语音部分
    public static void setSpeed(Context mContext, String name) {
        // Stored as text under voice_speed; any number format is left to the caller.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_speed", name).commit();
    }

    public static String getSpeed(Context mContext) {
        // Defaults to "50".
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_speed", "50");
    }


    public static void setVoice(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_voice", name).commit();
    }

    public static String getVoice(Context mContext) {
        // Reads key voice_voice and defaults to "50".
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_voice", "50");
    }

    public static void setLanguage(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_language", name).commit();
    }

    public static String getLanguage(Context mContext) {
        // Defaults to mandarin when unset.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_language", "mandarin");
    }

    public static void setQuietTime(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_quiet_time", name).commit();
    }

    /**
     * The default "3000" is a string; a caller needing a number must parse it, and a stored
     * non-numeric value fails there, not here.
     */
    public static String getQuietTime(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_quiet_time", "3000");
    }

    public static void setStopTime(Context mContext, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("voice_stop_time", name).commit();
    }

    public static String getStopTime(Context mContext) {
        // Reads voice_stop_time, also defaulting to "3000".
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("voice_stop_time", "3000");
    }

    /**
     * Each id gets its own key by plain concatenation: id "7" is stored under setDirectData7, and
     * a null id becomes setDirectDatanull.
     */
    public static void setDirectData(Context mContext, String id, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setDirectData" + id, name).commit();
    }

    public static String getDirectData(Context mContext, String id) {
        // Returns null when nothing is stored for that id.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setDirectData" + id, null);
    }

    /**
     * The FloatData prefix keeps these keys apart from the setDirectData ones, so the same id can
     * be used in both.
     */
    public static void setFloatData(Context mContext, String id, String name) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("FloatData" + id, name).commit();
    }

    public static String getFloatData(Context mContext, String id) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("FloatData" + id, null);
    }

    //记录回复过的数量
    public static void setAutoReplyNum(Context mContext, String id, int reply) {
        // Stored as an int under setAutoReplyNum plus the id.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putInt("setAutoReplyNum" + id, reply).commit();
    }

    public static int getAutoReplyNum(Context mContext, String id) {
        // Defaults to 200 when unset; SharedPreferences throws ClassCastException if the key holds
        // a non-int value.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getInt("setAutoReplyNum" + id, 200);
    }


    /**
     * Memory-only, null until setAutoID runs, and shared by all callers.
     */
    private static String autoID01;

    public static void setAutoID(String id) {
        autoID01 = id;
    }

    public static String getAutoID() {
        return autoID01;
    }


    public static void setPhoneNum(Context mContext, String reply) {
        // Stored as given, and a null reply removes the key, which SharedPreferences treats as
        // absent.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setPhoneNum", reply).commit();
    }


    public static String getPhoneNum(Context mContext) {
        // Returns null when nothing is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setPhoneNum", null);
    }


    /**
     * Maps package name to text in memory only, one entry per package; a second add for the same
     * package replaces the first text.
     */
    private static Map<String, String> autoNoticText = new HashMap<>();

    public static void addNoticTextAutoList(String PackageName, String NoticeText) {
        // Null package or text is ignored rather than stored, so this method puts no null keys or
        // values into the map.
        if (PackageName == null || NoticeText == null) {
            return;
        }
        autoNoticText.put(PackageName, NoticeText);
    }

    public static void removeNoticTextAutoList(String PackageName) {
        if (PackageName == null) {
            return;
        }
        // Removing a package with no entry does nothing.
        autoNoticText.remove(PackageName);
    }

    public static Map<String, String> getNoticTextAutoList() {
        // Returns the map itself, so changes made through it alter the shared state.
        return autoNoticText;
    }


    /**
     * Same rules as autoNoticText but in a separate map, so one package can have an entry in each.
     */
    private static Map<String, String> autoScreenText = new HashMap<>();

    public static void addScreenTextAutoList(String PackageName, String NoticeText) {
        if (PackageName == null || NoticeText == null) {
            // Null arguments are skipped, as in addNoticTextAutoList.
            return;
        }
        autoScreenText.put(PackageName, NoticeText);
    }

    public static void removeScreenTextAutoList(String PackageName) {
        if (PackageName == null) {
            return;
        }
        autoScreenText.remove(PackageName);
    }

    public static Map<String, String> getScreenTextAutoList() {
        // Returns the live map, as getNoticTextAutoList does.
        return autoScreenText;
    }

    /**
     * Coordinates start at 0.0 until set, and nothing here is persisted.
     */
    private static double longitude01, latitude01;
    /**
     * Starts as empty strings rather than null, so the getters never return null unless a caller
     * stores null.
     */
    private static String city01 = "", locationDetail01 = "";


    /**
     * Setter names differ in case and spelling from their getters; callers must use them as
     * written.
     */
    public static void SetLongtitude(double longitude) {
        longitude01 = longitude;
    }

    public static double GetLongtitude() {
        return longitude01;
    }

    public static void setLatitude(double latagpsitude) {
        latitude01 = latagpsitude;
    }

    public static double GetLatitude() {
        return latitude01;
    }

    public static void SetLocationName(String name) {
        city01 = name;
    }

    public static String GetLocationName() {
        return city01;
    }

    public static void SetLocationDetail(String name) {
        locationDetail01 = name;
    }

    public static String GetLocationDetail() {
        return locationDetail01;
    }


    public static void setHasShowGuide(Context mContext, boolean reply) {
        // Defaults to false through getHasShowGuide.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setHasShowGuide", reply).commit();
    }


    public static boolean getHasShowGuide(Context mContext) {
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setHasShowGuide", false);
    }

    public static void setPermission(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setPermission", reply).commit();
    }

    public static boolean getPermission(Context mContext) {
        // Defaults to false when unset.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setPermission", false);
    }

    public static void setFisrtTip(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setFisrtTip", reply).commit();
    }

    public static boolean getFisrtTip(Context mContext) {
        // Defaults to true until false is stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setFisrtTip", true);
    }

    public static void setHasLock(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setHasLock", reply).commit();
    }

    public static boolean getHasLock(Context mContext) {
        // Defaults to true, unlike getLocked, which uses a different key.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setHasLock", true);
    }

    public static void setFirstKnowCikuTip(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setFirstKnowCikuTip", reply).commit();
    }

    public static boolean getFirstKnowCikuTip(Context mContext) {
        // Defaults to true when never stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setFirstKnowCikuTip", true);
    }

    public static void setFirstKnowReplyTip(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setFirstKnowReplyTip", reply).commit();
    }

    public static boolean getFirstKnowReplyTip(Context mContext) {
        // Defaults to true when never stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setFirstKnowReplyTip", true);
    }


    public static void setFirstKnowQuestionTip(Context mContext, boolean reply) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setFirstKnowQuestionTip", reply).commit();
    }

    public static boolean getFirstKnowQuestionTip(Context mContext) {
        // Defaults to true when never stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getBoolean("setFirstKnowQuestionTip", true);
    }


    public static void setUserID(Context mContext, String id) {
        // Writes key getUserID, the same key getUserID reads.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("getUserID", id).commit();
    }


    public static String getUserID(Context mContext) {
        // Returns null when no id has been stored.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("getUserID", null);
    }

    public static void setNowADNum(Context mContext, int id) {
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putInt("setNowADNum", id).commit();
    }


    public static int getNowADNum(Context mContext) {
        // Defaults to 1 when unset.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getInt("setNowADNum", 1);
    }

    public static void setUserIDNoPermission(Context mContext, String id) {
        // Only an explicit call stores this id; the getter never saves its default.
        mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setUserIDNoPermission", id).commit();
    }


    public static String getUserIDNoPermission(Context mContext) {
        // With nothing stored, the default is built fresh on each call from the current
        // millisecond count followed by carlife and is not saved. Two calls before
        // setUserIDNoPermission can therefore return different IDs, and a caller wanting a stable
        // one must store the first.
        return mContext.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).
                getString("setUserIDNoPermission", System.currentTimeMillis() + "carlife");
    }




}
