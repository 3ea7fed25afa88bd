/*
 * Backs a screen that graphs monthly electricity use grouped by year across up to four tabs, and
 * lets the user edit a currency unit and unit price. loadAction starts each load: in operation
 * mode 0 (demo) it requests demo consumption directly, otherwise it first checks the app version
 * and then requests consumption. loadObserver turns the result into one entity per 12 months,
 * fills the tab LiveData and passes the data to the delegate. Later edits set changeFlag, which
 * gates saving through updateObserver and makes the back button ask for confirmation. The delegate
 * must be assigned before any load or save result arrives.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.PowerConsumption;
import jp.co.solvirel.smartmair.model.UsedElectricityBillEntity;
import jp.co.solvirel.smartmair.model.VersionCheckEntity;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.VersionCheckUseCase;
import jp.co.solvirel.smartmair.usecase.usedElectricityBillGraph.UsedElectricityBillGraphUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Code;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.UnauthorizedException;

import org.greenrobot.eventbus.EventBus;

public class UsedElectricityBillGraphViewModel extends ViewModel {
    private final static String TAG = UsedElectricityBillGraphViewModel.class.getSimpleName();

    public UsedElectricityBillGraphUseCase usedElectricityBillGraphUseCase = new UsedElectricityBillGraphUseCase();
    private final AppSettingRepository appSettingRepository;
    public MutableLiveData<Boolean> isSaved = new MutableLiveData<>();
    /**
     * Read once in the constructor; 0 selects the demo path in loadAction and the deferred setting
     * update in loadObserver.
     */
    private final int mode;
    /**
     * Index into the currency arrays and into list_bill_oriinal; 0 is treated specially when
     * editing the price and when saving.
     */
    private MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();
    public MutableLiveData<String> electricBill = new MutableLiveData<>();
    /**
     * Set only by user edits after the initial population; cleared after a successful save. It
     * gates onApplySettingButtonClick and the back-button confirmation.
     */
    private boolean changeFlag;

    public UsedElectricityBillGraphDelegate delegate;

    public MutableLiveData<Boolean> isHiddenTab1 = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenTab2 = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenTab3 = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isHiddenTab4 = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> isSelectedTab1 = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSelectedTab2 = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSelectedTab3 = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isSelectedTab4 = new MutableLiveData<>(false);

    public MutableLiveData<String> tab1Name = new MutableLiveData<>("");
    public MutableLiveData<String> tab2Name = new MutableLiveData<>("");
    public MutableLiveData<String> tab3Name = new MutableLiveData<>("");
    public MutableLiveData<String> tab4Name = new MutableLiveData<>("");

    /**
     * These arrays alias the per-tab LiveData, so 0-based index i drives tab i+1.
     */
    private final MutableLiveData<Boolean>[] isHiddenTabs = new MutableLiveData[]{isHiddenTab1, isHiddenTab2, isHiddenTab3, isHiddenTab4};
    private final MutableLiveData<Boolean>[] isSelectedTabs = new MutableLiveData[]{isSelectedTab1, isSelectedTab2, isSelectedTab3, isSelectedTab4};
    private final MutableLiveData<String>[] tabNames = new MutableLiveData[]{tab1Name, tab2Name, tab3Name, tab4Name};

    /**
     * Kept from the last load so updateObserver can redraw after a save without fetching again.
     */
    private UsedElectricityBillEntity[] entities = {};
    private double electricityMaxValue = 0;
    /**
     * Together with hasInitializedByElectricBill, lets the first change event from each input pass
     * without setting changeFlag, treating it as initial population rather than a user edit.
     */
    private boolean hasInitializedByUnit = false;
    private boolean hasInitializedByElectricBill = false;

    /**
     * 1-based to match onClickTab positions.
     */
    private int selectedTabNumber = 1;

    private String airconId = "";

    /**
     * Bound to the main looper so LiveData setValue, dialogs and delegate calls made from observer
     * callbacks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handles the version check; only a successful check that needs no update continues into the
     * consumption request.
     */
    private final Observer<VersionCheckEntity> doShowVersionUpObserver = new Observer<VersionCheckEntity>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(final VersionCheckEntity entity) {
            if (entity == null) {
                Log.d(TAG, "doShowVersionUpObserver.onNext entity=null");
                this.onError(new Throwable());
                return;
            }
            // Result code 0 falls through. A network error offers a retry that reruns loadAction
            // with the stored airconId. Any other code is routed to onError.
            switch (entity.getResultCode()) {
                case 0:
                    break;
                case Code.NETWORK_EXCEPTION:
                    //  通信エラー
                    MainActivity.instance.dismissProgressDialog();
                    Log.d(TAG, "doShowVersionUpObserver.onNext 通信エラー");
                    AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_network_error_retry, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                            (dialog, which) -> {
                                loadAction(airconId);
                            }, (dialog, which) -> {
                            }, getErrorCode());
                    return;
                default:
                    Log.d(TAG, "doShowVersionUpObserver.onNext 予期せぬエラー");
                    this.onError(new Throwable());
                    return;
            }

            // When an update is required, the event is posted and no consumption request is made.
            if (entity.isShouldVersionUp()) {
                EventBus.getDefault().post(new AppVersionUpEvent(entity.isShouldVersionUp()));
            } else {
                // Start is 35 months before now, so, counting the current month, the span covers
                // 36 months, which createEntities splits into three groups of 12.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.MONTH, -35);
                Date startDate = calendar.getTime();
                usedElectricityBillGraphUseCase.doGetConsumption(airconId, startDate, loadObserver);
            }
        }

        @Override
        public void onError(final Throwable e) {
            // Every failure ends the progress dialog and offers a retry through loadAction.
            MainActivity.instance.dismissProgressDialog();
            Log.d(TAG, "doShowVersionUpObserver.onError 予期せぬエラー");
            Log.e(TAG, (e != null) ? e.getMessage() : "", e);
            AlertDialogs.showModalDialog(R.string.notitle, R.string.dialog_server_error_retry, R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> {
                        loadAction(airconId);
                    }, (dialog, which) -> {
                    }, getErrorCode());
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * The mode is captured once, so a later mode change does not affect this instance.
     */
    public UsedElectricityBillGraphViewModel() {
        appSettingRepository = new AppSettingRepository();
        mode = appSettingRepository.getOperationMode();
    }

    /**
     * Also overwrites electricBill with the entry at the same index of list_bill_oriinal, so
     * picking a currency resets the price text. loadObserver replaces it right afterwards with the
     * stored price.
     */
    public void setSelectedPosition(Integer value) {
        selectedPosition.setValue(value);
        electricBill.setValue(MainActivity.instance.getResources().getStringArray(R.array.list_bill_oriinal)[value]);
    }

    public MutableLiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Spinner callback. Reselecting the current position does nothing. The first differing
     * selection counts as initial population and does not set changeFlag.
     */
    public void changeSelectedPosition(AdapterView<?> parent, View view, int position, long id) {
        if (null != selectedPosition.getValue() && selectedPosition.getValue() == position) {
            return;
        }
        setSelectedPosition(position);
        if (!hasInitializedByUnit) {
            hasInitializedByUnit = true;
            return;
        }
        changeFlag = true;
    }

    /**
     * Tab 1 is marked selected up front; updateViewTabs later moves the selection once data
     * arrives. airconId is stored so retry dialogs can reload the same unit.
     */
    public void loadAction(final String airconId) {
        MainActivity.instance.showProgressDialog();
        isSaved.setValue(false);
        isSelectedTab1.postValue(true);
        this.airconId = airconId;
        switch (mode) {
            // demo mode
            case 0:
                usedElectricityBillGraphUseCase.doGetConsumptionDemo(loadObserver);
                break;
            default:
                checkAppVersion();
                break;
        }
    }

    private void checkAppVersion() {
        Log.d(TAG, "###### App Version Check ######");
        new VersionCheckUseCase().doCheckVersion(doShowVersionUpObserver);
    }

    /**
     * Raw Observer: onNext handles only PowerConsumption, and any other value just closes the
     * progress dialog.
     */
    private final Observer loadObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object objects) {
            handler.post(() -> {
                if (objects instanceof PowerConsumption) {
                    PowerConsumption powerConsumption = (PowerConsumption) objects;
                    AppSettingInformationEntity entity = appSettingRepository.getAppSetting();
                    int currencyUnitPosition = entity.getElectricityBillCurrency();
                    float electricityUnitPrice = entity.getElectricityUnitPrice();
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(electricityUnitPrice));
                    // in demo mode (0) the values are applied on a later main-thread pass
                    if (mode != 0) {
                        setSelectedPosition(currencyUnitPosition);
                        electricBill.setValue(bigDecimal.toPlainString());
                    } else {
                        handler.post(() -> {
                            setSelectedPosition(currencyUnitPosition);
                            electricBill.setValue(bigDecimal.toPlainString());
                        });
                    }

                    String[] currencyUnit = MainActivity.instance.getResources().getStringArray(R.array.list_currency_unit);
                    String unit = currencyUnit[currencyUnitPosition];
                    // The largest monthly energy is kept as the graph scale and reused by
                    // updateObserver.
                    electricityMaxValue = Collections.max(powerConsumption.getElectricEnergies());
                    entities = createEntities(powerConsumption);
                    updateViewTabs(entities);
                    // Requires delegate to be set; it gets the year entities, the scale, the
                    // currency label and the stored unit price.
                    delegate.doneGetConsumption(entities, electricityMaxValue, unit, electricityUnitPrice);
                }
                MainActivity.instance.dismissProgressDialog();
            });
        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, (e != null) ? e.getMessage() : "", e);
            // The dialog is delayed 100 ms. UnauthorizedException only closes the progress dialog
            // and shows no alert.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                MainActivity.instance.dismissProgressDialog();
                if (!(e instanceof UnauthorizedException)) {
                    AlertDialogs.createErrorLinkAlertDialog(R.string.notitle,
                            R.string.dialog_unexpected_error_link,
                            R.string.button_ok,
                            (dialog, which) -> {
                            },
                            getErrorCode()
                    );
                }
            }, 100);
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Walks the energies in order and closes a group at each 12th value. A group whose labels are
     * all empty is skipped, and a trailing group of fewer than 12 is dropped. For example, 36
     * values give three entities, while 30 give two and discard 6. The year is the first four
     * characters of the group's last month string. months and monthLabels must be at least as long
     * as the energies.
     */
    private UsedElectricityBillEntity[] createEntities(PowerConsumption powerConsumption) {
        if (powerConsumption == null) {
            return new UsedElectricityBillEntity[0];
        }
        List<UsedElectricityBillEntity> usedElectricityBillEntities = new ArrayList<>();
        List<Double> electricEnergies = new ArrayList<>();
        List<String> monthLabels = new ArrayList<>();
        List<Double> sourceElectricEnergies = powerConsumption.getElectricEnergies();
        List<String> sourceDates = powerConsumption.getMonths();
        List<String> sourceMonthLabels = powerConsumption.getMonthLabels();
        for (int i = 0; i < sourceElectricEnergies.size(); i++) {
            electricEnergies.add(sourceElectricEnergies.get(i));
            monthLabels.add(sourceMonthLabels.get(i));
            if (electricEnergies.size() == 12) {
                if (!isEmptyAll(monthLabels)) {
                    String year = sourceDates.get(i).substring(0, 4);
                    usedElectricityBillEntities.add(new UsedElectricityBillEntity(year, electricEnergies, monthLabels));
                }
                // New lists are started rather than cleared, so the lists just passed to the
                // entity are not touched here.
                electricEnergies = new ArrayList<>();
                monthLabels = new ArrayList<>();
            }
        }
        return usedElectricityBillEntities.toArray(new UsedElectricityBillEntity[0]);
    }

    /**
     * Returns true for an empty list as well as for a list where every label is empty.
     */
    private boolean isEmptyAll(List<String> monthLabels) {
        for (String label : monthLabels) {
            if (!label.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Save results: an empty or invalid price shows an alert and leaves changeFlag set. Any other
     * result redraws with the cached entities and the newly stored setting, clears changeFlag and
     * sets isSaved.
     */
    private final Observer updateObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object objects) {
            handler.post(() -> {
                if (objects instanceof UsedElectricityBillGraphUseCase.UpdateResultType) {
                    UsedElectricityBillGraphUseCase.UpdateResultType result = (UsedElectricityBillGraphUseCase.UpdateResultType) objects;
                    switch (result) {
                        case ELECTRIC_BILL_EMPTY:
                        case ELECTRIC_BILL_INVALID:
                            doneUpdateAppSettingError(result);
                            break;
                        default:
                            // Settings are read back from the repository so the redraw uses the
                            // unit and price just stored.
                            AppSettingInformationEntity entity = appSettingRepository.getAppSetting();
                            int currencyUnitPosition = entity.getElectricityBillCurrency();
                            float electricityUnitPrice = entity.getElectricityUnitPrice();
                            String[] currencyUnit = MainActivity.instance.getResources().getStringArray(R.array.list_currency_unit);
                            String unit = currencyUnit[currencyUnitPosition];
                            delegate.doneGetConsumption(entities, electricityMaxValue, unit, electricityUnitPrice);
                            changeFlag = false;
                            isSaved.setValue(true);
                            break;
                    }
                }
            });
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    public void onBackButtonClick() {
        // Throttles repeated taps using the short delay type.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // With unsaved edits the user must confirm before leaving; answering no stays on the
        // screen.
        if (changeFlag) {
            AlertDialogs.showYesNoDialog(R.string.notitle, R.string.dialog_reset_edit,
                    R.string.dialog_answer_yes, R.string.dialog_answer_no,
                    (dialog, which) -> MainActivity.instance.popBackStack(), (dialog, which) -> {
                    });
        } else {
            MainActivity.instance.popBackStack();
        }
    }

    /**
     * Price-field watcher. The first afterTextChanged is taken as initial population and ignored.
     */
    public TextWatcher onChangeEditText() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!hasInitializedByElectricBill) {
                    hasInitializedByElectricBill = true;
                    return;
                }
                // While currency position 0 is selected, price edits do not count as changes.
                if (selectedPosition.getValue() != null && !selectedPosition.getValue().equals(0)) {
                    changeFlag = true;
                }
            }
        };
    }

    public void onApplySettingButtonClick(View view) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // Saves only when something changed and both values are present.
        if (changeFlag && null != selectedPosition.getValue() && null != electricBill.getValue()) {
            // Position 0 forces the price text to "0.0" before sending, whatever was typed.
            if (selectedPosition.getValue()==0) {
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(0.0));
                electricBill.setValue(String.valueOf(bigDecimal));
            }
            usedElectricityBillGraphUseCase.doUpdateAppSetting(selectedPosition.getValue(), electricBill.getValue(), updateObserver);
        }
    }

    private void doneUpdateAppSettingError(UsedElectricityBillGraphUseCase.UpdateResultType result) {
        switch (result) {
            case ELECTRIC_BILL_EMPTY:
                //電気料金(単価)が未入力です。
                AlertDialogs.showNormalDialog(R.string.notitle, R.string.electric_bill_is_empty_alert_messeage, R.string.button_ok);
                break;
            case ELECTRIC_BILL_INVALID:
                AlertDialogs.showNormalDialog(R.string.notitle, R.string.electric_bill_is_invalid_alert_messeage, R.string.button_ok);
                break;
        }
    }

    /**
     * Positions are 1-based. Tapping the current tab does nothing; otherwise all tabs are cleared
     * and the chosen one is selected.
     */
    public void onClickTab(int position) {
        if (position == selectedTabNumber) {
            return;
        }
        selectedTabNumber = position;
        initViewTabs();
        selectTab(position);
    }

    /**
     * Uses postValue, so when initViewTabs is followed by selectTab, the chosen tab's final posted
     * value is true and the last posted value wins.
     */
    private void initViewTabs() {
        for (MutableLiveData<Boolean> isSelectedTab : isSelectedTabs) {
            isSelectedTab.postValue(false);
        }
    }

    private void selectTab(int number) {
        isSelectedTabs[number - 1].postValue(true);
    }

    /**
     * Names and shows one tab per entity, in entity order, then selects the last shown tab. For
     * example, three entities show tabs 1 to 3 and select tab 3. With no entities, tab visibility
     * and selectedTabNumber are left unchanged.
     */
    private void updateViewTabs(UsedElectricityBillEntity[] entities) {
        int i = 0;
        for (UsedElectricityBillEntity entity : entities) {
            tabNames[i].postValue(entity.getYear());
            isHiddenTabs[i].postValue(false);
            i++;
        }
        if (i == 0) {
            return;
        }
        selectedTabNumber = i;
        initViewTabs();
        selectTab(selectedTabNumber);
    }

    /**
     * Reuses the app-wide error code if present, tagging it with this screen's view type;
     * otherwise creates a new one.
     */
    private ErrorCodeEntity getErrorCode() {
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (null == errorCode) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.A16UsedElectricityBillGraph);
        return errorCode;
    }

    /**
     * Called after a load and after a successful save with the data needed to draw the graph.
     */
    public interface UsedElectricityBillGraphDelegate {
        void doneGetConsumption(UsedElectricityBillEntity[] entities, double electricityMaxValue, String unit, float electricityUnitPrice);
    }
}
