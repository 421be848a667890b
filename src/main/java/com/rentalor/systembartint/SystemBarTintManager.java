package com.rentalor.systembartint;

import android.app.Activity;

/**
 * The framework's name for the systembartint library's tint manager; the library does the work.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {
	public SystemBarTintManager(Activity activity) {
		super(activity);
	}
}
