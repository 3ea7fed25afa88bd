/*
 * Presenter contract for committing wireless LAN settings; the default does nothing.
 */
package jp.co.solvirel.smartmair.presenter;

public interface WirelessLANSettingPresenterInterface {
    default void commitSettings(final String airconId) {}
}
