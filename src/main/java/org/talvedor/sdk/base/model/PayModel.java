/*
 * Only roleId, which SdkImplGT copies into the KZD payment parameters.
 */
package org.talvedor.sdk.base.model;

public class PayModel {
    public String roleId;
}
