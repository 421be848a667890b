/*
 * Common view over an activity or fragment host: its activity, context, kind, and activity
 * launches for a result.
 */
package com.rentalor.appframework.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AppContext {
	public Activity getActivity();
	public Context getContext();
	public boolean isFragment();
	public void startActivityForResult(Intent intent, int requestCode);
}
