/*
 * Converts notice-list and notice-detail responses into Info objects for display. Both mapping
 * methods parse the body into maps, require result and contents keys with result 0, and mark each
 * notice as viewed when its number is in the given list of read ids. Release dates go through
 * formatDateString, which re-renders yyyy/MM/dd text in the long date style of the operator's
 * language.
 */
package jp.co.solvirel.smartmair.responseTelegram.mapper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import jp.co.solvirel.smartmair.model.Info;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.LocaleSupport;
import jp.co.solvirel.smartmair.util.MultiLanguageWrapper;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * [お知らせに関する処理]
 * 
 * 
 */
public class ResponseNoticeMapper {

	private static final String TAG = ResponseNoticeMapper.class.getSimpleName();

	private static final String KEY_RESULT = "result";
	private static final String KEY_CONTENTS = "contents";

	private static final String KEY_INFORMATION_NO = "informationNo";

	private static final String KEY_RELEASE_DATE = "releaseDate";

	private static final String KEY_INFORMATION_SUBJECT = "infoSubject";

	private static final String KEY_INFORMATION_TEXT = "infoText";

	private static final String KEY_LINK_NAME = "linkName";
	
	private static final String KEY_LINK_URL = "linkUrl";

	/**
	 * [お知らせ取得応答電文の情報を設定する]
	 *
	 * @param result 応答電文
	 * @param informationIdList 既読のお知らせ番号
	 * @return 応答電文情報
	 */
	public List<Info> informationMapping(String result, List<String> informationIdList, String operatorLanguage) {
		List<Info> informationList = new ArrayList<>();

		LinkedHashMap<?, ?> map = TelegramMapper.jsonToObject(result, LinkedHashMap.class);
		// A null map, a missing result or contents key, or a non-zero result each return null,
		// never an empty list.
		if (null == map)
			return null;
		if (!map.containsKey(KEY_RESULT))
			return null;
		if (!map.containsKey(KEY_CONTENTS))
			return null;

		if ((int)map.get(KEY_RESULT) == 0) {
			for (int i = 0; i < ((ArrayList<?>) map.get(KEY_CONTENTS)).size(); i++) {
				LinkedHashMap<?, ?> informationMap = (((LinkedHashMap<?, ?>) ((ArrayList<?>) map.get(KEY_CONTENTS))
						.get(i)));
				// Null elements in contents are skipped rather than ending the loop.
				if (null == informationMap) continue;

				String informationNo = (String) informationMap.get(KEY_INFORMATION_NO);
				String releaseDate = formatDateString((String) informationMap.get(KEY_RELEASE_DATE), operatorLanguage);
				String informationSubject = (String) informationMap.get(KEY_INFORMATION_SUBJECT);

				Info info = new Info(informationNo, informationSubject, releaseDate);
				// The unformatted release date is kept next to the display form.
				info.setReleaseDateRaw((String) informationMap.get(KEY_RELEASE_DATE));
				// A null or empty read list marks every notice as unread.
				if (null != informationIdList && informationIdList.size() > 0) {
					boolean isViewedFlag = informationIdList.contains(informationNo);
					info.setViewedFlag(isViewedFlag);
				} else {
					info.setViewedFlag(false);
				}
				informationList.add(info);
				informationMap.clear();
			}
		} else {
			return null;
		}

		map.clear();

		return informationList;
	}

	/**
	 * [お知らせ詳細取得応答電文の情報を設定する]
	 * 
	 * @param result 応答電文
	 * @return 応答電文情報
	 */
	public Info informationDetailMapper(String result, List<String> informationIdList, String informationNo,
			String operatorLanguage) {
		LinkedHashMap<?, ?> map = TelegramMapper.jsonToObject(result, LinkedHashMap.class);
		if (null == map)
			return null;
		if (!map.containsKey(KEY_RESULT))
			return null;
		if (!map.containsKey(KEY_CONTENTS))
			return null;

		Info info = null;
		if ((int)map.get(KEY_RESULT) == 0) {
			// Only the first element of contents is read; the notice number comes from the
			// informationNo parameter, not from the response.
			LinkedHashMap<?, ?> informationMap = (((LinkedHashMap<?, ?>) ((ArrayList<?>) map.get(KEY_CONTENTS))
					.get(0)));

			// If that element is null, info stays null and is returned even though the result was
			// 0.
			if (null != informationMap) {
				String releaseDate = formatDateString((String) informationMap.get(KEY_RELEASE_DATE), operatorLanguage);
				String informationSubject = (String) informationMap.get(KEY_INFORMATION_SUBJECT);

				info = new Info(informationNo, informationSubject, releaseDate);
				if (null != informationIdList && informationIdList.size() > 0) {
					boolean isViewedFlag = informationIdList.contains(informationNo);
					info.setViewedFlag(isViewedFlag);
				} else {
					info.setViewedFlag(false);
				}

				/** set informationText */
				info.setInformationText((String) informationMap.get(KEY_INFORMATION_TEXT));

				/** set linkData(option) */
				info.setLinkName((String) informationMap.get(KEY_LINK_NAME));
				// As with linkName, an absent linkUrl is stored as null.
				info.setLinkUrl((String) informationMap.get(KEY_LINK_URL));
				informationMap.clear();
			}
		} else {
			return null;
		}

		map.clear();

		return info;
	}

	/**
	 * [お知らせ取得応答電文の情報の表示用にフォーマットする]
	 * 
	 * @param result releaseDateの元文字列
	 * @return 表示用releaseDate
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatDateString(String result, String operatorLanguage) {
		// The input is parsed as yyyy/MM/dd using the system locale taken from
		// MainActivity.instance's configuration.
		final SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM/dd",
				MultiLanguageWrapper.getSystemLocale(MainActivity.instance.getResources().getConfiguration()));
		Date date = null;

		try {
			if (null != result) {
				date = formatDate.parse(result);	
			}
			
			// LocaleSupport turns the operator language into a locale code; a null or empty code
			// falls back to Locale.getDefault().
			String locale = LocaleSupport.convertIntoLocaleCode(
					operatorLanguage);
			final DateFormat prevFormat = DateFormat.getDateInstance(DateFormat.LONG,
					null == locale || 0 == locale.length() ? Locale.getDefault() : new Locale(locale));
			// With a null input or a parse failure the date stays null, and the original string is
			// returned unchanged.
			if ((null != date)) {
				result = prevFormat.format(date);
			}
		} catch (ParseException e) {
			Log.e(TAG, "応答電文のreleaseDateセクションのIF不正(日付変換失敗)", e);
		}

		return result;
	}
}
