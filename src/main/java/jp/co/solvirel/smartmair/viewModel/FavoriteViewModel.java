/*
 * Keeps the display names of the two favorite tabs for the air conditioner in airconId.
 * initViewModel reads each tab's stored name. A long click opens a one-line text dialog limited to
 * 20 characters, and confirming it writes the name to the store and posts it. An empty or missing
 * name is kept as empty but shown as the tab's default string. airconId must be set before
 * initViewModel, since every lookup uses it.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.FavoriteInfo;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.usecase.FavoriteInfoUseCase;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.GetTimeStamp;

/** お気にいりViewのViewModelクラス
 * 変数一覧：
 *   modelNo : モデル番号
 *   favorite1Name : お気に入り1の名前
 *   favorite2Name : お気に入り2の名前
 *   airconId : 選択したエアコンID
 *   favorite1NameLiveData : DataBinding用のLiveData
 *   favorite2NameLiveData : DataBinding用のLiveData
 */
public class FavoriteViewModel extends ViewModel {
    private final int FAVORITE_NAME_MAX_LENGTH = 20;
    private final int FAVORITE_NAME_MAX_LINE = 1;

    /**
     * Read from MainActivity.instance when the ViewModel is created, so that instance must already
     * be set.
     */
    private final String defaultFavorite1Name = MainActivity.instance.getResources().getString(R.string.favorite_first_tab_name);
    private final String defaultFavorite2Name = MainActivity.instance.getResources().getString(R.string.favorite_second_tab_name);

    private String favorite1Name = defaultFavorite1Name;
    private String favorite2Name = defaultFavorite2Name;
    /**
     * Empty by default; it must be assigned before names are loaded or saved, or lookups use the
     * empty id.
     */
    public String airconId = "";
    private final FavoriteInfoUseCase favoriteInfoUseCase;

    public MutableLiveData<String> favorite1NameLiveData;
    public MutableLiveData<String> favorite2NameLiveData;

    private int modelNo;

    public FavoriteViewModel() {
        favoriteInfoUseCase = FavoriteInfoUseCase.getInstance();
        // Both LiveData start with the default names until initViewModel loads the stored ones.
        this.favorite1NameLiveData = new MutableLiveData<>(favorite1Name);
        this.favorite2NameLiveData = new MutableLiveData<>(favorite2Name);
    }

    /**
     *　ユーザがお気に入り名の入力する時表示したい「入力ダイアログ」のメソッド
     *
     * @param tabId : お気に入りタブのID(1か2)
     * @return　 常に true
     */
    public boolean onLongClickFavoriteName(final int tabId) {
        showFavoriteNameInputDialog(tabId);
        // Returning true marks the long click as handled.
        return true;
    }

    /**
     * 文字のみ入力できる「入力ダイアログ」のメソッド
     *
     * @param tabId : お気に入りタブのID(1か2)
     */
    private void showFavoriteNameInputDialog(final int tabId) {
        final EditText text = new EditText(AirconApp.getInstance().getApplicationContext());
        text.setInputType(InputType.TYPE_CLASS_TEXT); // ユーザが文字を入力できる
        text.setMaxLines(FAVORITE_NAME_MAX_LINE);
        text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(FAVORITE_NAME_MAX_LENGTH)});
        // Prefills with the raw stored name, which is empty when only the default is shown; any
        // tab id other than 1 uses tab 2's name.
        text.setText(tabId == 1 ? favorite1Name : favorite2Name);

        AlertDialogs.showEditTextDialog(R.string.dialog_favorite_name_edit_title, R.string.dialog_favorite_name_edit, text,
                R.string.dialog_answer_yes, R.string.dialog_answer_no,
                (dialog, which) -> {
                    // OK button pressed
                    String newName = text.getText().toString();
                    // Runs only on the yes button; the no button has no listener.
                    updateFavoriteName(tabId, newName);
                }, null);
    }

    public void initViewModel(int modelNo) {
        // Saves modelNo, then loads both names through initFavoriteName for tabs 1 and 2.
        this.modelNo = modelNo;
        this.initFavoriteNames();
    }

    /**
     *　２つのお気に入り名を取得したり、表示する
     */
    private void initFavoriteNames() {
        // タブ毎のお気に入り名を取得して表示
        this.initFavoriteName(1);
        this.initFavoriteName(2);
    }

    /**
     * 選択したタブのお気に入り名を取得して表示する
     * @param tabId : お気に入りタブのID(1か2)
     */
    private void initFavoriteName(final int tabId) {
        // タブ毎のお気に入り名を取得して表示
        FavoriteInfo favoriteInfo = this.favoriteInfoUseCase.selectFavoriteInfo(airconId, tabId);
        // A missing record gives an empty name, which doSetFavoriteName shows as the default.
        String favoriteName = favoriteInfo == null ? "" : favoriteInfo.getFavoriteName();
        this.doSetFavoriteName(tabId, favoriteName);
    }

    /**
     * 選択したタブのお気に入り名をupdate する
     * @param tabId : お気に入りタブのID(1か2)
     */
    private void updateFavoriteName(final int tabId, final String favoriteName) {
        // 選択されたタブのお気に入り名をデータベースに保存する
        FavoriteInfo favoriteInfo = this.favoriteInfoUseCase.selectFavoriteInfo(airconId, tabId);
        // With no record yet, a full record with default settings is inserted to hold the name;
        // FavoriteTabViewModel.onRegisterBtnClick later finds it and updates it.
        if (favoriteInfo == null) {
            FavoriteInfo newFavoriteInfo = new FavoriteInfo();
            newFavoriteInfo.setAirconInfoId(this.airconId);
            newFavoriteInfo.setFavoriteId(tabId);
            newFavoriteInfo.setFavoriteName(favoriteName);
            newFavoriteInfo.setTemperature(25.0);
            newFavoriteInfo.setOperationMode(0);
            newFavoriteInfo.setWindFlow(0);
            newFavoriteInfo.setWindDirectionVertical(0);
            newFavoriteInfo.setWindDirectionHorizontal(3);
            newFavoriteInfo.setUpdateTime(GetTimeStamp.getTimeStamp());
            newFavoriteInfo.setEntrust(0);
            this.favoriteInfoUseCase.insertFavoriteInfo(newFavoriteInfo);
        } else {
            // update favorite name
            favoriteInfo.setFavoriteName(favoriteName);
            favoriteInfo.setUpdateTime(GetTimeStamp.getTimeStamp());
            this.favoriteInfoUseCase.updateFavoriteInfo(favoriteInfo);
        }

        // 画面更新
        this.doSetFavoriteName(tabId, favoriteName);
    }

    /**
     *　選択したタブのお気に入り名を変更する
     * @param tabId : お気に入りタブのID(1か2)
     * @param favoriteName : お気に入り名
     */
    private void doSetFavoriteName(final int tabId, final String favoriteName) {
        // The raw name is kept for the dialog prefill, while the LiveData shows the default for an
        // empty or null name; tab ids other than 1 and 2 change nothing.
        final boolean isValidFavoriteName = favoriteName != null && !favoriteName.isEmpty();
        switch (tabId) {
            case 1: {
                this.favorite1Name = favoriteName;
                this.favorite1NameLiveData.postValue(
                        !isValidFavoriteName ? defaultFavorite1Name : favoriteName);
                break;
            }

            case 2: {
                this.favorite2Name = favoriteName;
                this.favorite2NameLiveData.postValue(
                        !isValidFavoriteName ? defaultFavorite2Name : favoriteName);
                break;
            }
        }
    }
}
