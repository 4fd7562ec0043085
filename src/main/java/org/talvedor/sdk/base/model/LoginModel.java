/*
 * Has no fields; login and reLogin receive an empty instance.
 */
package org.talvedor.sdk.base.model;

public class LoginModel {
}
