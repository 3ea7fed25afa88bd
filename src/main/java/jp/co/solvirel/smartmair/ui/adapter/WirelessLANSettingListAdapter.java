/*
 * ArrayAdapter over WirelessLanModel items that inflates wireless_lan_setting_list_item rows,
 * reusing recycled views. Each row shows the item's SSID and a bar image chosen from its signal
 * level.
 */
package jp.co.solvirel.smartmair.ui.adapter;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import jp.co.solvirel.smartmair.R;
import jp.co.solvirel.smartmair.model.WirelessLanModel;

/**
 * 周辺の無線LAN一覧: one row per SSID with its signal strength.
 */
public class WirelessLANSettingListAdapter extends ArrayAdapter<WirelessLanModel> {

    /** 電波強度の画像(弱い順) */
    private static final int[] SIGNAL_IMAGES = {
            R.drawable.im_wifi_0, R.drawable.im_wifi_1, R.drawable.im_wifi_2, R.drawable.im_wifi_3 };

    private final LayoutInflater inflater;

    public WirelessLANSettingListAdapter(Context context, ArrayList<WirelessLanModel> list) {
        super(context, R.layout.wireless_lan_setting_list_item, list);
        // Created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.wireless_lan_setting_list_item, parent, false);
        }
        WirelessLanModel item = getItem(position);
        TextView ssid = view.findViewById(R.id.wireless_lan_setting_list_item_ssid);
        ImageView image = view.findViewById(R.id.wireless_lan_setting_list_item_wifiimage);
        ssid.setText(item.getSsid());
        // calculateSignalLevel maps the level to 0 through numLevels − 1. Passing the array
        // length, 4, keeps the index inside SIGNAL_IMAGES, and the strongest signals get
        // im_wifi_3.
        image.setImageResource(SIGNAL_IMAGES[WifiManager.calculateSignalLevel(item.getLevel(), SIGNAL_IMAGES.length)]);
        return view;
    }
}
