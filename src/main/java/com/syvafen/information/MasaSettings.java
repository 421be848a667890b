/*
 * Adapts the framework's AppSettings to this app; the global-preferences hook answers null.
 */
package com.syvafen.information;

import android.content.SharedPreferences;

import com.rentalor.appframework.AppSettings;

public class MasaSettings extends AppSettings{

    @Override
    protected SharedPreferences getGlobalPreferences() {
        return null;
    }
}
