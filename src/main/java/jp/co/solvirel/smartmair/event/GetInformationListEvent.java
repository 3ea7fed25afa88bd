/*
 * Immutable event carrying a list of Info items; the getter returns the same reference passed in.
 */
package jp.co.solvirel.smartmair.event;

import java.util.List;

import jp.co.solvirel.smartmair.model.Info;

public class GetInformationListEvent {
    private final List<Info> infoList;

    public GetInformationListEvent(List<Info> infoList) {
        this.infoList = infoList;
    }

    public List<Info> getInformationList() {
        return infoList;
    }
}
