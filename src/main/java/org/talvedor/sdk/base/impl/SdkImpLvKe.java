/*
 * Adapts the LvkeApi channel library to the CommonInterface contract. Its activity-lifecycle hooks
 * are empty. onCreateApplication hands the Application to LvkeApi, and init reads APPID and APPKEY
 * from manifest meta-data, starts LvkeApi and stores the PolyListener that later results go to.
 * login turns the library's LoginBean into a string map by reflection, and payment and role calls
 * repack the caller's data into string maps for LvkeApi. init must run before login, because the
 * login callbacks use the listener it stores.
 */
package org.talvedor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sw.lvke.bean.LoginBean;
import com.sw.lvke.callback.LvkeLoginCallBack;
import com.sw.lvke.sdk.LvkeApi;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IActivityCycle;
import org.talvedor.sdk.base.inter.IActivityOnRequestPermissionsResult;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;
import org.talvedor.sdk.base.util.CallbackCode;
import org.talvedor.sdk.base.util.MetaDataUtil;

public class SdkImpLvKe implements CommonInterface, IActivityCycle, IActivityOnRequestPermissionsResult,IApplication {

    /**
     * Set only by init; a login callback that fires before init would find it null.
     */
    private PolyListener mPolyListener;
    private Activity mActivity;
    private String sdkUserId;
    /**
     * Read as an int from the APPID meta-data entry, while APPKEY is read from its entry as a
     * string; both go to LvkeApi.init.
     */
    private int APPID;
    private String APPKEY;

    @Override
    public void init(Activity activity, InitModel initModel, PolyListener listener) {
        mPolyListener = listener;
        mActivity = activity;
        APPID=MetaDataUtil.getMetaDataIntValue(activity,"APPID");
        APPKEY=MetaDataUtil.getMetaDataValue(activity,"APPKEY");
        Log.e("----",APPID+"");
        LvkeApi.init(activity, APPID,APPKEY);
        // Start is reported as soon as LvkeApi.init returns, with an empty string as data; no
        // library result is awaited.
        mPolyListener.onSuccess(CallbackCode.CallBack_Start, "");
    }

    @Override
    public void login(Activity activity, LoginModel loginModel) {
        LvkeApi.login(activity, new LvkeLoginCallBack() {

            @Override
            public void onLoginSuccess(LoginBean loginBean) {
                try {
                    // Each declared field of the bean becomes one entry, so the listener receives
                    // the bean's field names as keys.
                    Map<String,String> loginData = getObjectToMap(loginBean);
                    mPolyListener.onSuccess(CallbackCode.CallBack_Login, loginData);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFailed(String errmsg) {
                // Failure also goes through onSuccess; only the CallBack_LoginFail code tells it
                // apart, with the library's message as data.
                mPolyListener.onSuccess(CallbackCode.CallBack_LoginFail, errmsg);
            }
        });
    }

    // 通过反射把对象的所有字段转成 字段名 -> 字符串值
    public LinkedHashMap<String, String> getObjectToMap(Object object)throws IllegalAccessException {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Class<?> clazz = object.getClass();
        System.out.println(clazz);
        // Only fields declared on the object's own class are read, static ones included and
        // inherited ones not. Java gives getDeclaredFields no fixed order, and the LinkedHashMap
        // keeps the order it returns.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            // Needed for private fields; without it field.get throws IllegalAccessException, which
            // this method passes to its caller.
            field.setAccessible(true);
            String fieldName = field.getName();
            Object fieldValue = field.get(object);
            String value = fieldValue != null ? fieldValue.toString() : null;
            // Null values become empty strings, so a bean with uid = 42 and token = null yields
            // uid -> "42", token -> "".
            if(value==null){value="";}
            map.put(fieldName, value);
        }
        return map;
    }

    @Override
    public void reLogin(Activity activity, LoginModel loginModel) {
        login(activity, loginModel);
    }

    @Override
    public void charge(Activity activity, PayModel payModel, JSONObject jsonData) {
        // A null or empty object sends nothing to LvkeApi and reports nothing to the listener.
        if (jsonData != null && jsonData.length() > 0) {
            try {
                Iterator<String> it = jsonData.keys();
                // Keys keep the order the JSONObject iterator yields, and each value is read as a
                // string, so {"amount":6} becomes amount -> "6".
                LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
                while (it.hasNext()) {
                    String currentKey = it.next();
                    String value = jsonData.getString(currentKey);
                    orderMap.put(currentKey, value);
                }
                LvkeApi.pay(activity,orderMap);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showExitView(Activity activity) {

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
     * Builds the five-entry role map used by roleLogin and roleUpgrade and sends it tagged
     * "levelUp"; roleCreate builds the same map inline but tags it "create".
     */
    private void sendRoleInfo(Activity activity, RoleModel roleModel) {
        HashMap<String, String> roleInfo = new HashMap<>();
        roleInfo.put("serverId", roleModel.serverId);
        roleInfo.put("serverName", roleModel.serverName);
        roleInfo.put("roleId", roleModel.roleId);
        roleInfo.put("roleName", roleModel.roleName);
        // roleLevel is sent under the key "level", while the other keys keep the model's field
        // names.
        roleInfo.put("level", roleModel.roleLevel);
       LvkeApi.upRoleInfo(activity, "levelUp", roleInfo);
    }

    @Override
    public void roleLogin(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public void roleCreate(Activity activity, RoleModel roleModel) {
        HashMap<String, String> roleInfo = new HashMap<>();
        roleInfo.put("serverId", roleModel.serverId);
        roleInfo.put("serverName", roleModel.serverName);
        roleInfo.put("roleId", roleModel.roleId);
        roleInfo.put("roleName", roleModel.roleName);
        roleInfo.put("level", roleModel.roleLevel);
        LvkeApi.upRoleInfo(activity, "create", roleInfo);
    }

    @Override
    public void roleUpgrade(Activity activity, RoleModel roleModel) {
        sendRoleInfo(activity, roleModel);
    }

    @Override
    public String getUserId() {
        // Null until setUserId is called, since no login callback here fills it.
        return sdkUserId;
    }

    @Override
    public void setUserId(String userId) {
        sdkUserId = userId;

    }

    @Override
    public String getChannelVersion() {
        return "1.1.1";
    }

    @Override
    public String getChannelName() {
        return "LvKe";
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults) {
        int[] unboxedGrantResults = new int[grantResults.length];
        for (int i = 0; i < grantResults.length; i++) {
            unboxedGrantResults[i] = grantResults[i];
        }
    }
    @Override
    public void onCreateApplication(Application application) {
        // The library's application-level hook; init does the activity-level setup with APPID and
        // APPKEY.
        LvkeApi.onCreate( application);
    }

    @Override
    public void attachBaseContext(Application application, Context base) {

    }
}
