/*
 * Holds one content block of a home or articles response as Gson reads it: a list of items, an
 * optional weather object, a speed value, a type string, and a title whose title color and
 * background color are kept as unparsed strings.
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResultData {

    /**
     * data and weather are each filled only when the JSON carries that key, so a block can have
     * one, both or neither, and either getter may return null.
     */
    @SerializedName("data")
    private List<HomeResultItem> mData;

    @SerializedName("weather")
    private HomeWeather mWeather;

    /**
     * speed arrives as a JSON number; a missing key leaves 0.
     */
    @SerializedName("speed")
    private int mSpeed;

    @SerializedName("type")
    private String mType;

    @SerializedName("block_title")
    private String mBlockTitle;

    @SerializedName("block_title_color")
    private String mBlockTitleColor;

    @SerializedName("block_bg_color")
    private String mBlockBgColor;

    public List<HomeResultItem> getData() {
        return mData;
    }

    public void setData(List<HomeResultItem> mData) {
        this.mData = mData;
    }

    public HomeWeather getWeather() {
        return mWeather;
    }

    public void setWeather(HomeWeather mWeather) {
        this.mWeather = mWeather;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int mSpeed) {
        this.mSpeed = mSpeed;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getBlockTitle() {
        return mBlockTitle;
    }

    public void setBlockTitle(String mBlockTitle) {
        this.mBlockTitle = mBlockTitle;
    }

    public String getBlockTitleColor() {
        return mBlockTitleColor;
    }

    public void setBlockTitleColor(String mBlockTitleColor) {
        this.mBlockTitleColor = mBlockTitleColor;
    }

    public String getBlockBgColor() {
        return mBlockBgColor;
    }

    public void setBlockBgColor(String bgColor) {
        this.mBlockBgColor = bgColor;
    }
}
