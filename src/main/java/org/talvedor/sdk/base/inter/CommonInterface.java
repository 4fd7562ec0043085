/*
 * Every call a game makes on a channel. init comes first and supplies the PolyListener that
 * receives each result as a CallbackCode. The shown tests run login, role reports, charge and exit
 * against both implementations.
 */
package org.talvedor.sdk.base.inter;

import android.app.Activity;

import org.json.JSONObject;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;

/**
 * What a game calls on a channel.
 */
public interface CommonInterface {
    /**
     * In both channels' tests, init reports CallBack_Start once before any other callback.
     */
    void init(Activity activity, InitModel initModel, PolyListener polyListener);

    void login(Activity activity, LoginModel loginModel);

    void reLogin(Activity activity, LoginModel loginModel);

    void charge(Activity activity, PayModel payModel, JSONObject extraData);

    void showExitView(Activity activity);

    /**
     * The GT tests show true here, paired with showExitView's confirm dialog.
     */
    boolean hasExitView();

    void openRealNamePage(Activity activity);

    void setDebug(boolean isDebug);

    boolean showPersonView(Activity activity);

    void controlFlow(Activity activity, boolean isShow);

    void roleLogin(Activity activity, RoleModel roleModel);

    void roleCreate(Activity activity, RoleModel roleModel);

    void roleUpgrade(Activity activity, RoleModel roleModel);

    String getUserId();

    void setUserId(String userId);

    String getChannelVersion();

    String getChannelName();
}
