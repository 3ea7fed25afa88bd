/*
 * Monthly power consumption history held as three parallel lists: energy values, yyyyMM months and
 * display labels. Each setter stores the list it is given, and the getters return null until it is
 * set. Nothing checks that the three lists have the same length, so the code that fills them must
 * keep their indexes aligned.
 */
package jp.co.solvirel.smartmair.model;

import java.util.List;

/**
 * 消費電力量履歴: one value, date and display label per month, oldest first
 */
public class PowerConsumption {

    private List<Double> electricEnergies;
    // yyyyMM
    private List<String> months;
    // 表示用の月 ("" where the month is not shown)
    private List<String> monthLabels;

    public List<Double> getElectricEnergies() {
        return electricEnergies;
    }

    public void setElectricEnergies(final List<Double> electricEnergies) {
        this.electricEnergies = electricEnergies;
    }

    public List<String> getMonths() {
        return months;
    }

    public void setMonths(final List<String> months) {
        this.months = months;
    }

    public List<String> getMonthLabels() {
        return monthLabels;
    }

    public void setMonthLabels(final List<String> monthLabels) {
        this.monthLabels = monthLabels;
    }
}
