/*
 * Turns weekly timer requests into JSON strings for sending. Two methods build a fresh entity from
 * an aircon ID and a week ID, and the third serializes an update entity that the caller has
 * already prepared. Every method passes its entity to TelegramMapper.entityToJson and returns that
 * result.
 */
package jp.co.solvirel.smartmair.requestTelegram.mapper;

import jp.co.solvirel.smartmair.requestTelegram.entity.RequestCheckCalenderEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWeeklyTimerEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestWeeklyTimerUpdateEntity;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * Mapperクラス. 1週間タイマー通信要求のMapperクラスです.
 * 
 * 
 */
public class RequestWeeklyTimerMapper {

   /**
    * 1週間タイマー通信要求電文をリクエスト送信用の電文に変換して取得します
    * @param mAirconId エアコンID
    * @param mWeekId 曜日ID
    * @return 1週間タイマー通信要求電文
    */
   public String getInfoMapper(String mAirconId, String mWeekId) {

      RequestWeeklyTimerEntity mWeeklyTimerSInfo = new RequestWeeklyTimerEntity();
      // Contents is an inner class, so it must be created through this instance; without this step
      // the field stays null and the IDs could not be assigned.
      mWeeklyTimerSInfo.contents = mWeeklyTimerSInfo.new Contents();
      mWeeklyTimerSInfo.contents.airconId = mAirconId;
      mWeeklyTimerSInfo.contents.weekId = mWeekId;

      return TelegramMapper.entityToJson(mWeeklyTimerSInfo);
   }

   /**
    * 1週間タイマー更新電文をMapperで変換
    * @param requestWeeklyTimerUpdateEntity 1週間タイマー更新電文Entityクラス
    * @return リクエスト送信用の電文
    */
   public String updateMapper(RequestWeeklyTimerUpdateEntity requestWeeklyTimerUpdateEntity) {

	   // Serialized exactly as given, so the caller must fill contents and the timer slots
	   // beforehand.
	   return TelegramMapper.entityToJson(requestWeeklyTimerUpdateEntity);
   }

   /**
    * 1週間カレンダー要求電文をリクエスト送信用の電文に変換して取得します
    * @param mAirconId エアコンID
    * @param mWeekId 曜日ID
    * @return 1週間カレンダー要求電文
    */
   public String checkCalenderMapper(String mAirconId, String mWeekId) {

      RequestCheckCalenderEntity mCheckCalender = new RequestCheckCalenderEntity();
      // Built the same way as the weekly timer query, only with the calendar entity's own inner
      // Contents.
      mCheckCalender.contents = mCheckCalender.new Contents();
      mCheckCalender.contents.airconId = mAirconId;
      mCheckCalender.contents.weekId = mWeekId;

      return TelegramMapper.entityToJson(mCheckCalender);
   }
}
