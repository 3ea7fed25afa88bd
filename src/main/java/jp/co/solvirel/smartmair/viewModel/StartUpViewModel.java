/*
 * Handles the startup screen's three buttons. Each throttles taps, deletes all stored account and
 * aircon records, and then sets the operation mode: null for aircon control, 1 for home-only use
 * and 0 for demo mode. Aircon control then opens the login screen. Home-only registers the app's
 * account id, and demo registers a fixed demo account id plus three demo aircons. Both of those
 * end on the aircon list.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.entity.AccountInformationEntity;
import jp.co.solvirel.smartmair.entity.AppSettingInformationEntity;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.LoginFragment;
import jp.co.solvirel.smartmair.usecase.AccountInformationUseCase;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.GetTimeStamp;

public class StartUpViewModel extends AndroidViewModel {

    /**
     * Each ViewModel instance creates its own use-case objects.
     */
    private AccountInformationUseCase accountInformationUseCase = new AccountInformationUseCase();
    private AppSettingUseCase appSettingUseCase = new AppSettingUseCase();
    private AirconInfoUseCase airconInfoUseCase = new AirconInfoUseCase();

    public StartUpViewModel(final Application application) {
        super(application);
    }

    /**
     * エアコン制御ボタン押下
     *
     * @param startUpView 押下されたビュー
     */
    public void onAirconControlBtnClick(View startUpView) {
        //ボタンの連打を防ぐ
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            // Returns before anything is deleted, so a throttled tap changes no stored data.
            return;
        }
        //アカウント情報の削除
        deleteAllAccountInformation();
        //エアコン情報の削除
        deleteAllAirconInfo();
        //利用モードの削除
        appSettingUseCase.updateOperationMode(null);
        // The login screen is pushed with the tag "startUp", unlike the other two buttons, which
        // transit without a tag.
        LoginFragment loginFragment = new LoginFragment();
        MainActivity.instance.transitFragmentWithTag(loginFragment, "startUp");
    }

    /**
     * 自宅のみ利用ボタン押下
     *
     * @param startUpView 押下されたビュー
     */
    public void onUseOnlyHomeBtnClick(View startUpView) {
        //ボタンの連打を防ぐ
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        //アカウント情報の削除
        deleteAllAccountInformation();
        //エアコン情報の削除
        deleteAllAirconInfo();
        //アプリ設定情報の未登録の場合
        if (appSettingUseCase.getAll() == null) {
            //利用モードを指定
            AppSettingInformationEntity appSettingInfoEntity = new AppSettingInformationEntity();
            // If no settings record exists yet, a new entity carrying mode 1 is inserted.
            // Otherwise only the mode of the existing record is updated.
            appSettingInfoEntity.setOperationMode(1);
            appSettingUseCase.insertAppSettingInfo(appSettingInfoEntity);
        } else {
            //アプリ設定情報の利用モードを更新
            appSettingUseCase.updateOperationMode(1);
        }

        //アカウント情報の登録
        AccountInformationEntity entity = new AccountInformationEntity();
        // The account id comes from the application object rather than from resources, unlike in
        // demo mode.
        entity.setAccountInformationId(AirconApp.getInstance().getAccountId());
        accountInformationUseCase.registerAccountInformation(entity);

        //エアコン選択画面へ遷移
        AirconListFragment airconListFragment = new AirconListFragment();
        MainActivity.instance.transitFragment(airconListFragment);
    }

    /**
     * デモモードボタン押下
     *
     * @param startUpView 押下されたビュー
     */
    public void onUseDemoModeClick(View startUpView) {
        //ボタンの連打を防ぐ
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        //アカウント情報の削除
        deleteAllAccountInformation();
        //エアコン情報の削除
        deleteAllAirconInfo();
        //アプリ設定情報の未登録の場合
        if (appSettingUseCase.getAll() == null) {
            //利用モードを指定
            AppSettingInformationEntity appSettingInfoEntity = new AppSettingInformationEntity();
            // Mode 0 marks demo use, and it is inserted or updated by the same rule as the
            // home-only button.
            appSettingInfoEntity.setOperationMode(0);
            appSettingUseCase.insertAppSettingInfo(appSettingInfoEntity);
        } else {
            //アプリ設定情報の利用モードを更新
            appSettingUseCase.updateOperationMode(0);
            // The header is refreshed only when an existing settings record changes mode, not when
            // a new record is inserted.
            MainActivity.instance.setHeaderContents();
        }

        //アカウント情報の登録(デモモード用AccountID)
        AccountInformationEntity entity = new AccountInformationEntity();
        // Demo mode registers the fixed account id from resources instead of the app's own account
        // id.
        entity.setAccountInformationId(getApplication().getApplicationContext().getString(R.string.demo_mode_account_id));
        accountInformationUseCase.registerAccountInformation(entity);

        //3台とも同じ登録日時を使う
        Integer timeStamp = GetTimeStamp.getTimeStamp();

        //エアコン情報の登録(デモモードエアコン#1)
        String airconId = getApplication().getApplicationContext().getString(R.string.demo_mode_aircon1_info_id);
        String airconName = MainActivity.instance.getString(R.string.demo_mode_aircon1_name);
        // Each call stores one demo aircon's id and name, and all three share the timestamp read
        // above.
        airconInfoUseCase.registerAirconInfoAppDb(airconId, airconName, timeStamp);

        //エアコン情報の登録(デモモードエアコン#2)
        airconId = getApplication().getApplicationContext().getString(R.string.demo_mode_aircon2_info_id);
        airconName = MainActivity.instance.getString(R.string.demo_mode_aircon2_name);
        airconInfoUseCase.registerAirconInfoAppDb(airconId, airconName, timeStamp);

        //エアコン情報の登録(デモモードエアコン#3)
        airconId = getApplication().getApplicationContext().getString(R.string.demo_mode_aircon3_info_id);
        airconName = MainActivity.instance.getString(R.string.demo_mode_aircon3_name);
        airconInfoUseCase.registerAirconInfoAppDb(airconId, airconName, timeStamp);

        //エアコン選択画面へ遷移
        AirconListFragment airconListFragment = new AirconListFragment();
        MainActivity.instance.transitFragment(airconListFragment);
    }

    /**
     * アカウント情報を削除
     */
    private void deleteAllAccountInformation() {
        // Called first by all three buttons, so an earlier mode's account never remains.
        accountInformationUseCase.deleteAllAccountInformation();
    }

    /**
     * エアコン情報を削除
     */
    private void deleteAllAirconInfo() {
        // Clears every stored aircon before demo mode adds its three, so repeated demo taps do not
        // pile up entries.
        airconInfoUseCase.deleteAllAirconInfo();
    }
}
