/*
 * Shows the rule and service text for the user to agree to, and keeps the agree button disabled
 * until the text has been scrolled to its end. onCreateView binds a fragment-scoped view model,
 * passes it an optional starting screen taken from the arguments and then asks it to show the
 * re-agreement alert. onViewCreated loads the text into the view and watches the scroll position.
 * The back key is ignored on this screen.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.RuleServiceAgreementFragmentBinding;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.Util;
import jp.co.solvirel.smartmair.viewModel.RuleServiceAgreementViewModel;

public class RuleServiceAgreementFragment extends FragmentBase implements BackPressedListener {
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    
        // view model
        RuleServiceAgreementViewModel viewModel = ViewModelProviders.of(this).get(RuleServiceAgreementViewModel.class);
        
        RuleServiceAgreementFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.rule_service_agreement_fragment, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        
        // 引数受取
        Bundle arguments = getArguments();
        // The key is checked first because Bundle.getInt returns 0 for a missing key, and that 0
        // would otherwise be passed on as a screen type.
        if (arguments != null && arguments.containsKey("startingPointScreen")) {
            int screenTypeInt = arguments.getInt("startingPointScreen");
            viewModel.setStartingPointScreen(Constants.ScreenType.valueOf(screenTypeInt));
        }
        
        // 再同意のアラートを表示する
        viewModel.doShowAlertReAgree();
        
        return binding.getRoot();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // ルール・サービス文言
        String ruleServiceStr = Util.getAssetText(Objects.requireNonNull(getActivity()).getText(R.string.rule_Service).toString());
        TextView ruleServiceTextView = (TextView) view.findViewById(R.id.textRuleServiceDescription);
        ruleServiceTextView.setText(ruleServiceStr);
        
        // 同意ボタン
        Button agreeBtn = (Button) view.findViewById(R.id.agree);
        // The button starts disabled on every view creation; only the scroll listener below ever
        // enables it, and nothing disables it again.
        agreeBtn.setEnabled(false);
        
        // スクロールビュー
        final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        
        // スクロール変更時のListenerを登録
        scrollView.setOnScrollChangeListener((scrollView1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // テキストの最下部までスクロールしているか
            boolean isScrollLast = scrollView1.findViewById(R.id.textRuleServiceDescription).getBottom()
                    - (scrollView1.getHeight() + scrollY) <= 0;
            
            // The gap is the text's bottom minus the visible bottom edge: with the text ending at
            // 2000 px, an 800 px tall scroll view and scrollY 1200, the gap is 0 and the button is
            // enabled; once on, it stays on even if the user scrolls back up.
            if (isScrollLast) {
                agreeBtn.setEnabled(true);
            }
        });
        
        scrollView.setEnabled(true);
    }
    
    /**
     * Leaving this empty makes the back key do nothing while the agreement is shown.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
}
