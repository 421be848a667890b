package com.rentalor.appframework;

import android.content.SharedPreferences;

/**
 * Base of the app's settings; each app decides which preferences file holds its global values.
 */
public abstract class AppSettings {

    protected abstract SharedPreferences getGlobalPreferences();
}
