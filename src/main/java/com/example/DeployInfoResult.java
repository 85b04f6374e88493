package com.example;

import com.calretra.thundernote.model.deployInfo.ApkInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Deploy information of the published APK (one entry of the build output list).
 */
public class DeployInfoResult {

    @SerializedName("apkInfo")
    @Expose
    private ApkInfo apkInfo;

    public ApkInfo getApkInfo() {
        return apkInfo;
    }
}
