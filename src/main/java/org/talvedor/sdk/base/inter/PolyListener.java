package org.talvedor.sdk.base.inter;

/**
 * Implemented by the game and handed to init. Every result of a channel arrives here; the code
 * (see CallbackCode) tells the outcome, data is a Map&lt;String, String&gt; or a String.
 */
public interface PolyListener {
    void onSuccess(int code, Object data);
}
