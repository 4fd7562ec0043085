package org.talvedor.sdk.base.inter;

/**
 * The game's Activity passes on its permission results.
 */
public interface IActivityOnRequestPermissionsResult {
    void onRequestPermissionsResult(Integer requestCode, String[] permissions, Integer[] grantResults);
}
