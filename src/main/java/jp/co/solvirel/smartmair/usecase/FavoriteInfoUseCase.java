/*
 * Lazily created singleton giving synchronous access to favorite rows through FavoriteInfoDao.
 * Every method fetches the DAO through dao() at call time. A favorite is identified by an aircon
 * id together with a favorite id, and deletion removes all favorites of one aircon.
 */
package jp.co.solvirel.smartmair.usecase;

import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.dao.FavoriteInfoDao;
import jp.co.solvirel.smartmair.entity.FavoriteInfoEntity;
import jp.co.solvirel.smartmair.util.Database;

/**
 * お気に入り情報UseCase
 */
public class FavoriteInfoUseCase {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FavoriteInfoUseCase instance;

    private FavoriteInfoUseCase() {
    }

    /**
     * The method is synchronized, so two threads calling at once still get one shared instance.
     */
    public static synchronized FavoriteInfoUseCase getInstance() {
        if (instance == null) {
            instance = new FavoriteInfoUseCase();
        }
        return instance;
    }

    // Looked up on each call, so the use case follows the database the app has open now.
    private FavoriteInfoDao dao() {
        return Database.open(AirconApp.getInstance().getApplicationContext()).favoriteInfoDao();
    }

    /**
     * The favorite, or null when the aircon has none with this id.
     */
    public FavoriteInfo selectFavoriteInfo(String airconInfoId, int favoriteId) {
        return dao().select(airconInfoId, favoriteId);
    }

    public List<FavoriteInfoEntity> selectFavoriteInfoByAirconInfoId(String airconInfoId) {
        // Returns every favorite of one aircon as entities, unlike selectFavoriteInfo, which
        // returns a single FavoriteInfo.
        return dao().selectByAirconInfoId(airconInfoId);
    }

    public void insertFavoriteInfo(FavoriteInfo favoriteInfo) {
        dao().insert(favoriteInfo);
    }

    public void updateFavoriteInfo(FavoriteInfo favoriteInfo) {
        dao().update(favoriteInfo);
    }

    public void deleteFavoriteInfo(String airconInfoId) {
        // Despite the singular name, this removes every favorite belonging to the aircon.
        dao().deleteByAirconInfoId(airconInfoId);
    }

    public String getFavoriteName(String airconInfoId, int favoriteId) {
        // Looks the name up directly by aircon id and favorite id, without loading the whole
        // favorite row.
        return dao().getFavoriteName(airconInfoId, favoriteId);
    }
}
