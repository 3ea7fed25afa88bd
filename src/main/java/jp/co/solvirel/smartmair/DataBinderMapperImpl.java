/*
 * Maps each layout resource id to a constructor for its binding and checks the inflated root
 * view's tag before building that binding. Both static blocks run once, when the class is
 * initialised, and fill three lookup tables before any method can run. The static block calls add,
 * which writes the forward map (id to entry) and the reverse map (tag to id) together.
 * getDataBinder reads the forward map, getLayoutId reads the reverse map, and convertBrIdToString
 * reads BR_NAMES. collectDependencies hands back one more mapper, from the base adapters library.
 */
package jp.co.solvirel.smartmair;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's binding mapper, as the data-binding annotation processor would generate it: it finds
 * the *BindingImpl of an inflated layout by the root view's tag "layout/<name>_0".
 * Each layout that has a binding class gets one line in the static block below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Builds the binding of one layout from its inflated root view. */
    private interface BindingFactory {
        /**
         * The view passed in is the same root whose tag getDataBinder has just checked.
         */
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Holds the bare layout name, which getDataBinder uses to rebuild the expected tag, together
     * with the factory that builds the binding.
     */
    private static final class LayoutEntry {
        final String name;
        final BindingFactory factory;

        LayoutEntry(String name, BindingFactory factory) {
            this.name = name;
            this.factory = factory;
        }
    }

    /**
     * Keyed by the R.layout id. SparseArray stores int keys without boxing them into Integer
     * objects.
     */
    private static final SparseArray<LayoutEntry> LAYOUTS = new SparseArray<>();
    /**
     * Reverse lookup keyed by the full tag string. For example, "layout/login_0" maps to
     * R.layout.login.
     */
    private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<>();

    static {
        // The order of these calls does not matter. If an id or name were added twice, the later
        // put would replace the earlier entry in the map it went into.
        add(R.layout.account_creation, "account_creation", jp.co.solvirel.smartmair.databinding.AccountCreationBindingImpl::new);
        add(R.layout.activity_main, "activity_main", jp.co.solvirel.smartmair.databinding.ActivityMainBindingImpl::new);
        add(R.layout.aircon_detail_fragment, "aircon_detail_fragment", jp.co.solvirel.smartmair.databinding.AirconDetailFragmentBindingImpl::new);
        add(R.layout.airconlist_lan_registered, "airconlist_lan_registered", jp.co.solvirel.smartmair.databinding.AirconlistLanRegisteredBindingImpl::new);
        add(R.layout.airconlist_lan_setting, "airconlist_lan_setting", jp.co.solvirel.smartmair.databinding.AirconlistLanSettingBindingImpl::new);
        add(R.layout.airconlist_normal, "airconlist_normal", jp.co.solvirel.smartmair.databinding.AirconlistNormalBindingImpl::new);
        add(R.layout.airconlist_register, "airconlist_register", jp.co.solvirel.smartmair.databinding.AirconlistRegisterBindingImpl::new);
        add(R.layout.app_initialize, "app_initialize", jp.co.solvirel.smartmair.databinding.AppInitializeBindingImpl::new);
        add(R.layout.app_settings, "app_settings", jp.co.solvirel.smartmair.databinding.AppSettingsBindingImpl::new);
        add(R.layout.app_ver_display, "app_ver_display", jp.co.solvirel.smartmair.databinding.AppVerDisplayBindingImpl::new);
        add(R.layout.button_3_3_7_1_details_disabled_exclamation, "button_3_3_7_1_details_disabled_exclamation", jp.co.solvirel.smartmair.databinding.Button3371DetailsDisabledExclamationBindingImpl::new);
        add(R.layout.button_3_3_7_1_details_enabled, "button_3_3_7_1_details_enabled", jp.co.solvirel.smartmair.databinding.Button3371DetailsEnabledBindingImpl::new);
        add(R.layout.button_3_3_7_1_wlansetting, "button_3_3_7_1_wlansetting", jp.co.solvirel.smartmair.databinding.Button3371WlansettingBindingImpl::new);
        add(R.layout.calendar, "calendar", jp.co.solvirel.smartmair.databinding.CalendarBindingImpl::new);
        add(R.layout.favorite, "favorite", jp.co.solvirel.smartmair.databinding.FavoriteBindingImpl::new);
        add(R.layout.favorite_tab, "favorite_tab", jp.co.solvirel.smartmair.databinding.FavoriteTabBindingImpl::new);
        add(R.layout.fragment_airconlist, "fragment_airconlist", jp.co.solvirel.smartmair.databinding.FragmentAirconlistBindingImpl::new);
        add(R.layout.fragment_operation_deta_graph, "fragment_operation_deta_graph", jp.co.solvirel.smartmair.databinding.FragmentOperationDetaGraphBindingImpl::new);
        add(R.layout.fragment_weekly_timer, "fragment_weekly_timer", jp.co.solvirel.smartmair.databinding.FragmentWeeklyTimerBindingImpl::new);
        add(R.layout.instruction_find_aircon, "instruction_find_aircon", jp.co.solvirel.smartmair.databinding.InstructionFindAirconBindingImpl::new);
        add(R.layout.instruction_wireless_lan_initialization, "instruction_wireless_lan_initialization", jp.co.solvirel.smartmair.databinding.InstructionWirelessLanInitializationBindingImpl::new);
        add(R.layout.language_timezone_setting, "language_timezone_setting", jp.co.solvirel.smartmair.databinding.LanguageTimezoneSettingBindingImpl::new);
        add(R.layout.login, "login", jp.co.solvirel.smartmair.databinding.LoginBindingImpl::new);
        add(R.layout.main_menu_header, "main_menu_header", jp.co.solvirel.smartmair.databinding.MainMenuHeaderBindingImpl::new);
        add(R.layout.mode_switch_fagment, "mode_switch_fagment", jp.co.solvirel.smartmair.databinding.ModeSwitchFagmentBindingImpl::new);
        add(R.layout.notification_detail, "notification_detail", jp.co.solvirel.smartmair.databinding.NotificationDetailBindingImpl::new);
        add(R.layout.notification_list, "notification_list", jp.co.solvirel.smartmair.databinding.NotificationListBindingImpl::new);
        add(R.layout.notification_list_item, "notification_list_item", jp.co.solvirel.smartmair.databinding.NotificationListItemBindingImpl::new);
        add(R.layout.option_setting, "option_setting", jp.co.solvirel.smartmair.databinding.OptionSettingBindingImpl::new);
        add(R.layout.password_reminder, "password_reminder", jp.co.solvirel.smartmair.databinding.PasswordReminderBindingImpl::new);
        add(R.layout.person_info_handle_agree, "person_info_handle_agree", jp.co.solvirel.smartmair.databinding.PersonInfoHandleAgreeBindingImpl::new);
        add(R.layout.registered_email_address, "registered_email_address", jp.co.solvirel.smartmair.databinding.RegisteredEmailAddressBindingImpl::new);
        add(R.layout.rule_service_agreement_fragment, "rule_service_agreement_fragment", jp.co.solvirel.smartmair.databinding.RuleServiceAgreementFragmentBindingImpl::new);
        add(R.layout.splash, "splash", jp.co.solvirel.smartmair.databinding.SplashBindingImpl::new);
        add(R.layout.start_up_fragment, "start_up_fragment", jp.co.solvirel.smartmair.databinding.StartUpFragmentBindingImpl::new);
        add(R.layout.used_electricity_bill_graph, "used_electricity_bill_graph", jp.co.solvirel.smartmair.databinding.UsedElectricityBillGraphBindingImpl::new);
        add(R.layout.wireless_lan_setting, "wireless_lan_setting", jp.co.solvirel.smartmair.databinding.WirelessLanSettingBindingImpl::new);
    }

    /**
     * Writes both maps in one step so they always stay in step. The tag built here has to match
     * the string getDataBinder rebuilds, character for character.
     */
    private static void add(int layoutId, String name, BindingFactory factory) {
        LAYOUTS.put(layoutId, new LayoutEntry(name, factory));
        LAYOUT_ID_BY_TAG.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that was never passed to add gives null here, not an exception.
        LayoutEntry entry = LAYOUTS.get(layoutId);
        if (entry == null) {
            return null;
        }
        // A registered layout whose root view has no tag fails here, before any binding is built.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag is an Object, so a tag that is not a String never equals the rebuilt text. For
        // login, only "layout/login_0" matches; "layout/login_1" falls through to the exception
        // below.
        if (("layout/" + entry.name + "_0").equals(tag)) {
            return entry.factory.create(component, view);
        }
        throw new IllegalArgumentException("The tag for " + entry.name + " is invalid. Received: " + tag);
    }

    /**
     * Always returns null, whatever views or layoutId are passed in.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so 0 is the only "not found"
        // value.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
        // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
        // NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put into BR_NAMES.
        return BR_NAMES.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list holding a fresh instance of the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** The names of the BR ids. */
    private static final SparseArray<String> BR_NAMES = new SparseArray<>(11);
    static {
        // Every BR id read in this block must exist in BR, or the class will not compile. Adding a
        // bindable name without a put here makes convertBrIdToString return null for that id.
        BR_NAMES.put(BR._all, "_all");
        BR_NAMES.put(BR.airconDetailViewModel, "airconDetailViewModel");
        BR_NAMES.put(BR.airconList, "airconList");
        BR_NAMES.put(BR.apMode, "apMode");
        BR_NAMES.put(BR.info, "info");
        BR_NAMES.put(BR.infoList, "infoList");
        BR_NAMES.put(BR.loginViewModel, "loginViewModel");
        BR_NAMES.put(BR.splashViewModel, "splashViewModel");
        BR_NAMES.put(BR.view, "view");
        BR_NAMES.put(BR.viewModel, "viewModel");
        BR_NAMES.put(BR.weeklyTimerInfo, "weeklyTimerInfo");
    }
}
