/*
 * Edits two favourite settings of one air conditioner, each on its own ViewPager page backed by
 * its own tab view model. onCreate reads the aircon id, the favourite to show first and the model
 * number before onCreateView builds both pages. The register button saves only the page on screen.
 * Each tab shows its own toast on save. Leaving asks for confirmation when any tab still has
 * unregistered changes. Long-pressing a tab name hands the favourite number to the screen-level
 * view model.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.FavoriteBinding;
import jp.co.solvirel.smartmair.databinding.FavoriteTabBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.viewModel.FavoriteTabViewModel;
import jp.co.solvirel.smartmair.viewModel.FavoriteViewModel;

/**
 * お気に入り編集画面
 * お気に入り1・2をタブで切り替え、表示中のタブの設定を登録する
 */
public class FavoriteFragment extends FragmentBase implements BackPressedListener {

    /**
     * Sizes the tab view model array, the page array and the tab name loop. Index i always holds
     * favourite number i + 1.
     */
    private static final int FAVORITE_COUNT = 2;

    private String airconId;
    private int favoriteId;
    private int modelNo;
    private FavoriteViewModel mViewModel;
    /**
     * Filled in onCreateView. currentTab and onBackPressed read it, so both rely on the view
     * having been created.
     */
    private final FavoriteTabViewModel[] mTabViewModels = new FavoriteTabViewModel[FAVORITE_COUNT];
    private FavoriteBinding binding;

    // インスタンス生成
    public static FavoriteFragment getInstance(final String airconId, final int favoriteId, final int modelNo) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putString("airconId", airconId);
        args.putInt("favoriteId", favoriteId);
        args.putInt("modelNo", modelNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            airconId = args.getString("airconId");
            // A missing favoriteId defaults to 1, the first tab; a missing modelNo becomes 0.
            favoriteId = args.getInt("favoriteId", 1);
            modelNo = args.getInt("modelNo");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewModelProvider provider = new ViewModelProvider(this);
        mViewModel = provider.get(FavoriteViewModel.class);
        // The aircon id is set on the view model before initViewModel runs with the model number.
        mViewModel.airconId = airconId;
        mViewModel.initViewModel(modelNo);

        binding = DataBindingUtil.inflate(inflater, R.layout.favorite, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(mViewModel);

        // タブ毎に1画面(お気に入り1、2)
        View[] pages = new View[FAVORITE_COUNT];
        for (int i = 0; i < FAVORITE_COUNT; i++) {
            // Keyed requests on one provider give each tab a separate view model that survives
            // configuration changes. The unkeyed mViewModel stays the screen-level one.
            mTabViewModels[i] = provider.get("favoriteTab" + (i + 1), FavoriteTabViewModel.class);
            mTabViewModels[i].initViewWithModelNo(modelNo);
            // Favourite numbers are 1-based: page 0 loads favourite 1 and page 1 loads favourite
            // 2.
            mTabViewModels[i].selectFavoriteInfo(airconId, i + 1);
            // The pager is passed only for layout parameters. attachToParent is false because
            // instantiateItem adds the page itself.
            FavoriteTabBinding tabBinding = DataBindingUtil.inflate(inflater, R.layout.favorite_tab, binding.viewPager, false);
            tabBinding.setLifecycleOwner(this);
            tabBinding.setViewModel(mTabViewModels[i]);
            pages[i] = tabBinding.getRoot();
            // The registration toast appears whenever this tab's isSaved becomes true; null and
            // false are ignored.
            mTabViewModels[i].isSaved.observe(this, (Boolean isSaved) -> {
                if (isSaved != null && isSaved) {
                    SingleToast.show(R.string.dialog_register_complete, Toast.LENGTH_SHORT);
                }
            });
        }
        // Both pages are built up front and kept in the array. The adapter only attaches and
        // detaches these same views, so a page keeps its binding while off screen.
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // favoriteId 2 opens the second page. Any other value, including the default 1, opens the
        // first. false skips the scroll animation.
        binding.viewPager.setCurrentItem(favoriteId == 2 ? 1 : 0, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.backBtn.setOnClickListener((View v) -> onBackPressed());
        // After the rapid-tap guard lets the tap through, only the tab being shown is registered;
        // the other tab's edits are untouched.
        binding.registerBtn.setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            currentTab().onRegisterBtnClick(v);
        });

        // タブ名: タップで切替、長押しで名前変更
        ViewGroup names = view.findViewById(R.id.linearLayout);
        for (int i = 0; i < FAVORITE_COUNT; i++) {
            final int position = i;
            TextView name = (TextView) names.getChildAt(i);
            name.setOnClickListener((View v) -> binding.viewPager.setCurrentItem(position));
            name.setOnLongClickListener((View v) -> mViewModel.onLongClickFavoriteName(position + 1));
        }
    }

    private FavoriteTabViewModel currentTab() {
        // The page index equals the array index, because pages and view models were built in the
        // same loop.
        return mTabViewModels[binding.viewPager.getCurrentItem()];
    }

    @Override
    public void onBackPressed() {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // 登録していない変更がある場合は破棄の確認をする
        boolean hasUpdate = false;
        // Every tab is checked, not only the visible one, so changes left on the hidden tab also
        // trigger the prompt.
        for (FavoriteTabViewModel tab : mTabViewModels) {
            hasUpdate |= tab.getHasUpdate() == FavoriteTabViewModel.HasUpdateType.HAS_UPDATE;
        }
        if (hasUpdate) {
            AlertDialogs.showYesNoDialog(
                    R.string.favorite_title,
                    R.string.dialog_reset_edit,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> getParentFragmentManager().popBackStack(),
                    (dialog, which) -> {
                    });
        } else {
            getParentFragmentManager().popBackStack();
        }
    }
}
