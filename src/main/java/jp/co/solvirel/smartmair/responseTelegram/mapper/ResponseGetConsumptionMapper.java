/*
 * Reads monthly energy usage from a consumption-history response and builds PowerConsumption
 * objects for a graph. getConsumption pulls one month's value out of the contents map, keyed by
 * yyyyMM. createPowerConsumptionForExternal walks the 48-month window from createMonths and finds
 * the first month with data and the current month. It hands both indexes to createMonthLabels,
 * which blanks the labels outside that span. The demo builders fill the same structure from fixed
 * values instead of a response.
 */
package jp.co.solvirel.smartmair.responseTelegram.mapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.PowerConsumption;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 積算量履歴取得応答（yyyyMM月が連番で48ヶ月分）の変換処理
 */
public class ResponseGetConsumptionMapper {

	private static final String KEY_RESULT = "result";
	private static final String KEY_CONTENTS = "contents";

	public double getConsumption(String body) {
		// The month defaults to whatever GetTimeStamp.getYearMonth returns.
		return getConsumption(GetTimeStamp.getYearMonth(), body);
	}

	public double getConsumption(String yearMonth, String body) {
		LinkedHashMap<?, ?> response = TelegramMapper.jsonToObject(body, LinkedHashMap.class);
		if (null == response) {
			return 0.0;
		}

		// A non-zero result yields 0.0, the same as an unparsable body.
		int result = (int) response.get(KEY_RESULT);
		if (result != 0) {
			return 0.0;
		}

		LinkedHashMap<?, ?> contentsMap = (LinkedHashMap<?, ?>) response.get(KEY_CONTENTS);

		return getConsumption(yearMonth, contentsMap);
	}

	/**
	 * Returns 0.0 when the map is null, the month is absent, or the value is neither Integer nor
	 * Double, so to callers missing data looks the same as a real zero. A value of 12, for
	 * example, becomes 12.0.
	 */
	private double getConsumption(String yearMonth, LinkedHashMap<?, ?> contentsMap) {
		if (null == contentsMap) {
			return 0.0;

		} else {
			Object energyUseObject = contentsMap.get(yearMonth);
			if (null == energyUseObject) {
				return 0.0;

			} else {
				if (energyUseObject instanceof Integer) {
					return (double) (int) energyUseObject;
				} else if (energyUseObject instanceof Double) {
					return (double) energyUseObject;
				} else {
					return 0.0;
				}
			}
		}
	}

	/**
	 * @param body
	 * @return
	 */
	public PowerConsumption createPowerConsumptionForExternal(String body) {
		LinkedHashMap<?, ?> response = TelegramMapper.jsonToObject(body, LinkedHashMap.class);
		if (null == response) {
			return null;
		}

		LinkedHashMap<?, ?> contentsMap = (LinkedHashMap<?, ?>) response.get(KEY_CONTENTS);
		if (null == contentsMap) {
			return null;
		}

		// The months run from oldest to newest, so the last element is the newest month and is the
		// starting bound for the search.
		List<String> months = createMonths("yyyyMM");

		String oldestMonth = months.get(months.size() - 1);
		List<Double> electricEnergies = new ArrayList<>();
		int oldestIndex = 0;
		for (String month : months) {
			electricEnergies.add(getConsumption(month, contentsMap));
			// Because the months ascend, the first month with a key in contents is not newer than
			// the starting bound and becomes oldestMonth, while later months are newer and fail
			// the check. oldestIndex therefore ends at the first month with data, or stays 0 if no
			// month has any; if only the last month has data, the equality case makes it 47.
			if(canUpdateOldestMonth(month, oldestMonth, contentsMap)){
				oldestIndex = months.indexOf(month);
				oldestMonth = month;
			}
		}

		final String currentYearMonth = DateUtil.formatToStringFromDate(new Date(), "yyyyMM");
		int latestIndex;
		// When today's yyyyMM is outside the window, the last index is treated as the latest
		// month.
		if(months.contains(currentYearMonth)){
			latestIndex = months.indexOf(currentYearMonth);
		}else{
			latestIndex = months.size() - 1;
		}
		final List<String> monthLabels = createMonthLabels(latestIndex ,oldestIndex);

		PowerConsumption powerConsumption = new PowerConsumption();
		powerConsumption.setElectricEnergies(electricEnergies);
		powerConsumption.setMonthLabels(monthLabels);
		powerConsumption.setMonths(months);

		return powerConsumption;
	}

	/**
	 * Check and update oldest month.
	 *
	 * @param month            month data is being processed.
	 * @param oldestMonth      current oldest month.
	 * @param contentsMap      list of month contents
	 * @return true if month has data and is older than or equal to oldestMonth.
	 */
	private boolean canUpdateOldestMonth(String month, String oldestMonth, LinkedHashMap<?, ?> contentsMap){
        return (contentsMap.containsKey(month) &&
				isOlderOrEqualForMonth(oldestMonth, month));
	}

	/**
	 * Compare 2 month
	 *
	 * @param oldMonth             String of oldMonth
	 * @param newMonth            String of month
	 * @return true: oldMonth newer than or equal to newMonth
	 * 		   false: oldMonth older than newMonth
	 */
	private boolean isOlderOrEqualForMonth(String oldMonth, String newMonth) {
		// A parse failure or a null date gives false, so such a month never moves the oldest
		// bound.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Date oldMonthDate;
		Date newMonthDate;
		try {
			oldMonthDate = sdf.parse(oldMonth);
			newMonthDate = sdf.parse(newMonth);
			if (oldMonthDate == null || newMonthDate == null) {
				return false;
			}
			return oldMonthDate.after(newMonthDate) || oldMonthDate.equals(newMonthDate);
		} catch (ParseException e) {
			return false;
		}
	}


	/**
	 * Demo版の積算量履歴データを生成する。
	 * 
	 * @return
	 */
	public PowerConsumption createOperationDataForDemo() {
		// Values 1.0 to 24.0 line up by index with the 24 entries of months and monthLabels, which
		// repeat the same literal list.
		ArrayList<Double> electricEnergies = new ArrayList<Double>(Arrays.asList(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0,
				8.0, 9.0, 10.0, 11.0, 12.0, 13.0, 14.0, 15.0, 16.0, 17.0, 18.0, 19.0, 20.0, 21.0, 22.0, 23.0, 24.0));
		List<String> months = Arrays.asList("2024","2025","2026","2027","2028","2023/06","2029","2030","2031",
				"2032","2033","2034","2024/01","2024/02","2024/03","2024/04","2024/05","2024/06","2024/07","2024/08",
				"2024/09","2024/10","2024/11","2024/12");
		List<String> monthLabels = Arrays.asList("2024","2025","2026","2027","2028","2023/06","2029","2030","2031",
				"2032","2033","2034","2024/01","2024/02","2024/03","2024/04","2024/05","2024/06","2024/07","2024/08",
				"2024/09","2024/10","2024/11","2024/12");

		PowerConsumption powerConsumption = new PowerConsumption();
		powerConsumption.setElectricEnergies(electricEnergies);
		powerConsumption.setMonthLabels(monthLabels);
		powerConsumption.setMonths(months);

		return powerConsumption;
	}

	/**
	 * Demo版の電力消費量履歴の画面表示用のデータを作成する。
	 */
	public PowerConsumption createPowerConsumptionForDemo() {
		List<Double> electricEnergies = new ArrayList<>();
		// All 48 slots start at zero, so months outside the demo span plot as empty.
		for (int index = 0; index < 48; index++) {
			electricEnergies.add(0d); // init 0
		}

		final List<String> months = createMonths("yyyyMM");
        final String currentYearMonth = DateUtil.formatToStringFromDate(new Date(), "yyyyMM");
		int latestIndex;
		if(months.contains(currentYearMonth)){
			latestIndex = months.indexOf(currentYearMonth);
		}else{
			latestIndex = months.size() - 1;
		}

		List<Double> demoEcho = Constants.DEMO_ELECTRIC;
		int demoEchoIndex = 0;
		// The demo values end at the latest month: with latestIndex 40 and twelve demo values,
		// slots 29 to 40 are filled in order.
		final int oldestIndex = latestIndex - demoEcho.size() + 1;
		for (int i = oldestIndex; i <= latestIndex; i++) {
			electricEnergies.set(i, demoEcho.get(demoEchoIndex));
			demoEchoIndex++;
		}

		final List<String> monthLabels = createMonthLabels(latestIndex ,oldestIndex);

		PowerConsumption powerConsumption = new PowerConsumption();
		powerConsumption.setElectricEnergies(electricEnergies);
		powerConsumption.setMonthLabels(monthLabels);
		powerConsumption.setMonths(months);

		return powerConsumption;
	}

	/**
	 * 年末の月までの48ヶ月分の月文字列を作成する。
	 *
	 * @return
	 */
	private List<String> createMonths(String dataFormat) {
		// The window ends at the month of the date DateUtil.getYearEndDate returns and starts 47
		// months earlier, giving 48 consecutive months in ascending order.
		final Calendar endCalendar = Calendar.getInstance();
		endCalendar.setTime(DateUtil.getYearEndDate(endCalendar));
		endCalendar.add(Calendar.MONTH, -47);

		List<String> months = new ArrayList<String>();
		SimpleDateFormat format = new SimpleDateFormat(dataFormat);
		for (int index = 0; index < 48; index++) {
			months.add(format.format(endCalendar.getTime()));
			endCalendar.add(Calendar.MONTH, 1);
		}

		return months;
	}

	/**
	 * @param latestValueIndex Index of the latest month to be labeled
	 * @param oldestValueIndex Index of the oldest month to be labeled
	 * @return
	 */
	private List<String> createMonthLabels(int latestValueIndex, int oldestValueIndex) {
		// The labels use the same 48-month window but a display format from string resources,
		// which dereferences MainActivity.instance.
		final List<String> monthLabels = createMonths(MainActivity.instance.getString(R.string.used_electricity_bill_graph_month_format));
		for (int index = 0; index < monthLabels.size(); index++) {
			// Labels before the oldest index and after the latest index become empty strings, and
			// an oldest index of 0 blanks nothing at the start. With oldest 24 and latest 35, only
			// labels 24 to 35 remain.
			if (oldestValueIndex > 0 && index < oldestValueIndex) {
				monthLabels.set(index, "");
			}
			if (index > latestValueIndex) {
				monthLabels.set(index, "");
			}
		}
		return monthLabels;
	}
}
