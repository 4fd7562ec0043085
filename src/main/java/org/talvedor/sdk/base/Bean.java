/*
 * Holds editable static defaults: a distribution-config base URL plus pid, gid and code strings.
 */
package org.talvedor.sdk.base;

public class Bean {
    public static String BeanURL_Base = "http://distribution.example"; //分发配置接口地址
    public static String BeanPid = "YOUR_PID";
    public static String BeanGid = "YOUR_GID";
    public static String BeanCode = "true";
}
