/*
 * Tests SdkImplGT by reading the lines KZD_SdkManager logs under its TAG and the callbacks Play
 * records. The login helper goes through the whole sign-in dialog, because the KZD side keeps the
 * account that signed in. Charge and role reports send that account as smallId. The tests cover
 * passing on the manifest keys at application start, registering listeners, login and reLogin, how
 * charge fields are mapped and which keys it requires, role reports, both exit choices, and
 * passing on the lifecycle calls.
 */
package org.talvedor.sdk.base.impl;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static com.kzd.sdk.core.KZD_SdkManager.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.talvedor.sdk.base.util.CallbackCode.*;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.talvedor.sdk.base.Play;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;

@RunWith(RobolectricTestRunner.class)
public class SdkImplGTTest extends Play<SdkImplGT> {
    public SdkImplGTTest() {
        super(new SdkImplGT());
    }

    /**
     * After this, alice is the signed-in account whose id later calls send as smallId.
     */
    private void login(String account) {
        sdk.login(activity, new LoginModel());
        signIn(account);
    }

    @Test
    public void applicationStartHandsKzdTheManifestKeys() {
        // Index 0: the KZD init from application creation comes before anything else, with
        // orientation 1.
        assertEquals("init appId=12345, loginKey=YOUR_LOGIN_KEY, orientation=1", logs(TAG).get(0));
    }

    @Test
    public void initRegistersListenersAndReportsStart() {
        // setListener is the last KZD call startGame makes, and Start the only callback.
        assertEquals("setListener", lastLog(TAG));
        assertEquals(1, calls.size());
        assertEquals(CallBack_Start, last()[0]);
    }

    @Test
    public void loginReportsUidAndSessionAndReLoginLogsOutFirst() {
        login("alice");
        assertEquals(CallBack_Login, last()[0]);
        Map<?, ?> data = (Map<?, ?>) last()[1];
        // Set equality, so the order of uid and sessionid is not checked, unlike the Lvke test.
        assertEquals(Set.of("uid", "sessionid"), data.keySet());
        assertEquals("alice", data.get("uid"));

        sdk.setUserId("alice");
        sdk.reLogin(activity, new LoginModel());
        // reLogin reports LoginExit and clears getUserId before any dialog button is pressed.
        assertEquals(CallBack_LoginExit, last()[0]);
        assertNull(sdk.getUserId());
        int before = calls.size();
        press(BUTTON_NEGATIVE);
        // Cancelling the dialog that follows sends the game no callback.
        assertEquals("Cancel reaches the game", before, calls.size());
    }

    @Test
    public void emptyAccountFailsWithTheSdkMessage() {
        login("");
        assertEquals(CallBack_LoginFail, last()[0]);
        // The dialog's message is passed on unchanged as the LoginFail data.
        assertEquals("Enter an account to sign in", last()[1]);
    }

    @Test
    public void chargeSendsLoginUidRoleAndExtraDataAndNoneWithAMissingKey() throws Exception {
        login("alice");
        PayModel pay = new PayModel();
        pay.roleId = "r1";
        sdk.charge(activity, pay, new JSONObject().put("cporderid", "o1").put("serverid", "s1")
                .put("pay_money", "6").put("extinfo", "x"));
        // The mapping is cporderid to cpOrderId, serverid to serverId, pay_money to money and
        // extinfo to extInfo. roleId comes from PayModel and smallId from the sign-in.
        assertEquals("paying smallId=alice, cpOrderId=o1, roleId=r1, serverId=s1, money=6, extInfo=x",
                lastLog(TAG));
        int before = logs(TAG).size();
        sdk.charge(activity, pay, new JSONObject().put("cporderid", "o2").put("pay_money", "6"));
        // Without serverid, KZD paying is never called and no line is logged.
        assertEquals(before, logs(TAG).size());
    }

    @Test
    public void roleReportsSendSmallIdRoleAndAppLabel() {
        login("alice");
        sdk.roleLogin(activity, role());
        sdk.roleCreate(activity, role());
        sdk.roleUpgrade(activity, role());
        String line = "roles smallId=alice, roleName=Ann, roleId=r1, roleLevel=3, gameName=Talvedor Game,"
                + " serverId=s1, serverName=North";
        List<String> logs = logs(TAG);
        // The three reports produce identical lines with no report type. gameName is the
        // application's label.
        assertEquals(List.of(line, line, line), logs.subList(logs.size() - 3, logs.size()));
    }

    @Test
    public void exitDialogConfirmsOrCancels() {
        assertTrue(sdk.hasExitView());
        sdk.showExitView(activity);
        press(BUTTON_POSITIVE);
        // Exit gives LoginExitGame; the dialog is cancelled on the next call.
        assertEquals(CallBack_LoginExitGame, last()[0]);
        sdk.showExitView(activity);
        press(BUTTON_NEGATIVE);
        assertEquals(CallBack_LoginExitGameFail, last()[0]);
    }

    @Test
    public void lifecycleReachesKzdOneToOneButNewIntent() {
        // Counting first skips the lines logged at startup.
        int before = logs(TAG).size();
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(activity, new Intent());
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        sdk.onDestroy(activity);
        List<String> logs = logs(TAG);
        // Nothing appears for onNewIntent. The -1 is RESULT_OK, and the null data is passed on as
        // it is.
        assertEquals(List.of("onStart", "onRestart", "onResume", "onPause", "onStop",
                        "onActivityResult requestCode=7, resultCode=-1, data=null", "onDestroy"),
                logs.subList(before, logs.size()));
    }
}
