/*
 * Shows the wireless LAN initialization instruction page. onCreateView reads an optional
 * serialized Instruction from the arguments and hands it to the view model's init. onViewCreated
 * then copies the view model's image, text, page number and scroll position into the views. The OK
 * button, the on-screen back button and the device back key each pass
 * MainActivity.canActionButtonOperation with the SHORT delay type. Each then clears the image zoom
 * before the view model acts.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.InstructionWirelessLanInitializationBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.CustomImageView;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.viewModel.InstructionWirelessLanInitializationViewModel;

public class InstructionWirelessLanInitializationFragment extends FragmentBase implements BackPressedListener {
    /**
     * Argument key for the Instruction read in onCreateView.
     */
    public static final String BUNDLE_KEY_INSTRUCTION_DATA = "instructionData";
    private CustomImageView instructionImageView;

    private InstructionWirelessLanInitializationViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(InstructionWirelessLanInitializationViewModel.class);
        InstructionWirelessLanInitializationBinding binding = DataBindingUtil.inflate(inflater, R.layout.instruction_wireless_lan_initialization, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);

        // data stays null when there are no arguments. getSerializable also returns null when the
        // key is absent, so no containsKey check is needed.
        Instruction data = null;
        Bundle args = getArguments();
        if (args != null) {
            // The cast throws ClassCastException if the stored value is not an Instruction.
            data = (Instruction) args.getSerializable(BUNDLE_KEY_INSTRUCTION_DATA);
        }
        // The arguments are read again on each view creation, so init always gets the originally
        // supplied Instruction.
        mViewModel.init(data);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 画像の表示コントロール、ズーム最大設定
        this.instructionImageView = view.findViewById(R.id.instruction_image);
        this.instructionImageView.setMaxZoomScale(1.7f);

        // Observers use the view lifecycle, so they are dropped when the view is destroyed and
        // added again on the next onViewCreated.
        mViewModel.instructionImage.observe(getViewLifecycleOwner(), imageResId -> {
            if (this.instructionImageView != null) {
                this.instructionImageView.setImageResource(imageResId);
            }
        });

        // 説明テキストの表示コントロール
        TextView instructionTextView = (TextView) view.findViewById(R.id.instruction_text);
        mViewModel.instructionText.observe(getViewLifecycleOwner(), textResId -> {
            if (instructionTextView != null) {
                // textResId is treated as a string resource id by setText(int).
                instructionTextView.setText(textResId);
            }
        });

        // ページング表示
        TextView pagingPageView = (TextView) view.findViewById(R.id.paging_page);
        mViewModel.pagingPageNo.observe(getViewLifecycleOwner(), pageNo -> {
            if (pagingPageView != null) {
                // The number is converted to a String so that setText shows it as text instead of
                // resolving it as a resource id.
                pagingPageView.setText(String.valueOf(pageNo));
            }
        });

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.instruction_wireless_lan_initialization_scroll_view);
        mViewModel.scrollPosition.observe(getViewLifecycleOwner(), position -> {
            if (scrollView != null) {
                // One value drives both axes, so position 0 returns to the top-left.
                scrollView.scrollTo(position, position);
            }
        });

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the guard rejects the tap, neither the zoom reset nor onClickOkBtn runs.
                if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                    return;
                }
                // 画像のズーム状態をクリアする
                instructionImageView.resetScalingImageView();
                // The zoom is cleared first, so whatever the view model shows next starts
                // unscaled.
                mViewModel.onClickOkBtn(v);
            }
        });

        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                    return;
                }
                // 画像のズーム状態をクリアする
                instructionImageView.resetScalingImageView();
                // This shares its path with onBackPressed below.
                mViewModel.onBackButtonClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The device back key is throttled in the same way as the on-screen back button.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // 画像のズーム状態をクリアする
        this.instructionImageView.resetScalingImageView();
        // The root view stands in for a clicked view; it is null if the view no longer exists.
        mViewModel.onBackButtonClick(getView());
    }
}
