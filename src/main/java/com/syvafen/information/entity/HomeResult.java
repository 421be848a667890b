/*
 * Gson target for the home response: a list of HomeResultData blocks together with the server's
 * message and state code.
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResult {
    @SerializedName("data")
    private List<HomeResultData> mData;

    @SerializedName("msg")
    private String mMsg;

    /**
     * If the state key is absent this stays 0, and data stays null when "data" is missing.
     */
    @SerializedName("state")
    private int mState;

    public List<HomeResultData> getData() {
        return mData;
    }

    public void setData(List<HomeResultData> data) {
        this.mData = data;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        this.mState = state;
    }
}
