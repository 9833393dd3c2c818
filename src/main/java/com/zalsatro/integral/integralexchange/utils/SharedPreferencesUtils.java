/*
 * Static get, set and clear helpers over one private preferences file, reached through the
 * application instance. The stored type follows the runtime type of the value, and reads return
 * the stored object uncast.
 */
package com.zalsatro.integral.integralexchange.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsatro.integral.integralexchange.MyApplication;

/**
 * SharedPreferences 存取工具（文件 share_data）
 * 保存的类型由值的类型决定：Integer、Boolean，其他为String。
 */
public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，根据数据的类型调用对应的保存方法；值为null时删除该key
     *
     * @param key    键
     * @param object 值
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Any value that is neither Integer nor Boolean goes through this cast, so it must be
            // a String or null; putString with null removes the key.
            editor.putString(key, (String) object);
        }
        // commit writes synchronously, so this call blocks until the value is saved.
        editor.commit();
    }

    /**
     * 读取数据
     *
     * @param key           键
     * @param defaultObject 默认值
     * @return 保存的值，没有时为默认值
     */
    public static Object getParam(String key, Object defaultObject) {
        // The default only fills in for a missing key; a stored value of another type is returned
        // as it is, so casts in callers must match what was saved.
        Object value = getSp().getAll().get(key);
        return value == null ? defaultObject : value;
    }

    /**
     * 清除所有数据（退出登录时）
     */
    public static void ClearData() {
        getSp().edit().clear().commit();
    }
}
