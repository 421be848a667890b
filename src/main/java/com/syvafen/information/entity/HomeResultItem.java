/*
 * Holds one content item of a block as Gson reads it: the article id and intro, a picture URL and
 * size, title, subtitle and price texts with their own color strings, an open type, URL and
 * parameter, and praise and share totals kept as strings. The class implements ISelectable so it
 * can sit in adapters that expect that type, but it keeps no selection state.
 */
package com.syvafen.information.entity;

import com.rentalor.adapter.ISelectable;
import com.google.gson.annotations.SerializedName;

public class HomeResultItem implements ISelectable {

    /**
     * The serialized key is matched character for character, so this field is filled only from
     * "articl_intro"; changing the key string would stop it being read.
     */
    @SerializedName("articl_intro")
    private String mArticlIntro;

    @SerializedName("article_id")
    private String mArticleId;

    @SerializedName("block_color")
    private String mBlockColor;

    /**
     * Transparency comes as a JSON number into an int; a missing key leaves 0.
     */
    @SerializedName("block_transparency")
    private int mBlockTransparency;

    /**
     * As with articl_intro, Gson fills this only from the key spelled "float_positiion", and the
     * getter and setter keep the same spelling.
     */
    @SerializedName("float_positiion")
    private String mFloatPositiion;

    /**
     * Open type, URL and parameter are three independent strings; nothing in this class checks
     * that they fit together or that any of them is non-null.
     */
    @SerializedName("open_param")
    private String mOpenParam;

    @SerializedName("open_type")
    private String mOpenType;

    @SerializedName("open_url")
    private String mOpenUrl;

    @SerializedName("pic_url")
    private String mPicUrl;

    /**
     * Picture width and height are ints, 0 when the key is absent, and are stored separately from
     * pic_url.
     */
    @SerializedName("pic_width")
    private int mPicWidth;

    @SerializedName("pic_height")
    private int mPicHeight;

    /**
     * Praise and share totals are strings, not numbers, so they stay text unless a caller parses
     * them.
     */
    @SerializedName("praise_total")
    private String mPraiseTotal;

    /**
     * These accessors sit above their fields; Java allows members in any order, and Gson maps
     * mPriceText and mPriceTextColor by their annotations wherever they appear.
     */
    public String getPriceText() {
        return mPriceText;
    }

    public void setPriceText(String mPriceText) {
        this.mPriceText = mPriceText;
    }

    public String getPriceTextColor() {
        return mPriceTextColor;
    }

    public void setPriceTextColor(String mPriceTextColor) {
        this.mPriceTextColor = mPriceTextColor;
    }

    @SerializedName("price_text")
    private String mPriceText;

    @SerializedName("price_text_color")
    private String mPriceTextColor;

    @SerializedName("share_total")
    private String mShareTotal;

    @SerializedName("sub_title")
    private String mSubTitle;

    @SerializedName("sub_title_bg_color")
    private String mSubTitleBgColor;

    @SerializedName("sub_title_color")
    private String mSubTitleColor;

    /**
     * Title background, title text and title text color are separate strings; none of the colors
     * is parsed here.
     */
    @SerializedName("title_bg_color")
    private String mTitleBgColor;

    @SerializedName("title_text")
    private String mTitleText;

    @SerializedName("title_text_color")
    private String mTitleTextColor;

    public String getArticlIntro() {
        return mArticlIntro;
    }

    public void setArticlIntro(String articlIntro) {
        this.mArticlIntro = articlIntro;
    }

    public String getArticleId() {
        return mArticleId;
    }

    public void setArticleId(String articleId) {
        this.mArticleId = articleId;
    }

    public String getBlockColor() {
        return mBlockColor;
    }

    public void setBlockColor(String blockColor) {
        this.mBlockColor = blockColor;
    }

    public int getBlockTransparency() {
        return mBlockTransparency;
    }

    public void setBlockTransparency(int blockTransparency) {
        this.mBlockTransparency = blockTransparency;
    }

    public String getFloatPositiion() {
        return mFloatPositiion;
    }

    public void setFloatPositiion(String floatPositiion) {
        this.mFloatPositiion = floatPositiion;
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

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        this.mPicUrl = picUrl;
    }

    public int getPicWidth() {
        return mPicWidth;
    }

    public void setPicWidth(int picWidth) {
        this.mPicWidth = picWidth;
    }

    public int getPicHeight() {
        return mPicHeight;
    }

    public void setPicHeight(int picHeight) {
        this.mPicHeight = picHeight;
    }

    public String getPraiseTotal() {
        return mPraiseTotal;
    }

    public void setPraiseTotal(String praiseTotal) {
        this.mPraiseTotal = praiseTotal;
    }

    public String getShareTotal() {
        return mShareTotal;
    }

    public void setShareTotal(String shareTotal) {
        this.mShareTotal = shareTotal;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }

    public String getSubTitleBgColor() {
        return mSubTitleBgColor;
    }

    public void setSubTitleBgColor(String subTitleBgColor) {
        this.mSubTitleBgColor = subTitleBgColor;
    }

    public String getSubTitleColor() {
        return mSubTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.mSubTitleColor = subTitleColor;
    }

    public String getTitleBgColor() {
        return mTitleBgColor;
    }

    public void setTitleBgColor(String titleBgColor) {
        this.mTitleBgColor = titleBgColor;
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

    /**
     * setSelected ignores its argument and isSelected returns false, so an adapter that tracks
     * selection will never see an item of this type as chosen.
     */
    @Override
    public void setSelected(boolean isSel) {

    }

    @Override
    public boolean isSelected() {
        return false;
    }
}
