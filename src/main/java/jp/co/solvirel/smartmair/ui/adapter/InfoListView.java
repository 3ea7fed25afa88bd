/*
 * A self-contained ListView. The constructor that takes attributes, used when the view is inflated
 * from a layout, attaches a private InfoAdapter, and callers only hand lists in through setList.
 * The adapter reads the given list directly, and because its notify call is private, edits to that
 * list reach the screen only on the next setList.
 */
package jp.co.solvirel.smartmair.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.solvirel.smartmair.databinding.NotificationListItemBinding;
import jp.co.solvirel.smartmair.model.Info;

/**
 * お知らせ一覧
 * A ListView whose rows are notification_list_item bound to one Info each.
 */
public class InfoListView extends ListView {

    private final InfoAdapter adapter = new InfoAdapter();

    public InfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /**
     * 表示するお知らせを設定する (null は空の一覧)
     */
    public void setList(List<Info> list) {
        // Stores the caller's list itself; null becomes a fresh empty list so getCount never meets
        // null.
        adapter.infoList = list == null ? new ArrayList<>() : list;
        adapter.notifyDataSetChanged();
    }

    private static class InfoAdapter extends BaseAdapter {
        private List<Info> infoList = new ArrayList<>();

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Info getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row IDs are positions, so an ID changes whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NotificationListItemBinding binding;
            if (convertView == null) {
                binding = NotificationListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            } else {
                // A recycled row was inflated by this adapter, so its binding is fetched back from
                // the view instead of inflating again.
                binding = DataBindingUtil.getBinding(convertView);
            }
            binding.setInfo(getItem(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }
}
