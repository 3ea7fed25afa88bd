/*
 * Declares the detail screen's presenter operations as default no-ops, so an implementer overrides
 * only those it needs; AirconDetailPresenter overrides both.
 */
package jp.co.solvirel.smartmair.presenter;

import jp.co.solvirel.smartmair.model.Aircon;

public interface AirconDetailPresenterInterface {

    default void doWifiInterfaceInfoRefresh(String airconId){

    }

    default void updateAirconStatus(String accountId,
                                    String airconId,
                                    Aircon airconStatusFromInternal) {

    }
}
