// Stand-in for the Lvke SDK (a sign-in and billing service that can't be had here).
package com.sw.lvke.callback;

import com.sw.lvke.bean.LoginBean;

public interface LvkeLoginCallBack {
    void onLoginSuccess(LoginBean loginBean);

    void onLoginFailed(String errmsg);
}
