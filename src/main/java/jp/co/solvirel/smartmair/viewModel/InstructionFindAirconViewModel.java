/*
 * Guides the user step by step through connecting an air conditioner to wireless LAN. The user
 * picks a Wi-Fi type and an aircon type, then, depending on the aircon type, a remote type or a
 * country and built-in remote type; these choices select one InstructionRoot, whose pages are
 * shown one at a time. All screen state is exposed as MutableLiveData flags updated with
 * postValue, and the show methods clear the visibility flags through hideAllView first.
 * displayType records the last selection step, so the back button undoes one step at a time. On
 * the last page, Next goes to the aircon list or, for AP, calls the presenter; selection state
 * leaves in bundles and comes back through init.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.presenter.InstructionFindAirconPresenter;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.WirelessLANSettingFragment;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.util.Instruction.InstructionAirconType;
import jp.co.solvirel.smartmair.util.Instruction.InstructionCountryType;
import jp.co.solvirel.smartmair.util.Instruction.InstructionRemoconType;
import jp.co.solvirel.smartmair.util.Instruction.InstructionType;
import jp.co.solvirel.smartmair.util.Instruction.InstructionWifiType;

/**
 * The public LiveData fields are the inputs of the bound view. The private fields hold the
 * selection state that decides which page list is shown and where back and Next lead.
 */
public class InstructionFindAirconViewModel extends ViewModel {
    private final String TAG = "InstructionFindAirconViewModel";
    /**
     * Posted as 0 whenever a screen or page changes, so the view scrolls back to the top.
     */
    public MutableLiveData<Integer> scrollPosition = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> isVisibleWifiTypeView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisibleAirconTypeView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisiblePacRemoconTypeView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisibleCountryTypeView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisibleBuiltinRemoconTypeView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisibleInstructionView = new MutableLiveData<>(false);
    /**
     * String resource id of the current page text, taken from InstructionRoot.getText with a
     * zero-based index.
     */
    public MutableLiveData<Integer> instructionText = new MutableLiveData<>();
    /**
     * Drawable resource id of the current page image; it is only posted when non-zero, otherwise
     * isVisibleInstructionImageView is set to false instead.
     */
    public MutableLiveData<Integer> instructionImage = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVisibleInstructionImageView = new MutableLiveData<>(false);
    /**
     * Set together with isVisibleInstructionView whenever instruction pages are shown, and cleared
     * by hideAllView.
     */
    public MutableLiveData<Boolean> isInstructionView = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isVisiblePagingView = new MutableLiveData<>(false);
    /**
     * One-based page number shown to the user, while InstructionRoot lookups take zero-based
     * indexes; page 1 maps to index 0.
     */
    public MutableLiveData<Integer> pagingPageNo = new MutableLiveData<>(1);
    public MutableLiveData<String> pagingTotal = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVisibleNextButton = new MutableLiveData<>(false);
    /**
     * Set false when an AP guide reaches its last page, so the user must first use the Wi-Fi
     * settings button, which sets it back to true.
     */
    public MutableLiveData<Boolean> isEnableNextButton = new MutableLiveData<>(false);
    /**
     * The Wi-Fi settings button is shown only on the last page of an AP guide; showPrevious and
     * hideAllView hide it again. Its enabled flag is kept separately, and hideAllView leaves that
     * flag untouched.
     */
    public MutableLiveData<Boolean> isVisibleWifiButton = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isEnableWifiButton = new MutableLiveData<>(false);
    /**
     * Last selection step the user completed, not the screen now shown. showPrevious uses it to
     * reopen that step's screen, and UNKNOWN means no step is done, so back leaves the guide.
     */
    private DisplayType displayType = DisplayType.UNKNOWN;
    /**
     * These four fields hold the user's choices and are packed into the Instruction passed to the
     * wireless LAN setting screen. wifiType also picks between the WPS and AP page lists and
     * decides what Next does on the last page.
     */
    private InstructionWifiType wifiType = InstructionWifiType.UNKNOWN;
    private InstructionAirconType airconType = InstructionAirconType.UNKNOWN;
    private InstructionRemoconType remoconType = InstructionRemoconType.UNKNOWN;
    private InstructionCountryType countryType = InstructionCountryType.UNKNOWN;
    /**
     * Page list of the guide being shown. It stays null until a selection path reaches its end or
     * init restores it, and the methods that read pages assume it is set.
     */
    private InstructionRoot instructionRoot = null;
    /**
     * Non-null only when init received saved state; it takes precedence over instructionRoot in
     * showFirstView and leads to the last page being restored.
     */
    private Instruction instructionData = null;
    /**
     * Created in the constructor with this view model; used here only for the AP last-page Next
     * action.
     */
    private final InstructionFindAirconPresenter presenter;

    /**
     * One guide page. text is a string resource id; image is a drawable id, a string resource id
     * whose text names a drawable (in WPS_PAC_RCEX3D and AP_PAC_RCEX3D only), or 0 for no image.
     */
    private static class PageContent {
        final int text;
        final int image;

        PageContent(int text, int image) {
            this.text = text;
            this.image = image;
        }
    }

    /**
     * Each constant is one complete guide, chosen by the Wi-Fi type plus the aircon, country and
     * remote choices; e.g. WPS with SEPARATE gives WPS_SEPARATE with 3 pages. Names travel through
     * bundles as strings via name() and come back through valueOf, so renaming a constant breaks
     * restoring a saved guide.
     */
    private enum InstructionRoot {
        WPS_BUILTIN_JAPAN_24S(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24s23s_1, R.drawable.f3));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24s23s_2, R.drawable.f4));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24s23s_3, R.drawable.f5));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24s23s_4, R.drawable.f6));
        }}),
        WPS_BUILTIN_JAPAN_24R(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24r24twf_1, R.drawable.g1));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24r24twf_2, R.drawable.g2));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24r24twf_3, R.drawable.g3));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_japan_24r24twf_4, R.drawable.g4));
        }}),
        AP_BUILTIN_JAPAN_24S(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24s23s_1, R.drawable.i0));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24s23s_2, R.drawable.i1));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24s23s_3, R.drawable.i2));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24s23s_4, R.drawable.i3));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24s23s_5, R.drawable.i4));
        }}),
        AP_BUILTIN_JAPAN_24R(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24r24twf_1, R.drawable.j0));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24r24twf_2, R.drawable.j1));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24r24twf_3, R.drawable.j2));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24r24twf_4, R.drawable.j3));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_japan_24r24twf_5, R.drawable.j4));
        }}),
        WPS_BUILTIN_OTHER(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_other_1, R.drawable.h1));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_other_2, R.drawable.h2));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_other_3, R.drawable.h3));
            add(new PageContent(R.string.instruction_find_aircon_wps_builtin_other_4, R.drawable.h4));
        }}),
        AP_BUILTIN_OTHER(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_other_1, R.drawable.k0));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_other_2, R.drawable.k1));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_other_3, R.drawable.k2));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_other_4, R.drawable.k3));
            add(new PageContent(R.string.instruction_find_aircon_ap_builtin_other_5, R.drawable.k4));
        }}),
        WPS_SEPARATE(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_separate_1, R.drawable.d1));
            add(new PageContent(R.string.instruction_find_aircon_wps_separate_2, R.drawable.d2));
            add(new PageContent(R.string.instruction_find_aircon_wps_separate_3, R.drawable.d3));
        }}),
        AP_SEPARATE(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_separate_1, R.drawable.e1));
            add(new PageContent(R.string.instruction_find_aircon_ap_separate_2, R.drawable.e2));
            add(new PageContent(R.string.instruction_find_aircon_ap_separate_3, R.drawable.e3));
            add(new PageContent(R.string.instruction_find_aircon_ap_separate_4, R.drawable.e4));
        }}),
        /**
         * Most pages here store string resource ids naming drawables, which getImage resolves at
         * display time; the last page uses a drawable id directly, and getImage passes it through
         * unchanged.
         */
        WPS_PAC_RCEX3D(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_1, R.string.instruction_b6_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_2, R.string.instruction_b7_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_3, R.string.instruction_b8_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_4, R.string.instruction_b9_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_5, R.string.instruction_b10_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_6, R.string.instruction_b11_image));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_rcex3d_7, R.drawable.b12));
        }}),
        WPS_PAC_OTHER(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_other_1, R.drawable.c1));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_other_2, R.drawable.d1));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_other_3, R.drawable.d2));
            add(new PageContent(R.string.instruction_find_aircon_wps_pac_other_4, R.drawable.d3));
        }}),
        AP_PAC_RCEX3D(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_1, R.string.instruction_b6_image));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_2, R.string.instruction_b7_image));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_3, R.string.instruction_b8_image));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_4, R.string.instruction_b9_image));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_5, R.string.instruction_b10_image));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_6, R.string.instruction_c2_image));
            // Image 0 marks a page with no picture; showOrHideInstructionImage hides the image
            // view for it, so this seventh page shows text only.
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_rcex3d_7, 0));
        }}),
        AP_PAC_OTHER(new ArrayList<PageContent>() {{
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_other_1, R.drawable.c1));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_other_2, R.drawable.e1));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_other_3, R.drawable.e2));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_other_4, R.drawable.e3));
            add(new PageContent(R.string.instruction_find_aircon_ap_pac_other_5, R.drawable.e4));
        }});

        /**
         * Fixed when the enum is constructed; list order is page order and indexes are zero-based.
         */
        private final List<PageContent> pageContents;

        InstructionRoot(List<PageContent> pageContents) {
            this.pageContents = pageContents;
        }

        /**
         * Also the last one-based page number, e.g. 5 for AP_PAC_OTHER.
         */
        public int getTotalPage() {
            return pageContents.size();
        }

        /**
         * pageNo is zero-based; an index outside 0 to total minus 1 makes List.get throw
         * IndexOutOfBoundsException.
         */
        public int getText(int pageNo) {
            return pageContents.get(pageNo).text;
        }

        /**
         * Returns a drawable id ready for display, or 0 when the page has no image.
         */
        public int getImage(int pageNo) {
            int drawableResId = pageContents.get(pageNo).image;
            switch (this) {
                case WPS_PAC_RCEX3D:
                case AP_PAC_RCEX3D:
                    // 画像名を文字列リソースで保持しているページはdrawableのIDに変換します
                    if (drawableResId == R.drawable.b12 || drawableResId == 0) {
                        return drawableResId;
                    }
                    // Any other value in these two lists is a string resource id; e.g.
                    // instruction_b6_image is read as text and looked up as a drawable of that
                    // name. A name with no matching drawable makes getIdentifier return 0, which
                    // hides the image.
                    return getDrawableIdentifier(drawableResId);
                default:
                    return drawableResId;
            }
        }
    }

    /**
     * Turns a string resource into a drawable id by reading its text through MainActivity.instance
     * and asking the application resources for a drawable with that name in the app package. It
     * needs MainActivity.instance to be set.
     */
    private static int getDrawableIdentifier(int drawableResId) {
        String name = String.valueOf(MainActivity.instance.getText(drawableResId));
        AirconApp app = AirconApp.getInstance();
        Context context = app.getApplicationContext();
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Records which selection step was last completed, in the order Wi-Fi, aircon, then PAC remote
     * or country, then built-in remote.
     */
    private enum DisplayType {
        SELECT_WIFI,
        SELECT_AIRCON,
        SELECT_PAC_REMOCON,
        SELECT_COUNTRY,
        SELECT_BUILTIN_REMOCON,
        UNKNOWN
    }

    public InstructionFindAirconViewModel() {
        presenter = new InstructionFindAirconPresenter(this);
    }

    /**
     * Entry point after construction. A non-null instructionRoot name must match an
     * InstructionRoot constant, or valueOf throws IllegalArgumentException; with both arguments
     * null the guide starts at the Wi-Fi type choice.
     */
    public void init(String instructionRoot, Instruction instructionData) {
        this.instructionRoot = (instructionRoot != null ? InstructionRoot.valueOf(instructionRoot) : null);
        this.instructionData = instructionData;

        // Clears every visibility flag first, so the restored last page, which does not call
        // hideAllView itself, starts from a blank screen.
        hideAllView();
        showFirstView();
    }

    private void hideAllView() {
        this.isVisibleWifiTypeView.postValue(false);
        this.isVisibleAirconTypeView.postValue(false);
        this.isVisiblePacRemoconTypeView.postValue(false);
        this.isVisibleCountryTypeView.postValue(false);
        this.isVisibleBuiltinRemoconTypeView.postValue(false);
        this.isVisibleInstructionView.postValue(false);
        this.isVisiblePagingView.postValue(false);
        this.isVisibleNextButton.postValue(false);
        this.isVisibleWifiButton.postValue(false);
        this.isInstructionView.postValue(false);
        this.isVisibleInstructionImageView.postValue(false);
    }

    /**
     * Chooses the start screen in this order: saved Instruction data wins over a root name, and
     * with neither the user starts at the Wi-Fi type choice.
     */
    private void showFirstView() {
        if (isReturnFromWirelessLANSetting()) {
            // インストラクションから無線LAN初期設定へ遷移する際取説情報を保持しています
            // 無線LAN初期設定から戻る際保持している取説情報をもとにインストラクションの最終ページを表示します
            setUpInstructionData();
            // setUpInstructionData must run first because the last-page display reads
            // instructionRoot, which it restores.
            showSelectedInstructionLastPage();
        }
        else if (isReturnFromAirconList()) {
            // インストラクションからエアコン一覧へ遷移する際取説IDを保持しています
            // エアコン一覧から戻る際保持している取説IDをもとにインストラクションの最初のページを表示します
            showInstruction();
        }
        else {
            showSelectWifiType();
        }
    }

    private boolean isReturnFromWirelessLANSetting() {
        return instructionData != null;
    }

    private boolean isReturnFromAirconList() {
        return instructionRoot != null;
    }

    /**
     * Any Wi-Fi type choice leads to the aircon type screen; wifiType is only checked later, when
     * a page list is picked.
     */
    private void selectWifiType(InstructionWifiType selectWifiType) {
        this.displayType = DisplayType.SELECT_WIFI;
        this.wifiType = selectWifiType;
        showSelectAirconType();
    }

    private void selectAirconType(InstructionAirconType selectAirconType) {
        this.displayType = DisplayType.SELECT_AIRCON;
        this.airconType = selectAirconType;
        // PAC and BUILTIN need one more choice; SEPARATE goes straight to its page list.
        switch (selectAirconType) {

            case PAC:
                showSelectPacRemoconType();
                break;
            case BUILTIN:
                showSelectCountryType();
                break;
            case SEPARATE:
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_SEPARATE;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_SEPARATE;
                        break;
                    case UNKNOWN:
                        // 無線LANタイプが未選択の場合は無線LANタイプ選択へ戻します
                        Log.e(TAG, "無線LANタイプが未選択");
                        // Resetting displayType to UNKNOWN means a back press on the Wi-Fi screen
                        // leaves the guide.
                        displayType = DisplayType.UNKNOWN;
                        showSelectWifiType();
                        return;
                }
                showInstruction();
                break;
            case UNKNOWN:
                Log.e(TAG, "想定外ボタン操作 type: AIRCON. selectName: UNKNOWN");
                // The exception is caught in onClickSelectBtn, logged again with the button name
                // and rethrown.
                throw new IllegalArgumentException();
            default:
                break;
        }
    }

    /**
     * JAPAN leads to the built-in remote choice. OTHER picks a built-in page list at once from the
     * Wi-Fi type, e.g. AP with OTHER gives AP_BUILTIN_OTHER with 5 pages.
     */
    private void selectCountryType(InstructionCountryType selectCountryType) {
        this.displayType = DisplayType.SELECT_COUNTRY;
        this.countryType = selectCountryType;
        switch (selectCountryType) {
            case JAPAN:
                showSelectBuiltInRemoconType();
                break;
            case OTHER:
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_BUILTIN_OTHER;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_BUILTIN_OTHER;
                        break;
                    case UNKNOWN:
                        // 無線LANタイプが未選択の場合は無線LANタイプ選択へ戻します
                        Log.e(TAG, "無線LANタイプが未選択");
                        displayType = DisplayType.UNKNOWN;
                        showSelectWifiType();
                        return;
                }
                showInstruction();
                break;
            case UNKNOWN:
                Log.e(TAG, "想定外ボタン操作 type: COUNTRY. selectName: UNKNOWN");
                throw new IllegalArgumentException();
            default:
                break;
        }
    }

    /**
     * Final selection step for both the PAC and built-in paths. displayType is set to the screen
     * the remote was picked on, so back from page 1 reopens that same remote screen.
     */
    private void selectRemoconType(InstructionRemoconType selectRemoconType) {
        this.remoconType = selectRemoconType;
        switch (selectRemoconType) {
            case RC_EX3D:
                this.displayType = DisplayType.SELECT_PAC_REMOCON;
                // These nested switches have no UNKNOWN case, so a Wi-Fi type other than WPS or AP
                // leaves instructionRoot as it was.
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_PAC_RCEX3D;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_PAC_RCEX3D;
                        break;
                }
                break;
            case OTHER:
                this.displayType = DisplayType.SELECT_PAC_REMOCON;
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_PAC_OTHER;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_PAC_OTHER;
                        break;
                }
                break;
            case BUILTIN_24S:
                this.displayType = DisplayType.SELECT_BUILTIN_REMOCON;
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_BUILTIN_JAPAN_24S;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_BUILTIN_JAPAN_24S;
                        break;
                }
                break;
            case BUILTIN_24R:
                this.displayType = DisplayType.SELECT_BUILTIN_REMOCON;
                switch (wifiType) {
                    case WPS:
                        instructionRoot = InstructionRoot.WPS_BUILTIN_JAPAN_24R;
                        break;
                    case AP:
                        instructionRoot = InstructionRoot.AP_BUILTIN_JAPAN_24R;
                        break;
                }
                break;
            case UNKNOWN:
                Log.e(TAG, "想定外ボタン操作 type: REMOCON. selectName: UNKNOWN");
                throw new IllegalArgumentException();
            default:
                break;
        }
        // A root that is still null after the switch means no list was chosen, so the flow
        // restarts at the Wi-Fi type screen.
        if (instructionRoot == null) {
            // 無線LANタイプが未選択の場合は無線LANタイプ選択へ戻します
            Log.e(TAG, "無線LANタイプが未選択");
            this.displayType = DisplayType.UNKNOWN;
            showSelectWifiType();
        } else {
            showInstruction();
        }
    }

    /**
     * Each selection screen follows the same pattern: clear every flag, show one view, scroll to
     * top. postValue keeps only the latest pending value of a LiveData, so the true posted after
     * hideAllView's false is what the view receives.
     */
    private void showSelectWifiType() {
        hideAllView();
        this.isVisibleWifiTypeView.postValue(true);
        this.scrollPosition.postValue(0);
    }

    private void showSelectAirconType() {
        hideAllView();
        this.isVisibleAirconTypeView.postValue(true);
        this.scrollPosition.postValue(0);
    }

    private void showSelectPacRemoconType() {
        hideAllView();
        this.isVisiblePacRemoconTypeView.postValue(true);
        this.scrollPosition.postValue(0);
    }

    private void showSelectCountryType() {
        hideAllView();
        this.isVisibleCountryTypeView.postValue(true);
        this.scrollPosition.postValue(0);
    }

    private void showSelectBuiltInRemoconType() {
        hideAllView();
        this.isVisibleBuiltinRemoconTypeView.postValue(true);
        this.scrollPosition.postValue(0);
    }

    /**
     * Shows page 1 of instructionRoot, which must be non-null. The Wi-Fi button stays hidden from
     * hideAllView, and Next is enabled.
     */
    private void showInstruction() {
        hideAllView();
        this.scrollPosition.postValue(0);
        this.isInstructionView.postValue(true);
        this.isVisibleInstructionView.postValue(true);
        showOrHideInstructionImage(0);
        this.instructionText.postValue(instructionRoot.getText(0));
        this.isVisiblePagingView.postValue(true);
        this.isVisibleNextButton.postValue(true);
        this.isEnableNextButton.postValue(true);
        // E.g. WPS_PAC_RCEX3D posts "7" as the total and 1 as the page.
        this.pagingTotal.postValue(String.valueOf(instructionRoot.getTotalPage()));
        this.pagingPageNo.postValue(1);
    }

    /**
     * Restores the selection state saved by goWirelessLANSetting. The displayType and root arrive
     * as constant names and go back through valueOf, which throws IllegalArgumentException if no
     * constant matches.
     */
    private void setUpInstructionData() {
        this.displayType = DisplayType.valueOf(instructionData.getDisplayType());
        this.wifiType = instructionData.getWifiType();
        this.airconType = instructionData.getAirconType();
        this.remoconType = instructionData.getRemoconType();
        this.countryType = instructionData.getCountryType();
        this.instructionRoot = InstructionRoot.valueOf(instructionData.getInstructionRoot());
    }

    /**
     * Reopens the last page after init receives saved state. Unlike moving onto the last page with
     * Next, the Wi-Fi button is visible but disabled and Next is enabled, so the user can continue
     * at once.
     */
    private void showSelectedInstructionLastPage() {
        this.scrollPosition.postValue(0);
        this.isInstructionView.postValue(true);
        this.isVisibleInstructionView.postValue(true);
        this.isVisiblePagingView.postValue(true);
        int totalPage = instructionRoot.getTotalPage();
        this.pagingTotal.postValue(String.valueOf(totalPage));
        // For a 4-page list the page shown is 4, and the index used below is 3.
        this.pagingPageNo.postValue(totalPage);
        int lastPage = totalPage - 1;
        showOrHideInstructionImage(lastPage);
        this.instructionText.postValue(instructionRoot.getText(lastPage));
        this.isVisibleNextButton.postValue(true);
        // ユーザが次へボタンを押下できるようにします
        this.isEnableNextButton.postValue(true);
        this.isVisibleWifiButton.postValue(true);
        // 無線LAN接続設定ボタンは非活性にします
        this.isEnableWifiButton.postValue(false);
    }

    /**
     * Back logic: steps back through pages first, then through selection screens, and finally
     * leaves the guide.
     */
    private void showPrevious() {
        // A null page number is treated as page 1, which sends control to the selection branch.
        int pagingPageNo = (this.pagingPageNo.getValue() != null) ? this.pagingPageNo.getValue() : 1;
        // Stays in the page list while above page 1; a null root means no guide is shown, so the
        // selection branch runs.
        if ((!(pagingPageNo <= 1)) && (this.instructionRoot != null)) {
            // 最終ページで次へボタンが非活性の場合があるため活性に戻します
            this.isEnableNextButton.postValue(true);
            this.isVisibleWifiButton.postValue(false);
            this.pagingPageNo.postValue(pagingPageNo - 1);
            // Page n is shown at index n minus 1, so the previous page is index n minus 2; e.g.
            // going back from page 3 shows index 1 and posts page 2.
            int pageNo = pagingPageNo - 2;
            showOrHideInstructionImage(pageNo);
            this.instructionText.postValue(instructionRoot.getText(pageNo));
            this.scrollPosition.postValue(0);

        } else {
            // Each case clears the choice made at displayType's step, reopens that step's screen
            // and moves displayType one step earlier. E.g. after picking SEPARATE, back shows the
            // aircon screen with displayType SELECT_WIFI, and the next back shows the Wi-Fi
            // screen.
            switch (displayType) {
                case SELECT_WIFI:
                    wifiType = InstructionWifiType.UNKNOWN;
                    displayType = DisplayType.UNKNOWN;
                    showSelectWifiType();
                    break;
                case SELECT_AIRCON:
                    airconType = InstructionAirconType.UNKNOWN;
                    displayType = DisplayType.SELECT_WIFI;
                    showSelectAirconType();
                    break;
                case SELECT_PAC_REMOCON:
                    remoconType = InstructionRemoconType.UNKNOWN;
                    displayType = DisplayType.SELECT_AIRCON;
                    showSelectPacRemoconType();
                    break;
                case SELECT_COUNTRY:
                    countryType = InstructionCountryType.UNKNOWN;
                    displayType = DisplayType.SELECT_AIRCON;
                    showSelectCountryType();
                    break;
                case SELECT_BUILTIN_REMOCON:
                    remoconType = InstructionRemoconType.UNKNOWN;
                    displayType = DisplayType.SELECT_COUNTRY;
                    showSelectBuiltInRemoconType();
                    break;
                // No step is completed, so back leaves the guide for the aircon list.
                case UNKNOWN:
                    gotoBack();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pops the back stack through MainActivity with a null tag, then shows a fresh
     * AirconListFragment with no arguments, so no root or error message is passed.
     */
    private void gotoBack() {
        MainActivity.instance.popBackStackWithTag(null);
        AirconListFragment fragment = new AirconListFragment();
        MainActivity.instance.transitFragment(fragment);
    }

    /**
     * Saves the full selection state, including the displayType and root names, so init can
     * restore it and show the last page. instructionRoot must be non-null here, and deviceAddress
     * is stored under the key ipAddress.
     */
    private void goWirelessLANSetting(String airconId, String airconName, String deviceAddress) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("instructionData", new Instruction(wifiType, airconType, remoconType, countryType, displayType.name(), instructionRoot.name()));
        bundle.putString("airconId", airconId);
        bundle.putString("airconName", airconName);
        bundle.putString("ipAddress", deviceAddress);
        WirelessLANSettingFragment fragment = new WirelessLANSettingFragment();
        fragment.setArguments(bundle);
        MainActivity.instance.transitFragment(fragment);
    }

    /**
     * root is stored by name under instructionRoot, or as null when absent. errorMessage is added
     * only when a message resource id is given, e.g. from gotoNext when airconId is null.
     */
    private void goAirconList(InstructionRoot root, Integer dialogMessage) {
        String instructionRoot = root != null ? root.name() : null;
        Bundle bundle = new Bundle();
        bundle.putString("instructionRoot", instructionRoot);
        if (dialogMessage != null) {
            bundle.putInt("errorMessage", dialogMessage);
        }
        AirconListFragment fragment = new AirconListFragment();
        fragment.setArguments(bundle);
        MainActivity.instance.transitFragment(fragment);
    }

    /**
     * Opens the system Wi-Fi settings screen with Settings.ACTION_WIFI_SETTINGS, started from
     * MainActivity.instance.
     */
    private void goWifiSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        MainActivity.instance.startActivity(intent);
    }

    /**
     * 画像がある場合のみ画像を切り替えます。
     * 画像がないページでは画像部分を非表示にします。
     */
    private void showOrHideInstructionImage(int pageNo) {
        // Reads through getImage, so name resources in the RCEX3D lists are already resolved; a 0
        // from either the list or a failed lookup hides the image.
        int imageResId = instructionRoot.getImage(pageNo);
        if (imageResId == 0) {
            // 画像は非表示とします
            this.isVisibleInstructionImageView.postValue(false);
        } else {
            // 画像を表示・更新します
            this.isVisibleInstructionImageView.postValue(true);
            // The drawable id is posted only in this branch, so a hidden image keeps its last id
            // until a page with an image is shown.
            this.instructionImage.postValue(imageResId);
        }
    }

    /**
     * A non-null airconId continues to wireless LAN setup with the saved selection state; null
     * falls back to the aircon list with an error message and no root.
     */
    public void gotoNext(String airconId, String airconName, String deviceAddress) {
        if (airconId != null) {
            // 無線LAN初期設定へ遷移します
            goWirelessLANSetting(airconId, airconName, deviceAddress);
        } else {
            // エラーメッセージ付きでエアコン一覧へ遷移します
            goAirconList(null, R.string.dialog_aircon_stat_error_retry_message);
        }
    }

    /**
     * Button handler for every selection screen: type picks the step, and selectName must be the
     * exact constant name in that step's enum.
     */
    public void onClickSelectBtn(InstructionType type, String selectName) {
        // Evaluated before the try, so a rejected press returns without any state change.
        boolean canActionButtonOperation = MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT);
        try {
            if (!canActionButtonOperation) return;
            switch (type) {
                case WIFI:
                    selectWifiType(InstructionWifiType.valueOf(selectName));
                    break;
                case AIRCON:
                    selectAirconType(InstructionAirconType.valueOf(selectName));
                    break;
                case COUNTRY:
                    selectCountryType(InstructionCountryType.valueOf(selectName));
                    break;
                case REMOCON:
                    selectRemoconType(InstructionRemoconType.valueOf(selectName));
                    break;
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, String.format("想定外ボタン操作 type: %s. selectName: %s", type.name(), selectName));
            throw e;
        }
    }

    /**
     * Leaves the guide for the aircon list from any screen, ignoring presses that
     * MainActivity.canActionButtonOperation rejects.
     */
    public void onClickCancelBtn(View v) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) return;
        gotoBack();
    }

    /**
     * Needs instructionRoot set, which holds whenever the instruction pages with their Next button
     * are shown.
     */
    public void onClickNextBtn(View v) {
        int displayPageNo = (pagingPageNo.getValue() != null) ? pagingPageNo.getValue() : 1;
        int totalPage = instructionRoot.getTotalPage();
        // On or past the last page, Next ends the guide: AP guides ask the presenter for aircon
        // info, and other guides go to the aircon list carrying the root name.
        if (totalPage <= displayPageNo) {
            // AP接続の場合最終ページで次へを選択するとエアコン情報取得処理を行います
            if (InstructionWifiType.AP.equals(wifiType)) {
                presenter.doGetAirconInfo();
            } else {
                // エアコン一覧画面へ遷移します
                goAirconList(instructionRoot, null);
            }
        } else {
            int nextPageNo = displayPageNo + 1;
            // 最終ページへ進む場合
            if (totalPage == nextPageNo) {
                if (InstructionWifiType.AP.equals(wifiType)) {
                    // 無線LAN設定ボタンを活性にします
                    this.isVisibleWifiButton.postValue(true);
                    this.isEnableWifiButton.postValue(true);
                    // 次へボタンを非活性にします
                    this.isEnableNextButton.postValue(false);
                }
            }
            this.pagingPageNo.postValue(nextPageNo);
            // The one-based current page equals the zero-based index of the next page; e.g. from
            // page 2 of 4 this shows index 2 and posts page 3.
            int imageIndex = displayPageNo;
            showOrHideInstructionImage(imageIndex);
            this.instructionText.postValue(instructionRoot.getText(imageIndex));
            this.scrollPosition.postValue(0);
        }
    }

    /**
     * After the system Wi-Fi settings open, this button is disabled and Next is enabled, so the
     * user's next step on the AP last page is Next, which calls the presenter.
     */
    public void onClickWifiSettingBtn(View v) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) return;
        // Android端末Wi-Fi接続設定画面へ遷移します
        goWifiSettings();
        // 無線LAN設定ボタンを非活性にします
        this.isEnableWifiButton.postValue(false);
        // 次へボタンを活性します
        this.isEnableNextButton.postValue(true);
    }

    /**
     * Each press undoes one page or one selection step through showPrevious.
     */
    public void onBackButtonClick(View view) {
        showPrevious();
    }
}
