/*
 * Gson target for the weather object of a home block. Every value, including temperature, date and
 * colors, is kept as the string the server sends, and the getters return it unchanged for a view
 * to show.
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

public class HomeWeather {
    @SerializedName("air_pollution")
    private String mAirPollution;

    @SerializedName("city_name")
    private String mCityName;

    /**
     * current_date is kept as a display string; nothing here parses it, so its format is whatever
     * the server sends.
     */
    @SerializedName("current_date")
    private String mCurrentDate;

    /**
     * A color string that WeatherRow parses and applies to both the clothing block and the card
     * background.
     */
    @SerializedName("clothing_bg_color")
    private String mClothingBgColor;

    /**
     * The two clothing recommendations are kept separately, mapped from clothing_recommend_1 and
     * clothing_recommend_2.
     */
    @SerializedName("clothing_recommend_1")
    private String mClothingRecommend1;

    @SerializedName("clothing_recommend_2")
    private String mClothingRecommend2;

    /**
     * open_url is optional: WeatherRow attaches its click handler only when this is non-empty.
     */
    @SerializedName("open_url")
    private String mOpenUrl;

    @SerializedName("other_info")
    private String mOtherInfo;

    @SerializedName("temperature")
    private String mTemperature;

    @SerializedName("ultraviolet_rays")
    private String mUltravioletRays;

    /**
     * weather_logo holds an image URL rather than text; WeatherRow loads it through the shared
     * image loader.
     */
    @SerializedName("weather_logo")
    private String mWeatherLogo;

    public String getOpenUrl() {
        return mOpenUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.mOpenUrl = openUrl;
    }

    public String getAirPollution() {
        return mAirPollution;
    }

    public void setAirPollution(String airPollution) {
        this.mAirPollution = airPollution;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    public String getCurrentDate() {
        return mCurrentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.mCurrentDate = currentDate;
    }

    public String getClothingBgColor() {
        return mClothingBgColor;
    }

    public void setClothingBgColor(String clothingBgColor) {
        this.mClothingBgColor = clothingBgColor;
    }

    public String getClothingRecommend1() {
        return mClothingRecommend1;
    }

    public void setClothingRecommend1(String clothingRecommend1) {
        this.mClothingRecommend1 = clothingRecommend1;
    }

    public String getClothingRecommend2() {
        return mClothingRecommend2;
    }

    public void setClothingRecommend2(String clothingRecommend2) {
        this.mClothingRecommend2 = clothingRecommend2;
    }

    public String getOtherInfo() {
        return mOtherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.mOtherInfo = otherInfo;
    }

    public String getTemperature() {
        return mTemperature;
    }

    public void setTemperature(String temperature) {
        this.mTemperature = temperature;
    }

    public String getUltravioletRays() {
        return mUltravioletRays;
    }

    public void setUltravioletRays(String ultravioletRays) {
        this.mUltravioletRays = ultravioletRays;
    }

    public String getWeatherLogo() {
        return mWeatherLogo;
    }

    public void setWeatherLogo(String weatherLogo) {
        this.mWeatherLogo = weatherLogo;
    }
}
