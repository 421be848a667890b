/*
 * Holds one menu entry as Gson reads it: a title with its color, plus an open type, URL and
 * parameter. Unlike HomeResultItem, it keeps a real selected flag for ISelectable.
 */
package com.syvafen.information.entity;

import com.rentalor.adapter.ISelectable;
import com.google.gson.annotations.SerializedName;

public class MenuItem implements ISelectable {
    @SerializedName("title_text")
    private String mTitleText;

    @SerializedName("title_text_color")
    private String mTitleTextColor;

    @SerializedName("open_param")
    private String mOpenParam;

    @SerializedName("open_type")
    private String mOpenType;

    @SerializedName("open_url")
    private String mOpenUrl;

    /**
     * Gson can use this no-argument constructor; the title-only constructor builds an entry in
     * code with every other field null.
     */
    public MenuItem() {

    }

    public MenuItem(String title) {
        this.mTitleText = title;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
    }

    public String getTitleTextColor() {
        return mTitleTextColor;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.mTitleTextColor = titleTextColor;
    }

    public String getOpenParam() {
        return mOpenParam;
    }

    public void setOpenParam(String openParam) {
        this.mOpenParam = openParam;
    }

    public String getOpenType() {
        return mOpenType;
    }

    public void setOpenType(String openType) {
        this.mOpenType = openType;
    }

    public String getOpenUrl() {
        return mOpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.mOpenUrl = openUrl;
    }

    /**
     * This flag has no serialized name, but Gson still maps fields by their Java name, so a JSON
     * key "isSelected" would set it; otherwise it starts false.
     */
    boolean isSelected;

    @Override
    public void setSelected(boolean isSel) {
        this.isSelected = isSel;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }
}
