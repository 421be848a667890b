/*
 * Wraps the menu item list under the "data" key; a missing key leaves the list null rather than
 * empty.
 */
package com.syvafen.information.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuData {

    @SerializedName("data")
    private List<MenuItem> mData;

    public List<MenuItem> getData() {
        return mData;
    }

    public void setData(List<MenuItem> data) {
        this.mData = data;
    }
}
