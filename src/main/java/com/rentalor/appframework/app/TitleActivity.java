/*
 * Activity that wraps every content view in a shared layout holding a NavigationBar, and tints the
 * status bar with the primary colour. During onCreate it makes the status bar translucent on
 * KitKat and later, installs the wrapper layout and binds a NavigationHelper to the bar. Later
 * setContentView calls add into that layout's content frame instead of replacing it, so subclasses
 * must set content after super.onCreate, where the frame is looked up.
 */
package com.rentalor.appframework.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.rentalor.appframework.AppMaterial;
import com.rentalor.appframework.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rentalor.views.NavigationBar;
import com.rentalor.views.NavigationHelper;

public class TitleActivity extends LifeCycleActivity implements TitleProvider {
	private NavigationBar navigationBar;
	private NavigationHelper navigationHelper;
	private FrameLayout contentView;
	private SystemBarTintManager systemBarTintManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Creates systemBarTintManager, so it must run before the two tint calls below.
		initTranslucentStatus();
		systemBarTintManager.setStatusBarTintEnabled(true);
		systemBarTintManager.setStatusBarTintColor(AppMaterial.COLOR_PRIMARY);
		// Goes to the platform's setContentView; this class's overrides would add the layout into
		// contentView, which is still null here.
		superSetContentView(R.layout.app_title_activity_layout);
		navigationBar = (NavigationBar) findViewById(R.id.navigation_bar);
		navigationHelper = NavigationHelper.with(navigationBar);
		contentView = (FrameLayout) findViewById(R.id.content);
	}
	
	@Override
	public NavigationHelper getNavigationHelper() {
		return navigationHelper;
	}
	
	public SystemBarTintManager getSystemBarTintManager() {
		return systemBarTintManager;
	}
	
	private void initTranslucentStatus() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing keeps the window's other flags set.
            winParams.flags |= bits;
            win.setAttributes(winParams);
		}
		// Created on every version; only the translucent flag depends on KitKat.
		systemBarTintManager = new SystemBarTintManager(this);
	}
	
	@Override
	public void setContentView(View view) {
		setContentView(view , null);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		setContentView(View.inflate(this, layoutResID, null));
	}
	
	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		// The given params are ignored and the view always fills the frame; repeated calls stack
		// views rather than replace them. For example, setContentView(layoutResID) inflates with
		// no parent, passes through the one-argument overload, and lands here as a MATCH_PARENT
		// child.
		contentView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	private void superSetContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
}
