/*
 * Single-method callback that showBackKeyDialog calls on a back action.
 */
package jp.co.solvirel.smartmair.util;

public interface BackPressedListener {
    void onBackPressed();
}
