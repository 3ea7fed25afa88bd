package jp.co.solvirel.smartmair.entity;

import jp.co.solvirel.smartmair.FavoriteInfo;

/**
 * One favorite_info row. The fields are those of FavoriteInfo, keyed by aircon id and favorite id.
 */
public class FavoriteInfoEntity extends FavoriteInfo {
}
