/*
 * Gson target for the articles response: one HomeResultData block for the article list and another
 * for the scroll block, plus the server's message and numeric state.
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

public class FindResult {
    /**
     * Both blocks reuse HomeResultData, so their type, title and colors are read the same way as
     * in a home block; a key missing from the JSON leaves its field null, or 0 for state.
     */
    @SerializedName("article")
    private HomeResultData mArticle;

    @SerializedName("scroll")
    private HomeResultData mScroll;

    @SerializedName("msg")
    private String mMsg;

    @SerializedName("state")
    private int mState;

    public HomeResultData getArticle() {
        return mArticle;
    }

    public void setArticle(HomeResultData article) {
        this.mArticle = article;
    }

    public HomeResultData getScroll() {
        return mScroll;
    }

    public void setScroll(HomeResultData scroll) {
        this.mScroll = scroll;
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
