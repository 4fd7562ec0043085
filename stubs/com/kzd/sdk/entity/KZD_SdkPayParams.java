// Stand-in for the KZD SDK (a sign-in and billing service that can't be had here).
package com.kzd.sdk.entity;

public class KZD_SdkPayParams {
    private String smallId;
    private String cpOrderId;
    private String roleId;
    private String serverId;
    private String money;
    private String extInfo;

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    @Override
    public String toString() {
        return "smallId=" + smallId + ", cpOrderId=" + cpOrderId + ", roleId=" + roleId
                + ", serverId=" + serverId + ", money=" + money + ", extInfo=" + extInfo;
    }
}
