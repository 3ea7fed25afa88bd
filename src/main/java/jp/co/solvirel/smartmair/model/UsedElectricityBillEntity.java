/*
 * Carries one tab of the electricity-bill chart: the tab name, the monthly values and one label
 * per value. The labels decide which months count as shown. An empty label marks a month without
 * data, getDisplayMonth finds the last shown month, and getGraphValueTextColors hides the value
 * text of every other month.
 */
package jp.co.solvirel.smartmair.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 電気料金グラフ1年分 (one tab): twelve monthly values and their labels
 */
public class UsedElectricityBillEntity {

    private final String year;
    private final List<Double> electricEnergies;
    private final List<String> monthLabels;

    /**
     * @param year        the tab name
     * @param energies    one value per month, oldest first
     * @param monthLabels one label per value; "" for a month without data, which is not shown
     */
    public UsedElectricityBillEntity(final String year, final List<Double> energies, final List<String> monthLabels) {
        this.year = year;
        this.electricEnergies = energies;
        this.monthLabels = monthLabels;
    }

    public String getYear() {
        return year;
    }

    public List<Double> getElectricEnergies() {
        return electricEnergies;
    }

    /**
     * @return a new list of the month labels each time, which the chart may pad as it likes
     */
    public List<String> getMonths() {
        return new ArrayList<>(monthLabels);
    }

    /**
     * @return the position (1 for the first bar) of the last month that is shown, 0 when none is
     */
    public int getDisplayMonth() {
        // Scans backwards, so the first non-empty label it meets is the last shown month; labels
        // "a","b","","" stop at index 1 and return 2, and all-empty labels return 0.
        for (int i = monthLabels.size() - 1; i >= 0; i--) {
            if (!monthLabels.get(i).isEmpty()) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * @return one value text colour per bar: dark for a shown month, transparent for a month without data
     */
    public List<Integer> getGraphValueTextColors() {
        List<Integer> colors = new ArrayList<>();
        // The result has one colour per energy value, and an index past the end of monthLabels
        // counts as not shown; four values with labels "a","" give dark, then three transparent.
        for (int i = 0; i < electricEnergies.size(); i++) {
            boolean shown = i < monthLabels.size() && !monthLabels.get(i).isEmpty();
            colors.add(shown ? Color.DKGRAY : Color.TRANSPARENT);
        }
        return colors;
    }
}
