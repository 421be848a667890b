/*
 * Contract for adapters that wrap their data rows with extra header and footer views, each added,
 * removed and counted on its own.
 */
package com.rentalor.adapter;

import android.view.View;

/**
 * 功能 带HeaderView 和 FooterView 的适配器实现了该接口，意味着加载页面的时候需考察实际有多少个itemview
 */
public interface IHandleFooterContainer {
    void addFooterView(View v);

    int getFooterSize();

    void removeFooterView(View v);

    void addHeaderView(View v);

    int getHeaderSize();

    void removeHeaderView(View v);
}
