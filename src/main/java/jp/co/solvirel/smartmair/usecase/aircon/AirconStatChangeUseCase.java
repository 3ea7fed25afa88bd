/*
 * Applies edits to an air conditioner status and works out the next values the controls step to.
 * The change methods write one field into the Aircon they are given and return that same instance,
 * so callers can update it and pass it on. addTemp snaps a temperature onto the step grid of a
 * TempItemType, moves one step when asked, clamps to the item's range and, in Fahrenheit, nudges
 * by half a degree. The adjustTemp overloads reuse addTemp only to snap a preset temperature, and
 * the int methods cycle air flow and wind direction indexes with wrap-around.
 */
package jp.co.solvirel.smartmair.usecase.aircon;

import jp.co.solvirel.smartmair.model.Aircon;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.ModelNoType;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Util;

public class AirconStatChangeUseCase {

    /**
     * エアコンステータス操作判定変更
     *
     * @param aircon    エアコンステータス
     * @param operation 操作
     * @return エアコンステータス
     */
    public Aircon changeOperation(Aircon aircon, int operation) {
        // The object is changed in place and no copy is made, so every holder of this reference
        // sees the new value; the other change methods below work the same way.
        aircon.setOperation(operation);

        return aircon;
    }

    /**
     * エアコンステータス運転モード変更
     *
     * @param aircon        エアコンステータス
     * @param operationMode 運転モード
     * @return エアコンステータス
     */
    public Aircon changeOperationMode(Aircon aircon, int operationMode) {
        aircon.setOperationMode(operationMode);

        return aircon;
    }

    /**
     * エアコンステータス風量変更
     *
     * @param aircon  エアコンステータス
     * @param airFlow 風量
     * @return エアコンステータス
     */
    public Aircon changeAirFlow(Aircon aircon, int airFlow) {
        aircon.setAirFlow(airFlow);

        return aircon;
    }

    /**
     * エアコンステータス上下風向変更
     *
     * @param aircon          エアコンステータス
     * @param windDirectionUD 上下風向
     * @return エアコンステータス
     */
    public Aircon changeWindDirectionUD(Aircon aircon, int windDirectionUD) {
        aircon.setWindDirectionUD(windDirectionUD);

        return aircon;
    }

    /**
     * エアコンステータス左右風向変更
     *
     * @param aircon          エアコンステータス
     * @param windDirectionLR 左右風向
     * @return エアコンステータス
     */
    public Aircon changeWindDirectionLR(Aircon aircon, int windDirectionLR) {
        aircon.setWindDirectionLR(windDirectionLR);

        return aircon;
    }

    /**
     * エアコンステータスおまかせ変更
     *
     * @param aircon  エアコンステータス
     * @param entrust おまかせ
     * @return エアコンステータス
     */
    public Aircon changeEntrust(Aircon aircon, int entrust) {
        aircon.setEntrust(entrust);

        return aircon;
    }

    /**
     * エアコンステータス空き家モード変更
     *
     * @param aircon           エアコンステータス
     * @param isVacantProperty 空き家モード
     * @return エアコンステータス
     */
    public Aircon changeVacantProperty(Aircon aircon, boolean isVacantProperty) {
        // The value is written through the nested vacant property object, so an Aircon whose
        // getVacantProperty() returns null throws NullPointerException here.
        aircon.getVacantProperty().setVacantProperty(isVacantProperty);

        return aircon;
    }

    /**
     * エアコンステータス自動洗浄リセット変更
     * @param aircon エアコンステータス
     * @param isSelfCleanReset 自動洗浄リセット
     * @return エアコンステータス
     */
    public Aircon changeSelfCleanReset(Aircon aircon,boolean isSelfCleanReset){
        aircon.setSelfCleanReset(isSelfCleanReset);

        return aircon;
    }

    /**
     * エアコンステータス自動洗浄運転変更
     * @param aircon エアコンステータス
     * @param isSelfCleanOperation 自動洗浄運転
     * @return エアコンステータス
     */
    public  Aircon changeSelfCleanOperation(Aircon aircon,boolean isSelfCleanOperation){
        aircon.setSelfCleanOperation(isSelfCleanOperation);

        return aircon;
    }

    /**
     * Snaps temp to the grid min, min+add, ... up to max, and steps once more only when temp was
     * already on the grid. Example with min 18, max 30 and add 1: Add from 22.3 snaps up to 23 and
     * stops there, Add from 22 is already on the grid so it becomes 23, Sub from 22.3 snaps down
     * to 22, and None from 22.3 gives 23.
     */
    public double addTemp(final double temp, final Constants.TempItemType tempItem, final Constants.TempAddType tempAdd, final Constants.TempUnitType tempUnit) {
        double addTemp = temp;
        // Values at or beyond either end are pinned to that end first. A temp exactly equal to an
        // end still takes the step below and is then clamped, so Add at max stays at max, while
        // Sub at max gives max minus one step.
        if (temp >= tempItem.getMax()) {
            addTemp = tempItem.getMax();
        } else if (temp <= tempItem.getMin()) {
            addTemp = tempItem.getMin();
        } else {
            search:
            switch (tempAdd) {
                case None:
                case Add:
                    // Walks upward from min and stops at the first grid value not below temp, so
                    // None and Add round up to the grid.
                    for (addTemp = tempItem.getMin(); addTemp <= tempItem.getMax(); addTemp += tempItem.getAdd()) {
                        if (temp <= addTemp) {
                            break search;
                        }
                    }
                    // 該当する刻みが見つからない場合は元の温度のまま
                    addTemp = temp;
                    break;

                case Sub:
                    // Walks downward from max and stops at the first grid value not above temp, so
                    // Sub rounds down to the grid.
                    for (addTemp = tempItem.getMax(); addTemp >= tempItem.getMin(); addTemp -= tempItem.getAdd()) {
                        if (temp >= addTemp) {
                            break search;
                        }
                    }
                    // 該当する刻みが見つからない場合は元の温度のまま
                    addTemp = temp;
                    break;

                default:
                    break;
            }
        }

        // A step is applied only when snapping did not move the value; if the value had to be
        // snapped, the snap itself counts as the move. None never steps here.
        if (addTemp == temp) {
            switch (tempAdd) {
                case Add:
                    addTemp += tempItem.getAdd();
                    break;

                case Sub:
                    addTemp -= tempItem.getAdd();
                    break;

                default:
                    break;
            }
        }

        // This clamp after stepping puts Add at the top or Sub at the bottom back on the boundary.
        if (addTemp > tempItem.getMax()) {
            addTemp = tempItem.getMax();
        } else if (addTemp < tempItem.getMin()) {
            addTemp = tempItem.getMin();
        }

        // In Fahrenheit, a Celsius value that does not come back unchanged after conversion to
        // Fahrenheit and back is moved half a degree in the direction of travel, upward for None.
        if ((tempUnit == Constants.TempUnitType.Fahrenheit) &&
                (addTemp != Util.temperatureFtoC(Util.temperatureCtoF(addTemp)))) {
            switch (tempAdd) {
                case None:
                case Add:
                    addTemp += 0.5;
                    break;

                case Sub:
                    addTemp -= 0.5;
                    break;

                default:
                    break;
            }
        }

        return addTemp;
    }

    /**
     * Snaps only: None rounds up to the grid without an extra step, and Celsius skips the
     * half-degree nudge.
     */
    public double adjustTemp(final double temp, final Constants.TempItemType tempItem) {
        return addTemp(temp, tempItem, Constants.TempAddType.None, Constants.TempUnitType.Celsius);
    }

    /**
     * Both public overloads read the preset temperature, model number, preset operation mode and
     * vacant property flag from the status; a null vacant property throws here.
     */
    public double adjustTemp(AirconList airconStatus) {
        return adjustTemp(airconStatus.getPresetTemp(), airconStatus.getModelNo(), airconStatus.getPresetOperationMode(), airconStatus.getVacantProperty().isVacantProperty());
    }

    public double adjustTemp(Aircon airconStatus) {
        return adjustTemp(airconStatus.getPresetTemp(), airconStatus.getModelNo(), airconStatus.getPresetOperationMode(), airconStatus.getVacantProperty().isVacantProperty());
    }

    private double adjustTemp(final double temp, final int modelNo, final int operationMode, final boolean isVacantProperty) {
        // The TempItemType, and with it the range and step, depends on the model together with the
        // operation mode and whether vacant property mode is on.
        return adjustTemp(temp, ModelNoType.getModelNoType(modelNo).getTempItemType(operationMode, isVacantProperty));
    }

    /**
     * Air flow cycles through 0..4: 2 becomes 1 and 0 wraps to 4; a negative input also becomes 4.
     */
    public int airFlowDown(int airFlow) {
        if (airFlow > 0) {
            airFlow -= 1;
        } else {
            airFlow = 4;
        }
        return airFlow;
    }

    /**
     * 3 becomes 4, and 4 wraps to 0; any input above 4 also becomes 0.
     */
    public int airFlowUp(int airFlow) {
        if (airFlow < 4) {
            airFlow += 1;
        } else {
            airFlow = 0;
        }
        return airFlow;
    }

    /**
     * Up/down direction cycles within 0..4 and 0 wraps to 4; changeWindDirectionUp goes the other
     * way, with 4 wrapping to 0.
     */
    public int changeWindDirectionDown(int windDirectionUD) {
        if (windDirectionUD > 0) {
            windDirectionUD -= 1;
        } else {
            windDirectionUD = 4;
        }

        return windDirectionUD;
    }

    /**
     * Left/right direction has eight positions, 0..7: here 0 wraps to 7, and in
     * changeWindDirectionRight 7 wraps to 0.
     */
    public int changeWindDirectionLeft(int windDirectionLR) {
        if (windDirectionLR > 0) {
            windDirectionLR -= 1;
        } else {
            windDirectionLR = 7;
        }

        return windDirectionLR;
    }

    public int changeWindDirectionRight(int windDirectionLR) {
        if (windDirectionLR < 7) {
            windDirectionLR += 1;
        } else {
            windDirectionLR = 0;
        }

        return windDirectionLR;
    }

    public int changeWindDirectionUp(int windDirectionUD) {
        if (windDirectionUD < 4) {
            windDirectionUD += 1;
        } else {
            windDirectionUD = 0;
        }

        return windDirectionUD;
    }
}
