/*
 * Gson target for the menu response: a MenuData wrapper under "data", whose own "data" holds the
 * item list, so reaching the items takes getData().getData().
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

public class MenuResult {

    @SerializedName("data")
    private MenuData mData;

    @SerializedName("msg")
    private String mMsg;

    /**
     * state defaults to 0 and msg to null when their keys are absent.
     */
    @SerializedName("state")
    private int mState;

    public MenuData getData() {
        return mData;
    }

    public void setData(MenuData data) {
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
