/*
 * Drives the wireless LAN initialization guide screen, either by walking the user through choosing
 * the air conditioner type and then the country or remote controller, or, when init receives an
 * Instruction, by picking the guide straight from its types. Each path ends in an InstructionRoot,
 * a fixed list of text and image pages. showInstruction publishes those pages through the LiveData
 * fields, and OK and back step through them by a 1-based page number. displayType records the last
 * choice made, so back on the first page returns to the selection screen that led here, or pops
 * the back stack when no choice was made. Every screen change first clears all visibility flags
 * through hideAllView.
 */
package jp.co.solvirel.smartmair.viewModel;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Instruction;

public class InstructionWirelessLanInitializationViewModel extends ViewModel {

    /**
     * Reset to 0 on every screen or page change so the view scrolls back to the top.
     */
    public MutableLiveData<Integer>     scrollPosition                  = new MutableLiveData<>(0);

    /**
     * Each show method turns on exactly one of the four selection views or the instruction view;
     * the rest stay false.
     */
    public MutableLiveData<Boolean>     isVisibleAirconTypeView         = new MutableLiveData<>(false);
    public MutableLiveData<Boolean>     isVisiblePacRemoconTypeView     = new MutableLiveData<>(false);
    public MutableLiveData<Boolean>     isVisibleCountryTypeView        = new MutableLiveData<>(false);
    public MutableLiveData<Boolean>     isVisibleBuiltinRemoconTypeView = new MutableLiveData<>(false);

    public MutableLiveData<Boolean>     isVisibleInstructionView        = new MutableLiveData<>(false);
    /**
     * String resource id of the current page text; it has no value until showInstruction runs.
     */
    public MutableLiveData<Integer>     instructionText                 = new MutableLiveData<>();
    /**
     * Drawable resource id of the current page image, already resolved by
     * InstructionRoot.getImage.
     */
    public MutableLiveData<Integer>     instructionImage                = new MutableLiveData<>();
    /**
     * Set true together with isVisibleInstructionView in showInstruction and cleared with it in
     * hideAllView.
     */
    public MutableLiveData<Boolean>     isInstructionView               = new MutableLiveData<>(false);

    /**
     * Raised only for the PAC_RCEX3D guide; PAC_OTHER also has two pages that OK steps through,
     * but without this view.
     */
    public MutableLiveData<Boolean>     isVisiblePagingView             = new MutableLiveData<>(false);
    /**
     * 1-based page number, where page n shows list entry n - 1. hideAllView leaves it as it is;
     * only showInstruction resets it to 1.
     */
    public MutableLiveData<Integer>     pagingPageNo                    = new MutableLiveData<>(1);
    public MutableLiveData<Boolean>     isLastPage                      = new MutableLiveData<>(false);
    /**
     * Page count held as text for display.
     */
    public MutableLiveData<String>      pagingTotal                     = new MutableLiveData<>();

    /**
     * OK appears only on instruction pages, while cancel appears on every selection and
     * instruction screen.
     */
    public MutableLiveData<Boolean>     isVisibleOkButton               = new MutableLiveData<>(false);
    public MutableLiveData<Boolean>     isVisibleCancelButton           = new MutableLiveData<>(false);

    private final String                TAG                             = "InstructionWirelessLanInitializationViewModel";

    /**
     * One guide page: a string resource id for the text, and an image id whose meaning depends on
     * the InstructionRoot that holds it (see getImage).
     */
    private static class PageContent {

        final int                           text;
        final int                           image;

        PageContent(final int text, final int image) {

            this.text = text;
            this.image = image;
        }
    }

    /**
     * One fixed guide for each end of the selection path. Each constant holds its pages in display
     * order, filled by an anonymous ArrayList subclass initializer.
     */
    private enum InstructionRoot {
        /**
         * Six pages. The image entries here are string resource ids whose text names a drawable,
         * not drawable ids.
         */
        PAC_RCEX3D(new ArrayList<PageContent>() {
            {
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_1, R.string.instruction_n4_1_a_image));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_2, R.string.instruction_n4_1_b_image));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_3, R.string.instruction_n4_1_c_image));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_4, R.string.instruction_n4_1_d_image));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_5, R.string.instruction_n4_3_image));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_rcex3d_6, R.string.instruction_n4_4_image));
            }
        }),
        PAC_OTHER(new ArrayList<PageContent>() {
            {
                // The image entries in this constant and the ones after it are drawable ids used
                // as they are.
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_other_1, R.drawable.n4_2));
                add(new PageContent(R.string.instruction_wireless_lan_initialization_pac_other_2, R.drawable.n9));
            }
        }),
        SEPARATE(new ArrayList<PageContent>() {
            {
                add(new PageContent(R.string.instruction_wireless_lan_initialization_separate, R.drawable.n9));
            }
        }),
        BUILTIN_OTHER(new ArrayList<PageContent>() {
            {
                add(new PageContent(R.string.instruction_wireless_lan_initialization_other, R.drawable.n10));
            }
        }),
        BUILTIN_JAPAN_24S(new ArrayList<PageContent>() {
            {
                add(new PageContent(R.string.instruction_wireless_lan_initialization_24s23s, R.drawable.n11));
            }
        }),
        BUILTIN_JAPAN_24R(new ArrayList<PageContent>() {
            {
                add(new PageContent(R.string.instruction_wireless_lan_initialization_24r24twf, R.drawable.n12));
            }
        })
        ;

        private final List<PageContent> pageContents;

        InstructionRoot(final List<PageContent> pageContents) {

            this.pageContents = pageContents;
        }

        /**
         * Also the number of the last page, since pages are 1-based.
         */
        public int getTotalPage() {

            return this.pageContents.size();
        }

        /**
         * index is 0-based, so callers pass the page number minus one; an index out of range
         * throws IndexOutOfBoundsException.
         */
        public int getText(final int index) {

            return pageContents.get(index).text;
        }

        /**
         * For PAC_RCEX3D the stored id is read as text and that text is looked up as a drawable
         * name in the app package; getIdentifier returns 0 when no drawable has that name. Other
         * roots return the stored id directly.
         */
        public int getImage(final int index) {

            final int resourceIndex = pageContents.get(index).image;
            if (this == PAC_RCEX3D) {
                // 文字列リソースに格納された drawable 名からリソース ID を引く
                final String resourceName = String.valueOf(MainActivity.instance.getText(resourceIndex));
                // The name text comes from MainActivity.instance, while the resources and package
                // name come from the application context.
                final Context context = AirconApp.getInstance().getApplicationContext();
                return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            }
            return resourceIndex;
        }
    }

    /**
     * Last selection step taken in this ViewModel. showPrevious uses it to choose which selection
     * screen back returns to; UNKNOWN means no step was taken, so back leaves the screen.
     */
    private enum DisplayType {
        SELECT_AIRCON,
        SELECT_PAC_REMOCON,
        SELECT_COUNTRY,
        SELECT_BUILTIN_REMOCON,
        UNKNOWN,
    }

    private DisplayType             displayType     = DisplayType.UNKNOWN;

    /**
     * Preset choice given to init; null means the user chooses step by step.
     */
    private Instruction             instruction     = null;
    /**
     * Guide being shown. It is set before each showInstruction call, and showInstruction, the
     * paging code and isLastPage all read it.
     */
    private InstructionRoot         instructionRoot = null;

    /**
     * With a non-null instruction displayType stays UNKNOWN, so back from the first guide page
     * pops the back stack.
     */
    public void init(final Instruction instruction) {

        this.instruction = instruction;
        hideAllView();
        showFirstView();
    }

    /**
     * Clears every visibility flag but leaves the page number, text and image values as they were.
     */
    private void hideAllView() {

        isVisibleAirconTypeView.postValue(false);
        isVisiblePacRemoconTypeView.postValue(false);
        isVisibleCountryTypeView.postValue(false);
        isVisibleBuiltinRemoconTypeView.postValue(false);
        isVisibleInstructionView.postValue(false);
        isVisiblePagingView.postValue(false);
        isVisibleOkButton.postValue(false);
        isVisibleCancelButton.postValue(false);
        isInstructionView.postValue(false);
    }

    /**
     * Maps the preset types to a guide: BUILTIN by country and then, for JAPAN, by remote type;
     * PAC by remote type; SEPARATE directly. An unexpected remote type under BUILTIN and JAPAN is
     * logged and falls back to the air conditioner selection screen.
     */
    private void showFirstView() {
        if (instruction == null) {
            showSelectAirconType();
            return;
        }
        switch (instruction.getAirconType()) {
            case BUILTIN:
                switch (instruction.getCountryType()) {
                    case JAPAN:
                        switch (instruction.getRemoconType()) {
                            case BUILTIN_24S:
                                instructionRoot = InstructionRoot.BUILTIN_JAPAN_24S;
                                break;
                            case BUILTIN_24R:
                                instructionRoot = InstructionRoot.BUILTIN_JAPAN_24R;
                                break;
                            default:
                                Log.e(TAG, String.format("想定外パラメータ RemoconType: %s.", instruction.getRemoconType().name()));
                                showSelectAirconType();
                                return;
                        }
                        break;
                    case OTHER:
                        instructionRoot = InstructionRoot.BUILTIN_OTHER;
                        break;
                }
                break;
            case SEPARATE:
                instructionRoot = InstructionRoot.SEPARATE;
                break;
            case PAC:
                switch (instruction.getRemoconType()) {
                    case RC_EX3D:
                        instructionRoot = InstructionRoot.PAC_RCEX3D;
                        break;
                    case OTHER:
                        instructionRoot = InstructionRoot.PAC_OTHER;
                        break;
                }
                break;
        }
        showInstruction();
    }

    /**
     * Records SELECT_AIRCON before moving on, so back from the next screen (country, PAC remote or
     * the SEPARATE guide) returns to the air conditioner selection.
     */
    private void selectAirconType(final Instruction.InstructionAirconType instructionAirconType) {

        displayType = DisplayType.SELECT_AIRCON;
        switch (instructionAirconType) {
            case BUILTIN:
                showSelectCountryType();
                break;
            case SEPARATE:
                instructionRoot = InstructionRoot.SEPARATE;
                showInstruction();
                break;
            case PAC:
                showSelectPacRemoconType();
                break;
        }
    }

    /**
     * Records SELECT_COUNTRY, so back from the built-in remote selection or the BUILTIN_OTHER
     * guide returns to the country selection.
     */
    private void selectCountryType(final Instruction.InstructionCountryType instructionCountryType) {

        displayType = DisplayType.SELECT_COUNTRY;
        switch (instructionCountryType) {
            case JAPAN:
                showSelectBuiltInRemoconType();
                break;
            case OTHER:
                instructionRoot = InstructionRoot.BUILTIN_OTHER;
                showInstruction();
                break;
        }
    }

    /**
     * Serves both remote selection screens, and the constant tells which screen it came from:
     * BUILTIN_24S and BUILTIN_24R record SELECT_BUILTIN_REMOCON, while RC_EX3D and OTHER record
     * SELECT_PAC_REMOCON for back navigation.
     */
    private void selectRemoconType(final Instruction.InstructionRemoconType instructionRemoconType) {

        switch (instructionRemoconType) {
            case BUILTIN_24S:
                displayType = DisplayType.SELECT_BUILTIN_REMOCON;
                instructionRoot = InstructionRoot.BUILTIN_JAPAN_24S;
                break;
            case BUILTIN_24R:
                displayType = DisplayType.SELECT_BUILTIN_REMOCON;
                instructionRoot = InstructionRoot.BUILTIN_JAPAN_24R;
                break;
            case RC_EX3D:
                displayType = DisplayType.SELECT_PAC_REMOCON;
                instructionRoot = InstructionRoot.PAC_RCEX3D;
                break;
            case OTHER:
                displayType = DisplayType.SELECT_PAC_REMOCON;
                instructionRoot = InstructionRoot.PAC_OTHER;
                break;
        }
        showInstruction();
    }

    /**
     * The four selection screens differ only in the view flag they raise. Each shows cancel but
     * not OK and scrolls to the top.
     */
    private void showSelectAirconType() {

        hideAllView();
        isVisibleCancelButton.postValue(true);
        isVisibleAirconTypeView.postValue(true);
        scrollPosition.postValue(0);
    }

    private void showSelectPacRemoconType() {

        hideAllView();
        isVisibleCancelButton.postValue(true);
        isVisiblePacRemoconTypeView.postValue(true);
        scrollPosition.postValue(0);
    }

    private void showSelectCountryType() {

        hideAllView();
        isVisibleCancelButton.postValue(true);
        isVisibleCountryTypeView.postValue(true);
        scrollPosition.postValue(0);
    }

    private void showSelectBuiltInRemoconType() {

        hideAllView();
        isVisibleCancelButton.postValue(true);
        isVisibleBuiltinRemoconTypeView.postValue(true);
        scrollPosition.postValue(0);
    }

    /**
     * Always opens the guide at page 1. It publishes entry 0's text and image, the total, and
     * whether page 1 is already the last page, which is true for the four one-page guides.
     */
    private void showInstruction() {

        hideAllView();
        scrollPosition.postValue(0);
        isInstructionView.postValue(true);
        isVisibleOkButton.postValue(true);
        isVisibleCancelButton.postValue(true);
        isVisibleInstructionView.postValue(true);
        if (instructionRoot == InstructionRoot.PAC_RCEX3D) {
            isVisiblePagingView.postValue(true);
        }
        instructionImage.postValue(instructionRoot.getImage(0));
        instructionText.postValue(instructionRoot.getText(0));
        pagingTotal.postValue(String.valueOf(instructionRoot.getTotalPage()));
        pagingPageNo.postValue(1);
        isLastPage.postValue(isLastPage(1));
    }

    /**
     * On page 2 or later it steps back one page; for example, page 3 goes to page 2 and shows list
     * entry 1. On page 1 it undoes the last selection: each case moves displayType one step back
     * and shows the screen where that step was made. For example, from the 24S guide
     * (SELECT_BUILTIN_REMOCON) it returns to the built-in remote selection with SELECT_COUNTRY.
     */
    private void showPrevious() {

        // A null page number is treated as page 1.
        final int pageNo = pagingPageNo.getValue() != null ? pagingPageNo.getValue() : 1;
        if (pageNo > 1) {
            // ページの切り替え(1つ前へ)
            pagingPageNo.postValue(pageNo - 1);
            isLastPage.postValue(isLastPage(pageNo - 1));
            instructionImage.postValue(instructionRoot.getImage(pageNo - 1 - 1));
            instructionText.postValue(instructionRoot.getText(pageNo - 1 - 1));
            scrollPosition.postValue(0);
            return;
        }
        switch (displayType) {
            case SELECT_AIRCON:
                displayType = DisplayType.UNKNOWN;
                showSelectAirconType();
                break;
            case SELECT_PAC_REMOCON:
                displayType = DisplayType.SELECT_AIRCON;
                showSelectPacRemoconType();
                break;
            case SELECT_COUNTRY:
                displayType = DisplayType.SELECT_AIRCON;
                showSelectCountryType();
                break;
            case SELECT_BUILTIN_REMOCON:
                displayType = DisplayType.SELECT_COUNTRY;
                showSelectBuiltInRemoconType();
                break;
            case UNKNOWN:
                gotoBack();
                break;
        }
    }

    /**
     * True when pageNo is at or past the current guide's page count, for example page 6 of
     * PAC_RCEX3D's six, or page 1 of any one-page guide.
     */
    private boolean isLastPage(final int pageNo) {

        return this.instructionRoot.getTotalPage() <= pageNo;
        }


    /**
     * Leaves this screen through the activity's back stack.
     */
    private void gotoBack() {

        MainActivity.instance.popBackStack();
    }

    /**
     * Replaces this screen with a new air conditioner list fragment.
     */
    private void goAirconList() {

        final AirconListFragment airconListFragment = new AirconListFragment();
        MainActivity.instance.transitFragment(airconListFragment);
    }

    /**
     * 選択ボタン.
     */
    public void onClickSelectBtn(final Instruction.InstructionType type, final String selectName) {

        // Ignores taps that come before the short button delay has passed.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        // selectName must equal a constant name of that type's enum. Any other name is logged and
        // the IllegalArgumentException is rethrown.
        try {
            switch (type) {
                case AIRCON:
                    selectAirconType(Instruction.InstructionAirconType.valueOf(selectName));
                    break;
                case COUNTRY:
                    selectCountryType(Instruction.InstructionCountryType.valueOf(selectName));
                    break;
                // REMOCON serves both the PAC and the built-in remote selection screens.
                case REMOCON:
                    selectRemoconType(Instruction.InstructionRemoconType.valueOf(selectName));
                    break;
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, String.format("想定外ボタン操作 type: %s. selectName: %s", type.name(), selectName));
            throw e;
        }
    }

    /**
     * 取消ボタン.
     */
    public void onClickCancelBtn(final View view) {

        // Uses the same short delay check as the select buttons. Cancel always goes to the air
        // conditioner list, whatever screen is showing.
        if (false == MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }

        goAirconList();
    }

    /**
     * OKボタン.
     */
    public void onClickOkBtn(final View view) {

        // A missing page number is read as the first page.
        final int currentPageNo = pagingPageNo.getValue() != null ? pagingPageNo.getValue() : 1;
        // On the last page OK finishes the guide by going to the air conditioner list; otherwise
        // it moves forward one page. Because entries are 0-based, the current page number is the
        // index of the next page: from page 2, page 3 shows entry 2.
        if (isLastPage(currentPageNo)) {
            goAirconList();
        } else {
            // ページの切り替え(1つ次へ)
            pagingPageNo.postValue(currentPageNo + 1);
            isLastPage.postValue(isLastPage(currentPageNo + 1));
            instructionImage.postValue(instructionRoot.getImage(currentPageNo));
            instructionText.postValue(instructionRoot.getText(currentPageNo));
            scrollPosition.postValue(0);
        }
    }

    /**
     * Androidの戻るボタン.
     */
    public void onBackButtonClick(final View view) {

        // Delegates to showPrevious, so back steps through the guide pages first and only then
        // undoes selections.
        showPrevious();
    }

}
