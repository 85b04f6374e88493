/*
 * Gson reads the numeric "versionCode" and the text "versionName"; because versionCode is a
 * primitive long, a missing code parses to 0.
 */
package com.calretra.thundernote.model.deployInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Version of the published APK.
 */
public class ApkInfo {

    @SerializedName("versionCode")
    @Expose
    private long versionCode;
    @SerializedName("versionName")
    @Expose
    private String versionName;

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
