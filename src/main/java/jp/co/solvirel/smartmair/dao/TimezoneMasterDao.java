/*
 * Contract for seeding, listing and looking up the available timezones, where a lookup by offset
 * takes a string and yields one entity.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.entity.TimezoneMasterEntity;

/**
 * Access to timezone_master, the timezones the app offers with their GMT offsets.
 */
public interface TimezoneMasterDao {
    void insert(TimezoneMasterEntity entity);

    void initialize();

    List<TimezoneMasterEntity> getAll();

    TimezoneMasterEntity getTimezoneFromOffset(String offset);
}
