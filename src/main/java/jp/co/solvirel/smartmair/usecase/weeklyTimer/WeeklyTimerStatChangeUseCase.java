/*
 * Computes the next index for weekly-timer setting pickers that step forward or back and wrap
 * around: operation mode and air flow cycle over 0..4, and wind direction cycles over 0..4
 * (up/down) or 0..7 (left/right). getCoolingOnlyInfo loads the aircon record and caches a flag in
 * the instance. The two operation-mode methods then read that flag to skip mode 2. It must be
 * called before them, since the flag otherwise stays false and nothing is skipped. The air-flow
 * and wind-direction methods keep no state.
 */
package jp.co.solvirel.smartmair.usecase.weeklyTimer;

import jp.co.solvirel.smartmair.entity.AirconInformationEntity;
import jp.co.solvirel.smartmair.repository.AirconRepository;

public class WeeklyTimerStatChangeUseCase {


    /**
     * True only after getCoolingOnlyInfo found a record whose coolingOnly value is 1; reset on
     * every call, so the last call wins.
     */
    private boolean cooling;

    /**
     * coolingOnlyの有無情報取得
     * @param airconId
     */
    public void getCoolingOnlyInfo(final String airconId) {

        AirconRepository airconRepository = new AirconRepository();

        AirconInformationEntity airconInfo = airconRepository.getAirconInfoDB(airconId);

        // A missing record counts as not cooling-only, so the mode cycle keeps all five entries.
        if (airconInfo == null) {
            cooling = false;
            return;
        } else {
            cooling = airconInfo.getCoolingOnly() == 1;
        }
    }

    /**
     * エアコンの運転モード変更時のスイッチングロジック
     * (右クリック時)
     *
     * @param operationType
     * @return
     */
    public int operationModeChangeBtnRight(int operationType) {

        int nextType;

        if (operationType < 4) {
            nextType = operationType + 1;
        } else {
            nextType = 0;
        }

        // "除湿"の表示はcoolingのみの機種に対して表示しない
        if (cooling && nextType == 2) {
            nextType = nextType + 1;

        }

        return nextType;

    }

    /**
     * エアコンの運転モード変更時のスイッチングロジック
     * (左クリック時)
     *
     * @param operationType
     * @return
     */
    public int operationModeChangeBtnLeft(int operationType) {

        int nextType;

        if (operationType > 0) {
            nextType = operationType - 1;
        } else {
            nextType = 4;
        }

        // "除湿"の表示はcoolingのみの機種に対して表示しない
        if (cooling && nextType == 2) {
            nextType = nextType - 1;
        }

        return nextType;

    }


    /**
     * Steps down through 0..4, wrapping 0 to 4; airFlowUp is its exact inverse, wrapping 4 to 0.
     */
    public int airFlowDown(int displayDate) {

        int nextDisplayDate;

        if (displayDate > 0) {
            nextDisplayDate = displayDate - 1;
        } else {
            nextDisplayDate = 4;
        }

        return nextDisplayDate;
    }

    public int airFlowUp(int displayDate) {

        int nextDisplayDate;

        if (displayDate < 4) {
            nextDisplayDate = displayDate + 1;
        } else {
            nextDisplayDate = 0;
        }

        return nextDisplayDate;
    }


    /**
     * Same 0..4 cycle as airFlowDown and paired with changeWindDirectionUp; left and right instead
     * cycle 0..7, so Right from 7 gives 0 and Left from 0 gives 7.
     */
    public int changeWindDirectionDown(int dataTargetIndex) {

        int nextTargetIndex;

        if (dataTargetIndex > 0) {
            nextTargetIndex = dataTargetIndex - 1;

        } else {
            nextTargetIndex = 4;

        }

        return nextTargetIndex;

    }

    public int changeWindDirectionLeft(int dataTargetIndex) {

        int nextTargetIndex;

        if (dataTargetIndex > 0) {
            nextTargetIndex = dataTargetIndex - 1;
        } else {
            nextTargetIndex = 7;
        }

        return nextTargetIndex;

    }

    public int changeWindDirectionRight(int dataTargetIndex) {

        int nextTargetIndex;

        if (dataTargetIndex < 7) {
            nextTargetIndex = dataTargetIndex + 1;
        } else {
            nextTargetIndex = 0;
        }

        return nextTargetIndex;

    }

    public int changeWindDirectionUp(int dataTargetIndex) {

        int nextTargetIndex;

        if (dataTargetIndex < 4) {
            nextTargetIndex = dataTargetIndex + 1;
        } else {
            nextTargetIndex = 0;
        }

        return nextTargetIndex;

    }

}
