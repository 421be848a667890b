/*
 * Fragment side of AppContext, reporting itself as a fragment; getActivity and
 * startActivityForResult come from Fragment itself.
 */
package com.rentalor.appframework.app;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment implements AppContext {
	@Override
	public Context getContext() {
		// Requires the fragment to be attached, since the context is reached through the host
		// activity.
		return getActivity().getApplicationContext();
	}
	@Override
	public boolean isFragment() {
		return true;
	}
}
