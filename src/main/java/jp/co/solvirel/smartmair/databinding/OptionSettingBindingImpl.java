/*
 * Binds an option-settings screen to an OptionSettingViewModel: twenty-nine LiveData values from
 * the view model drive texts, text colours, button backgrounds, enabled states and visibilities,
 * and thirty-four click listeners send taps back to view-model methods. Each LiveData has a local
 * field id from 0 to 28 and a matching bit in mDirtyFlags, while bit 29 marks a newly set view
 * model and bit 30 marks a full invalidation. A change handler sets its bit and requests a rebind;
 * executeBindings then takes and clears the bits under the object lock, recomputes only the values
 * whose mask hits, re-registers the LiveData it reads and writes the results to the views. Click
 * listeners are attached only on a full invalidation and read mViewModel at click time, so
 * replacing the view model does not require attaching them again.
 */
package jp.co.solvirel.smartmair.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.generated.callback.OnClickListener;
import jp.co.solvirel.smartmair.ui.adapter.CustomBindingAdapter;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel;

public class OptionSettingBindingImpl extends OptionSettingBinding implements jp.co.solvirel.smartmair.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are located by id rather than by a binding tag to their slots 64
     * to 68 in the array that mapBindings fills; the constructor hands those slots to the base
     * class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 64 is passed to the base constructor first, cast to FrameLayout, so the view with
        // this id must be a FrameLayout or the cast fails.
        sViewsWithIds.put(R.id.layout_header, 64);
        sViewsWithIds.put(R.id.option_setting_auto_heating_label, 65);
        sViewsWithIds.put(R.id.option_setting_cool_only_label, 66);
        sViewsWithIds.put(R.id.option_setting_led_stat_label, 67);
        // Slot 68 is the highest index used anywhere, which is why the public constructor asks
        // mapBindings for 69 slots.
        sViewsWithIds.put(R.id.option_setting_number_of_registerd_account_label, 68);
    }
    /**
     * Bits 0 to 28 mark LiveData field changes, bit 29 (0x20000000) a new view model and bit 30
     * (0x40000000) a full invalidation. Starting at -1 makes every bit pending until the
     * constructor's invalidateAll replaces the value with bit 30 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Cleared together with mDirtyFlags in invalidateAll and executeBindings, and read by
     * hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    private long mDirtyFlags_2 = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN is the view stored in slot N of the bindings array, kept here because the
     * base class has no field for it; N is the same slot index used in the constructor.
     * mboundView1 receives the back-button listener, source id 1.
     */
    @NonNull
    private final Button mboundView1;
    /**
     * Temperature-information section; hidden (GONE) when isHiddenTempInformation holds true and
     * visible otherwise, including when the value or the view model is null.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Temperature-information settings panel; visibility follows isHiddenTempInformationSetting,
     * the same flag that picks the accordion icon on mboundView25.
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * mboundView15 to mboundView17 and mboundView20 to mboundView22 switch between appTextColor
     * and appTextGrayColor with tempInformation; mboundView16 also shows highTemp and mboundView17
     * the temperature unit.
     */
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    /**
     * Stepper that lowers the high temperature (source id 9); enabled only while tempInformation
     * holds true.
     */
    @NonNull
    private final Button mboundView18;
    /**
     * Stepper that raises the high temperature (source id 10); enabled with the same rule as
     * mboundView18.
     */
    @NonNull
    private final Button mboundView19;
    /**
     * Register button (source id 2); its enabled state comes from the registerButton LiveData, and
     * a null value disables it.
     */
    @NonNull
    private final ImageButton mboundView2;
    /**
     * mboundView21 shows lowTemp and mboundView22 the unit; both take their colour from
     * tempInformation like mboundView15.
     */
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    /**
     * Steppers that lower and raise the low temperature (source ids 11 and 12); enabled only while
     * tempInformation holds true.
     */
    @NonNull
    private final Button mboundView23;
    @NonNull
    private final Button mboundView24;
    /**
     * Accordion toggle for the temperature-information panel (source id 13); shows
     * ic_accordion_down while the panel is hidden and ic_accordion_up while it is shown.
     */
    @NonNull
    private final ImageButton mboundView25;
    /**
     * Auto-heating section; GONE when isHiddenAutoHeating holds true.
     */
    @NonNull
    private final LinearLayout mboundView29;
    /**
     * Auto-heating settings panel; visible only when neither isHiddenAutoHeatingSettingButton nor
     * isHiddenAutoHeatingSetting holds true.
     */
    @NonNull
    private final LinearLayout mboundView32;
    /**
     * mboundView33 shows the cooling rule text and mboundView34 the temperature unit.
     */
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView34;
    /**
     * Sub and Add buttons for the cooling rule temperature (source ids 18 and 19).
     */
    @NonNull
    private final Button mboundView35;
    @NonNull
    private final Button mboundView36;
    /**
     * mboundView37 shows the cooling temperature setting and mboundView38 the unit.
     */
    @NonNull
    private final TextView mboundView37;
    @NonNull
    private final TextView mboundView38;
    /**
     * Sub and Add buttons for the cooling temperature setting (source ids 20 and 21), then the
     * fan-speed-down button for cooling (source id 22).
     */
    @NonNull
    private final Button mboundView39;
    @NonNull
    private final Button mboundView40;
    @NonNull
    private final ImageButton mboundView41;
    /**
     * Cooling fan label and image swap visibility: when isHiddenAutoWindForCooling holds true the
     * label is GONE and the image VISIBLE, otherwise the reverse. The image resource comes from
     * fanSpeedImageForCooling.
     */
    @NonNull
    private final TextView mboundView42;
    @NonNull
    private final ImageView mboundView43;
    /**
     * Fan-speed-up button for cooling (source id 23).
     */
    @NonNull
    private final ImageButton mboundView44;
    /**
     * Heating counterparts of mboundView33 to mboundView44: rule text 45 with unit 46, rule
     * buttons 47 and 48 (ids 24 and 25), setting text 49 with unit 50, setting buttons 51 and 52
     * (ids 26 and 27), fan down 53 (id 28).
     */
    @NonNull
    private final TextView mboundView45;
    @NonNull
    private final TextView mboundView46;
    @NonNull
    private final Button mboundView47;
    @NonNull
    private final Button mboundView48;
    @NonNull
    private final TextView mboundView49;
    @NonNull
    private final TextView mboundView50;
    @NonNull
    private final Button mboundView51;
    @NonNull
    private final Button mboundView52;
    @NonNull
    private final ImageButton mboundView53;
    /**
     * Heating fan label and image follow isHiddenAutoWindForHeating with the same swap as
     * mboundView42 and mboundView43; the image resource comes from fanSpeedImageForHeating.
     */
    @NonNull
    private final TextView mboundView54;
    @NonNull
    private final ImageView mboundView55;
    /**
     * Fan-speed-up button for heating (source id 29).
     */
    @NonNull
    private final ImageButton mboundView56;
    /**
     * Accordion toggle for the auto-heating settings panel (source id 30); hidden when
     * isHiddenAutoHeatingSettingButton holds true, and its icon follows
     * isHiddenAutoHeatingSetting.
     */
    @NonNull
    private final ImageButton mboundView57;
    /**
     * LED-status section; GONE when isHiddenLedStat holds true.
     */
    @NonNull
    private final LinearLayout mboundView60;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback94;
    /**
     * Each mCallbackN forwards a click to _internalCallbackOnClick with source id N minus 83,
     * fixed in the constructor; for example mCallback108 passes 25, which adds to the heating rule
     * temperature.
     */
    @Nullable
    private final View.OnClickListener mCallback108;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback109;
    @Nullable
    private final View.OnClickListener mCallback106;
    /**
     * Source id 9, attached to mboundView18, lowers the high temperature of the
     * temperature-information setting.
     */
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback107;
    @Nullable
    private final View.OnClickListener mCallback93;
    /**
     * Source ids 7 and 8 belong to the temperature-information Off and On buttons and call
     * onOnOffButtonClick with index 2.
     */
    @Nullable
    private final View.OnClickListener mCallback90;
    @Nullable
    private final View.OnClickListener mCallback91;
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback112;
    @Nullable
    private final View.OnClickListener mCallback113;
    @Nullable
    private final View.OnClickListener mCallback101;
    /**
     * Source id 6 belongs to the error On button, index 1 with true.
     */
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback110;
    @Nullable
    private final View.OnClickListener mCallback111;
    @Nullable
    private final View.OnClickListener mCallback104;
    @Nullable
    private final View.OnClickListener mCallback116;
    /**
     * Source ids 3 and 4 (mCallback86 and mCallback87) belong to the forgotten-information Off and
     * On buttons, index 0.
     */
    @Nullable
    private final View.OnClickListener mCallback87;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback86;
    @Nullable
    private final View.OnClickListener mCallback117;
    @Nullable
    private final View.OnClickListener mCallback105;
    @Nullable
    private final View.OnClickListener mCallback88;
    @Nullable
    private final View.OnClickListener mCallback102;
    @Nullable
    private final View.OnClickListener mCallback114;
    @Nullable
    private final View.OnClickListener mCallback96;
    /**
     * Source id 1, attached to mboundView1, calls onBackButtonClick.
     */
    @Nullable
    private final View.OnClickListener mCallback84;
    @Nullable
    private final View.OnClickListener mCallback115;
    @Nullable
    private final View.OnClickListener mCallback103;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback85;
    @Nullable
    private final View.OnClickListener mCallback97;

    /**
     * mapBindings walks the inflated tree and fills a 69-slot array: tagged views by their tag
     * number and the views listed in sViewsWithIds by their mapped slots.
     */
    public OptionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array, gives the id-bearing views to the base class, keeps the rest
     * in mboundView fields, builds the listeners and finally invalidates everything so the first
     * pass writes every view.
     */
    private OptionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 29 is the number of local field ids, matching the cases 0 to 28 in onFieldChange and the
        // registration ids used in executeBindings; the 25 casts that follow must match the view
        // types in the layout.
        super(bindingComponent, root, 29
            , (android.widget.FrameLayout) bindings[64]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[65]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[66]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[59]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[67]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[62]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[28]
            );
        // Clearing the tags that mapBindings used to find each bound view leaves those views with
        // no tag once binding has located them.
        this.layoutTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.Button) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.Button) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.Button) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.Button) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.Button) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.ImageButton) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageButton) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.Button) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.Button) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.Button) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.Button) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.ImageButton) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.ImageView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.ImageButton) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.ImageButton) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView60 = (android.widget.LinearLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.optionSettingAutoHeatingOffButton.setTag(null);
        this.optionSettingAutoHeatingOnButton.setTag(null);
        this.optionSettingCoolOnlyOffButton.setTag(null);
        this.optionSettingCoolOnlyOnButton.setTag(null);
        this.optionSettingErrorLabel.setTag(null);
        this.optionSettingErrorOffButton.setTag(null);
        this.optionSettingErrorOnButton.setTag(null);
        this.optionSettingForgottenLabel.setTag(null);
        this.optionSettingForgottenOffButton.setTag(null);
        this.optionSettingForgottenOnButton.setTag(null);
        this.optionSettingLedStatOffButton.setTag(null);
        this.optionSettingLedStatOnButton.setTag(null);
        this.optionSettingNumberOfRegisterdAccountText.setTag(null);
        this.optionSettingTempLabel.setTag(null);
        this.optionSettingTempOffButton.setTag(null);
        this.optionSettingTempOnButton.setTag(null);
        this.optionSettingWatchSettingLabel.setTag(null);
        this.optionSettingWatchSettingOffButton.setTag(null);
        this.optionSettingWatchSettingOnButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback94 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 11);
        // Listeners must exist before invalidateAll below, because the first executeBindings
        // attaches them under bit 30.
        mCallback108 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 25);
        mCallback95 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 12);
        mCallback109 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 26);
        mCallback106 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 23);
        mCallback92 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 9);
        mCallback107 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 24);
        mCallback93 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 10);
        mCallback90 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 7);
        mCallback91 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 8);
        mCallback100 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 17);
        mCallback112 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 29);
        mCallback113 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 30);
        mCallback101 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 18);
        mCallback89 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 6);
        mCallback110 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 27);
        mCallback111 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 28);
        mCallback104 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 21);
        mCallback116 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 33);
        mCallback87 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 4);
        mCallback99 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 16);
        mCallback86 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 3);
        mCallback117 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 34);
        mCallback105 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 22);
        mCallback88 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 5);
        mCallback102 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 19);
        mCallback114 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 31);
        mCallback96 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 13);
        mCallback84 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 1);
        mCallback115 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 32);
        mCallback103 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 20);
        mCallback98 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 15);
        mCallback85 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 2);
        mCallback97 = new jp.co.solvirel.smartmair.generated.callback.OnClickListener(this, 14);
        // Called last, after every final field is assigned, so the scheduled pass sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 30 is set, yet every recompute mask and every write mask includes 0x40000000,
        // so this one bit makes the next pass recompute all values, register all LiveData and
        // attach all listeners. The lock matches the one the change handlers use when they OR in
        // their bits.
        synchronized(this) {
                mDirtyFlags = 0x40000000L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers; any non-zero word counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0 || mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9 so the caller can tell that the variable is not
        // part of this layout. A non-null value of another type for id 9 makes the cast throw
        // ClassCastException; null is accepted and clears the view model.
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel ViewModel) {
        // Assigned before the lock; the pass started by requestRebind reads mViewModel once at its
        // start. Bit 29 is part of every recompute mask, so all values are read again from the new
        // model and every LiveData registration moves to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        // Tells property observers of this binding that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from the observed object with local id localFieldId to its handler;
        // a true result marks the binding dirty and leads to a rebind, while an id outside 0 to 28
        // returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHiddenAutoWindForHeating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGetInactive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAirconName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLedStat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCoolingOnly((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTempInformation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelNumberOfRegisteredAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelFanSpeedImageForCooling((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTempSettingForCooling((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsHiddenAutoWindForCooling((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelRegisterButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsHiddenTempInformation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelErrorInformation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelIsRemoteMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelAutoHeating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLowTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsHiddenAutoHeating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelWatchSetting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelHighTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelTempSettingForHeating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelIsHiddenLedStat((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeViewModelTempRuleForCooling((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelFanSpeedImageForHeating((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeViewModelTempUnitDisplayString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelIsHiddenAutoHeatingSettingButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewModelIsHiddenTempInformationSetting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeViewModelTempRuleForHeating((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeViewModelForgottenInformation((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28 :
                return onChangeViewModelIsHiddenAutoHeatingSetting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 0, bit 0x1. LiveData changes are reported with fieldId 0; any other fieldId
     * returns false and sets no bit. The bit is picked up by mask 0x60000001, which recomputes the
     * heating fan label and image visibilities on mboundView54 and mboundView55.
     */
    private boolean onChangeViewModelIsHiddenAutoWindForHeating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenAutoWindForHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, bit 0x2; mask 0x60000002 recolours the four labels for temperature,
     * forgotten, watch and error information.
     */
    private boolean onChangeViewModelGetInactive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGetInactive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, bit 0x4; mask 0x60000004 rewrites layoutTitle with the aircon name.
     */
    private boolean onChangeViewModelAirconName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAirconName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, bit 0x8; mask 0x60000008 restyles the LED-status On and Off buttons.
     */
    private boolean onChangeViewModelLedStat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLedStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, bit 0x10; mask 0x60000010 restyles the cool-only On and Off buttons.
     */
    private boolean onChangeViewModelCoolingOnly(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoolingOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, bit 0x20; mask 0x60000020 restyles the temperature On and Off buttons,
     * recolours six texts and enables or disables four steppers.
     */
    private boolean onChangeViewModelTempInformation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTempInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, bit 0x40; mask 0x60000040 rewrites the registered-account count text.
     */
    private boolean onChangeViewModelNumberOfRegisteredAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumberOfRegisteredAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, bit 0x80; mask 0x60000080 sets the image of mboundView43.
     */
    private boolean onChangeViewModelFanSpeedImageForCooling(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFanSpeedImageForCooling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, bit 0x100; mask 0x60000100 rewrites mboundView37.
     */
    private boolean onChangeViewModelTempSettingForCooling(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempSettingForCooling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 9, bit 0x200; mask 0x60000200 swaps the visibilities of mboundView42 and
     * mboundView43.
     */
    private boolean onChangeViewModelIsHiddenAutoWindForCooling(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenAutoWindForCooling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 10, bit 0x400; mask 0x60000400 sets the enabled state of the register button
     * mboundView2.
     */
    private boolean onChangeViewModelRegisterButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRegisterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 11, bit 0x800; mask 0x60000800 shows or hides mboundView10.
     */
    private boolean onChangeViewModelIsHiddenTempInformation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenTempInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12, bit 0x1000; mask 0x60001000 restyles the error On and Off buttons.
     */
    private boolean onChangeViewModelErrorInformation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 13, bit 0x2000; mask 0x60002000 enables or disables eight On and Off buttons at
     * once.
     */
    private boolean onChangeViewModelIsRemoteMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRemoteMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 14, bit 0x4000; mask 0x60004000 restyles the auto-heating On and Off buttons.
     */
    private boolean onChangeViewModelAutoHeating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 15, bit 0x8000; mask 0x60008000 rewrites mboundView21.
     */
    private boolean onChangeViewModelLowTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLowTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 16, bit 0x10000; mask 0x60010000 shows or hides mboundView29.
     */
    private boolean onChangeViewModelIsHiddenAutoHeating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenAutoHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 17, bit 0x20000; mask 0x60020000 restyles the watch-setting On and Off buttons.
     */
    private boolean onChangeViewModelWatchSetting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWatchSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 18, bit 0x40000; mask 0x60040000 rewrites mboundView16.
     */
    private boolean onChangeViewModelHighTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHighTemp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 19, bit 0x80000; mask 0x60080000 rewrites mboundView49.
     */
    private boolean onChangeViewModelTempSettingForHeating(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempSettingForHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 20, bit 0x100000; mask 0x60100000 shows or hides mboundView60.
     */
    private boolean onChangeViewModelIsHiddenLedStat(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenLedStat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 21, bit 0x200000; mask 0x60200000 rewrites mboundView33.
     */
    private boolean onChangeViewModelTempRuleForCooling(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempRuleForCooling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 22, bit 0x400000; mask 0x60400000 sets the image of mboundView55.
     */
    private boolean onChangeViewModelFanSpeedImageForHeating(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFanSpeedImageForHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 23, bit 0x800000; mask 0x60800000 writes the unit string into six text views.
     */
    private boolean onChangeViewModelTempUnitDisplayString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempUnitDisplayString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 24, bit 0x1000000; it hits both mask 0x61000000 for the visibility of
     * mboundView57 and mask 0x71000000 for the combined visibility of mboundView32.
     */
    private boolean onChangeViewModelIsHiddenAutoHeatingSettingButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenAutoHeatingSettingButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 25, bit 0x2000000; mask 0x62000000 shows or hides mboundView14 and picks the
     * accordion icon of mboundView25.
     */
    private boolean onChangeViewModelIsHiddenTempInformationSetting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenTempInformationSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 26, bit 0x4000000; mask 0x64000000 rewrites mboundView45.
     */
    private boolean onChangeViewModelTempRuleForHeating(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTempRuleForHeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 27, bit 0x8000000; mask 0x68000000 restyles the forgotten-information On and Off
     * buttons.
     */
    private boolean onChangeViewModelForgottenInformation(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelForgottenInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 28, bit 0x10000000; it hits mask 0x70000000 for the icon of mboundView57 and,
     * through 0x71000000, the combined visibility of mboundView32.
     */
    private boolean onChangeViewModelIsHiddenAutoHeatingSetting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHiddenAutoHeatingSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears all flags in one locked step; a change that arrives after the copy
        // sets its bit again and schedules another pass, so no change is lost between reading and
        // clearing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
            mDirtyFlags_2 = 0;
        }
        // Read once so one pass never mixes two view models. With a null model every LiveData
        // reference below stays null and every value falls back to false, 0 or null.
        OptionSettingViewModel viewModel = mViewModel;
        // Each result starts at a default (false, 0, which equals View.VISIBLE, or null); a result
        // is written to views only under the same mask that computed it, so defaults of skipped
        // blocks never reach a view.
        Boolean isHiddenAutoHeatingSettingValue = null;
        MutableLiveData<Boolean> isHiddenAutoHeatingSetting = null;
        boolean hiddenAutoHeatingSettingButton = false;
        boolean hiddenAutoHeatingSetting = false;
        Drawable autoHeatingSettingAccordionDrawable = null;
        Drawable ledStatOffDrawable = null;
        Drawable ledStatOnDrawable = null;
        String airconNameValue = null;
        int ledStatOffTextColor = 0;
        int ledStatOnTextColor = 0;
        int autoWindForHeatingLabelVisibility = 0;
        int autoWindForHeatingImageVisibility = 0;
        Drawable coolOnlyOffDrawable = null;
        Drawable coolOnlyOnDrawable = null;
        int coolOnlyOffTextColor = 0;
        int coolOnlyOnTextColor = 0;
        String numberOfRegisteredAccountValue = null;
        boolean tempInformationEnabled = false;
        Drawable tempOffDrawable = null;
        Drawable tempOnDrawable = null;
        int tempOffTextColor = 0;
        int tempOnTextColor = 0;
        int mboundView15TextColor = 0;
        int mboundView16TextColor = 0;
        int mboundView17TextColor = 0;
        int mboundView20TextColor = 0;
        int mboundView21TextColor = 0;
        int mboundView22TextColor = 0;
        Drawable errorOffDrawable = null;
        Drawable errorOnDrawable = null;
        int errorOffTextColor = 0;
        int errorOnTextColor = 0;
        Drawable autoHeatingOffDrawable = null;
        Drawable autoHeatingOnDrawable = null;
        int autoHeatingOffTextColor = 0;
        int autoHeatingOnTextColor = 0;
        Drawable watchSettingOffDrawable = null;
        Drawable watchSettingOnDrawable = null;
        int watchSettingOffTextColor = 0;
        int watchSettingOnTextColor = 0;
        Drawable forgottenOffDrawable = null;
        Drawable forgottenOnDrawable = null;
        int forgottenOffTextColor = 0;
        int forgottenOnTextColor = 0;
        int tempLabelColor = 0;
        int forgottenLabelColor = 0;
        int watchSettingLabelColor = 0;
        int errorLabelColor = 0;
        String highTempValue = null;
        String lowTempValue = null;
        String tempSettingForCoolingValue = null;
        String tempSettingForHeatingValue = null;
        String tempRuleForCoolingValue = null;
        String tempRuleForHeatingValue = null;
        String tempUnitValue = null;
        int fanSpeedImageForCooling = 0;
        int fanSpeedImageForHeating = 0;
        int autoWindForCoolingLabelVisibility = 0;
        int autoWindForCoolingImageVisibility = 0;
        boolean registerButtonEnabled = false;
        boolean remoteMode = false;
        int tempInformationLayoutVisibility = 0;
        int autoHeatingLayoutVisibility = 0;
        int ledStatLayoutVisibility = 0;
        int autoHeatingSettingButtonVisibility = 0;
        Drawable tempInformationAccordionDrawable = null;
        int tempInformationSettingVisibility = 0;

        // 0x7fffffff covers bits 0 to 30; when none of them is set the whole recompute phase is
        // skipped and only later steps keyed on other bits can run.
        if ((dirtyFlags & 0x7fffffffL) != 0) {

            // Every recompute mask has the form 0x60000000 plus one field bit, so a block runs on
            // a full invalidation, on a new view model or when its own LiveData changed. Example:
            // only isHiddenAutoWindForHeating changed, so the flags are 0x1 and only this block
            // runs.
            if ((dirtyFlags & 0x60000001L) != 0) {
                MutableLiveData<Boolean> isHiddenAutoWindForHeating = null;
                if (viewModel != null) {
                    isHiddenAutoWindForHeating = viewModel.isHiddenAutoWindForHeating;
                }
                // Registration must happen on every pass through the block, because a new view
                // model brings a new LiveData; passing null drops any earlier observer for id 0.
                updateLiveDataRegistration(0, isHiddenAutoWindForHeating);
                // safeUnbox turns a null value into false. Example: true gives label GONE and
                // image VISIBLE; false or null gives label VISIBLE and image GONE.
                boolean hiddenAutoWindForHeating = ViewDataBinding.safeUnbox(isHiddenAutoWindForHeating != null ? isHiddenAutoWindForHeating.getValue() : null);
                autoWindForHeatingLabelVisibility = hiddenAutoWindForHeating ? View.GONE : View.VISIBLE;
                autoWindForHeatingImageVisibility = hiddenAutoWindForHeating ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x60000002L) != 0) {
                MutableLiveData<Boolean> inactiveLiveData = null;
                if (viewModel != null) {
                    inactiveLiveData = viewModel.getInactive();
                }
                updateLiveDataRegistration(1, inactiveLiveData);
                // inactive true selects the disabled grey for all four labels; false or null
                // selects the black text colour.
                boolean inactive = ViewDataBinding.safeUnbox(inactiveLiveData != null ? inactiveLiveData.getValue() : null);
                if ((dirtyFlags & 0x60000002L) != 0) {
                    dirtyFlags |= inactive ? 70368744177664L : 35184372088832L;
                }
                tempLabelColor = getColorFromResource(optionSettingTempLabel, inactive ? R.color.appTextDisabledGrayColor : R.color.appTextBlackColor);
                forgottenLabelColor = getColorFromResource(optionSettingForgottenLabel, inactive ? R.color.appTextDisabledGrayColor : R.color.appTextBlackColor);
                watchSettingLabelColor = getColorFromResource(optionSettingWatchSettingLabel, inactive ? R.color.appTextDisabledGrayColor : R.color.appTextBlackColor);
                errorLabelColor = getColorFromResource(optionSettingErrorLabel, inactive ? R.color.appTextDisabledGrayColor : R.color.appTextBlackColor);
            }

            if ((dirtyFlags & 0x60000004L) != 0) {
                MutableLiveData<String> airconName = null;
                if (viewModel != null) {
                    // A null LiveData or value leaves airconNameValue null, which is then written
                    // to layoutTitle as the text.
                    airconName = viewModel.getAirconName();
                }
                updateLiveDataRegistration(2, airconName);
                if (airconName != null) {
                    airconNameValue = airconName.getValue();
                }
            }

            if ((dirtyFlags & 0x60000008L) != 0) {
                MutableLiveData<Boolean> ledStat = null;
                if (viewModel != null) {
                    ledStat = viewModel.getLedStat();
                }
                updateLiveDataRegistration(3, ledStat);
                // The LED pair follows the toggle pattern used by every On and Off pair: On true
                // gives the On button oval_positive with white text and the Off button oval_normal
                // with grey text; false gives On oval_normal with grey text and Off oval_gray with
                // white text.
                boolean ledStatOn = ViewDataBinding.safeUnbox(ledStat != null ? ledStat.getValue() : null);
                if ((dirtyFlags & 0x60000008L) != 0) {
                    dirtyFlags |= ledStatOn ? 4398046511104L : 2199023255552L;
                }
                ledStatOnDrawable = AppCompatResources.getDrawable(optionSettingLedStatOnButton.getContext(), ledStatOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                ledStatOnTextColor = getColorFromResource(optionSettingLedStatOnButton, ledStatOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
                ledStatOffDrawable = AppCompatResources.getDrawable(optionSettingLedStatOffButton.getContext(), ledStatOn ? R.drawable.oval_normal : R.drawable.oval_gray);
                ledStatOffTextColor = getColorFromResource(optionSettingLedStatOffButton, ledStatOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
            }

            if ((dirtyFlags & 0x60000010L) != 0) {
                MutableLiveData<Boolean> coolingOnly = null;
                if (viewModel != null) {
                    coolingOnly = viewModel.getCoolingOnly();
                }
                updateLiveDataRegistration(4, coolingOnly);
                // Same toggle pattern for the cool-only pair; a null value counts as Off, so the
                // Off button is the one drawn filled.
                boolean coolingOnlyOn = ViewDataBinding.safeUnbox(coolingOnly != null ? coolingOnly.getValue() : null);
                if ((dirtyFlags & 0x60000010L) != 0) {
                    dirtyFlags |= coolingOnlyOn ? 4683743612465315840L : 2341871806232657920L;
                }
                coolOnlyOffTextColor = getColorFromResource(optionSettingCoolOnlyOffButton, coolingOnlyOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                coolOnlyOffDrawable = AppCompatResources.getDrawable(optionSettingCoolOnlyOffButton.getContext(), coolingOnlyOn ? R.drawable.oval_normal : R.drawable.oval_gray);
                coolOnlyOnDrawable = AppCompatResources.getDrawable(optionSettingCoolOnlyOnButton.getContext(), coolingOnlyOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                coolOnlyOnTextColor = getColorFromResource(optionSettingCoolOnlyOnButton, coolingOnlyOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
            }

            if ((dirtyFlags & 0x60000020L) != 0) {
                MutableLiveData<Boolean> tempInformation = null;
                if (viewModel != null) {
                    tempInformation = viewModel.getTempInformation();
                }
                updateLiveDataRegistration(5, tempInformation);
                // Kept outside the block because the write phase uses it both to enable the four
                // steppers and to pick the two button styles.
                tempInformationEnabled = ViewDataBinding.safeUnbox(tempInformation != null ? tempInformation.getValue() : null);
                if ((dirtyFlags & 0x60000020L) != 0) {
                    dirtyFlags |= tempInformationEnabled ? 1152939118267727872L : 576469559133863936L;
                }
                tempOnTextColor = getColorFromResource(optionSettingTempOnButton, tempInformationEnabled ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
                tempOnDrawable = AppCompatResources.getDrawable(optionSettingTempOnButton.getContext(), tempInformationEnabled ? R.drawable.oval_positive : R.drawable.oval_normal);
                // The six temperature texts use appTextColor while enabled and appTextGrayColor
                // otherwise, so a disabled section reads as greyed out.
                mboundView20TextColor = getColorFromResource(mboundView20, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
                tempOffDrawable = AppCompatResources.getDrawable(optionSettingTempOffButton.getContext(), tempInformationEnabled ? R.drawable.oval_normal : R.drawable.oval_gray);
                tempOffTextColor = getColorFromResource(optionSettingTempOffButton, tempInformationEnabled ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                mboundView22TextColor = getColorFromResource(mboundView22, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
                mboundView17TextColor = getColorFromResource(mboundView17, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
                mboundView15TextColor = getColorFromResource(mboundView15, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
                mboundView16TextColor = getColorFromResource(mboundView16, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
                mboundView21TextColor = getColorFromResource(mboundView21, tempInformationEnabled ? R.color.appTextColor : R.color.appTextGrayColor);
            }

            if ((dirtyFlags & 0x60000040L) != 0) {
                MutableLiveData<String> numberOfRegisteredAccount = null;
                if (viewModel != null) {
                    // The count arrives as a String and is written unchanged, so any formatting
                    // happens in the view model.
                    numberOfRegisteredAccount = viewModel.getNumberOfRegisteredAccount();
                }
                updateLiveDataRegistration(6, numberOfRegisteredAccount);
                if (numberOfRegisteredAccount != null) {
                    numberOfRegisteredAccountValue = numberOfRegisteredAccount.getValue();
                }
            }

            if ((dirtyFlags & 0x60000080L) != 0) {
                MutableLiveData<Integer> fanSpeedImageForCoolingLiveData = null;
                if (viewModel != null) {
                    fanSpeedImageForCoolingLiveData = viewModel.getFanSpeedImageForCooling();
                }
                updateLiveDataRegistration(7, fanSpeedImageForCoolingLiveData);
                // A null Integer becomes 0 through safeUnbox and is still passed to
                // CustomBindingAdapter.srcCompat.
                fanSpeedImageForCooling = ViewDataBinding.safeUnbox(fanSpeedImageForCoolingLiveData != null ? fanSpeedImageForCoolingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60000100L) != 0) {
                MutableLiveData<String> tempSettingForCooling = null;
                if (viewModel != null) {
                    // Read through a getter, whereas the isHidden flags are read as public fields
                    // of the view model.
                    tempSettingForCooling = viewModel.getTempSettingForCooling();
                }
                updateLiveDataRegistration(8, tempSettingForCooling);
                if (tempSettingForCooling != null) {
                    tempSettingForCoolingValue = tempSettingForCooling.getValue();
                }
            }

            if ((dirtyFlags & 0x60000200L) != 0) {
                MutableLiveData<Boolean> isHiddenAutoWindForCooling = null;
                if (viewModel != null) {
                    // Read as a field; if the view model assigns a new LiveData to it later, only
                    // the next pass for bit 9, 29 or 30 moves the registration.
                    isHiddenAutoWindForCooling = viewModel.isHiddenAutoWindForCooling;
                }
                updateLiveDataRegistration(9, isHiddenAutoWindForCooling);
                boolean hiddenAutoWindForCooling = ViewDataBinding.safeUnbox(isHiddenAutoWindForCooling != null ? isHiddenAutoWindForCooling.getValue() : null);
                autoWindForCoolingLabelVisibility = hiddenAutoWindForCooling ? View.GONE : View.VISIBLE;
                autoWindForCoolingImageVisibility = hiddenAutoWindForCooling ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x60000400L) != 0) {
                MutableLiveData<Boolean> registerButton = null;
                if (viewModel != null) {
                    registerButton = viewModel.getRegisterButton();
                }
                updateLiveDataRegistration(10, registerButton);
                // A null value disables the register button, because safeUnbox yields false.
                registerButtonEnabled = ViewDataBinding.safeUnbox(registerButton != null ? registerButton.getValue() : null);
            }

            if ((dirtyFlags & 0x60000800L) != 0) {
                MutableLiveData<Boolean> isHiddenTempInformation = null;
                if (viewModel != null) {
                    isHiddenTempInformation = viewModel.isHiddenTempInformation;
                }
                updateLiveDataRegistration(11, isHiddenTempInformation);
                // Only true hides the section; false or null keeps mboundView10 VISIBLE.
                boolean hiddenTempInformation = ViewDataBinding.safeUnbox(isHiddenTempInformation != null ? isHiddenTempInformation.getValue() : null);
                tempInformationLayoutVisibility = hiddenTempInformation ? View.GONE : View.VISIBLE;
                dirtyFlags |= hiddenTempInformation ? 18014398509481984L : 9007199254740992L;
            }

            if ((dirtyFlags & 0x60001000L) != 0) {
                MutableLiveData<Boolean> errorInformation = null;
                if (viewModel != null) {
                    errorInformation = viewModel.getErrorInformation();
                }
                updateLiveDataRegistration(12, errorInformation);
                // Same toggle pattern for the error pair; its enabled state is set separately by
                // remoteMode.
                boolean errorInformationOn = ViewDataBinding.safeUnbox(errorInformation != null ? errorInformation.getValue() : null);
                if ((dirtyFlags & 0x60001000L) != 0) {
                    dirtyFlags |= errorInformationOn ? 4503599627370496L : -9221120237041090560L;
                }
                errorOnDrawable = AppCompatResources.getDrawable(optionSettingErrorOnButton.getContext(), errorInformationOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                errorOffTextColor = getColorFromResource(optionSettingErrorOffButton, errorInformationOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                errorOffDrawable = AppCompatResources.getDrawable(optionSettingErrorOffButton.getContext(), errorInformationOn ? R.drawable.oval_normal : R.drawable.oval_gray);
                errorOnTextColor = getColorFromResource(optionSettingErrorOnButton, errorInformationOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
            }

            if ((dirtyFlags & 0x60002000L) != 0) {
                MutableLiveData<Boolean> isRemoteMode = null;
                if (viewModel != null) {
                    isRemoteMode = viewModel.getIsRemoteMode();
                }
                updateLiveDataRegistration(13, isRemoteMode);
                // false or null disables the error, forgotten, temperature and watch On and Off
                // buttons in the write phase.
                remoteMode = ViewDataBinding.safeUnbox(isRemoteMode != null ? isRemoteMode.getValue() : null);
            }

            if ((dirtyFlags & 0x60004000L) != 0) {
                MutableLiveData<Boolean> autoHeating = null;
                if (viewModel != null) {
                    autoHeating = viewModel.getAutoHeating();
                }
                updateLiveDataRegistration(14, autoHeating);
                // Same toggle pattern for the auto-heating pair.
                boolean autoHeatingOn = ViewDataBinding.safeUnbox(autoHeating != null ? autoHeating.getValue() : null);
                if ((dirtyFlags & 0x60004000L) != 0) {
                    dirtyFlags |= autoHeatingOn ? 288231475663339520L : 144115737831669760L;
                }
                autoHeatingOnTextColor = getColorFromResource(optionSettingAutoHeatingOnButton, autoHeatingOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
                autoHeatingOnDrawable = AppCompatResources.getDrawable(optionSettingAutoHeatingOnButton.getContext(), autoHeatingOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                autoHeatingOffTextColor = getColorFromResource(optionSettingAutoHeatingOffButton, autoHeatingOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                autoHeatingOffDrawable = AppCompatResources.getDrawable(optionSettingAutoHeatingOffButton.getContext(), autoHeatingOn ? R.drawable.oval_normal : R.drawable.oval_gray);
            }

            if ((dirtyFlags & 0x60008000L) != 0) {
                MutableLiveData<String> lowTemp = null;
                if (viewModel != null) {
                    // Written to mboundView21 as given, null included.
                    lowTemp = viewModel.getLowTemp();
                }
                updateLiveDataRegistration(15, lowTemp);
                if (lowTemp != null) {
                    lowTempValue = lowTemp.getValue();
                }
            }

            if ((dirtyFlags & 0x60010000L) != 0) {
                MutableLiveData<Boolean> isHiddenAutoHeating = null;
                if (viewModel != null) {
                    isHiddenAutoHeating = viewModel.isHiddenAutoHeating;
                }
                updateLiveDataRegistration(16, isHiddenAutoHeating);
                // true makes mboundView29 GONE; false or null leaves it VISIBLE.
                autoHeatingLayoutVisibility = ViewDataBinding.safeUnbox(isHiddenAutoHeating != null ? isHiddenAutoHeating.getValue() : null) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x60020000L) != 0) {
                MutableLiveData<Boolean> watchSetting = null;
                if (viewModel != null) {
                    watchSetting = viewModel.getWatchSetting();
                }
                updateLiveDataRegistration(17, watchSetting);
                // Same toggle pattern for the watch-setting pair.
                boolean watchSettingOn = ViewDataBinding.safeUnbox(watchSetting != null ? watchSetting.getValue() : null);
                if ((dirtyFlags & 0x60020000L) != 0) {
                    dirtyFlags |= watchSettingOn ? 1125899906842624L : 562949953421312L;
                }
                watchSettingOnDrawable = AppCompatResources.getDrawable(optionSettingWatchSettingOnButton.getContext(), watchSettingOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                watchSettingOffDrawable = AppCompatResources.getDrawable(optionSettingWatchSettingOffButton.getContext(), watchSettingOn ? R.drawable.oval_normal : R.drawable.oval_gray);
                watchSettingOffTextColor = getColorFromResource(optionSettingWatchSettingOffButton, watchSettingOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                watchSettingOnTextColor = getColorFromResource(optionSettingWatchSettingOnButton, watchSettingOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
            }

            if ((dirtyFlags & 0x60040000L) != 0) {
                MutableLiveData<String> highTemp = null;
                if (viewModel != null) {
                    // Written to mboundView16 as given.
                    highTemp = viewModel.getHighTemp();
                }
                updateLiveDataRegistration(18, highTemp);
                if (highTemp != null) {
                    highTempValue = highTemp.getValue();
                }
            }

            if ((dirtyFlags & 0x60080000L) != 0) {
                MutableLiveData<String> tempSettingForHeating = null;
                if (viewModel != null) {
                    tempSettingForHeating = viewModel.getTempSettingForHeating();
                }
                updateLiveDataRegistration(19, tempSettingForHeating);
                if (tempSettingForHeating != null) {
                    tempSettingForHeatingValue = tempSettingForHeating.getValue();
                }
            }

            if ((dirtyFlags & 0x60100000L) != 0) {
                MutableLiveData<Boolean> isHiddenLedStat = null;
                if (viewModel != null) {
                    // true makes mboundView60 GONE.
                    isHiddenLedStat = viewModel.isHiddenLedStat;
                }
                updateLiveDataRegistration(20, isHiddenLedStat);
                ledStatLayoutVisibility = ViewDataBinding.safeUnbox(isHiddenLedStat != null ? isHiddenLedStat.getValue() : null) ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x60200000L) != 0) {
                MutableLiveData<String> tempRuleForCooling = null;
                if (viewModel != null) {
                    tempRuleForCooling = viewModel.getTempRuleForCooling();
                }
                updateLiveDataRegistration(21, tempRuleForCooling);
                if (tempRuleForCooling != null) {
                    tempRuleForCoolingValue = tempRuleForCooling.getValue();
                }
            }

            if ((dirtyFlags & 0x60400000L) != 0) {
                MutableLiveData<Integer> fanSpeedImageForHeatingLiveData = null;
                if (viewModel != null) {
                    fanSpeedImageForHeatingLiveData = viewModel.getFanSpeedImageForHeating();
                }
                updateLiveDataRegistration(22, fanSpeedImageForHeatingLiveData);
                fanSpeedImageForHeating = ViewDataBinding.safeUnbox(fanSpeedImageForHeatingLiveData != null ? fanSpeedImageForHeatingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x60800000L) != 0) {
                MutableLiveData<String> tempUnitDisplayString = null;
                if (viewModel != null) {
                    // One unit string feeds six text views, so a single change updates every unit
                    // label together.
                    tempUnitDisplayString = viewModel.tempUnitDisplayString;
                }
                updateLiveDataRegistration(23, tempUnitDisplayString);
                if (tempUnitDisplayString != null) {
                    tempUnitValue = tempUnitDisplayString.getValue();
                }
            }

            // The mask adds bit 28 to the button's own bits because the panel visibility below
            // combines the button flag with the setting flag, so a change to either one needs the
            // button flag read again.
            if ((dirtyFlags & 0x71000000L) != 0) {
                MutableLiveData<Boolean> isHiddenAutoHeatingSettingButton = null;
                if (viewModel != null) {
                    isHiddenAutoHeatingSettingButton = viewModel.isHiddenAutoHeatingSettingButton;
                }
                updateLiveDataRegistration(24, isHiddenAutoHeatingSettingButton);
                // Kept outside the block because the combined visibility after the recompute phase
                // also reads it.
                hiddenAutoHeatingSettingButton = ViewDataBinding.safeUnbox(isHiddenAutoHeatingSettingButton != null ? isHiddenAutoHeatingSettingButton.getValue() : null);
                if ((dirtyFlags & 0x71000000L) != 0) {
                    if (hiddenAutoHeatingSettingButton) {
                        dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                        // the setting value is read below when the button is shown
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                // Recomputed only for bits 24, 29 or 30; a change to the setting flag alone leaves
                // the button's visibility as it was.
                if ((dirtyFlags & 0x61000000L) != 0) {
                    autoHeatingSettingButtonVisibility = hiddenAutoHeatingSettingButton ? View.GONE : View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x62000000L) != 0) {
                MutableLiveData<Boolean> isHiddenTempInformationSetting = null;
                if (viewModel != null) {
                    isHiddenTempInformationSetting = viewModel.isHiddenTempInformationSetting;
                }
                updateLiveDataRegistration(25, isHiddenTempInformationSetting);
                // Drives both the panel visibility and the icon. Example: true gives mboundView14
                // GONE and ic_accordion_down; false or null gives VISIBLE and ic_accordion_up.
                boolean hiddenTempInformationSetting = ViewDataBinding.safeUnbox(isHiddenTempInformationSetting != null ? isHiddenTempInformationSetting.getValue() : null);
                dirtyFlags |= hiddenTempInformationSetting ? 68719476736L : 34359738368L;
                tempInformationAccordionDrawable = AppCompatResources.getDrawable(mboundView25.getContext(), hiddenTempInformationSetting ? R.drawable.ic_accordion_down : R.drawable.ic_accordion_up);
                tempInformationSettingVisibility = hiddenTempInformationSetting ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x64000000L) != 0) {
                MutableLiveData<String> tempRuleForHeating = null;
                if (viewModel != null) {
                    tempRuleForHeating = viewModel.getTempRuleForHeating();
                }
                updateLiveDataRegistration(26, tempRuleForHeating);
                if (tempRuleForHeating != null) {
                    tempRuleForHeatingValue = tempRuleForHeating.getValue();
                }
            }

            // Same toggle pattern for the forgotten-information pair.
            if ((dirtyFlags & 0x68000000L) != 0) {
                MutableLiveData<Boolean> forgottenInformation = null;
                if (viewModel != null) {
                    forgottenInformation = viewModel.getForgottenInformation();
                }
                updateLiveDataRegistration(27, forgottenInformation);
                boolean forgottenInformationOn = ViewDataBinding.safeUnbox(forgottenInformation != null ? forgottenInformation.getValue() : null);
                forgottenOnDrawable = AppCompatResources.getDrawable(optionSettingForgottenOnButton.getContext(), forgottenInformationOn ? R.drawable.oval_positive : R.drawable.oval_normal);
                forgottenOffDrawable = AppCompatResources.getDrawable(optionSettingForgottenOffButton.getContext(), forgottenInformationOn ? R.drawable.oval_normal : R.drawable.oval_gray);
                forgottenOffTextColor = getColorFromResource(optionSettingForgottenOffButton, forgottenInformationOn ? R.color.buttonGrayColor : R.color.buttonWhiteColor);
                forgottenOnTextColor = getColorFromResource(optionSettingForgottenOnButton, forgottenInformationOn ? R.color.buttonWhiteColor : R.color.buttonGrayColor);
            }

            if ((dirtyFlags & 0x70000000L) != 0) {
                // Written to the reference declared at the top of the method so the later step
                // that reads this flag again can reuse both the reference and the value read here.
                if (viewModel != null) {
                    isHiddenAutoHeatingSetting = viewModel.isHiddenAutoHeatingSetting;
                }
                updateLiveDataRegistration(28, isHiddenAutoHeatingSetting);
                if (isHiddenAutoHeatingSetting != null) {
                    isHiddenAutoHeatingSettingValue = isHiddenAutoHeatingSetting.getValue();
                }
                hiddenAutoHeatingSetting = ViewDataBinding.safeUnbox(isHiddenAutoHeatingSettingValue);
                if ((dirtyFlags & 0x70000000L) != 0) {
                    if (hiddenAutoHeatingSetting) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                // Hidden gives ic_accordion_down and shown gives ic_accordion_up, the same rule as
                // the temperature accordion.
                autoHeatingSettingAccordionDrawable = AppCompatResources.getDrawable(mboundView57.getContext(), hiddenAutoHeatingSetting ? R.drawable.ic_accordion_down : R.drawable.ic_accordion_up);
            }
        }
        // Runs only when the button flag was read as false, since no other step sets
        // 0x800000000000L. This covers a pass where only bit 24 changed: the block for bit 28 was
        // skipped, yet the combined visibility needs the setting flag. When the button is hidden
        // the read can be skipped, because the combined result is GONE either way.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (viewModel != null) {
                isHiddenAutoHeatingSetting = viewModel.isHiddenAutoHeatingSetting;
            }
            updateLiveDataRegistration(28, isHiddenAutoHeatingSetting);
            // Falls back to the value read earlier in this pass when the reference is null; a null
            // value still unboxes to false.
            hiddenAutoHeatingSetting = ViewDataBinding.safeUnbox(isHiddenAutoHeatingSetting != null ? isHiddenAutoHeatingSetting.getValue() : isHiddenAutoHeatingSettingValue);
            if ((dirtyFlags & 0x70000000L) != 0) {
                if (hiddenAutoHeatingSetting) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        boolean autoHeatingSettingChanged = (dirtyFlags & 0x71000000L) != 0;
        // Example: button not hidden and setting hidden gives GONE; both false gives VISIBLE. When
        // neither flag needed reading, the 0 is never written, because the write below uses the
        // same guard.
        int autoHeatingSettingLayoutVisibility = autoHeatingSettingChanged ? ((hiddenAutoHeatingSettingButton || hiddenAutoHeatingSetting) ? View.GONE : View.VISIBLE) : 0;
        if ((dirtyFlags & 0x60000004L) != 0) {
            TextViewBindingAdapter.setText(this.layoutTitle, airconNameValue);
        }
        // Listeners are attached only on a full invalidation; they read mViewModel when clicked,
        // so a new view model needs no new listeners.
        if ((dirtyFlags & 0x40000000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback84);
            this.mboundView18.setOnClickListener(mCallback92);
            this.mboundView19.setOnClickListener(mCallback93);
            this.mboundView2.setOnClickListener(mCallback85);
            this.mboundView23.setOnClickListener(mCallback94);
            this.mboundView24.setOnClickListener(mCallback95);
            this.mboundView25.setOnClickListener(mCallback96);
            this.mboundView35.setOnClickListener(mCallback101);
            this.mboundView36.setOnClickListener(mCallback102);
            this.mboundView39.setOnClickListener(mCallback103);
            this.mboundView40.setOnClickListener(mCallback104);
            this.mboundView41.setOnClickListener(mCallback105);
            this.mboundView44.setOnClickListener(mCallback106);
            this.mboundView47.setOnClickListener(mCallback107);
            this.mboundView48.setOnClickListener(mCallback108);
            this.mboundView51.setOnClickListener(mCallback109);
            this.mboundView52.setOnClickListener(mCallback110);
            this.mboundView53.setOnClickListener(mCallback111);
            this.mboundView56.setOnClickListener(mCallback112);
            this.mboundView57.setOnClickListener(mCallback113);
            this.optionSettingAutoHeatingOffButton.setOnClickListener(mCallback99);
            this.optionSettingAutoHeatingOnButton.setOnClickListener(mCallback100);
            this.optionSettingCoolOnlyOffButton.setOnClickListener(mCallback114);
            this.optionSettingCoolOnlyOnButton.setOnClickListener(mCallback115);
            this.optionSettingErrorOffButton.setOnClickListener(mCallback88);
            this.optionSettingErrorOnButton.setOnClickListener(mCallback89);
            this.optionSettingForgottenOffButton.setOnClickListener(mCallback86);
            this.optionSettingForgottenOnButton.setOnClickListener(mCallback87);
            this.optionSettingLedStatOffButton.setOnClickListener(mCallback116);
            this.optionSettingLedStatOnButton.setOnClickListener(mCallback117);
            this.optionSettingTempOffButton.setOnClickListener(mCallback90);
            this.optionSettingTempOnButton.setOnClickListener(mCallback91);
            this.optionSettingWatchSettingOffButton.setOnClickListener(mCallback97);
            this.optionSettingWatchSettingOnButton.setOnClickListener(mCallback98);
        }
        if ((dirtyFlags & 0x60000800L) != 0) {
            this.mboundView10.setVisibility(tempInformationLayoutVisibility);
        }
        if ((dirtyFlags & 0x62000000L) != 0) {
            this.mboundView14.setVisibility(tempInformationSettingVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView25, tempInformationAccordionDrawable);
        }
        // tempInformation sets the enabled state of the four steppers, but not of the temperature
        // On and Off buttons themselves, whose enabled state follows remoteMode further down.
        if ((dirtyFlags & 0x60000020L) != 0) {
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView16.setTextColor(mboundView16TextColor);
            this.mboundView17.setTextColor(mboundView17TextColor);
            this.mboundView18.setEnabled(tempInformationEnabled);
            this.mboundView19.setEnabled(tempInformationEnabled);
            this.mboundView20.setTextColor(mboundView20TextColor);
            this.mboundView21.setTextColor(mboundView21TextColor);
            this.mboundView22.setTextColor(mboundView22TextColor);
            this.mboundView23.setEnabled(tempInformationEnabled);
            this.mboundView24.setEnabled(tempInformationEnabled);
            ViewBindingAdapter.setBackground(this.optionSettingTempOffButton, tempOffDrawable);
            this.optionSettingTempOffButton.setTextColor(tempOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingTempOnButton, tempOnDrawable);
            this.optionSettingTempOnButton.setTextColor(tempOnTextColor);
        }
        if ((dirtyFlags & 0x60040000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, highTempValue);
        }
        // All six unit labels receive the same string, null included.
        if ((dirtyFlags & 0x60800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, tempUnitValue);
            TextViewBindingAdapter.setText(this.mboundView22, tempUnitValue);
            TextViewBindingAdapter.setText(this.mboundView34, tempUnitValue);
            TextViewBindingAdapter.setText(this.mboundView38, tempUnitValue);
            TextViewBindingAdapter.setText(this.mboundView46, tempUnitValue);
            TextViewBindingAdapter.setText(this.mboundView50, tempUnitValue);
        }
        if ((dirtyFlags & 0x60000400L) != 0) {
            this.mboundView2.setEnabled(registerButtonEnabled);
        }
        if ((dirtyFlags & 0x60008000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView21, lowTempValue);
        }
        if ((dirtyFlags & 0x60010000L) != 0) {
            this.mboundView29.setVisibility(autoHeatingLayoutVisibility);
        }
        // Uses the flag computed above, so the panel is written whenever the button flag, the
        // setting flag, the view model or a full invalidation triggered a recompute.
        if (autoHeatingSettingChanged) {
            this.mboundView32.setVisibility(autoHeatingSettingLayoutVisibility);
        }
        if ((dirtyFlags & 0x60200000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView33, tempRuleForCoolingValue);
        }
        if ((dirtyFlags & 0x60000100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView37, tempSettingForCoolingValue);
        }
        if ((dirtyFlags & 0x60000200L) != 0) {
            this.mboundView42.setVisibility(autoWindForCoolingLabelVisibility);
            this.mboundView43.setVisibility(autoWindForCoolingImageVisibility);
        }
        // The image is set even while mboundView43 is hidden by the visibility step above; the two
        // steps use separate masks.
        if ((dirtyFlags & 0x60000080L) != 0) {
            CustomBindingAdapter.srcCompat(this.mboundView43, fanSpeedImageForCooling);
        }
        if ((dirtyFlags & 0x64000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView45, tempRuleForHeatingValue);
        }
        if ((dirtyFlags & 0x60080000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView49, tempSettingForHeatingValue);
        }
        if ((dirtyFlags & 0x60000001L) != 0) {
            this.mboundView54.setVisibility(autoWindForHeatingLabelVisibility);
            this.mboundView55.setVisibility(autoWindForHeatingImageVisibility);
        }
        if ((dirtyFlags & 0x60400000L) != 0) {
            CustomBindingAdapter.srcCompat(this.mboundView55, fanSpeedImageForHeating);
        }
        // The button visibility and its icon below use different masks, so a setting-only change
        // updates the icon without touching visibility.
        if ((dirtyFlags & 0x61000000L) != 0) {
            this.mboundView57.setVisibility(autoHeatingSettingButtonVisibility);
        }
        if ((dirtyFlags & 0x70000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView57, autoHeatingSettingAccordionDrawable);
        }
        if ((dirtyFlags & 0x60100000L) != 0) {
            this.mboundView60.setVisibility(ledStatLayoutVisibility);
        }
        if ((dirtyFlags & 0x60004000L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingAutoHeatingOffButton, autoHeatingOffDrawable);
            this.optionSettingAutoHeatingOffButton.setTextColor(autoHeatingOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingAutoHeatingOnButton, autoHeatingOnDrawable);
            this.optionSettingAutoHeatingOnButton.setTextColor(autoHeatingOnTextColor);
        }
        if ((dirtyFlags & 0x60000010L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingCoolOnlyOffButton, coolOnlyOffDrawable);
            this.optionSettingCoolOnlyOffButton.setTextColor(coolOnlyOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingCoolOnlyOnButton, coolOnlyOnDrawable);
            this.optionSettingCoolOnlyOnButton.setTextColor(coolOnlyOnTextColor);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            this.optionSettingErrorLabel.setTextColor(errorLabelColor);
            this.optionSettingForgottenLabel.setTextColor(forgottenLabelColor);
            this.optionSettingTempLabel.setTextColor(tempLabelColor);
            this.optionSettingWatchSettingLabel.setTextColor(watchSettingLabelColor);
        }
        // Exactly eight buttons follow remoteMode; the LED, cool-only and auto-heating pairs are
        // not part of this step.
        if ((dirtyFlags & 0x60002000L) != 0) {
            this.optionSettingErrorOffButton.setEnabled(remoteMode);
            this.optionSettingErrorOnButton.setEnabled(remoteMode);
            this.optionSettingForgottenOffButton.setEnabled(remoteMode);
            this.optionSettingForgottenOnButton.setEnabled(remoteMode);
            this.optionSettingTempOffButton.setEnabled(remoteMode);
            this.optionSettingTempOnButton.setEnabled(remoteMode);
            this.optionSettingWatchSettingOffButton.setEnabled(remoteMode);
            this.optionSettingWatchSettingOnButton.setEnabled(remoteMode);
        }
        if ((dirtyFlags & 0x60001000L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingErrorOffButton, errorOffDrawable);
            this.optionSettingErrorOffButton.setTextColor(errorOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingErrorOnButton, errorOnDrawable);
            this.optionSettingErrorOnButton.setTextColor(errorOnTextColor);
        }
        if ((dirtyFlags & 0x68000000L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingForgottenOffButton, forgottenOffDrawable);
            this.optionSettingForgottenOffButton.setTextColor(forgottenOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingForgottenOnButton, forgottenOnDrawable);
            this.optionSettingForgottenOnButton.setTextColor(forgottenOnTextColor);
        }
        if ((dirtyFlags & 0x60000008L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingLedStatOffButton, ledStatOffDrawable);
            this.optionSettingLedStatOffButton.setTextColor(ledStatOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingLedStatOnButton, ledStatOnDrawable);
            this.optionSettingLedStatOnButton.setTextColor(ledStatOnTextColor);
        }
        if ((dirtyFlags & 0x60000040L) != 0) {
            TextViewBindingAdapter.setText(this.optionSettingNumberOfRegisterdAccountText, numberOfRegisteredAccountValue);
        }
        if ((dirtyFlags & 0x60020000L) != 0) {
            ViewBindingAdapter.setBackground(this.optionSettingWatchSettingOffButton, watchSettingOffDrawable);
            this.optionSettingWatchSettingOffButton.setTextColor(watchSettingOffTextColor);
            ViewBindingAdapter.setBackground(this.optionSettingWatchSettingOnButton, watchSettingOnDrawable);
            this.optionSettingWatchSettingOnButton.setTextColor(watchSettingOnTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize the view model for thread safety
        jp.co.solvirel.smartmair.viewModel.OptionSettingViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // A tap while no view model is set is ignored.
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onBackButtonClick();
                break;
            case 2:
                viewModel.onRegisterBtnClick();
                break;
            // Index 0 is the forgotten-information pair; false comes from the Off button and true
            // from the On button.
            case 3:
                viewModel.onOnOffButtonClick(0, false);
                break;
            case 4:
                viewModel.onOnOffButtonClick(0, true);
                break;
            // Index 1 is the error-information pair.
            case 5:
                viewModel.onOnOffButtonClick(1, false);
                break;
            case 6:
                viewModel.onOnOffButtonClick(1, true);
                break;
            // Index 2 is the temperature-information pair.
            case 7:
                viewModel.onOnOffButtonClick(2, false);
                break;
            case 8:
                viewModel.onOnOffButtonClick(2, true);
                break;
            // Ids 9 to 12 come from steppers mboundView18, mboundView19, mboundView23 and
            // mboundView24, which are disabled while tempInformation is false.
            case 9:
                viewModel.onClickTempInformationHighTempDownButton();
                break;
            case 10:
                viewModel.onClickTempInformationHighTempUpButton();
                break;
            case 11:
                viewModel.onClickTempInformationLowTempDownButton();
                break;
            case 12:
                viewModel.onClickTempInformationLowTempUpButton();
                break;
            // Sent by mboundView25; the view model is expected to flip
            // isHiddenTempInformationSetting, which then redraws the panel and icon through field
            // 25.
            case 13:
                viewModel.onClickTempInformationAccordion();
                break;
            // Index 3 is the watch-setting pair.
            case 14:
                viewModel.onOnOffButtonClick(3, false);
                break;
            case 15:
                viewModel.onOnOffButtonClick(3, true);
                break;
            // Index 4 is the auto-heating pair.
            case 16:
                viewModel.onOnOffButtonClick(4, false);
                break;
            case 17:
                viewModel.onOnOffButtonClick(4, true);
                break;
            // Ids 18 and 19 come from mboundView35 and mboundView36; the item type picks the
            // cooling rule and the add type picks the direction.
            case 18:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempRuleForCooling, Constants.TempAddType.Sub);
                break;
            case 19:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempRuleForCooling, Constants.TempAddType.Add);
                break;
            // Ids 20 and 21 come from mboundView39 and mboundView40 for the cooling temperature
            // setting.
            case 20:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempSettingForCooling, Constants.TempAddType.Sub);
                break;
            case 21:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempSettingForCooling, Constants.TempAddType.Add);
                break;
            // Ids 22 and 23 come from mboundView41 and mboundView44.
            case 22:
                viewModel.onClickHomeLeaveModeFanSpeedForCoolingDownButton();
                break;
            case 23:
                viewModel.onClickHomeLeaveModeFanSpeedForCoolingUpButton();
                break;
            // Ids 24 and 25 come from mboundView47 and mboundView48 for the heating rule.
            case 24:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempRuleForHeating, Constants.TempAddType.Sub);
                break;
            case 25:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempRuleForHeating, Constants.TempAddType.Add);
                break;
            // Ids 26 and 27 come from mboundView51 and mboundView52 for the heating temperature
            // setting.
            case 26:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempSettingForHeating, Constants.TempAddType.Sub);
                break;
            case 27:
                viewModel.onClickHomeLeaveModeTempButton(Constants.TempItemType.homeLeaveModeTempSettingForHeating, Constants.TempAddType.Add);
                break;
            // Ids 28 and 29 come from mboundView53 and mboundView56.
            case 28:
                viewModel.onClickHomeLeaveModeFanSpeedForHeatingDownButton();
                break;
            case 29:
                viewModel.onClickHomeLeaveModeFanSpeedForHeatingUpButton();
                break;
            // Sent by mboundView57, which is only visible while isHiddenAutoHeatingSettingButton
            // is false.
            case 30:
                viewModel.onClickHomeLeaveModeAccordion();
                break;
            // Index 5 is the cool-only pair.
            case 31:
                viewModel.onOnOffButtonClick(5, false);
                break;
            case 32:
                viewModel.onOnOffButtonClick(5, true);
                break;
            // Index 6 is the LED-status pair, the last index used.
            case 33:
                viewModel.onOnOffButtonClick(6, false);
                break;
            case 34:
                viewModel.onOnOffButtonClick(6, true);
                break;
        }
    }
}
