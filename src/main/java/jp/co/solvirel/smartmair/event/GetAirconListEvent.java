/*
 * Immutable event that hands a list of AirconList to whoever receives it; the list reference is
 * stored and returned as given.
 */
package jp.co.solvirel.smartmair.event;

import java.util.List;

import jp.co.solvirel.smartmair.model.AirconList;

public class GetAirconListEvent {
    private final List<AirconList> airconLists;

    public GetAirconListEvent(List<AirconList> airconLists) {
        this.airconLists = airconLists;
    }

    public List<AirconList> getAirconLists() {
        return airconLists;
    }

}
