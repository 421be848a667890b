/*
 * Connects MainActivity's four view fields to views in the activity's layout on bind and clears
 * them on unbind. Each lookup uses findRequiredView, so any id missing from the inflated views
 * makes binding fail, and castView converts the found view to the field's declared type.
 */
package com.syvafen.information;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'realtabcontent'");
    target.realtabcontent = finder.castView(view, R.id.realtabcontent, "field 'realtabcontent'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, android.R.id.tabhost, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.menu_title, "field 'menuTitle'");
    target.menuTitle = finder.castView(view, R.id.menu_title, "field 'menuTitle'");
    view = finder.findRequiredView(source, R.id.menu_item_list, "field 'menuItemList'");
    target.menuItemList = finder.castView(view, R.id.menu_item_list, "field 'menuItemList'");
  }

  /**
   * Nulls every bound field so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.realtabcontent = null;
    target.mTabHost = null;
    target.menuTitle = null;
    target.menuItemList = null;
  }
}
