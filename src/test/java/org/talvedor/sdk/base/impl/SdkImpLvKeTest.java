/*
 * Tests SdkImpLvKe by reading the lines LvkeApi logs under its TAG and the callbacks that Play
 * records. Play's startGame has already created the application and run init before each test, so
 * every test sees those startup lines and the Start callback first. The tests cover passing on the
 * start call, the manifest id and key, sign-in success, failure and cancel, how charge passes on
 * the order, the names each role report is sent under, and permission results.
 */
package org.talvedor.sdk.base.impl;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static com.sw.lvke.sdk.LvkeApi.TAG;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.talvedor.sdk.base.util.CallbackCode.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.talvedor.sdk.base.Play;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;

@RunWith(RobolectricTestRunner.class)
public class SdkImpLvKeTest extends Play<SdkImpLvKe> {
    public SdkImpLvKeTest() {
        super(new SdkImpLvKe());
    }

    @Test
    public void applicationStartReachesLvkeOnCreate() {
        // Index 0, because application creation logs before init. The name shown is the test
        // application's package.
        assertEquals("onCreate org.talvedor.sdk.base", logs(TAG).get(0));
    }

    @Test
    public void initHandsLvkeTheManifestIdAndKeyAndReportsStart() {
        assertEquals("init appId=12345, appKey=YOUR_APPKEY", lastLog(TAG));
        // Start is still the only callback after startup.
        assertEquals(1, calls.size());
        assertEquals(CallBack_Start, last()[0]);
    }

    @Test
    public void loginReportsTheBeanFieldsAndFailuresReportTheSdkMessage() {
        sdk.login(activity, new LoginModel());
        signIn("alice");
        assertEquals(CallBack_Login, last()[0]);
        Map<?, ?> data = (Map<?, ?>) last()[1];
        // Comparing a list makes key order count: userId comes before token.
        assertEquals(List.of("userId", "token"), new ArrayList<>(data.keySet()));
        assertEquals("alice", data.get("userId"));
        // The token is random, so only its presence is checked.
        assertFalse(data.get("token").toString().isEmpty());

        sdk.reLogin(activity, new LoginModel());
        signIn("");
        // The dialog's own empty-account message reaches the game as the LoginFail data.
        assertEquals(CallBack_LoginFail, last()[0]);
        assertEquals("Enter an account to sign in", last()[1]);
        sdk.login(activity, new LoginModel());
        // Cancel also reports LoginFail, carrying the cancellation text from Lvke's login.
        press(BUTTON_NEGATIVE);
        assertEquals(CallBack_LoginFail, last()[0]);
        assertEquals("Sign-in cancelled", last()[1]);
    }

    @Test
    public void chargeHandsEveryKeyOnInOrderAndSkipsAnEmptyOrder() throws Exception {
        sdk.charge(activity, new PayModel(), new JSONObject().put("cporderid", "o1").put("amount", "6")
                .put("extinfo", "x"));
        // The keys keep the JSON's insertion order. amount shows that Lvke takes any key, unlike
        // GT.
        assertEquals("pay {cporderid=o1, amount=6, extinfo=x}", lastLog(TAG));
        int before = logs(TAG).size();
        sdk.charge(activity, new PayModel(), null);
        sdk.charge(activity, new PayModel(), new JSONObject());
        // Neither a null order nor an empty one reaches LvkeApi.pay.
        assertEquals(before, logs(TAG).size());
    }

    @Test
    public void roleCreateSendsCreateAndLoginAndUpgradeSendLevelUp() {
        sdk.roleCreate(activity, role());
        sdk.roleLogin(activity, role());
        sdk.roleUpgrade(activity, role());
        String info = " {level=3, roleId=r1, roleName=Ann, serverName=North, serverId=s1}";
        List<String> logs = logs(TAG);
        // Only roleCreate is sent as create; login and upgrade are both levelUp. roleLevel is
        // renamed level, and the keys come out in this fixed order.
        assertEquals(List.of("upRoleInfo create" + info, "upRoleInfo levelUp" + info, "upRoleInfo levelUp" + info),
                logs.subList(logs.size() - 3, logs.size()));
    }

    @Test
    public void permissionResultsReturnNormally() {
        // Only checks that no exception is thrown; 0 is PackageManager.PERMISSION_GRANTED.
        sdk.onRequestPermissionsResult(1, new String[]{"android.permission.CAMERA"}, new Integer[]{0});
    }
}
