/*
 * Shows one notice. On first creation it asks the view model to fetch the detail for the "infoNo"
 * argument, and the bound layout shows whatever the view model holds.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.NotificationDetailBinding;
import jp.co.solvirel.smartmair.viewModel.NotificationDetailViewModel;

/**
 * お知らせ詳細画面
 * Shows the notice whose number comes in the "infoNo" argument.
 */
public class NotificationDetailFragment extends FragmentBase {

    private NotificationDetailBinding binding;
    private NotificationDetailViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this).get(NotificationDetailViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.notification_detail, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        // The fetch runs only on first creation. A recreated view shows what the retained view
        // model already loaded.
        if (savedInstanceState == null && getArguments() != null) {
            // A missing "infoNo" key yields null, which is passed on as is.
            mViewModel.getNotificationDetail(getArguments().getString("infoNo"));
        }
        return binding.getRoot();
    }
}
