// Stand-in for the KZD SDK (a sign-in and billing service that can't be had here).
package com.kzd.sdk.callback;

public interface KZD_OnRoleListener {
    void onRolesSuccess(String returnMsg);

    void onRolesError(String error);
}
