// Stand-in for the KZD SDK (a sign-in and billing service that can't be had here).
package com.kzd.sdk.entity;

public class KZD_SdkRoleParams {
    private String smallId;
    private String roleName;
    private String roleId;
    private String roleLevel;
    private String gameName;
    private String serverId;
    private String serverName;

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "smallId=" + smallId + ", roleName=" + roleName + ", roleId=" + roleId + ", roleLevel="
                + roleLevel + ", gameName=" + gameName + ", serverId=" + serverId + ", serverName=" + serverName;
    }
}
