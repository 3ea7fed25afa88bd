/*
 * Drives the main screen's header and side menu. It exposes LiveData for the demo indicator and
 * for the unread-notification badge and its text. Each menu click listener first passes the short
 * button delay, then either navigates through MainActivity or opens a document, and closes the
 * menu. Operation mode 0 shows the demo indicator. Cancelling the demo deletes stored account and
 * aircon data, clears the operation mode and returns to the startup screen.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.repository.UnreadNotificationInformationRepository;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.AppSettingsFragment;
import jp.co.solvirel.smartmair.ui.fragment.NotificationListFragment;
import jp.co.solvirel.smartmair.ui.fragment.StartupFragment;
import jp.co.solvirel.smartmair.usecase.AppSettingUseCase;
import jp.co.solvirel.smartmair.usecase.OpenItemUseCase;
import jp.co.solvirel.smartmair.usecase.aircon.AirconInfoUseCase;
import jp.co.solvirel.smartmair.util.Constants;

public class MainViewModel extends ViewModel {

    private static final String TAG = "MainViewModel";

    public MutableLiveData<Boolean> showDemo;
    public MutableLiveData<Boolean> isVisibleBadgeView;
    public MutableLiveData<String> numberOfUnreadText;

    private final UnreadNotificationInformationRepository unreadNotificationInformationRepository = new UnreadNotificationInformationRepository();

    /**
     * The badge starts hidden. setHeaderContetns runs here, but its posted values reach observers
     * later, on the main thread.
     */
    public MainViewModel() {
        showDemo = new MutableLiveData<>();
        isVisibleBadgeView = new MutableLiveData<>(false);
        numberOfUnreadText = new MutableLiveData<>();

        setHeaderContetns();
    }

    public void setHeaderContetns() {
        AppSettingUseCase appSettingUseCase = new AppSettingUseCase();
        Integer operationMode = appSettingUseCase.getOperationMode();
        // Only mode 0 shows the demo indicator and hides the badge. Null or any other mode hides
        // the indicator and leaves the badge as it is.
        if (operationMode != null && operationMode == 0) {
            showDemo.postValue(true);
            isVisibleBadgeView.postValue(false);
        } else {
            showDemo.postValue(false);
        }
    }

    /**
     * Example: 0 unread gives text "0" with the badge hidden; 150 gives "99+" with the badge
     * shown. The text uses setValue, so this method must be called on the main thread.
     */
    public void showBadgeView() {
        int number = unreadNotificationInformationRepository.getNumberOfUnread();
        String target_text = "";
        if (number > 99) {
            target_text = "99+";
        } else {
            target_text = String.valueOf(number);
        }
        isVisibleBadgeView.postValue(number > 0);
        numberOfUnreadText.setValue(target_text);
    }

    public View.OnClickListener onClickClose = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickAirconList = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // Popping inclusively with a null name empties the whole back stack, so the aircon list
        // becomes the only entry.
        MainActivity.instance.getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        MainActivity.instance.transitFragment(new AirconListFragment());
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickNotification = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new NotificationListFragment());
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickAppSetting = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        MainActivity.instance.popBackStackWithTag(null);
        MainActivity.instance.transitFragment(new AppSettingsFragment());
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickInstruction = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        String url = MainActivity.getStringResource(R.string.url_instruction);
        // The instruction and privacy pages are always opened as html; on that path the file name
        // argument is not used.
        openMenuItem(url, "html", "Not required");
        MainActivity.instance.closeMenu();
    };

    public View.OnClickListener onClickCancelDemo =  view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // The menu closes first, then the stored data is cleared, then the stack is emptied and
        // the startup screen is shown.
        MainActivity.instance.closeMenu();
        cancelDemo();
        MainActivity.instance.getSupportFragmentManager().popBackStack(null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
        MainActivity.instance.transitFragment(new StartupFragment());
    };

    public  View.OnClickListener onClickPrivacy = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        String url = MainActivity.getStringResource(R.string.url_privacy_policy);
        openMenuItem(url, "html", "Not required");
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickTerms = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        String url = MainActivity.getStringResource(R.string.terms_of_service_url);
        String type = MainActivity.getStringResource(R.string.terms_of_service_type);
        String fileName = MainActivity.getStringResource(R.string.terms_of_service_file_name);
        openMenuItem(url, type, fileName);
        MainActivity.instance.closeMenu();
    };

    public  View.OnClickListener onClickFaq = view -> {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        String url = MainActivity.getStringResource(R.string.faq_url);
        String type = MainActivity.getStringResource(R.string.faq_type);
        String fileName = MainActivity.getStringResource(R.string.faq_file_name);
        openMenuItem(url, type, fileName);
        MainActivity.instance.closeMenu();
    };

    /**
     * Only type "pdf" downloads the file under itemFileName; any other type opens itemUrl in the
     * browser. Switching on a null String throws NullPointerException, so itemType must not be
     * null.
     */
    private void openMenuItem(final String itemUrl, @NonNull final String itemType,
                              final String itemFileName) {
        OpenItemUseCase openItemUseCase = new OpenItemUseCase();

        switch (itemType) {
            case "pdf":
                Log.d(TAG, "openMenuItem: Item type is PDF");
                openItemUseCase.doDownloadFile(itemUrl, itemFileName);
                break;
            default:
                Log.d(TAG, "openMenuItem: Item type is HTML");
                openItemUseCase.openMenuItemOnBrowser(itemUrl);
                break;
        }
    }

    /**
     * Besides hiding the indicator, it deletes all account and aircon records and sets the
     * operation mode to null. A later setHeaderContetns therefore keeps the demo indicator hidden.
     */
    private void cancelDemo() {
        showDemo.postValue(false);
        AppSettingUseCase appSettingUseCase = new AppSettingUseCase();
        appSettingUseCase.deleteAllAcocunt();

        AirconInfoUseCase airconInfoUseCase = new AirconInfoUseCase();
        airconInfoUseCase.deleteAllAirconInfo();

        new AppSettingUseCase().updateOperationMode(null);
    }
}
