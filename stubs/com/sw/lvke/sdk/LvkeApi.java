// Stand-in for the Lvke SDK (a sign-in and billing service that can't be had here): it logs every
// call under TAG, signs in through a plain dialog, and never takes a payment.
package com.sw.lvke.sdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.sw.lvke.bean.LoginBean;
import com.sw.lvke.callback.LvkeLoginCallBack;

import java.util.Map;
import java.util.UUID;

import standin.SignInDialog;

public class LvkeApi {
    public static final String TAG = "LvkeApi";
    private static int appId;
    private static String appKey;

    private static void log(String line) {
        Log.i(TAG, line);
    }

    public static void onCreate(Application application) {
        log("onCreate " + application.getPackageName());
    }

    public static void init(Activity activity, int appId, String appKey) {
        LvkeApi.appId = appId;
        LvkeApi.appKey = appKey;
        log("init appId=" + appId + ", appKey=" + appKey);
    }

    public static void login(Activity activity, LvkeLoginCallBack callBack) {
        log("login");
        SignInDialog.show(activity,
                name -> callBack.onLoginSuccess(new LoginBean(name, UUID.randomUUID().toString())),
                callBack::onLoginFailed, () -> callBack.onLoginFailed("Sign-in cancelled"));
    }

    /** Unpaid: the order is logged, in its order, and nothing answers. */
    public static void pay(Activity activity, Map<String, String> order) {
        log("pay " + order);
    }

    public static void upRoleInfo(Activity activity, String type, Map<String, String> info) {
        log("upRoleInfo " + type + " " + info);
    }
}
