/*
 * Wraps one SharedPreferences file, "syvafen_default", opened in private mode, behind a lazily
 * created single instance, with string writes through putValue and reads through getValue.
 */
package com.syvafen.information.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference帮助类
 */
public class SharedPreferenceHelper {

    private static SharedPreferenceHelper _INSTANCE = null;

    SharedPreferences _sharedPreferences;

    SharedPreferences.Editor _edit;

    Context context;

    public static SharedPreferenceHelper getInstance(Context context) {
        // Only the first call's context is used; contexts passed on later calls are ignored.
        if (_INSTANCE == null) {
            _INSTANCE = new SharedPreferenceHelper(context,
                    "syvafen_default");
        }
        return _INSTANCE;
    }


    /**
     * @param context        of created
     * @param SPREFER_CONFIG 要保存的 位置
     */
    private SharedPreferenceHelper(Context context, String SPREFER_CONFIG) {
        this.context = context;
        _sharedPreferences = context.getSharedPreferences(
                SPREFER_CONFIG, Context.MODE_PRIVATE);
        // One editor is created here and reused for every write.
        _edit = _sharedPreferences.edit();
    }

    /**
     * 传入参数
     *
     * @param key = 键
     * @param value 值
     */
    public void putValue(String key, String value) {
        _edit.putString(key, value);
        // commit writes synchronously, and its boolean result is discarded.
        _edit.commit();
    }

    /**
     * 传出参数
     *
     * @param key 键
     * @return 值
     */
    public String getValue(String key) {
        // Missing keys read as "" rather than null, so "push_addition" reads as empty before any
        // registration result is stored.
        return _sharedPreferences.getString(key, "");
    }
}
