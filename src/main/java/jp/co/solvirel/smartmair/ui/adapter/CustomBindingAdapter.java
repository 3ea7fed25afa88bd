package jp.co.solvirel.smartmair.ui.adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * レイアウトのバインディング用アダプタ
 */
public class CustomBindingAdapter {

    /**
     * 画像リソースIDを表示する。0は画像なし
     */
    @BindingAdapter("srcCompat")
    public static void srcCompat(ImageView view, int resourceId) {
        if (resourceId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resourceId);
        }
    }
}
