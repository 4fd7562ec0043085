// Stand-in for the KZD SDK (a sign-in and billing service that can't be had here).
package com.kzd.sdk.entity;

public class KZD_SdkInitParams {
    private String appId;
    private String loginKey;
    private int orientation;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", loginKey=" + loginKey + ", orientation=" + orientation;
    }
}
