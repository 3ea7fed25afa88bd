/*
 * Keeps the calendar screen's mapping from dates (yyyyMMdd) to weekly timer pattern ids for one
 * air conditioner. `load` fetches the cloud's assignments on a background thread and posts them to
 * the main thread as `savedSettings`. Taps edit a separate `editedSettings` map, and `getSettings`
 * overlays it onto the saved map for display. `onClickSave` sends a snapshot of the edits and then
 * folds the accepted ones into `savedSettings`. `load` must run first: it sets `airconId`, which
 * the save request uses.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.repository.WeeklyTimerRepository;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestGetCalendarInfoEntity;
import jp.co.solvirel.smartmair.requestTelegram.entity.RequestSetCalendarInfoEntity;
import jp.co.solvirel.smartmair.responseTelegram.entity.CalendarInformation;
import jp.co.solvirel.smartmair.responseTelegram.entity.SetCalendarInfoResult;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DateUtil;
import jp.co.solvirel.smartmair.util.ErrorChecker;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.util.TelegramMapper;

/**
 * 機能：カレンダー画面のViewModel
 * 日付ごとに週間タイマーのパターン（曜日 "0"〜"6"）を割り当てる。
 */
public class CalendarViewModel extends ViewModel {
    private static final String TAG = "CalendarViewModel";
    // 電文の日付形式
    private static final String DATE_FORMAT = "yyyyMMdd";
    // timer_week_list の最後の項目は「設定なし」
    private static final int NOT_SET_INDEX = 7;

    /**
     * LiveData `setValue` and the dialogs must run on the main thread, so every observer callback
     * posts its work through this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WeeklyTimerRepository repository = new WeeklyTimerRepository();
    private String airconId;

    // クラウドにある割り当て（日付 → 曜日）
    private final Map<String, String> savedSettings = new LinkedHashMap<>();
    // 未保存の変更（日付 → 曜日、空文字は解除）
    private final Map<String, String> editedSettings = new LinkedHashMap<>();

    // 割り当てが変わった（カレンダーの再表示用）
    private final MutableLiveData<Map<String, String>> settings = new MutableLiveData<>();
    // 選んだ日付
    private Date selectedDate;
    // 選んだ日付とその週間タイマー設定
    private final MutableLiveData<String> timerDateText = new MutableLiveData<>("");

    /**
     * カレンダー情報取得
     *
     * @param airconId
     * @param from 表示の最初の日
     */
    public void load(final String airconId, final Date from) {
        this.airconId = airconId;
        MainActivity.instance.showProgressDialog();
        Observable.create(emitter -> {
            RequestGetCalendarInfoEntity request = new RequestGetCalendarInfoEntity();
            request.contents.airconId = airconId;
            request.contents.calendarDate = format(from);
            String result = repository.getCalendarInfoFromAws(TelegramMapper.entityToJson(request));
            // 0: 取得成功 1: データなし
            int errorCheckResult = ErrorChecker.checkResult(result);
            // Code 1 (no data) is accepted alongside 0, so a date range with no assignments loads
            // as an empty map rather than an error.
            if (errorCheckResult != 0 && errorCheckResult != 1) {
                emitter.onError(new Throwable());
                return;
            }
            CalendarInformation information = TelegramMapper.jsonToObject(result, CalendarInformation.class);
            // A missing body or missing contents also becomes an empty map, so `onNext` never
            // receives null.
            emitter.onNext(information == null || information.getContents() == null
                    ? new LinkedHashMap<String, String>() : information.getContents());
            emitter.onComplete();
        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(loadObserver);
    }

    /**
     * A single observer shared by every `load` call, so overlapping loads all deliver into the
     * same maps.
     */
    private final Observer<Object> loadObserver = new Observer<Object>() {
        @Override
        public void onSubscribe(final Disposable d) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(Object o) {
            Map<String, String> contents = (Map<String, String>) o;
            handler.post(() -> {
                // A reload replaces the saved map and drops all unsaved edits, so callers should
                // check `isNotSaved` before reloading.
                savedSettings.clear();
                savedSettings.putAll(contents);
                editedSettings.clear();
                settings.setValue(getSettings());
                updateTimerDateText();
                MainActivity.instance.dismissProgressDialog();
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, (e != null) ? e.getMessage() : "", e);
            handler.post(() -> {
                MainActivity.instance.dismissProgressDialog();
                // The OK handler is empty; the dialog only reports the failure with the calendar's
                // error code.
                AlertDialogs.createErrorLinkAlertDialog(R.string.calendar_title_get, R.string.dialog_unexpected_error_link,
                        R.string.button_ok, (dialog, which) -> {
                        }, getErrorCode());
            });
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * 日付の選択
     *
     * @param date
     */
    public void selectDate(Date date) {
        this.selectedDate = date;
        updateTimerDateText();
    }

    /**
     * 選んだ日付に週間タイマーのパターンを割り当てる
     *
     * @param index timer_week_list の位置（0〜6: 曜日、7: 設定なし）
     */
    public void assignPattern(int index) {
        // Without a selected date a pattern tap is ignored.
        if (selectedDate == null) {
            return;
        }
        String date = format(selectedDate);
        // Index 3 becomes "3"; index 7 becomes "", the value sent to remove an assignment.
        String weekId = index == NOT_SET_INDEX ? "" : String.valueOf(index);
        // An unassigned date counts as "", so choosing index 7 on it equals the saved value and
        // leaves no edit.
        String saved = savedSettings.containsKey(date) ? savedSettings.get(date) : "";
        // Example: saved "2"; choosing index 2 drops any edit for the date, while choosing index 7
        // stores "" to unassign it.
        if (weekId.equals(saved)) {
            editedSettings.remove(date);
        } else {
            editedSettings.put(date, weekId);
        }
        settings.setValue(getSettings());
        updateTimerDateText();
    }

    /**
     * 保存ボタン押下
     */
    public void onClickSave() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // With nothing pending the request is skipped and an information dialog is shown instead.
        if (editedSettings.isEmpty()) {
            AlertDialogs.showNormalDialog(R.string.calendar_title_set, R.string.calendar_msg_no_update_data,
                    R.string.calendar_button_ok);
            return;
        }
        MainActivity.instance.showProgressDialog();
        // Snapshot of the edits, so taps made while the request is in flight are neither sent nor
        // lost.
        final Map<String, String> sending = new LinkedHashMap<>(editedSettings);
        Observable.create(emitter -> {
            RequestSetCalendarInfoEntity request = new RequestSetCalendarInfoEntity();
            request.contents.airconId = airconId;
            request.contents.settings.putAll(sending);
            String result = repository.setCalendarInfoToAws(TelegramMapper.entityToJson(request));
            SetCalendarInfoResult setResult = TelegramMapper.jsonToObject(result, SetCalendarInfoResult.class);
            // Only an unreadable response is an error here; the server's result code is judged in
            // `onNext`.
            if (setResult == null) {
                emitter.onError(new Throwable());
                return;
            }
            emitter.onNext(setResult.getResult());
            emitter.onComplete();
        }).observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(final Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        int result = (Integer) o;
                        handler.post(() -> {
                            MainActivity.instance.dismissProgressDialog();
                            // For an unauthorized code the progress dialog is closed and nothing
                            // else is shown.
                            if (result == Code.UN_AUTHORIZED) {
                                return;
                            }
                            if (result != 0) {
                                AlertDialogs.showNormalDialog(R.string.calendar_title_set, R.string.calendar_msg_set_failed,
                                        R.string.calendar_button_ok, getErrorCode());
                                return;
                            }
                            // 送った分をクラウドの状態として持つ
                            for (Map.Entry<String, String> entry : sending.entrySet()) {
                                if (entry.getValue().isEmpty()) {
                                    savedSettings.remove(entry.getKey());
                                } else {
                                    savedSettings.put(entry.getKey(), entry.getValue());
                                }
                                // An edit is cleared only if it still equals what was sent.
                                // Example: "4" was sent, then the user picked "5" for that date;
                                // the "5" stays pending.
                                if (entry.getValue().equals(editedSettings.get(entry.getKey()))) {
                                    editedSettings.remove(entry.getKey());
                                }
                            }
                            settings.setValue(getSettings());
                            SingleToast.show(R.string.calendar_msg_saved, Toast.LENGTH_SHORT);
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, (e != null) ? e.getMessage() : "", e);
                        handler.post(() -> {
                            MainActivity.instance.dismissProgressDialog();
                            AlertDialogs.showNormalDialog(R.string.calendar_title_set, R.string.calendar_msg_set_failed,
                                    R.string.calendar_button_ok, getErrorCode());
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 未保存の変更があるかどうか
     */
    public boolean isNotSaved() {
        // True while any date has a value different from the cloud's.
        return !editedSettings.isEmpty();
    }

    /**
     * 画面に出す割り当て（保存済み＋未保存の変更）
     */
    private Map<String, String> getSettings() {
        // Starts from the saved map and applies edits; an edit of "" deletes the date, so
        // unassigned dates never appear in the result.
        Map<String, String> merged = new LinkedHashMap<>(savedSettings);
        for (Map.Entry<String, String> entry : editedSettings.entrySet()) {
            if (entry.getValue().isEmpty()) {
                merged.remove(entry.getKey());
            } else {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }

    public MutableLiveData<Map<String, String>> getSettingsLiveData() {
        return settings;
    }

    public MutableLiveData<String> getTimerDateText() {
        return timerDateText;
    }

    public static Date parse(String date) {
        try {
            // A fresh formatter per call, with a fixed locale so digits parse the same on every
            // device; an unparsable string yields null.
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return DateUtil.formatToStringFromDate(date, DATE_FORMAT);
    }

    private void updateTimerDateText() {
        // With no selected date the text is blank.
        if (selectedDate == null) {
            timerDateText.setValue("");
            return;
        }
        Resources resources = AirconApp.getInstance().getResources();
        String[] patterns = resources.getStringArray(R.array.timer_week_list);
        // Reads the merged view, so the text shows unsaved edits too.
        String weekId = getSettings().get(format(selectedDate));
        // The week id is used as an index into `timer_week_list`, so every stored value must be a
        // digit from 0 to 6: "3" shows `patterns[3]`, and a missing id shows the not-set entry.
        String pattern = weekId == null ? patterns[NOT_SET_INDEX] : patterns[Integer.parseInt(weekId)];
        String date = DateUtil.formatToStringFromDate(selectedDate, "yyyy/MM/dd");
        timerDateText.setValue(date + " " + pattern);
    }

    private ErrorCodeEntity getErrorCode() {
        // The app-wide error code object is tagged in place with this screen's view type; a new
        // one is made when none exists.
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A13WeeklyTimer);
        return errorCode;
    }
}
