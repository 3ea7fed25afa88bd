/*
 * Holds one timezone master row: id, country, city, a UTC offset kept as a String, and an epoch
 * update time. It is a plain holder, and no parsing or checking of the offset happens here.
 */
package jp.co.solvirel.smartmair.entity;

public class TimezoneMasterEntity {

    // timezone ID
    private String timezoneId;

    // country name
    private String countryName;

    // name of a city
    private String nameOfACity;

    // time difference between UTC (consider DST)
    private String offset;

    // date & time (Epoch)
    private Integer updateTime;

    //region get / set

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getNameOfACity() {
        return nameOfACity;
    }

    public void setNameOfACity(String nameOfACity) {
        this.nameOfACity = nameOfACity;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    /**
     * Being an Integer, this returns null until set; unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Integer updateTime) {
        this.updateTime = updateTime;
    }

    //endregion
}
