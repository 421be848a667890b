package com.rentalor.appframework.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.rentalor.slidingmenu.lib.SlidingMenu;

/**
 * A TitleActivity with a menu behind it: the title layout, with whatever setContentView put in it,
 * slides aside to uncover the view set by setBehindContentView.
 */
public class SlidingMenuTitleActivity extends TitleActivity {
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// TitleActivity has put its title layout into the window's content frame. It moves into
		// the sliding menu as the above view and the menu takes its place, so both the content and
		// the behind view stay in the window and findViewById finds them.
		ViewGroup windowContent = (ViewGroup) findViewById(android.R.id.content);
		View titleLayout = windowContent.getChildAt(0);
		windowContent.removeView(titleLayout);
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setContent(titleLayout);
		// The status bar is translucent; fitting here keeps the menu below it as well as the
		// title layout, which then gets no second inset.
		slidingMenu.setFitsSystemWindows(true);
		windowContent.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Inflates the menu shown behind the content.
	 */
	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(View.inflate(this, layoutResID, null));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void toggle() {
		slidingMenu.toggle();
	}
}
