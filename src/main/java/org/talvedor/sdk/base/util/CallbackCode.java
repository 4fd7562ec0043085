/*
 * Integer codes that reach PolyListener.onSuccess. The tests pair Start with init, Login and
 * LoginFail with sign-in, and the two ExitGame codes with the exit dialog.
 */
package org.talvedor.sdk.base.util;

/**
 * The codes that a channel hands to PolyListener.onSuccess.
 */
public class CallbackCode {
    public static final int CallBack_Start = 1;
    public static final int CallBack_Login = 2;
    public static final int CallBack_LoginFail = 3;
    public static final int CallBack_LoginExit = 4;
    public static final int CallBack_LoginExitGame = 5;
    public static final int CallBack_LoginExitGameFail = 6;
}
