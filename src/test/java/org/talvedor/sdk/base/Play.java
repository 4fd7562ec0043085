/*
 * Base class for channel tests. It is generic over an SDK that is both a CommonInterface and an
 * IApplication, passed in by the subclass constructor. Before each test, startGame repeats a
 * game's start in order: application creation, activity setup, then init with a listener that
 * appends each callback to calls. The static helpers click the sign-in and exit dialogs and read
 * the log lines Robolectric captured, and ExampleRun uses them too.
 */
package org.talvedor.sdk.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.talvedor.sdk.base.inter.CommonInterface;
import org.talvedor.sdk.base.inter.IApplication;
import org.talvedor.sdk.base.model.InitModel;
import org.talvedor.sdk.base.model.RoleModel;

/**
 * A game that starts channel T as a game does, records its callbacks, and plays a player's part in
 * the stand-ins' dialogs under Robolectric.
 */
public abstract class Play<T extends CommonInterface & IApplication> {
    /**
     * Each entry is {Integer code, data}, in arrival order.
     */
    protected final List<Object[]> calls = new ArrayList<>();
    protected final T sdk;
    /**
     * Null until startGame runs.
     */
    protected Activity activity;

    protected Play(T sdk) {
        this.sdk = sdk;
    }

    @Before
    public void startGame() {
        // Must come before the activity and init, as in a real app. The GT test expects KZD's init
        // to be the first line it logs.
        sdk.onCreateApplication(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(Activity.class);
        // The int code is boxed, so tests compare it to a CallbackCode constant through Integer
        // equality.
        sdk.init(activity, new InitModel(), (code, data) -> calls.add(new Object[]{code, data}));
    }

    /**
     * With no callback yet, get(-1) throws IndexOutOfBoundsException.
     */
    protected Object[] last() {
        return calls.get(calls.size() - 1);
    }

    public static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // An AlertDialog delivers a click to its listener through the main looper, so idling it
        // makes the callback fire before press returns.
        ShadowLooper.idleMainLooper();
    }

    /** Types the account into the sign-in dialog shown last and presses Sign in. */
    public static void signIn(String account) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText(account);
        // The field is found by the android.R.id.edit id that the sign-in dialog sets.
        press(AlertDialog.BUTTON_POSITIVE);
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        // Messages only, in the order they were logged.
        ShadowLog.getLogsForTag(tag).forEach(item -> lines.add(item.msg));
        return lines;
    }

    public static String lastLog(String tag) {
        List<String> lines = logs(tag);
        // Throws when the tag has logged nothing.
        return lines.get(lines.size() - 1);
    }

    public static RoleModel role() {
        RoleModel role = new RoleModel();
        // The tests' expected log lines spell out these fixed values, for example level=3 and
        // serverName=North.
        role.roleId = "r1";
        role.roleName = "Ann";
        role.roleLevel = "3";
        role.serverId = "s1";
        role.serverName = "North";
        return role;
    }
}
