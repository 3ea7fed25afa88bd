/*
 * Holds one saved favorite as plain fields: its id and name, the owning airconInfoId, a
 * temperature, an operation mode, a wind flow, vertical and horizontal wind directions, an update
 * time and an entrust value. Getters and setters keep any value as given, and clone gives an
 * independent copy.
 */
package jp.co.solvirel.smartmair;

import android.util.Log;

/**
 * Class to store favorite information.
 */
public class FavoriteInfo {
    private String airconInfoId;
    private String favoriteName;
    private int favoriteId;
    private double temperature;
    private int operationMode;
    private int windFlow;
    private int windDirectionVertical;
    private int windDirectionHorizontal;
    /**
     * Boxed so it can be null, unlike the other numeric fields, which default to 0.
     */
    private Integer updateTime;
    private int entrust;

    /**
     * Builds the copy by hand: the result of super.clone() is discarded and a
     * CloneNotSupportedException from it is only logged, so a new instance is still returned.
     * Every field is a primitive, a String or an Integer, so the copy shares no mutable state with
     * the original.
     */
    @Override
    public FavoriteInfo clone() {
        try {
            super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("FavoriteInfo", e.getMessage(), e);
        }

        FavoriteInfo instance = new FavoriteInfo();
        instance.airconInfoId = airconInfoId;
        instance.favoriteId = favoriteId;
        instance.favoriteName = favoriteName;
        instance.temperature = temperature;
        instance.operationMode = operationMode;
        instance.windFlow = windFlow;
        instance.windDirectionVertical = windDirectionVertical;
        instance.windDirectionHorizontal = windDirectionHorizontal;
        instance.updateTime = updateTime;
        instance.entrust = entrust;

        return instance;
    }

    public String getAirconInfoId() {
        return airconInfoId;
    }

    public void setAirconInfoId(String airconInfoId) {
        this.airconInfoId = airconInfoId;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(final int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public String getFavoriteName() {
        return favoriteName;
    }

    public void setFavoriteName(final String favoriteName) {
        this.favoriteName = favoriteName;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(final double temperature) {
        this.temperature = temperature;
    }

    public int getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(final int operationMode) {
        this.operationMode = operationMode;
    }

    public int getWindFlow() {
        return windFlow;
    }

    public void setWindFlow(final int windFlow) {
        this.windFlow = windFlow;
    }

    public int getWindDirectionVertical() {
        return windDirectionVertical;
    }

    public void setWindDirectionVertical(final int windDirectionVertical) {
        this.windDirectionVertical = windDirectionVertical;
    }

    public int getWindDirectionHorizontal() {
        return windDirectionHorizontal;
    }

    public void setWindDirectionHorizontal(final int windDirectionHorizontal) {
        this.windDirectionHorizontal = windDirectionHorizontal;
    }

    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(final Integer updateTime) {
        this.updateTime = updateTime;
    }

    public int getEntrust() {
        return entrust;
    }

    public void setEntrust(final int entrust) {
        this.entrust = entrust;
    }
}
