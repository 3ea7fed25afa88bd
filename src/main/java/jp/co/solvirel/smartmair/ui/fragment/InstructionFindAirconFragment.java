/*
 * Shows one page of the find-the-air-conditioner instruction flow. onCreate copies an entry-point
 * string and a serialized Instruction out of the arguments, and onCreateView hands both to the
 * view model's init. onViewCreated then copies the view model's image, text, page number and
 * scroll position into the views. The Next button, the on-screen back button and the device back
 * key each pass the same MainActivity.canActionButtonOperation check with the SHORT delay type.
 * Each then clears the image zoom and lets the view model handle navigation. The arguments must be
 * read in onCreate, because onCreateView passes the two fields to init.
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
import jp.co.solvirel.smartmair.databinding.InstructionFindAirconBinding;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.CustomImageView;
import jp.co.solvirel.smartmair.util.Instruction;
import jp.co.solvirel.smartmair.viewModel.InstructionFindAirconViewModel;

public class InstructionFindAirconFragment extends FragmentBase implements BackPressedListener {
    /**
     * Argument key whose value is read with getString into instructionRoot.
     */
    public static final String BUNDLE_KEY_IS_INSTRUCTION_ROOT = "instructionRoot";
    /**
     * Argument key whose value is read with getSerializable and cast to Instruction.
     */
    public static final String BUNDLE_KEY_INSTRUCTION_DATA = "instructionData";

    private CustomImageView instructionImageView;

    private InstructionFindAirconViewModel mViewModel;

    private String instructionRoot = null; // 案内中断EntryPoint
    private Instruction instructionData = null; // 遷移元画面のステータス情報

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If there are no arguments, or a key is missing, the matching field keeps its null
        // default and init receives null for it.
        Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(BUNDLE_KEY_IS_INSTRUCTION_ROOT)) {
                instructionRoot = args.getString(BUNDLE_KEY_IS_INSTRUCTION_ROOT);
            }
            if (args.containsKey(BUNDLE_KEY_INSTRUCTION_DATA)) {
                // The cast throws ClassCastException if the stored Serializable is not an
                // Instruction.
                instructionData = (Instruction) args.getSerializable(BUNDLE_KEY_INSTRUCTION_DATA);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned each time the view is rebuilt.
        mViewModel = ViewModelProviders.of(this).get(InstructionFindAirconViewModel.class);
        InstructionFindAirconBinding binding = DataBindingUtil.inflate(inflater, R.layout.instruction_find_aircon, container, false);
        binding.setViewModel(mViewModel);
        // A lifecycle owner is needed for the layout's binding expressions to observe the view
        // model's LiveData.
        binding.setLifecycleOwner(this);
        // init runs on every view creation, including a return from the back stack, and always
        // receives the values captured in onCreate.
        mViewModel.init(instructionRoot, instructionData);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 画像の表示コントロール、ズーム最大設定
        this.instructionImageView = view.findViewById(R.id.instruction_image);
        this.instructionImageView.setMaxZoomScale(1.7f);

        // Observers are bound to getViewLifecycleOwner, so they are removed when the view is
        // destroyed even though the fragment may live on.
        mViewModel.instructionImage.observe(getViewLifecycleOwner(), imageResId -> {
            if (this.instructionImageView != null) {
                // The emitted value is a drawable resource id, passed directly to
                // setImageResource.
                this.instructionImageView.setImageResource(imageResId);
            }
        });

        // 説明テキストの表示コントロール
        TextView instructionTextView = (TextView) view.findViewById(R.id.instruction_text);
        mViewModel.instructionText.observe(getViewLifecycleOwner(), textResId -> {
            if (instructionTextView != null) {
                // setText with an int treats it as a string resource id, so the view model must
                // emit resource ids here.
                instructionTextView.setText(textResId);
            }
        });

        // ページング表示
        TextView pagingPageView = (TextView) view.findViewById(R.id.paging_page);
        mViewModel.pagingPageNo.observe(getViewLifecycleOwner(), pageNo -> {
            if (pagingPageView != null) {
                // String.valueOf is needed because passing the number itself to setText would look
                // it up as a resource id; page 3 is shown as "3".
                pagingPageView.setText(String.valueOf(pageNo));
            }
        });

        ScrollView scrollView = (ScrollView) view.findViewById(R.id.instruction_find_aircon_scroll_view);
        mViewModel.scrollPosition.observe(getViewLifecycleOwner(), position -> {
            if (scrollView != null) {
                // The same value is used for both x and y, so a position of 0 scrolls back to the
                // top-left.
                scrollView.scrollTo(position, position);
            }
        });

        view.findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the guard returns false, the tap is dropped entirely: the zoom is left as is
                // and the view model is not called.
                if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                    return;
                }
                // 画像のズーム状態をクリアする
                instructionImageView.resetScalingImageView();
                // The zoom is cleared before the view model moves on, so the next image starts
                // unscaled.
                mViewModel.onClickNextBtn(v);
            }
        });
        // [戻る]ボタン
        view.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                    return;
                }
                // 画像のズーム状態をクリアする
                instructionImageView.resetScalingImageView();
                // The on-screen back button follows the same path as onBackPressed.
                mViewModel.onBackButtonClick(v);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The device back key gets the same guard and zoom reset as the back button.
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // 画像のズーム状態をクリアする
        this.instructionImageView.resetScalingImageView();
        // No clicked view exists here, so the fragment's root view is passed; getView returns null
        // once the view has been destroyed.
        mViewModel.onBackButtonClick(getView());
    }
}
