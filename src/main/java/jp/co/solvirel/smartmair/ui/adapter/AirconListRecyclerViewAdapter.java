/*
 * Binds AirconList rows to FragmentAirconlistBinding and wires each row's taps to the shared
 * AirconListViewModel, which performs register, delete, Wi-Fi setting and run/stop. Every handler
 * first checks MainActivity.canActionButtonOperation with the SHORT delay and returns when it
 * refuses. Before a register or delete dialog, DelayTaskTimer.stopDelayTask is called, and
 * answering No calls startCycleUpdate on the view model. The detail tap passes a callback that
 * does the same.
 */
package jp.co.solvirel.smartmair.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.FragmentAirconlistBinding;
import jp.co.solvirel.smartmair.model.AirconList;
import jp.co.solvirel.smartmair.ui.activity.MainActivity;
import jp.co.solvirel.smartmair.ui.fragment.AirconListFragment.OnListFragmentInteractionListener;
import jp.co.solvirel.smartmair.util.AlertDialogs;
import jp.co.solvirel.smartmair.util.Constants;
import jp.co.solvirel.smartmair.util.DelayTaskTimer;
import jp.co.solvirel.smartmair.viewModel.AirconListViewModel;

/**
 * エアコン一覧の各行
 * A registered unit shows its status with run/stop buttons, an unregistered one found on the LAN
 * its register button, and a unit in access-point mode its Wi-Fi setting button. A tap on a
 * registered row opens its detail; a long press deletes it.
 */
public class AirconListRecyclerViewAdapter extends RecyclerView.Adapter<AirconListRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so changes to it show once the adapter is
     * notified.
     */
    private final List<AirconList> mValues;
    private final AirconListViewModel mViewModel;
    private final OnListFragmentInteractionListener mListener;

    public AirconListRecyclerViewAdapter(List<AirconList> items, AirconListViewModel viewModel,
                                         OnListFragmentInteractionListener listener) {
        mValues = items;
        mViewModel = viewModel;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FragmentAirconlistBinding binding = FragmentAirconlistBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AirconList item = mValues.get(position);
        holder.binding.setAirconList(item);
        // executePendingBindings applies the new item now instead of on the next frame, so a
        // recycled row never briefly shows the previous unit's data.
        holder.binding.executePendingBindings();

        // Holders are reused across items, so every handler below is set again on each bind. The
        // root's long press is set to null for unregistered items, so a holder recycled from a
        // registered row does not keep its delete action.
        View root = holder.binding.getRoot();

        // 詳細画面へ
        root.findViewById(R.id.layoutAirconlistNormal).setOnClickListener((View v) -> {
            // Without a listener the detail tap does nothing. The callback handed over calls
            // startCycleUpdate when it is invoked.
            if (mListener == null
                    || !MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            mListener.onListFragmentInteraction(item, (dialog, which) -> mViewModel.startCycleUpdate());
        });

        // 削除(登録済みのみ)
        root.setOnLongClickListener(item.isRegistered() ? (View v) -> {
            confirmDelete(item);
            return true;
        } : null);
        // The normal layout gets the same delete confirmation on long press, attached for every
        // row whatever its registration state.
        root.findViewById(R.id.layoutAirconlistNormal).setOnLongClickListener((View v) -> {
            confirmDelete(item);
            return true;
        });

        // 運転/停止
        root.findViewById(R.id.buttonOperation).setOnClickListener((View v) -> updateControl(item, 1));
        // Run sends operation 1 and stop sends 0, both through updateControl and its guard.
        root.findViewById(R.id.buttonStop).setOnClickListener((View v) -> updateControl(item, 0));

        // 登録
        root.findViewById(R.id.aircon_register).setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            // Stops the delayed task while the dialog is open. No resumes with startCycleUpdate,
            // while Yes calls airconRegister and does not call startCycleUpdate here.
            DelayTaskTimer.stopDelayTask();
            AlertDialogs.showYesNoDialog(R.string.dialog_aircon_register_title,
                    R.string.dialog_aircon_register_body,
                    R.string.dialog_answer_yes,
                    R.string.dialog_answer_no,
                    (dialog, which) -> mViewModel.airconRegister(item),
                    (dialog, which) -> mViewModel.startCycleUpdate());
        });

        // 無線LAN設定
        root.findViewById(R.id.aircon_lan_setting_btn).setOnClickListener((View v) -> {
            if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
                return;
            }
            // Goes straight to the view model with no dialog and no stopDelayTask call.
            mViewModel.wifiSetting(item);
        });
    }

    private void updateControl(AirconList item, int operation) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // The operation is written into the row item before the view model call, so the item
        // carries the requested state, 1 for run or 0 for stop, whatever the reply.
        item.setOperation(operation);
        mViewModel.updateControl(item);
    }

    private void confirmDelete(final AirconList item) {
        if (!MainActivity.canActionButtonOperation(Constants.ButtonOperationDelayType.SHORT)) {
            return;
        }
        // Stopped before either dialog, demo or normal, and resumed by startCycleUpdate when the
        // user closes it without deleting.
        DelayTaskTimer.stopDelayTask();
        // デモでは削除できない
        if (Constants.isDemo()) {
            // In demo mode only an explanation with a single Yes button is shown, which resumes
            // the cycle update; airconDelete is never reached. The texts come from the static
            // MainActivity.instance.
            AlertDialogs.showNormalDialog(MainActivity.instance.getText(R.string.dialog_aircon_delete_title),
                    MainActivity.instance.getText(R.string.dialog_aircon_delete_demo),
                    MainActivity.instance.getText(R.string.dialog_answer_yes),
                    (dialog, which) -> mViewModel.startCycleUpdate());
            return;
        }
        AlertDialogs.showYesNoDialog(R.string.dialog_aircon_delete_title,
                R.string.dialog_aircon_delete,
                R.string.dialog_answer_yes,
                R.string.dialog_answer_no,
                (dialog, which) -> mViewModel.airconDelete(item),
                (dialog, which) -> mViewModel.startCycleUpdate());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mValues == null ? 0 : mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final FragmentAirconlistBinding binding;

        public ViewHolder(FragmentAirconlistBinding binding) {
            // The binding's root becomes the item view, and the binding is kept so
            // onBindViewHolder can set the row item on it.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
