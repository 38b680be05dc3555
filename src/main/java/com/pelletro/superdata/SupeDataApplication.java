/*
 * Process-wide singleton that owns the SQLite store, a preferences file and a registry of live
 * activities, plus clipboard and file-sharing helpers. onCreate must run before any other member
 * is used, since it sets the static instance and creates the open helper that every query, insert
 * and delete goes through. Rules (Datas01) and rule rows (Datas02) live in two tables, and
 * Datas01's list fields are kept as JSON text through one shared ObjectMapper. Inserts are upserts
 * keyed on the bean's id, which is written back into the bean.
 */
package com.pelletro.superdata;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Enity.Datas02;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SupeDataApplication extends Application {

    /**
     * Set in onCreate; getInstance and getContext return null before that.
     */
    private static SupeDataApplication instance;
    //屏幕宽高
    public static int mWidth;
    public static int mHeight;

    /**
     * Activities currently alive, in creation order; exit finishes each one.
     */
    private final List<Activity> activities = new ArrayList<>();
    private final ObjectMapper mapper = new ObjectMapper();
    private SQLiteOpenHelper helper;

    public static SupeDataApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtil.init(this);
        // The database file is opened on first use of the helper, not here; onCreate below runs
        // only when superdata.db does not exist yet.
        helper = new SQLiteOpenHelper(this, "superdata.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // data03 and data04 are TEXT columns holding JSON arrays, since SQLite has no list
                // type.
                db.execSQL("CREATE TABLE Datas01 (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, format TEXT, time TEXT, data03 TEXT, data04 TEXT)");
                db.execSQL("CREATE TABLE Datas02 (id INTEGER PRIMARY KEY AUTOINCREMENT, unit TEXT, value REAL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        //记录打开的页面，供退出程序使用
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * 用户同意隐私政策后的初始化
     */
    public void startInit() {
        // Screen size in pixels is cached only when this is called, so mWidth and mHeight stay 0
        // until then.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
    }

    /**
     * 退出程序：关闭所有打开的页面
     */
    public void exit() {
        // Iterates a copy because finishing can lead to onActivityDestroyed, which removes from
        // the list being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    public int getIntData(String key) {
        // An absent key reads as 0, indistinguishable from a stored 0.
        return preferences().getInt(key, 0);
    }

    public void setIntData(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }

    public String getStringData(String key) {
        return preferences().getString(key, "");
    }

    public void setStringData(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public void CopyToClipboard(String text) {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 分享文件
     */
    public void shareFile(Activity activity, String path) {
        File file = new File(path);
        // The authority must match a FileProvider declared for the package name plus
        // .fileprovider, and the path must lie under a folder it exposes, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", file);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A name with an unknown extension yields null, so the share falls back to any MIME type.
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享文件"));
    }

    //规则数据库
    @SuppressWarnings("unchecked")
    public <T> List<T> queryAll(Class<T> type) {
        // Any class other than Datas01 is read as Datas02 rows, whatever type was asked for.
        if (type == Datas01.class) {
            return (List<T>) queryDatas01(null, null);
        }
        List<Datas02> list = new ArrayList<>();
        // Columns are read by position, matching the CREATE TABLE order id, unit, value; rows come
        // back sorted by id.
        try (Cursor cursor = helper.getReadableDatabase().query("Datas02", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                Datas02 datas02 = new Datas02();
                datas02.setId(cursor.getLong(0));
                datas02.setUnit(cursor.getString(1));
                // NULL is checked first so it stays null rather than becoming a number.
                datas02.setValue(cursor.isNull(2) ? null : cursor.getDouble(2));
                list.add(datas02);
            }
        }
        return (List<T>) list;
    }

    public List<Datas01> queryById(Long id) {
        return queryDatas01("id = ?", new String[]{String.valueOf(id)});
    }

    private List<Datas01> queryDatas01(String selection, String[] args) {
        List<Datas01> list = new ArrayList<>();
        // A null selection and args read the whole table; positions 0 to 5 follow the Datas01
        // CREATE TABLE order.
        try (Cursor cursor = helper.getReadableDatabase().query("Datas01", null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                Datas01 datas01 = new Datas01();
                datas01.setId(cursor.getLong(0));
                datas01.setTitle(cursor.getString(1));
                datas01.setFormat(cursor.getString(2));
                datas01.setTime(cursor.getString(3));
                // Both JSON columns must hold valid arrays; a malformed value aborts the whole
                // query with IllegalStateException.
                datas01.setData03(mapper.readValue(cursor.getString(4), new TypeReference<List<Double>>() {
                }));
                datas01.setData04(mapper.readValue(cursor.getString(5), new TypeReference<List<String>>() {
                }));
                list.add(datas01);
            }
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * 插入数据；同一对象再次插入时替换原来的行
     */
    public void insertData(Object data) {
        ContentValues values = new ContentValues();
        // Anything that is not a Datas01 is cast to Datas02, so another type fails with
        // ClassCastException.
        if (data instanceof Datas01) {
            Datas01 datas01 = (Datas01) data;
            values.put("title", datas01.getTitle());
            values.put("format", datas01.getFormat());
            values.put("time", datas01.getTime());
            try {
                values.put("data03", mapper.writeValueAsString(datas01.getData03()));
                values.put("data04", mapper.writeValueAsString(datas01.getData04()));
            } catch (JsonProcessingException e) {
                throw new IllegalStateException(e);
            }
            // Writing the returned id back lets a later insert of the same object replace its row;
            // a failed insert returns -1, which becomes the id.
            datas01.setId(replace("Datas01", datas01.getId(), values));
        } else {
            Datas02 datas02 = (Datas02) data;
            values.put("unit", datas02.getUnit());
            values.put("value", datas02.getValue());
            datas02.setId(replace("Datas02", datas02.getId(), values));
        }
    }

    /**
     * Writes the row, replacing the one with the same id, and returns its id.
     */
    private long replace(String table, Long id, ContentValues values) {
        // Without an id the row gets a new AUTOINCREMENT id; with one, CONFLICT_REPLACE deletes
        // the existing row with that id and writes this one.
        if (id != null) {
            values.put("id", id);
        }
        return helper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteData(Object data) {
        if (data instanceof Datas01) {
            delete("Datas01", ((Datas01) data).getId());
        } else {
            delete("Datas02", ((Datas02) data).getId());
        }
    }

    public void deleteAll(Class<?> type) {
        // The class's simple name is used as the table name, which works because the tables are
        // named Datas01 and Datas02.
        helper.getWritableDatabase().delete(type.getSimpleName(), null, null);
    }

    public void deleteById(Set<Long> ids) {
        // Deletes from the Datas01 table only, one statement per id; unknown ids delete nothing.
        for (Long id : ids) {
            delete("Datas01", id);
        }
    }

    private void delete(String table, Long id) {
        // A null id becomes the text "null", which matches no row.
        helper.getWritableDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }
}
