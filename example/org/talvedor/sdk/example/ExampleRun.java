/*
 * Runs one scripted play session as a Robolectric test against a channel picked when the class
 * loads. Robolectric creates GameApplication first, and it passes its creation on to the channel.
 * setupActivity then creates GameActivity, which calls init with itself as the listener, so every
 * callback is logged under the Game tag. The test signs in, reports a role, charges once, confirms
 * the exit dialog on GT, and prints the log lines of the game and both SDKs.
 */
package org.talvedor.sdk.example;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.talvedor.sdk.base.Play;
import org.talvedor.sdk.base.impl.SdkImpLvKe;
import org.talvedor.sdk.base.impl.SdkImplGT;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.inter.PolyListener;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.LoginModel;
import org.talvedor.sdk.base.model.PayModel;
import org.talvedor.sdk.base.model.RoleModel;

/**
 * A small game on one channel, played under Robolectric:
 * mvn test -Dtest=ExampleRun -Dchannel=gt|lvke -Daccount=NAME
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleRun.GameApplication.class)
public class ExampleRun {
    /**
     * Any channel value but lvke, including none (equals on the literal accepts null), selects
     * SdkImplGT. This single instance is shared by the application, the activity and the test.
     */
    static final CommonInterface CHANNEL =
            "lvke".equals(System.getProperty("channel")) ? new SdkImpLvKe() : new SdkImplGT();

    public static class GameApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            ((IApplication) CHANNEL).onCreateApplication(this);
        }
    }

    public static class GameActivity extends Activity implements PolyListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            CHANNEL.init(this, new InitModel(), this);
        }

        @Override
        public void onSuccess(int code, Object data) {
            Log.i("Game", "callback code=" + code + " data=" + data);
        }
    }

    @Test
    public void play() throws Exception {
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        CHANNEL.login(game, new LoginModel());
        // Fills in and confirms the dialog that login just showed. Without the property the name
        // is alice.
        Play.signIn(System.getProperty("account", "alice"));
        RoleModel role = Play.role();
        CHANNEL.roleCreate(game, role);
        CHANNEL.roleLogin(game, role);
        // The role is changed in place, so the upgrade reports level 4 where create and login
        // reported 3.
        role.roleLevel = "4";
        CHANNEL.roleUpgrade(game, role);
        PayModel pay = new PayModel();
        pay.roleId = role.roleId;
        // These four keys satisfy SdkImplGT, which skips a charge that lacks serverid. SdkImpLvKe
        // passes on whatever keys it gets.
        CHANNEL.charge(game, pay, new JSONObject().put("cporderid", "order-1").put("serverid", "s1")
                .put("pay_money", "6.00").put("extinfo", "first pack"));
        if (CHANNEL instanceof SdkImplGT) {
            CHANNEL.showExitView(game);
            Play.press(AlertDialog.BUTTON_POSITIVE);
        }
        Set<String> shown = Set.of("Game", "KZD_SdkManager", "LvkeApi");
        ShadowLog.getLogs().stream().filter(item -> shown.contains(item.tag))
                .forEach(item -> System.out.println(item.tag + ": " + item.msg));
    }
}
