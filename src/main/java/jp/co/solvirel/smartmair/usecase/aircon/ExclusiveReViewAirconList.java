/*
 * Swaps a list entry for freshly updated data and keeps its display position.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import java.util.Collections;
import java.util.List;

import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.AirconListComparator;

public class ExclusiveReViewAirconList {

    public List<AirconList> makeReViewData(List<AirconList> listData, Aircon updateData) {

        AirconList target = null;
        int targetDisplayOrder = 0;
        // There is no break, so if an ID appears twice the last match is replaced.
        for (AirconList airconList : listData) {
            if (airconList.getAirconId().equals(updateData.getAirconId())) {
                target = airconList;
                targetDisplayOrder = target.getAirconDisplayOrder();
            }
        }

        // An ID not in the list returns it untouched.
        if (target == null) {
            return listData;
        }

        // Changes the list in place, so it must be modifiable. The new entry takes the old display
        // order, and sorting puts it back in place.
        listData.remove(target);

        AirconList reviewData = updateData.getAirconList();
        reviewData.setRegistered(true);
        reviewData.setAirconDisplayOrder(targetDisplayOrder);

        listData.add(reviewData);
        Collections.sort(listData, new AirconListComparator());

        return listData;
    }
}
