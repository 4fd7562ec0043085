// Stand-in for the Lvke SDK (a sign-in and billing service that can't be had here).
package com.sw.lvke.bean;

/** The signed-in user. */
public class LoginBean {
    private String userId;
    private String token;

    public LoginBean(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
