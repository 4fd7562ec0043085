// Stand-in for the KZD SDK (a sign-in and billing service that can't be had here): it logs every
// call under TAG, signs in through a plain dialog, and never takes a payment.
package com.kzd.sdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.kzd.sdk.callback.KZD_OnExitListener;
import com.kzd.sdk.callback.KZD_OnLoginListener;
import com.kzd.sdk.callback.KZD_OnPayListener;
import com.kzd.sdk.callback.KZD_OnRoleListener;
import com.kzd.sdk.entity.KZD_SdkInitParams;
import com.kzd.sdk.entity.KZD_SdkPayParams;
import com.kzd.sdk.entity.KZD_SdkRoleParams;

import java.util.UUID;

import standin.SignInDialog;

public class KZD_SdkManager {
    public static final String TAG = "KZD_SdkManager";
    private static KZD_SdkInitParams initParams;
    private static Activity activity;
    private static KZD_OnLoginListener loginListener;
    private static KZD_OnPayListener payListener;
    private static KZD_OnRoleListener roleListener;
    private static KZD_OnExitListener exitListener;
    /** The account signed in now; a new process, that is init, has none. */
    private static String account;

    private static void log(String line) {
        Log.i(TAG, line);
    }

    public static void init(Application application, KZD_SdkInitParams params) {
        initParams = params;
        account = null;
        log("init " + params);
    }

    public static void onCreate(Activity activity) {
        KZD_SdkManager.activity = activity;
        log("onCreate " + activity.getClass().getName());
    }

    public static void setListener(KZD_OnLoginListener login, KZD_OnPayListener pay,
                                   KZD_OnRoleListener role, KZD_OnExitListener exit) {
        loginListener = login;
        payListener = pay;
        roleListener = role;
        exitListener = exit;
        log("setListener");
    }

    public static void login(Activity activity) {
        log("login");
        if (account != null) {
            account = null;
            loginListener.onLoginSwitch(1);
        }
        SignInDialog.show(activity, name -> {
            account = name;
            loginListener.onLoginSuccess(name, UUID.randomUUID().toString());
        }, loginListener::onLoginError, loginListener::onLoginCancel);
    }

    public static void paying(Activity activity, KZD_SdkPayParams params) {
        log("paying " + params);
        payListener.onPayingError("unpaid: this stand-in takes no payment");
    }

    public static void roles(Activity activity, KZD_SdkRoleParams params) {
        log("roles " + params);
        roleListener.onRolesSuccess("role reported");
    }

    public static void exit(Activity activity) {
        log("exit");
        new AlertDialog.Builder(activity)
                .setTitle("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> exitListener.onExitConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> exitListener.onExitCancel())
                .show();
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
    }
}
