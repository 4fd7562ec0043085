/*
 * Adapts the KZD_SdkManager channel library to the CommonInterface contract and passes most
 * activity-lifecycle calls on to it. onCreateApplication configures the library from APPID and
 * LOGIN_KEY meta-data. init then registers one listener each for login, payment, roles and exit,
 * and reports start at once. A successful login stores the uid in mSmallId, which charge and each
 * role report send back to the library, so those calls depend on an earlier login. Login, logout
 * and exit outcomes reach the PolyListener through onSuccess with distinct codes, while payment
 * and role results are received but not passed on.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.kzd.sdk.callback.KZD_OnExitListener;
import com.kzd.sdk.callback.KZD_OnLoginListener;
import com.kzd.sdk.callback.KZD_OnPayListener;
import com.kzd.sdk.callback.KZD_OnRoleListener;
import com.kzd.sdk.core.KZD_SdkManager;
import com.kzd.sdk.entity.KZD_SdkInitParams;
import com.kzd.sdk.entity.KZD_SdkPayParams;
import com.kzd.sdk.entity.KZD_SdkRoleParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.Logger;
import org.talvedor.sdk.base.util.MetaDataUtil;
import org.talvedor.sdk.base.util.MyUtil;

public class SdkImplGT implements CommonInterface, IApplication, IActivityCycle {
    private PolyListener mPolyListener;
    private Activity mActivity;
    private String sdkUserId;
    /**
     * Uid from the last successful login, null until then; it is sent as the small id with
     * payments and role data.
     */
    private String mSmallId = null;


    @Override
    public void init(Activity activity, InitModel initModel, PolyListener polyListener) {
        // Stored before setListener so that any callback the library fires afterwards finds it
        // set.
        mPolyListener = polyListener;
        mActivity = activity;
        // Activity-level setup, alongside the KZD_SdkManager.init call that onCreateApplication
        // makes with the Application.
        KZD_SdkManager.onCreate(activity);
        KZD_SdkManager.setListener(
                new KZD_OnLoginListener() {

                    @Override
                    public void onLoginSuccess(String uid, String sessionId) {
                        // Kept for charge and sendRoleInfo; sdkUserId is not set here, only
                        // cleared on a switch or an error.
                        mSmallId = uid;
                        Map<String, String> data = new HashMap<>();
                        // The data map carries two keys, for example uid -> "1001" and sessionid
                        // -> "abc".
                        data.put("uid", uid);
                        data.put("sessionid", sessionId);
                        Logger.d("sdk登录回调：登录成功");
                        mPolyListener.onSuccess(CallbackCode.CallBack_Login, data);
                    }

                    @Override
                    public void onLoginSwitch(int type) {
                        Logger.d("sdk登录回调：登录切换 type=" + type);
                        // A switch clears the stored user id and is reported to the listener as a
                        // logout with CallBack_LoginExit.
                        sdkUserId = null;
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginExit, "注销成功");
                    }

                    // A cancelled login sends nothing to the listener.
                    @Override
                    public void onLoginCancel() {

                    }

                    @Override
                    public void onLoginError(String message) {
                        sdkUserId = null;
                        Logger.d("sdk登录回调：登录失败");
                        // Errors also go through onSuccess; the CallBack_LoginFail code marks
                        // them, with the library's message as data.
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, message);
                    }
                }, new KZD_OnPayListener() {

                    // Payment and role results end in these listeners; the PolyListener is not
                    // told whether a payment or role report succeeded.
                    @Override
                    public void onPayingSuccess(String returnMsg) {

                    }

                    @Override
                    public void onPayingError(String error) {
                    }
                },

                new KZD_OnRoleListener() {

                    @Override
                    public void onRolesSuccess(String returnMsg) {

                    }

                    @Override
                    public void onRolesError(String error) {

                    }
                },

                new KZD_OnExitListener() {

                    // Outcomes of the exit flow opened by showExitView: confirm reports
                    // CallBack_LoginExitGame and cancel reports CallBack_LoginExitGameFail.
                    @Override
                    public void onExitConfirm() {
                        Logger.d("确认退出游戏");
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGame, "退出游戏成功");
                    }

                    @Override
                    public void onExitCancel() {
                        Logger.d("取消退出游戏");
                        mPolyListener.onSuccess(CallbackCode.CallBack_LoginExitGameFail, "退出游戏失败");
                    }
                }
        );
        // Start is reported right after the listeners are registered, without waiting for any
        // library result.
        mPolyListener.onSuccess(CallbackCode.CallBack_Start, "初始化成功");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        // The result arrives later through the login listener that init registers, so init must
        // have run first.
        KZD_SdkManager.login(activity);
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject extraData) {
        KZD_SdkPayParams payParams = new KZD_SdkPayParams();
        // Null here if no login has succeeded yet.
        payParams.setSmallId(mSmallId);
        try {
            // extraData must be non-null and hold cporderid, serverid, pay_money and extinfo. A
            // missing key abandons the payment.
            payParams.setCpOrderId(extraData.getString("cporderid"));
            // roleId comes from payModel and the other four values from extraData;
            // {"cporderid":"A1","serverid":"3","pay_money":"6","extinfo":""} gives order A1,
            // server 3, money 6.
            payParams.setRoleId(payModel.roleId);
            payParams.setServerId(extraData.getString("serverid"));
            payParams.setMoney(extraData.getString("pay_money"));
            payParams.setExtInfo(extraData.getString("extinfo"));
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Reached only when all four keys were read; the outcome goes to the pay listener
        // registered in init.
        KZD_SdkManager.paying(activity, payParams);
    }

    @Override
    public void showExitView(Activity activity) {
        // The player's choice comes back through the exit listener registered in init.
        KZD_SdkManager.exit(activity);
    }

    @Override
    public boolean hasExitView() {
        return true;
    }

    @Override
    public void openRealNamePage(Activity activity) {


    }

    @Override
    public void setDebug(boolean isDebug) {
    }

    @Override
    public boolean showPersonView(Activity activity) {
        return false;
    }

    @Override
    public void controlFlow(Activity activity, boolean isShow) {

    }

    /**
     * Used by roleLogin, roleCreate and roleUpgrade alike, so the library receives the same fields
     * for all three events and no event type.
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        KZD_SdkRoleParams roleParams = new KZD_SdkRoleParams();
        roleParams.setSmallId(mSmallId);
        roleParams.setRoleName(roleModel.roleName);
        roleParams.setRoleId(roleModel.roleId);
        roleParams.setRoleLevel(roleModel.roleLevel);//角色等级
        // The game name is the app's name from MyUtil, not a field of the model.
        roleParams.setGameName(MyUtil.getAppName(activity));
        roleParams.setServerId(roleModel.serverId);//区服id
        roleParams.setServerName(roleModel.serverName);//区服名字
        KZD_SdkManager.roles(activity, roleParams);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public String getUserId() {
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;
    }

    @Override
    public String getChannelVersion() {
        return "1.0.51";
    }

    @Override
    public String getChannelName() {
        return "gt";
    }

    @Override
    public void onDestroy(Activity activity) {
        KZD_SdkManager.onDestroy(activity);
    }

    @Override
    public void onCreateApplication(Application application) {
        // Both values are read as strings from the application's manifest meta-data.
        String appId = MetaDataUtil.getMetaDataValue(application, "APPID");
        String loginKey = MetaDataUtil.getMetaDataValue(application, "LOGIN_KEY");
        KZD_SdkInitParams initParams = new KZD_SdkInitParams();
        initParams.setAppId(appId);
        initParams.setLoginKey(loginKey);
        initParams.setOrientation(1);  //屏幕方向
        // Application-wide setup; init adds the activity-level onCreate and the listeners.
        KZD_SdkManager.init(application, initParams);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
    }

    /**
     * Each lifecycle hook below passes the call straight to the matching KZD_SdkManager method,
     * except onNewIntent, which is empty.
     */
    @Override
    public void onStart(Activity activity) {
        KZD_SdkManager.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        KZD_SdkManager.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        KZD_SdkManager.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        KZD_SdkManager.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        KZD_SdkManager.onStop(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        KZD_SdkManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }
}
