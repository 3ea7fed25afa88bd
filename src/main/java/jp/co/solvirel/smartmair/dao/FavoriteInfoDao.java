/*
 * Declares favorite_info writes, which take FavoriteInfo, and reads, which return
 * FavoriteInfoEntity rows, a whole aircon's list or just one name.
 */
package jp.co.solvirel.smartmair.dao;

import java.util.List;

import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.entity.FavoriteInfoEntity;

/**
 * Access to favorite_info, up to two favorites per aircon.
 */
public interface FavoriteInfoDao {
    void insert(FavoriteInfo favoriteInfo);

    void update(FavoriteInfo favoriteInfo);

    void deleteByAirconInfoId(String airconInfoId);

    FavoriteInfoEntity select(String airconInfoId, int favoriteId);

    List<FavoriteInfoEntity> selectByAirconInfoId(String airconInfoId);

    String getFavoriteName(String airconInfoId, int favoriteId);
}
