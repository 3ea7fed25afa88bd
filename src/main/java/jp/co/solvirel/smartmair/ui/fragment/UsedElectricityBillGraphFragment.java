/*
 * Shows electricity bill usage for one air conditioner as four bar charts. The aircon id read in
 * onCreate is passed to the view model's load, and the view model reports results back through the
 * delegate callback doneGetConsumption, which hands them to the chart wrapper to draw. A saved
 * flag from the view model triggers a one-off completion toast. The back key is forwarded to the
 * view model.
 */
package jp.co.solvirel.smartmair.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.jobs.MoveViewJob;

import jp.co.solvirel.smartmair.MPAndroidBarChartWrapper;
import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.databinding.UsedElectricityBillGraphBinding;
import jp.co.solvirel.smartmair.model.UsedElectricityBillEntity;
import jp.co.solvirel.smartmair.util.BackPressedListener;
import jp.co.solvirel.smartmair.util.SingleToast;
import jp.co.solvirel.smartmair.viewModel.UsedElectricityBillGraphViewModel;

public class UsedElectricityBillGraphFragment extends FragmentBase implements BackPressedListener,
UsedElectricityBillGraphViewModel.UsedElectricityBillGraphDelegate {

    // 引数キー
    private static final String AIRCON_INFO_ID = "airconId";

    // ViewModel
    private UsedElectricityBillGraphViewModel mViewModel;

    // airconId
    private String airconInfoId;

    // MPAndroidBarChartWrapper
    private final MPAndroidBarChartWrapper chartWrapper = new MPAndroidBarChartWrapper();

    public UsedElectricityBillGraphFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id stays null when no arguments were given, and that null is then passed to
        // loadAction.
        if (getArguments() != null) {
            airconInfoId = getArguments().getString(AIRCON_INFO_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // view model
        mViewModel = ViewModelProviders.of(this).get(UsedElectricityBillGraphViewModel.class);
        UsedElectricityBillGraphBinding binding = DataBindingUtil.inflate(inflater, R.layout.used_electricity_bill_graph, container, false);
        binding.setViewModel(mViewModel);
        binding.setLifecycleOwner(this);
        // delegate セット
        mViewModel.delegate = this;

        // データのロード
        mViewModel.loadAction(airconInfoId);

        // The wrapper receives exactly four charts in layout order, chart1 to chart4. The charts
        // are fresh views on every onCreateView, while the final wrapper field lives as long as
        // the fragment.
        BarChart[] barCharts = new BarChart[4];
        barCharts[0] = binding.getRoot().findViewById(R.id.chart1);
        barCharts[1] = binding.getRoot().findViewById(R.id.chart2);
        barCharts[2] = binding.getRoot().findViewById(R.id.chart3);
        barCharts[3] = binding.getRoot().findViewById(R.id.chart4);
        chartWrapper.setCharts(barCharts);
        // 使用料金のグラフViewを初期化する
        chartWrapper.initView();

        // 保存完了
        mViewModel.isSaved.observe(this, isSaved -> {
            // Resetting to false with postValue makes the toast fire once per save; the reset
            // reaches this observer later on the main thread, where the false value is skipped.
            if (isSaved) {
                SingleToast.show(R.string.dialog_register_complete, Toast.LENGTH_SHORT);
                mViewModel.isSaved.postValue(false);
            }
        });

        // Backキーを受け取れるようにフォーカスを設定する
        View v = binding.getRoot();
        v.setFocusableInTouchMode(true);
        v.requestFocus();

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // collect garbage
        MoveViewJob.getInstance(null, 0f, 0f, null, null);
    }

    /**
     * The view model decides what back does here; the fragment adds nothing of its own.
     */
    @Override
    public void onBackPressed() {
        // 戻るボタンの処理
        mViewModel.onBackButtonClick();
    }

    /**
     * The view model calls this as its delegate once consumption data is ready; all four arguments
     * go unchanged to the wrapper.
     */
    @Override
    public void doneGetConsumption(UsedElectricityBillEntity[] entities,
                                   double electricityMaxValue, String displayUnit, float electricBillCoefficient) {
        chartWrapper.draw(entities, electricityMaxValue, displayUnit, electricBillCoefficient);
    }
}
