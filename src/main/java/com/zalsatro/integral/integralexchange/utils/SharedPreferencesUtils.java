package com.zalsatro.integral.integralexchange.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsatro.integral.integralexchange.MyApplication;

/**
 * SharedPreferences 存取工具（文件 share_data）
 * 保存和读取的类型由值（读取时为默认值）的类型决定：String、Integer、Boolean、Float、Long。
 */
public class SharedPreferencesUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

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
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.commit();
    }

    /**
     * 读取数据，返回值的类型与默认值相同（保存时类型不同的会转换成默认值的类型）
     *
     * @param key           键
     * @param defaultObject 默认值
     * @return 保存的值，没有时为默认值
     */
    public static Object getParam(String key, Object defaultObject) {
        Object value = getSp().getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        if (defaultObject == null || defaultObject.getClass().isInstance(value)) {
            return value;
        }
        String str = value.toString();
        try {
            if (defaultObject instanceof String) {
                return str;
            } else if (defaultObject instanceof Integer) {
                return Integer.valueOf(str);
            } else if (defaultObject instanceof Boolean) {
                return Boolean.valueOf(str);
            } else if (defaultObject instanceof Float) {
                return Float.valueOf(str);
            } else if (defaultObject instanceof Long) {
                return Long.valueOf(str);
            }
        } catch (NumberFormatException e) {
            LogUtil.e("SharedPreferencesUtils", key + " = " + str + " : " + e);
        }
        return defaultObject;
    }

    /**
     * 清除所有数据（退出登录时）
     */
    public static void ClearData() {
        getSp().edit().clear().commit();
    }
}
