/*
 * Holds the editable settings of one favorite slot for one air conditioner and mirrors them into
 * LiveData for a bound view. selectFavoriteInfo loads the stored record, and setExistingInfo
 * copies it, or fixed defaults, into the tmp fields and tempValue. The click handlers then step
 * those fields through wrap-around ranges, post image ids or text, and mark hasUpdate.
 * onRegisterBtnClick builds a FavoriteInfo from the tmp fields, inserts or updates it through
 * FavoriteInfoUseCase, and reloads it. initViewWithModelNo should run before any temperature or
 * mode change, because modelNo selects the temperature item type.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconStatChangeUseCase;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.GetTimeStamp;
import jp.co.solvirel.smartmair.util.Util;

/**
 * お気に入りタブViewmodelクラス
 * 変数一覧：　
 *  hasUpdate : 設定値がアップデートされているか
 *  tempValue : 温度の値（変更された可能性もある）
 *  isCoolingOnly : 使用エアコンが冷房専用かどうか
 *  isExistingFavorite : お気に入りの情報が存在するかどうか
 *  airconInfoId : エアコンの情報のID
 *  favoriteId : お気に入りタブのID(1か2)
 *  modelNo : モデル番号
 *  timeZone : アプリ設定のタイムゾーン
 */
public class FavoriteTabViewModel extends ViewModel {

    // お気に入りの設定値（変更した可能性がある）の状態を表すEnum
    public enum HasUpdateType {
        // 変更あり
        HAS_UPDATE,
        // お気に入りを選択して、デフォルトの情報を表示する時
        HAS_UPDATE_DEFAULT,
        // 変更なし
        NONE
    };

    /**
     * NONE after a stored favorite is loaded or saved, HAS_UPDATE_DEFAULT when the slot has no
     * stored record and defaults are shown, and HAS_UPDATE after any user change; callers read it
     * through getHasUpdate.
     */
    private HasUpdateType hasUpdate = HasUpdateType.NONE;

    // MutableLiveData
    // 温度
    private MutableLiveData<String> temperature = new MutableLiveData<>();
    // isEnabled
    private MutableLiveData <Boolean> isEnabled = new MutableLiveData<>();
    // 運転モード
    private MutableLiveData<Integer> operationModeInt = new MutableLiveData<>();
    // 風量
    private MutableLiveData<Integer> windFlow = new MutableLiveData<>();
    // 風向きUD
    private MutableLiveData<Integer> windDirectionVertical = new MutableLiveData<>();
    // 風向きLR
    private MutableLiveData<Integer> windDirectionHorizontal = new MutableLiveData<>();
    // 外出学習モード
    private MutableLiveData<Boolean> entrust = new MutableLiveData<>();
    // isWindDirectionEnabled
    private MutableLiveData <Boolean> isWindDirectionEnabled = new MutableLiveData<>();

    /**
     * Current temperature in the form it is stored in; doUpdateTemp converts it to Fahrenheit only
     * for the displayed string, and createModel saves this value as is.
     */
    private Double tempValue = 25.0;

    // 冷房専用かどうか
    private int isCoolingOnly;
    // お気に入りの情報があるかどうか
    private boolean isExistingFavorite;
    private String airconInfoId;
    /**
     * Always false, so isSaved is posted as true after a save.
     */
    private final boolean VACANT_PROPERTY_DEFAULT = false;
    /**
     * Slot number passed to FavoriteInfoUseCase together with airconInfoId to find the single
     * record of this favorite.
     */
    private int favoriteId;
    private FavoriteInfo favoriteInfo;
    private String timeZone;
    /**
     * Read once in the constructor; it decides the displayed unit and is passed to addTemp.
     */
    private final Constants.TempUnitType tempUnit;
    /**
     * Zero until initViewWithModelNo runs; ModelNoType uses it to choose the temperature item type
     * for doAddTemp and doAdjustTemp.
     */
    private int modelNo;

    /**
     * Working copies of the stored settings: handlers change only these and the LiveData, and
     * nothing reaches the store until onRegisterBtnClick calls createModel. The handlers keep mode
     * in 0 to 4, flow in 0 to 4, vertical in 0 to 4 and horizontal in 0 to 7.
     */
    private int tmpWindFlow;
    private int tmpWindDirectionVertical;
    private int tmpOperationMode;
    private boolean tmpEntrust;
    private int tmpWindDirectionHorizontal;

    /**
     * Stores the model number and hides the left-right wind and entrust controls when the model
     * type reports them disabled; both hide flags start as true until this runs.
     */
    public void initViewWithModelNo(int modelNo) {
        ModelNoType modelNoType = ModelNoType.getModelNoType(modelNo);
        this.modelNo = modelNo;
        isHiddenWindDirectionLR.postValue(!modelNoType.enabledWindDirectionLR());
        isHiddenEntrust.postValue(!modelNoType.enableEntrust());
    }

    // ButtonのObserver変数
    public MutableLiveData<Boolean> operationUpBtn = new MutableLiveData<>();
    private MutableLiveData<Boolean> operationDownBtn = new MutableLiveData<>();

    public MutableLiveData<Boolean> airFlowUpBtn = new MutableLiveData<>();
    public MutableLiveData<Boolean> airFlowDownBtn = new MutableLiveData<>();

    public MutableLiveData<Boolean> windDirectionUpBtn = new MutableLiveData<>();
    public MutableLiveData<Boolean> windDirectionDownBtn = new MutableLiveData<>();

    public MutableLiveData<Boolean> windDirectionRightBtn = new MutableLiveData<>();
    public MutableLiveData<Boolean> windDirectionLeftBtn = new MutableLiveData<>();

    // 温度単位表示変数
    public MutableLiveData<String> tempUnitDisplayString = new MutableLiveData<>();

    /**
     * Posted true after each register so the view can show the save result.
     */
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();

    // 風向き左右表示のLiveData
    public MutableLiveData<Boolean> isHiddenWindDirectionLR = new MutableLiveData<>(true);

    // 外出学習モードLiveData
    public MutableLiveData<Boolean> isHiddenEntrust = new MutableLiveData<>(true);

    private FavoriteInfoUseCase favoriteInfoUseCase;

    private AirconInfoUseCase airconInfoUseCase;

    private AirconStatChangeUseCase airconStatChangeUseCase;

    /**
     * Time zone and temperature unit are read from app settings only here, so a later settings
     * change is not seen by this instance.
     */
    public FavoriteTabViewModel() {
        favoriteInfoUseCase = FavoriteInfoUseCase.getInstance();
        airconInfoUseCase = new AirconInfoUseCase();
        airconStatChangeUseCase = new AirconStatChangeUseCase();

        AppSettingUseCase asuc = new AppSettingUseCase();

        // タイムゾーン格納
        this.timeZone = asuc.getTimeZone();
        this.tempUnit = asuc.getTempUnit();
        this.tempUnitDisplayString.postValue(tempUnit.getDisplayString());
    }

    /**
     * Loads the slot's record and cooling-only flag, then resets every working value and LiveData
     * through setExistingInfo; it also runs after each insert or update to reload what was saved.
     */
    public void selectFavoriteInfo(String airconInfoId, int favoriteId) {
        this.airconInfoId = airconInfoId;
        this.favoriteId = favoriteId;
        this.isCoolingOnly = airconInfoUseCase.getCoolingOnlyInfo(String.valueOf(airconInfoId));
        this.favoriteInfo = favoriteInfoUseCase.selectFavoriteInfo(airconInfoId, favoriteId);
        setExistingInfo();
    }

    /**
     * 温度Up Button Click
     *
     * @param v
     */
    public void onTempUpBtnClick(View v) {
        doAddTemp(Constants.TempAddType.Add);
    }

    /**
     * 温度Down Button Click
     *
     * @param v
     */
    public void onTempDownBtnClick(View v) {
        doAddTemp(Constants.TempAddType.Sub);
    }

    /**
     * 運転モード 戻るButton Click
     *
     * @param v
     */
    public void onChangeModeToBackBtnClick(View v) {
        // Any user change marks the slot edited; the same check opens every handler.
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        // Steps back through modes 0 to 4 with wrap-around, so 0 becomes 4.
        tmpOperationMode--;
        if (tmpOperationMode < 0) {
            tmpOperationMode = 4;
        }
        // 冷房専用機の場合、暖房モードを飛ばす
        if ((isCoolingOnly == 1)
                    && (tmpOperationMode == 2)) {
            // Cooling-only units (isCoolingOnly == 1) skip mode 2, which operationModeToStringId
            // shows as heating: going back from 3 lands on 1.
            tmpOperationMode--;
        }
        // Order matters: doAdjustTemp fits tempValue to the new mode first, then
        // setTemperatureByOperationMode posts the final text, which is "--.--" for mode 3 or 24.0
        // under the Asia/Kolkata time zone; with postValue, the last value posted is the one
        // observers receive.
        this.doAdjustTemp(tmpOperationMode, this.tempValue);
        setIsEnabled(tmpOperationMode);
        operationModeInt.postValue(tmpOperationMode);
        setTemperatureByOperationMode(tmpOperationMode, true);
    }

    /**
     * 運転モード 進むButton Click
     *
     * @param v
     */
    public void onChangeModeToForthBtnClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        tmpOperationMode++;
        if (tmpOperationMode > 4) {
            tmpOperationMode = 0;
        }
        // 冷房専用機の場合、暖房モードを飛ばす
        if ((isCoolingOnly == 1)
                && (tmpOperationMode == 2)) {
            // Going forward, 4 wraps to 0, and for cooling-only units 1 steps past 2 to 3.
            tmpOperationMode++;
        }
        this.doAdjustTemp(tmpOperationMode, this.tempValue);
        setIsEnabled(tmpOperationMode);
        operationModeInt.postValue(tmpOperationMode);
        setTemperatureByOperationMode(tmpOperationMode, true);
    }

    /**
     * 風量 Down Button Click
     *
     * @param v
     */
    public void onFlowDownBtnClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風量をマイナス
        // 最小を下回ったら最大にする
        tmpWindFlow--;
        // Below 0 wraps to 4. Flow 0 has no image in airFlowConvertIm, so null is posted for it.
        if (tmpWindFlow < 0) {
            tmpWindFlow = 4;
        }
        //風量画像変更通知
        windFlow.postValue(airFlowConvertIm(tmpWindFlow));
    }

    /**
     * 風量 Up Button Click
     *
     * @param v
     */
    public void onFlowUpBtnClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風量をプラス
        // 最大を超えたら最小にする
        tmpWindFlow++;
        if (tmpWindFlow > 4) {
            tmpWindFlow = 0;
        }
        //風量画像変更通知
        windFlow.postValue(airFlowConvertIm(tmpWindFlow));
    }

    /**
     * 風向きUD Down Button Click
     *
     * @param v
     */
    public void onWindDirectionDownBtnClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風向きUDをマイナス
        // 最小を下回ったら最大にする
        tmpWindDirectionVertical--;
        // Vertical direction wraps from 0 to 4; every value in that range has an image.
        if (tmpWindDirectionVertical < 0) {
            tmpWindDirectionVertical =  4;
        }
        //風向きUD画像変更通知
        windDirectionVertical.postValue(windUDConvertIm(tmpWindDirectionVertical));
    }

    /**
     * 風向きUD Up Button Click
     *
     * @param v
     */
    public void onWindDirectionUpBtnClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風向きUDをプラス
        // 最大を超えたら最小にする
        tmpWindDirectionVertical++;
        if (tmpWindDirectionVertical > 4) {
            tmpWindDirectionVertical = 0;
        }
        //風向きUD画像変更通知
        windDirectionVertical.postValue(windUDConvertIm(tmpWindDirectionVertical));
    }

    /**
     * 風向きＬＲ 左 Button Click
     *
     * @param v
     */
    public void onWindDirectionLeftClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風向きLRをマイナス
        // 最小を下回ったら最大にする
        tmpWindDirectionHorizontal--;
        // Horizontal direction has eight positions, 0 to 7, so it wraps to 7.
        if (tmpWindDirectionHorizontal < 0) {
            tmpWindDirectionHorizontal = 7;
        }
        //風向きＬＲ画像変更通知
        windDirectionHorizontal.postValue(windLRConvertIm(tmpWindDirectionHorizontal));
    }

    /**
     * 風向きＬＲ 右　Button Click
     *
     * @param v
     */
    public void onWindDirectionRightClick(View v) {
        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        //風向きLRをプラス
        // 最大を超えたら最小にする
        tmpWindDirectionHorizontal++;
        if (tmpWindDirectionHorizontal > 7) {
            tmpWindDirectionHorizontal =  0;
        }
        //風向きＬＲ画像変更通知
        windDirectionHorizontal.postValue(windLRConvertIm(tmpWindDirectionHorizontal));
    }

    /**
     * 登録Button Click
     *
     * @param v
     */
    public void onRegisterBtnClick(View v) {
        // A slot with no loaded record is looked up again, because
        // FavoriteViewModel.updateFavoriteName inserts a record when a name is entered; finding
        // one turns this save into an update.
        if (!this.isExistingFavorite) {
            this.favoriteInfo = this.favoriteInfoUseCase.selectFavoriteInfo(airconInfoId, favoriteId);
            this.isExistingFavorite = this.favoriteInfo != null;
        }
        else {
            // For a loaded record, only the name is refreshed, so the clone in createModel keeps a
            // name changed in the other view instead of writing back the old one.
            FavoriteInfo localInfo =
                    this.favoriteInfoUseCase.selectFavoriteInfo(airconInfoId, favoriteId);
            // お気に入り名のみ更新の反映
            if (localInfo != null) {
                this.favoriteInfo.setFavoriteName(localInfo.getFavoriteName());
            }
        }

        // 各お気に入り毎に1つのみデータを持つように制御
        if (isExistingFavorite) {
            // 更新
            this.updateFavoriteInfo();
        }
        else {
            // 挿入
            this.insertFavoriteInfo();
        }

        // isSavedを変更し、Viewに表示する
        isSaved.postValue(!VACANT_PROPERTY_DEFAULT);
        // The reload in insertFavoriteInfo or updateFavoriteInfo may leave HAS_UPDATE_DEFAULT if
        // no record was found; this forces NONE after every save.
        this.hasUpdate = HasUpdateType.NONE;
    }

    /**
     * 外出学習モードチェック変更
     *
     * @param buttonView
     * @param isChecked
     */
    public void onEntrustCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Returns when the state is already held, so a checkbox callback repeating the current
        // value does not mark the slot edited.
        if (this.tmpEntrust == isChecked) return;

        if (this.hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        this.tmpEntrust = isChecked;
        // Turning entrust on disables the wind-direction controls.
        this.isWindDirectionEnabled.postValue(!isChecked);
    }

    /**
     * お気に入り設定値を修正を取り消す場合
     */
    public void resetInfoEdit() {
        // Discards edits by reloading from the cached favoriteInfo, not from the store.
        this.setExistingInfo();
    }

    /**
     * 既存のお気に入り設定を設定する
     */
    private void setExistingInfo() {
        // Whether a record exists decides both the values shown and the hasUpdate state left at
        // the end.
        this.isExistingFavorite = this.favoriteInfo != null;

        if (this.isExistingFavorite) {
            // 温度
            doUpdateTemp(Objects.requireNonNull(this.favoriteInfo).getTemperature());
            // Passed false so the Asia/Kolkata 24.0 reset is not applied to a stored temperature;
            // mode 3 still shows "--.--".
            setTemperatureByOperationMode(Objects.requireNonNull(this.favoriteInfo).getOperationMode(), false);

            // 運転モード
            tmpOperationMode = this.favoriteInfo.getOperationMode();
            operationModeInt.postValue(tmpOperationMode);
            setIsEnabled(tmpOperationMode);

            // 風量
            tmpWindFlow = this.favoriteInfo.getWindFlow();
            windFlow.postValue(airFlowConvertIm(tmpWindFlow));

            // 風向きUD
            tmpWindDirectionVertical = this.favoriteInfo.getWindDirectionVertical();
            windDirectionVertical.postValue(windUDConvertIm(tmpWindDirectionVertical));

            // 風向きLR
            tmpWindDirectionHorizontal = this.favoriteInfo.getWindDirectionHorizontal();
            windDirectionHorizontal.postValue(windLRConvertIm(tmpWindDirectionHorizontal));

            // 外出学習モード
            tmpEntrust = this.favoriteInfo.getEntrust() == 1;
            this.entrust.postValue(tmpEntrust);
            isWindDirectionEnabled.postValue(!tmpEntrust);
        }
        else {
            // 温度
            doUpdateTemp(25.0);

            // 運転モード
            this.tmpOperationMode = 0;
            // Defaults for an empty slot are 25.0, mode 0, flow 0, vertical 0, horizontal 3 and
            // entrust off; FavoriteViewModel.updateFavoriteName inserts the same values.
            operationModeInt.postValue(tmpOperationMode);
            setIsEnabled(tmpOperationMode);

            // 風量
            tmpWindFlow = 0;
            windFlow.postValue(airFlowConvertIm(tmpWindFlow));

            // 風向きUD
            tmpWindDirectionVertical = 0;
            windDirectionVertical.postValue(windUDConvertIm(tmpWindDirectionVertical));

            // 風向きLR
            tmpWindDirectionHorizontal = 3;
            windDirectionHorizontal.postValue(windLRConvertIm(tmpWindDirectionHorizontal));

            // 外出学習モード
            tmpEntrust = false;
            this.entrust.postValue(tmpEntrust);
            isWindDirectionEnabled.postValue(!tmpEntrust);
        }

        // Re-enables every stepping button.
        this.checkBtnVisible();
        this.hasUpdate = this.isExistingFavorite ? HasUpdateType.NONE : HasUpdateType.HAS_UPDATE_DEFAULT;
    }

    /**
     * お気に入りデータの挿入
     */
    private void insertFavoriteInfo() {
        // The reload through selectFavoriteInfo picks up the new record and resets the working
        // values from it.
        FavoriteInfo favoriteInfo = this.createModel();
        this.favoriteInfoUseCase.insertFavoriteInfo(favoriteInfo);
        this.selectFavoriteInfo(this.airconInfoId, this.favoriteId);
    }

    /**
     * お気に入りデータの更新
     */
    private void updateFavoriteInfo() {
        FavoriteInfo favoriteInfo = this.createModel();
        this.favoriteInfoUseCase.updateFavoriteInfo(favoriteInfo);
        this.selectFavoriteInfo(this.airconInfoId, this.favoriteId);
    }

    /**
     * データベースデータ作成
     *
     * @return
     */
    private FavoriteInfo createModel() {
        FavoriteInfo favoriteInfo;
        // An existing record is cloned, so fields not edited here, such as the name, are kept; a
        // new record gets its aircon and slot ids.
        if (this.isExistingFavorite) {
            favoriteInfo = this.favoriteInfo.clone();
        } else {
            favoriteInfo = new FavoriteInfo();
            favoriteInfo.setAirconInfoId(airconInfoId);
            favoriteInfo.setFavoriteId(favoriteId);
            favoriteInfo.setTemperature(25.0);
        }

        // 運転モード
        favoriteInfo.setOperationMode(tmpOperationMode);

        // 風量
        favoriteInfo.setWindFlow(tmpWindFlow);

        // 風向きUD
        favoriteInfo.setWindDirectionVertical(tmpWindDirectionVertical);

        // 風向きLR
        favoriteInfo.setWindDirectionHorizontal(tmpWindDirectionHorizontal);

        // Each save stamps the current time.
        favoriteInfo.setUpdateTime(GetTimeStamp.getTimeStamp());

        // 温度
        favoriteInfo.setTemperature(this.tempValue);

        // 外出学習モード
        favoriteInfo.setEntrust(tmpEntrust ? 1 : 0);

        return favoriteInfo;
    }

    /**
     * 運転モードにより、温度表示部分を設定する
     *
     * @param mode 設定する運転モード
     * @param hasChangedOperationMode 運転モードを変更するか
     */
    private void setTemperatureByOperationMode(int mode, boolean hasChangedOperationMode) {
        // Mode 3 has no temperature: "--.--" is shown and tempValue stays as is.
        if (mode == 3) {
            // 風量モードの場合、"--.--"を設定
            this.temperature.postValue("--.--");
            return;
        }

        double temp = this.tempValue;

        // Only on a user mode change, and only for the Asia/Kolkata time zone, is the temperature
        // reset to 24.0.
        if (hasChangedOperationMode && this.timeZone.equals("Asia/Kolkata")) {
            temp = 24.0;
        }

        doUpdateTemp(temp);
    }

    /**
     * ViewModelの表示部分「有効性」を設定する
     *
     * @param mode　設定する運転モード
     */
    private void setIsEnabled(int mode) {
        // False only for mode 3, matching the "--.--" temperature text.
        if (mode == 3) {
            this.isEnabled.postValue(false);
        } else {
            this.isEnabled.postValue(true);
        }
    }

    public HasUpdateType getHasUpdate() { return this.hasUpdate; }

    public MutableLiveData<String> getTemperature() {
        return this.temperature;
    }

    public MutableLiveData<Boolean> getIsEnabled() {
        return this.isEnabled;
    }

    public MutableLiveData<Integer> getOperationModeInt() {
        return this.operationModeInt;
    }

    public MutableLiveData<Integer> getWindFlow() {
        return this.windFlow;
    }

    public MutableLiveData<Integer> getWindDirectionVertical() {
        return this.windDirectionVertical;
    }

    public MutableLiveData<Integer> getWindDirectionHorizontal() {
        return this.windDirectionHorizontal;
    }

    /**
     * 風量を画像IDに変換する
     * @param airFlow 変換する風量
     * @return 画像ID
     */
    @Nullable
    private Integer airFlowConvertIm(int airFlow) {
        // Flow 0 and values outside 1 to 4 give null.
        switch (airFlow) {
            case 1:
                return R.drawable.im_b_flow_1;
            case 2:
                return R.drawable.im_b_flow_2;
            case 3:
                return  R.drawable.im_b_flow_3;
            case 4:
                return  R.drawable.im_b_flow_4;
            default:
                return null;
        }
    }

    /**
     * 風向きUDを画像IDに変換する
     * @param windDirectionUD 変換する風向きUD
     * @return 画像ID
     */
    @Nullable
    private Integer windUDConvertIm(int windDirectionUD) {
        // Values outside 0 to 4 give null.
        switch (windDirectionUD) {
            case 0:
                return R.drawable.im_b_ud_0;
            case 1:
                return R.drawable.im_b_ud_1;
            case 2:
                return  R.drawable.im_b_ud_2;
            case 3:
                return  R.drawable.im_b_ud_3;
            case 4:
                return  R.drawable.im_b_ud_4;
            default:
                return null;
        }
    }

    /**
     * 風向きLRを画像IDに変換する
     * @param windDirectionLR 変換する風向きLR
     * @return 画像ID
     */
    @Nullable
    private Integer windLRConvertIm(int windDirectionLR) {
        // Values outside 0 to 7 give null.
        switch (windDirectionLR) {
            case 0:
                return R.drawable.im_b_lr_0;
            case 1:
                return R.drawable.im_b_lr_1;
            case 2:
                return  R.drawable.im_b_lr_2;
            case 3:
                return  R.drawable.im_b_lr_3;
            case 4:
                return  R.drawable.im_b_lr_4;
            case 5:
                return  R.drawable.im_b_lr_5;
            case 6:
                return  R.drawable.im_b_lr_6;
            case 7:
                return  R.drawable.im_b_lr_7;
            default:
                return null;
        }
    }

    /**
     * 各ボタンの状態をリセット
     */
    private void checkBtnVisible() {
        // 有効状態リセット
        operationDownBtn.postValue(true);
        operationUpBtn.postValue(true);

        airFlowDownBtn.postValue(true);
        airFlowUpBtn.postValue(true);

        windDirectionDownBtn.postValue(true);
        windDirectionUpBtn.postValue(true);

        windDirectionLeftBtn.postValue(true);
        windDirectionRightBtn.postValue(true);
    }

    public MutableLiveData<Boolean> getOperationDownBtn() {
        return operationDownBtn;
    }


    public MutableLiveData<Boolean> getEntrust() {
        return entrust;
    }

    public MutableLiveData<Boolean> getIsWindDirectionEnabled() { return isWindDirectionEnabled; }

    public int operationModeToStringId(MutableLiveData<Integer> mode) {
        // Reads the current value, so only posts already delivered count; null and values outside
        // 0 to 4 fall back to the auto-mode string.
        Integer intValue = mode.getValue();
        if (intValue == null) {
            return R.string.auto_mode;
        }

        switch (intValue) {
            case 0:
                return R.string.auto_mode;
            case 1:
                return R.string.cool_mode;
            case 2:
                return R.string.hot_mode;
            case 3:
                return R.string.air_flow_mode;
            case 4:
                return R.string.dry_mode;
            default:
                return R.string.auto_mode;
        }
    }

    /**
     * 温度加算：プラス/マイナス
     * 加算後の値が変わらない場合は何もしない
     *
     * @param tempAdd 加算タイプ
     */
    private void doAddTemp(final Constants.TempAddType tempAdd) {
        double originTemp = this.tempValue;
        // addTemp gets its step rules from the model's temperature item type for the current mode
        // and from the unit; if the result equals the starting value, nothing is posted and
        // hasUpdate is left as is.
        Constants.TempItemType tempItemType = ModelNoType.getModelNoType(modelNo).getTempItemType(tmpOperationMode, false);
        final double addedTemp = this.airconStatChangeUseCase.addTemp(this.tempValue, tempItemType, tempAdd, tempUnit);
        if (addedTemp == originTemp)
            return;

        if (hasUpdate != HasUpdateType.HAS_UPDATE) {
            this.hasUpdate = HasUpdateType.HAS_UPDATE;
        }
        doUpdateTemp(addedTemp);
    }

    /**
     * 温度の値をアップデートするメソッド
     *
     * @param temp 新しい温度
     */
    private void doUpdateTemp(final double temp) {
        // tempValue changes before the post, so later steps read the new value even before
        // observers see it.
        this.tempValue = temp;

        // Non-Celsius units show Util.temperatureCtoF of the value; Celsius shows it unchanged.
        this.temperature.postValue(
                String.valueOf(!tempUnit.isCelsius() ? Util.temperatureCtoF(this.tempValue) : this.tempValue));
    }

    private void doAdjustTemp(final int operationMode, final double temperature) {
        // Fits the given temperature to the item type of the new mode through adjustTemp, then
        // stores and posts the result through doUpdateTemp.
        Constants.TempItemType tempItemType =
                ModelNoType.getModelNoType(modelNo).getTempItemType(operationMode, false);
        final double temp =
                new AirconStatChangeUseCase().adjustTemp(temperature, tempItemType);
        doUpdateTemp(temp);
    }
}
