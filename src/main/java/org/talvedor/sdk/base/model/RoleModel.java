/*
 * Role fields, all Strings, copied into each channel's role reports.
 */
package org.talvedor.sdk.base.model;

public class RoleModel {
    public String roleId;
    public String roleName;
    public String roleLevel;
    public String serverId;
    public String serverName;
}
