/*
 * Shows the build's version name on the version screen. A back button pops to the settings screen,
 * behind the shared click guard.
 */
package jp.co.solvirel.smartmair.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.BuildConfig;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.Constants;

/**
 * バージョン表示画面
 */
public class AppVerDisplayViewModel extends ViewModel {
    /**
     * Fixed at build time and never changed, so the getter hands it out as a read-only `LiveData`.
     */
    private final MutableLiveData<String> appVersion = new MutableLiveData<>(BuildConfig.VERSION_NAME);

    public LiveData<String> getAppVersion() {
        return appVersion;
    }

    /**
     * 戻るボタン押下: back to the app settings screen.
     */
    public void onBackButtunClick() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStack();
    }
}
