/*
 * Supplies the data binding adapter for the srcCompat attribute on ImageView, which takes an int
 * drawable resource ID.
 */
package jp.co.solvirel.smartmair.ui.adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * レイアウトのバインディングアダプタ
 */
public class CustomBindingAdapter {

    /**
     * 画像リソースIDを設定する(0は画像なし)
     */
    @BindingAdapter("srcCompat")
    public static void srcCompat(ImageView imageView, int resourceId) {
        // 0 is never a valid resource ID, so it clears the image instead of being passed to
        // setImageResource.
        if (resourceId == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resourceId);
        }
    }
}
