/*
 * Orders AirconList entries by ascending display order, for sorting the unit list.
 */
package jp.co.solvirel.smartmair.model;

import java.util.Comparator;

public class AirconListComparator implements Comparator<AirconList> {

    @Override
    public int compare(final AirconList lhs, final AirconList rhs) {
        // Integer.compare avoids the overflow that subtracting the two values could cause.
        return Integer.compare(lhs.getAirconDisplayOrder(), rhs.getAirconDisplayOrder());
    }
}
