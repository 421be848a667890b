/*
 * Binds WebFragment's web view and progress wheel from the inflated fragment root, failing on any
 * missing id, and nulls both fields on unbind.
 */
package com.syvafen.information;

import android.view.View;

import butterknife.ButterKnife;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.htmlWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.htmlWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.progressBar = null;
  }
}
