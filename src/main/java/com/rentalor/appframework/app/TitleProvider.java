package com.rentalor.appframework.app;

import com.rentalor.views.NavigationHelper;

/**
 * Supplies a screen's NavigationHelper; TitleActivity binds it to its NavigationBar.
 */
public interface TitleProvider {
	public NavigationHelper getNavigationHelper();
}
