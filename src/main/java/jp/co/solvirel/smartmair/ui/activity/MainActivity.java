/*
 * Hosts every screen of the app in one container inside a navigation drawer, and exposes its
 * current object through a static field so other code can show dialogs, toasts and strings or
 * change screens. Progress dialogs are driven by "should show" flags that are recorded at any time
 * but applied to the fragment manager only while the activity is in the foreground; onResume
 * replays them. A language change saves the current screen on AirconApp, restarts the activity
 * under the new locale, and doTransitFragment restores that screen or substitutes an agreement
 * screen. A static flag with a main-thread handler throttles repeated button actions.
 */
package jp.co.solvirel.smartmair.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.AppLaunchChecker;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.jobs.MoveViewJob;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;

import jp.co.solvirel.smartmair.AirconApp;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.ActivityMainBinding;
import jp.co.solvirel.smartmair.databinding.MainMenuHeaderBinding;
import jp.co.solvirel.smartmair.event.AppVersionUpEvent;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.model.ErrorCodeEntity;
import jp.co.solvirel.smartmair.model.FragmentTransitionModel;
import jp.co.solvirel.smartmair.repository.AppSettingRepository;
import jp.co.solvirel.smartmair.ui.fragment.AirconDetailFragment;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment;
import jp.co.solvirel.smartmair.ui.fragment.LanguageTimezoneSettingFragment;
import jp.co.solvirel.smartmair.ui.fragment.PersonInfoHandleAgreeFragment;
import jp.co.solvirel.smartmair.ui.fragment.ProgressDialogFragment;
import jp.co.solvirel.smartmair.ui.fragment.ProgressPercentageDialogFragment;
import jp.co.solvirel.smartmair.ui.fragment.RuleServiceAgreementFragment;
import jp.co.solvirel.smartmair.ui.fragment.SplashFragment;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.util.FragmentTransitionHandler;
import jp.co.solvirel.smartmair.util.LocaleSupport;
import jp.co.solvirel.smartmair.util.MultiLanguageWrapper;
import jp.co.solvirel.smartmair.viewModel.MainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main activity class.
 */
public class MainActivity extends AppCompatActivity implements AirconListFragment.OnListFragmentInteractionListener {

    /**
     * Set by the constructor and cleared by doFinish only while it still points to that object, so
     * the static helpers reach the newest activity.
     */
    public static MainActivity instance;
    private static final String TAG = "MainActivity";

    /**
     * Runs the re-enable task for canActionButtonOperation on the main thread and is shared by all
     * instances.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False from a granted canActionButtonOperation call until its delayed task runs; being
     * static, one throttle covers the whole app.
     */
    private static boolean canAction = true;

    private MainViewModel mViewModel;

    private static final String PROGRESS_DIALOG_TAG = "progressDialog";
    private static final String PROGRESS_PERCENTAGE_DIALOG_TAG = "progressPercentageDialog";

    public String language = "";

    /**
     * Set through updateShouldVersionUp; onResume shows the version-up dialog again on every
     * resume while it stays true.
     */
    private boolean shouldVersionUp = false;

    /**
     * Reference to the dialog this activity showed, or null; show returns early while it is set,
     * and dismiss sets it back to null.
     */
    private ProgressDialogFragment progressDialogFragment = null;
    private ProgressPercentageDialogFragment progressPercentageDialogFragment = null;

    /**
     * Desired visibility, recorded even in the background, so that updateProgressDialog can make
     * the screen match it on resume.
     */
    private boolean isShowingProgressDialog = false;
    private boolean isShowingProgressPercentageDialog = false;
    /**
     * True only between onResume and onPause; dialog show and dismiss touch the fragment manager
     * only when it is true, and otherwise leave the change to the next resume.
     */
    private boolean isForeground = false;

    private static final int REQUEST_WRITE_STORAGE_REQUEST_CODE = 999;

    /**
     * Paused and resumed together with the activity; model-based screen changes pass through it.
     */
    private final FragmentTransitionHandler fragmentTransitionHandler = new FragmentTransitionHandler();

    private final AppSettingRepository appSettingRepository = new AppSettingRepository();

    /**
     * Instance初期化
     * (注)
     * MainActivityがKillされた場合、Instanceが破棄され、再度Instance初期化が必要となる。
     */
    public MainActivity() {
        super();
        // Uses the same lock as doFinish, so assigning and clearing the static field cannot
        // interleave.
        synchronized (AirconApp.getInstance()) {
            instance = this;
        }
    }

    /**
     * Called when the activity is first created.
     * @param savedInstanceState Save instance state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets AppLaunchChecker record that the app has been launched from this activity.
        AppLaunchChecker.onActivityCreate(this);

        // StrictModeの監視設定
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectNetwork()
                        .penaltyLog()
                        .build()
        );

        // Both StrictMode policies only log their findings; they are set before super.onCreate so
        // checks are active during the rest of creation.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .detectLeakedSqlLiteObjects()
                        .detectLeakedClosableObjects()
                        .penaltyLog()
                        .build()
        );

        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate:" + this.hashCode());

        // One view model is shared by the main layout binding and the drawer header binding, so
        // both show the same data.
        mViewModel = ViewModelProviders.of(this).get(MainViewModel.class);

        ActivityMainBinding activityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        activityMainBinding.setLifecycleOwner(this);
        activityMainBinding.setViewModel(mViewModel);

        // Inflated with attachToRoot false and then added explicitly as a header, because a
        // navigation view adds headers through addHeaderView.
        MainMenuHeaderBinding headerBinding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.main_menu_header,
                activityMainBinding.navView,
                false
        );
        activityMainBinding.navView.addHeaderView(headerBinding.getRoot());
        headerBinding.setLifecycleOwner(this);
        headerBinding.setViewModel(mViewModel);

        setContentView(activityMainBinding.getRoot());

        // Locks the drawer closed so it cannot be swiped open; openMenu and closeMenu still open
        // and close it from code.
        setViews();

        // 言語切り替えを行う場合は、言語設定画面の表示を切り替え後に行う必要が有るため
        // 特定の画面(注意事項画面または利用規約または個人情報取扱画面)を保持させる
        // 言語切り替えのための処理は、各フラグメント側より実施
        doTransitFragment();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and later, back gestures are sent at overlay priority to onBackPressed, so
            // the drawer and fragment handling below applies there too.
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                    this::onBackPressed
            );
        }
    }

    /**
     * フラグメントの遷移処理を行う
     * 言語切り替え前に保持した画面があればその画面へ遷移する
     */
    private void doTransitFragment(){
        Fragment fragment;
        // With no saved screen the splash screen starts; otherwise the saved screen is restored,
        // or replaced by an agreement screen when re-agreement is due.
        if(AirconApp.getInstance().changeLanguageFragment == null){
            fragment = new SplashFragment();
            transitFragment(fragment);
            return;
        }
        fragment = AirconApp.getInstance().changeLanguageFragment;

        // Cleared before the transition so that a later restart, or a language change that made no
        // call to save a screen, starts at the splash screen.
        AirconApp.getInstance().changeLanguageFragment = null;

        // Example: the saved screen is the aircon list and the terms need re-agreement, so the
        // terms screen is shown instead, with a bundle marking the splash screen as its starting
        // point; the privacy policy is checked only when the terms are not due.
        if(canReAgreeCheck(fragment)){
            // 利用規約の再同意
            if(appSettingRepository.canReAgreeTermsOfService()){
                fragment = new RuleServiceAgreementFragment();
                Bundle bundle = getBundleParamForSplashScreen();
                fragment.setArguments(bundle);
            // プライバシーポリシーの再同意
            }else if(canReAgreePrivacyPolicy()){
                fragment = new PersonInfoHandleAgreeFragment();
                Bundle bundle = getBundleParamForSplashScreen();
                fragment.setArguments(bundle);
            }
        }
        transitFragment(fragment);
    }

    /**
     * フォアグラウンドになった時に呼び出される。
     * イベント受信の登録とダイアログ表示の更新を行う。
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume:" + this.hashCode());
        isForeground = true;
        fragmentTransitionHandler.resume();
        // Subscribes here and unsubscribes in onPause, so version-up events arrive only while in
        // the foreground and each register has a matching unregister.
        EventBus.getDefault().register(this);

        // Shows the dialog again on each resume after a version-up event, so the user cannot get
        // past it by leaving and coming back.
        if (shouldVersionUp) {
            showAppVersionUp();
        }

        // Applies any show or dismiss requests that were recorded while the activity was paused.
        updateProgressDialog();
        updateProgressPercentageDialog();
    }


    /**
     * フォアグラウンドから外れた時に呼び出される。
     * イベント受信の登録を解除する。
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause:" + this.hashCode());
        isForeground = false;
        fragmentTransitionHandler.pause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 破棄時に呼び出される。
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy:" + this.hashCode());
        MoveViewJob.getInstance(null, 0f, 0f, null, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(
                    this::onBackPressed
            );
        }
    }

    /**
     * メインコンテナ部分に指定されたフラグメントを表示する。
     */
    public void transitFragment(@NonNull Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        // Each call adds an unnamed back stack entry, so every screen change can be undone with
        // popBackStack.
        manager
                .beginTransaction()
                .addToBackStack("")
                .replace(R.id.container, fragment, "")
                .commit();
    }

    public void transitFragmentWithTag(@NonNull Fragment fragment, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        // The back stack entry gets the given name so that popBackStackWithTag can later return to
        // the state before this change.
        manager
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.container, fragment, "")
                .commit();
    }

    public void popBackStack(){
        FragmentManager manager = getSupportFragmentManager();
        manager.popBackStack();
    }

    public void popBackStackWithTag(String tag){
        FragmentManager manager = getSupportFragmentManager();
        // Inclusive pop removes every entry above the most recent one with this name, and that
        // entry as well.
        manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * 空調機器一覧画面で空調機器が選択されたときに呼び出される。
     * 選択した空調機器の空調機器詳細画面を表示する。
     * @param item 選択された空調機器一覧項目
     */
    @Override
    public void onListFragmentInteraction(AirconList item, DialogInterface.OnClickListener listener) {

        // An item flagged as an error opens no detail screen; the delay task is stopped while the
        // dialog is up, and restarting it is left to the caller's listener.
        if (item.isError()) {
            //機器取得のダイアログが表示している間はdelayTaskを停めておく
            DelayTaskTimer.stopDelayTask();
            AlertDialogs.showNormalDialog(
                    instance.getText(R.string.dialog_aircon_get_title),
                    instance.getText(R.string.dialog_aircon_stat_error),
                    instance.getText(R.string.dialog_answer_yes),
                    listener
            );
            return;
        }
        AirconDetailFragment airconDetailFragment = new AirconDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("airconId", item.getAirconId());
        bundle.putInt("modelNo", item.getModelNo());
        airconDetailFragment.setArguments(bundle);
        // The back stack entry is named "airconListFragment", so popping that name inclusively
        // goes back to the list screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, airconDetailFragment, "").addToBackStack("airconListFragment").commit();
    }

    /**
     * インスタンスを解放してアクティビティを終了する。
     */
    public void doFinish() {
        synchronized (AirconApp.getInstance()) {
            // A newer activity may already have replaced the static field, so it is cleared only
            // when it still refers to this object.
            if (instance == this) {
                instance = null;
            }
        }
        this.finish();
    }

    public void changeLanguage(@NonNull final String newLanguage,@NonNull final Fragment fragment) {
        // Saved on the application object so that it outlives this activity and doTransitFragment
        // can restore it after the restart.
        AirconApp.getInstance().changeLanguageFragment = fragment;
        changeLanguage(newLanguage);
    }

    /**
     * 言語設定切り替え
     * @param newLanguage 選択された言語
     */
    public void changeLanguage(@NonNull final String newLanguage) {

        // Read before setLanguage below overwrites the stored value.
        String oldLanguage = AirconApp.getInstance().getLanguage();

        Log.d(TAG, "changeLanguage: oldLanguage = " + oldLanguage);
        Log.d(TAG, "changeLanguage: newLanguage = " + newLanguage);

        // 言語情報の保存
        AirconApp.getInstance().setLanguage(newLanguage);

        //////////////////////////////////////////////////////////////////////////////
        // 言語切り替え処理をするか
        //////////////////////////////////////////////////////////////////////////////
        // スマホの言語設定を取得
        Locale systemCurrentLanguage = MultiLanguageWrapper.getSystemLocale(getResources().getConfiguration());
        // システム言語はアプリの言語に変換
        String systemLanguage = LocaleSupport.convertIntoAppLanguage(systemCurrentLanguage);

        Log.d(TAG, "changeLanguage: systemLanguage   = " + systemLanguage);

        // No restart is needed when the language is unchanged or matches the device language.
        // Example: stored "ja" and a new choice of "ja" go straight to doTransitFragment.
        if (newLanguage.equals(oldLanguage) || newLanguage.equals(systemLanguage)) {
            // 選択した言語情報がシステムか現在の保存言語と同じ場合は、言語切り替え不要
            Log.d(TAG, "changeLanguage: \u8a00\u8a9e\u5207\u308a\u66ff\u3048\u306f\u4e0d\u8981");
            doTransitFragment();
            return;
        }

        Log.d(TAG, "changeLanguage: \u8a00\u8a9e\u5207\u308a\u66ff\u3048\u304c\u5fc5\u8981");

        // システムロケールの変更（＝言語切り換え）には再起動が必要
        // アクティビティの再起動
        final Intent intent = getIntent();
        overridePendingTransition(0, 0);

        // 再起動時のアニメーションを無効にする
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // まず一度消してから
        finish();

        // ロケール・構成情報設定（＝言語切り換え）
        Locale locale = LocaleSupport.convertIntoLocale(newLanguage);
        // Changes the default locale for the whole process, which also affects formatting that
        // relies on Locale.getDefault.
        Locale.setDefault(locale);

        final Configuration config = new Configuration();
        config.setLocale(locale);

        getApplicationContext().createConfigurationContext(config);

        // 再度アクティビティを呼び出す（＝言語切り換えを反映させるため）
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * アプリケーションの言語設定を反映させるため
     * @param newBase
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every new instance wraps its base context in the stored language, which is why
        // changeLanguage restarts the activity instead of updating views in place.
        super.attachBaseContext( MultiLanguageWrapper.wrap(newBase, AirconApp.getInstance().getLanguage()));
    }

    /**
     * プログレスダイアログを表示する。
     */
    public void showProgressDialog() {
        // The flag is set before any early return, so a request made in the background still takes
        // effect on resume.
        isShowingProgressDialog = true;
        if (!isForeground) {
            return;
        }
        if (progressDialogFragment != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is looked up by tag as well, because after the activity is recreated the
        // dialog may be on screen while the cached reference is null.
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG);
        if (fragment != null && fragment.isVisible()) {
            // すでに表示されている場合なにもしない
            return;
        }
        progressDialogFragment = new ProgressDialogFragment();
        progressDialogFragment.setCancelable(false);
        // Not cancelable, so only dismissProgressDialog can close it.
        progressDialogFragment.show(fragmentManager, PROGRESS_DIALOG_TAG);
    }

    /**
     * プログレスダイアログを閉じる。
     */
    public void dismissProgressDialog() {
        // The flag is cleared first, so a dismiss requested in the background makes
        // updateProgressDialog close the dialog on resume.
        isShowingProgressDialog = false;
        if (!isForeground) {
            return;
        }
        if (progressDialogFragment == null) {
            // Finds the dialog by tag when the cached reference was lost, for example after the
            // activity was recreated.
            progressDialogFragment = (ProgressDialogFragment) getSupportFragmentManager().findFragmentByTag(PROGRESS_DIALOG_TAG);
        }
        if (progressDialogFragment == null) {
            return;
        }
        // Calling dismiss again on a fragment that is already being removed would only repeat the
        // removal, so the method returns.
        if (progressDialogFragment.isRemoving()) {
            // すでに削除済みなのでなにもしない
            return;
        }

        progressDialogFragment.dismiss();
        progressDialogFragment = null;
    }

    /**
     * Instanceが存在する場合のみプログレスダイアログを表示する。
     */
    public static void showProgressDialogStatic() {
        // Calls made before any activity exists, or after doFinish has cleared the field, are
        // dropped without recording the request.
        if (instance == null) {
            // インスタンス生成前は表示できないので無視する
            return;
        }
        instance.showProgressDialog();
    }

    /**
     * Instanceが存在する場合のみプログレスダイアログを閉じる。
     */
    public static void dismissProgressDialogStatic() {
        if (instance == null) {
            // インスタンス生成前は閉じれないので無視する
            return;
        }
        instance.dismissProgressDialog();
    }

    /**
     * プログレスダイアログ表示確認
     * @return true は表示中
     */
    public boolean isShowingProgressDialog() {
        return isShowingProgressDialog;
    }

    /**
     * 現在の設定に沿ってプログレスダイアログの表示更新を行う。
     */
    private void updateProgressDialog() {
        // Called from onResume. Example: showProgressDialog during a pause sets only the flag; on
        // resume this reaches showProgressDialog, which then creates the dialog.
        if (!isForeground) {
            return;
        }
        if (!isShowingProgressDialog) {
            dismissProgressDialog();
            return;
        }
        showProgressDialog();
    }

    /**
     * 確定プログレスダイアログを表示する。
     * <p>
     *     渡さなかった場合、ダイアログの値は不確実な値が設定されるので注意。
     * </p>
     */
    public void showProgressPercentageDialog() {
        showProgressPercentageDialog(null);
    }

    /**
     * 確定プログレスダイアログを表示する。
     * @param defaultPercentage デフォルトのパーセント（null で不確実）
     */
    public void showProgressPercentageDialog(final Double defaultPercentage) {
        // Same scheme as showProgressDialog: the flag is recorded first, and the dialog is created
        // only in the foreground and only once.
        isShowingProgressPercentageDialog = true;
        if (!isForeground) {
            return;
        }
        if (progressPercentageDialogFragment != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(PROGRESS_PERCENTAGE_DIALOG_TAG);
        if (fragment != null && fragment.isVisible()) {
            // すでに表示されている場合なにもしない
            return;
        }
        // A null starting value leaves the dialog indeterminate, as the overload without arguments
        // does.
        progressPercentageDialogFragment = new ProgressPercentageDialogFragment(defaultPercentage);
        progressPercentageDialogFragment.setCancelable(false);
        progressPercentageDialogFragment.show(fragmentManager, PROGRESS_PERCENTAGE_DIALOG_TAG);
    }

    /**
     * 確定プログレスダイアログを更新する。
     * @param percentage パーセント
     */
    public void updateProgressPercentage(final double percentage) {
        // Updates are dropped when the dialog is not wanted or this activity holds no reference to
        // it, as happens while in the background.
        if (!isShowingProgressPercentageDialog) {
            return;
        }
        if (progressPercentageDialogFragment == null) {
            return;
        }
        progressPercentageDialogFragment.updatePercentage(percentage);
    }

    /**
     * 確定プログレスダイアログを閉じる。
     */
    public void dismissProgressPercentageDialog() {
        isShowingProgressPercentageDialog = false;
        if (!isForeground) {
            return;
        }
        if (progressPercentageDialogFragment == null) {
            // Lookup by tag covers a dialog that is still on screen after the cached reference was
            // lost.
            progressPercentageDialogFragment = (ProgressPercentageDialogFragment) getSupportFragmentManager().findFragmentByTag(PROGRESS_PERCENTAGE_DIALOG_TAG);
        }
        if (progressPercentageDialogFragment == null) {
            return;
        }
        if (progressPercentageDialogFragment.isRemoving()) {
            // すでに削除済みなのでなにもしない
            return;
        }

        progressPercentageDialogFragment.dismiss();
        progressPercentageDialogFragment = null;
    }

    /**
     * 現在の設定に沿って確定プログレスダイアログの表示更新を行う。
     */
    private void updateProgressPercentageDialog() {
        if (!isForeground) {
            return;
        }
        if (!isShowingProgressPercentageDialog) {
            dismissProgressPercentageDialog();
            return;
        }
        // The replay on resume uses the overload without arguments, so the starting percentage
        // given to the first call is not passed again.
        showProgressPercentageDialog();
    }

    /**
     * メニューを開く
     */
    public void openMenu() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Opening from code works even though setViews locks the drawer closed against swipes.
            drawerLayout.openDrawer(Gravity.LEFT);
            // 運用モードが0以外の場合はバッジ表示を更新する
            {
                // Badge data is refreshed on each opening, and only when the stored operation mode
                // is not 0.
                if(appSettingRepository.getOperationMode().intValue() != 0) {
                    mViewModel.showBadgeView();
                }
            }
        }
    }

    /**
     * メニューを閉じる
     */
    public void closeMenu() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    /**
     * Calls when pressing the back button.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        Fragment currentFragment = null;
        // The last fragment in the manager's list is taken as the current one; the list can
        // include dialog fragments, and whichever is last becomes the candidate.
        List<Fragment> currentFragments = getSupportFragmentManager().getFragments();
        if (!currentFragments.isEmpty()) {
            currentFragment = currentFragments.get(currentFragments.size() - 1);
        }
        // An open drawer is closed first. Otherwise only a fragment implementing
        // BackPressedListener reacts; the default back behavior is never called, so back alone
        // does not finish the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (currentFragment instanceof BackPressedListener) {

            ((BackPressedListener) currentFragment).onBackPressed();
        }
    }

    /**
     * Overrides dispatchTouchEvent to hide soft keyboard and clear focus from edit text.
     * @param ev Motion event.
     * @return true of false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts outside the focused text field hides the keyboard and clears focus;
        // the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                if (!viewRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Runs before clearFocus because it reads the window token from the currently
                    // focused view.
                    hideSoftKeyBoard();
                    view.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    public void setHeaderContents() {
        mViewModel.setHeaderContetns();
    }

    /**
     * 指定時間以内の多重操作防止
     * @param delayType 指定したい時間
     * @return ボタン操作可能または不可能
     */
    public static boolean canActionButtonOperation(Constants.ButtonOperationDelayType delayType) {
        // Example with a 500 ms delay type: a tap at 0 ms returns true, a tap at 200 ms returns
        // false, and taps are allowed again once the task runs at 500 ms.
        if (!canAction) {
            return false;
        }
        canAction = false;
        // The delay comes from the given type, so each caller chooses how long later taps are
        // blocked.
        handler.postDelayed(enableActionButtonOperation(), delayType.getDelayMillis());
        return true;
    }

    private static Runnable enableActionButtonOperation() {
        return () -> {
            canAction = true;
            // Removes every pending callback and message on the shared handler, including
            // re-enable tasks queued by other calls.
            handler.removeCallbacksAndMessages(null);
        };
    }

    private void setViews() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // Requires a focused view; dispatchTouchEvent calls it only after checking that the
        // focused view is a text field.
        imm.hideSoftInputFromWindow(
                Objects.requireNonNull(getCurrentFocus()).getWindowToken(),
                0
        );
    }

    private void showAppVersionUp() {
        // The OK button opens the store page for this app's package in the store app named on the
        // intent; the back key finishes the activity instead of dismissing the dialog.
        AlertDialogs.showBackKeyDialog(
                R.string.version_check_title,
                R.string.version_check_message,
                R.string.version_check_ok,
                (dialog, id) -> {
                    dialog.dismiss();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
                    intent.setPackage("com.android.vending");
                    startActivity(intent);
                },
                () -> {
                    Log.d("AirconAppDebugLog:", "###### Back Button on Version Navigate ######");
                    finish();
                }
        );
    }

    /**
     * バージョンアップが必要かどうかを設定する。
     */
    public static void updateShouldVersionUp(final boolean isShouldVersionUp) {
        // Ignored when no activity exists, so the value is not kept for an activity created later.
        MainActivity activity = MainActivity.instance;
        if (activity != null) {
            activity.shouldVersionUp = isShouldVersionUp;
        }
    }

    /**
     * バージョンアップが必要かどうか
     * @return アプリバージョンが古いかどうか
     */
    public static boolean isShouldVersionUp() {
        // Reads through the static field, so it must be called only while an activity object
        // exists.
        return instance.shouldVersionUp;
    }


    /**
     * テキストリソースから、テキストを取得する
     * @param textResourceId テキストリソースのリソースID
     * @return テキスト
     */
    public static String getStringResource(@StringRes final int textResourceId) {
        // Resolves the text through the activity's wrapped context, so it follows the app language
        // rather than the device language; an activity must exist.
        return instance.getString(textResourceId);
    }


    /**
     * テキストリソースのテキストを短時間表示するためのトーストを表示する。
     * @param toastTextResourceId トースト表示用のテキストリソースID
     */
    public static void showToastToShortLength(@StringRes final int toastTextResourceId) {
        // Inflates the app's own toast layout and shows the text resource in it for the short
        // duration, using the current activity as context.
        @SuppressLint("InflateParams")
        final View layout = instance.getLayoutInflater().inflate(
                R.layout.custom_toast_layout,
                instance.findViewById(R.id.custom_toast_layout)
        );
        final TextView textView = layout.findViewById(R.id.custom_toast_text);
        final Toast toast = new Toast(instance);
        textView.setText(toastTextResourceId);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Eventキャプチャー
     * @param event
     */
    @Subscribe
    public void onEvent(final AppVersionUpEvent event) {
        // Shows the dialog at once and also sets the flag, so onResume keeps showing it every time
        // the user returns.
        if (event.shouldVersionUp()) {
            showAppVersionUp();
            updateShouldVersionUp(true);
        }
    }

    public void transitFragment(FragmentTransitionModel model) {
        // Goes through the handler that is paused and resumed together with this activity, so its
        // timing follows the activity lifecycle.
        fragmentTransitionHandler.transitFragment(model);
    }

    /**
     * 特定の画面を経由する必要が有る際にBundleにIDを含めて渡す
     *
     * @return  スプラッシュ画面のIDを設定したBundleオブジェクト
     */
    private Bundle getBundleParamForSplashScreen(){
        Bundle bundle = new Bundle();
        // Tells the agreement screen that the flow counts as starting from the splash screen.
        bundle.putInt("startingPointScreen", Constants.ScreenType.A24Splash.getId());
        return bundle;
    }

    /**
     * プライバシーポリシーの再同意が必要かチェックする
     *   保持している言語とバージョン情報がブランクや0になっている場合、再同意画面を表示する
     *
     * @return boolean　true...再同意処理実施の場合、false..再同意しない
     */
    private boolean canReAgreePrivacyPolicy(){

        // Re-agreement is checked only in operation mode 2; other modes and a null mode return
        // false.
        Integer mode = appSettingRepository.getOperationMode();

        if(mode != null && mode.intValue() == 2){

            String lang = appSettingRepository.getPrivacyPolicyLanguage();
            int version = appSettingRepository.getPrivacyPolicyVersion();

            // A stored language that is empty together with version 0 means no agreement was ever
            // recorded, so re-agreement is required without asking the repository.
            if(lang.isEmpty() && version == 0 ){
                return true;
            }

            return appSettingRepository.canReAgreePrivacyPolicy();
        }

        return false;
    }

    /**
     * 言語切り替えの処理を実行する直前にどのフラグメントにいたか判断する
     * 特定のフラグメント ([設定]-[言語設定]画面、[利用規約]画面、[プライバシーポリシー]画面）では
     * 再同意画面への切り替えを行わない
     *
     * @param nowFramgemnt　言語切り替え処理の前にいたフラグメント
     * @return boolean true..特定の画面でない場合、false..特定の画面
     */
    private boolean canReAgreeCheck(@NonNull final Fragment nowFramgemnt){

        // False for the language setting screen and for both agreement screens, so a language
        // change made on them returns to the same screen.
        if(nowFramgemnt instanceof LanguageTimezoneSettingFragment){
            return false;
        }else if(nowFramgemnt instanceof RuleServiceAgreementFragment){
            return false;
        }else if(nowFramgemnt instanceof PersonInfoHandleAgreeFragment){
            return false;
        }

        return true;
    }

    /**
     * 端末の設定画面を開く
     */
    public void showAppSettings() {
        // Opens the system details screen for this app's package, where the user can change
        // permissions.
        String packageUri = "package:" + instance.getPackageName();
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse(packageUri)
        );
        instance.startActivity(intent);
    }

    /**
     * 渡された処理をバックグランドで非同期実行する。
     * @param run 実行する処理。
     */
    public void runBackgroundThread(@NonNull final Runnable run) {
        // Every call creates its own single-thread executor, so tasks from separate calls may run
        // at the same time and in no set order.
        Executors.newSingleThreadExecutor().submit(run);
    }

    private ErrorCodeEntity getErrorCode() {
        // When the application object holds an error code, that same object has its view type set
        // to None; otherwise a new one is created and returned.
        ErrorCodeEntity errorCode = AirconApp.getInstance().getErrorCode();
        if (errorCode == null) {
            errorCode = new ErrorCodeEntity();
        }
        errorCode.setErrorCodeViewType(ErrorCodeEntity.ErrorCodeViewType.None);
        return errorCode;
    }
}
