/*
 * Activity side of AppContext: it is its own activity, hands out the application context, and
 * reports not being a fragment.
 */
package com.rentalor.appframework.app;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity implements AppContext {
	@Override
	public Activity getActivity() {
		return this;
	}
	@Override
	public Context getContext() {
		return getApplicationContext();
	}
	@Override
	public boolean isFragment() {
		return false;
	}
}
