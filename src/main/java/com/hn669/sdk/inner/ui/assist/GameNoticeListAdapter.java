/*
 * Feeds the notice title list in the dialog. It keeps its own copy of the notices and a selected
 * index, and draws each row's title with a text colour and background chosen by whether the row is
 * selected and by the UI type fixed at construction. setAdapterData and setLastSelectedIndex both
 * call notifyDataSetChanged so the visible rows redraw. getSelectItem gives callers the selected
 * model, bounds-checked.
 */
package com.hn669.sdk.inner.ui.assist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hn669.sdk.inner.params.bean.GameNoticeModel;
import com.hn669.sdk.inner.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class GameNoticeListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private final List<GameNoticeModel> mNotices = new ArrayList<>();
    private int lastSelectedIndex;
    /**
     * 1 selects the highlight scheme where the selected row also gets its own text colour. Any
     * other value uses one text colour for all rows.
     */
    private int UIType;

    public GameNoticeListAdapter(int uiType) {
        this.UIType = uiType;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect until this is called again. A null list makes addAll throw.
     */
    public void setAdapterData(List<GameNoticeModel> data){
        mNotices.clear();
        mNotices.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * No bounds check here. An index past the end makes getSelectItem answer null.
     */
    public void setLastSelectedIndex(int pLastSelectedIndex) {
        this.lastSelectedIndex = pLastSelectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNotices.size();
    }

    @Override
    public GameNoticeModel getItem(int position) {
        // Unlike getSelectItem this is not bounds-checked. ListView only asks for positions below
        // getCount.
        return mNotices.get(position);
    }

    /**
     * Answers null when the selected index holds no item, as on an empty list.
     */
    public GameNoticeModel getSelectItem() {
        return lastSelectedIndex >= 0 && lastSelectedIndex < mNotices.size() ? mNotices.get(lastSelectedIndex) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        ViewHolder holder;
        // New rows are inflated and their title view found once. Recycled rows get that holder
        // back from the view tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Cached lazily from the first parent's context and reused for every later row.
            if (inflater == null) {
                inflater = LayoutInflater.from(context);
            }

            int layoutId = ResUtils.getLayoutIdentifier(context, "inner_item_gamenotice");
            int titleViewId = ResUtils.getViewIdentifier(context, "hnssn_gamenotice_title");

            // Passing the parent without attaching lets the row keep its layout params while
            // ListView adds it itself.
            convertView = inflater.inflate(layoutId, viewGroup, false);
            holder.titleText = convertView.findViewById(titleViewId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GameNoticeModel gameNoticeModel = getItem(position);

        if (gameNoticeModel != null) {
            // A non-empty subtitle takes precedence. A notice with an empty subtitle shows its
            // title instead.
            holder.titleText.setText(TextUtils.isEmpty(gameNoticeModel.getTitleSubtitle()) ? gameNoticeModel.getTitle() : gameNoticeModel.getTitleSubtitle());
            // UI type 1 highlights the selected entry with its own text color; other types keep one color
            if (UIType == 1){
                holder.titleText.setTextColor(position == lastSelectedIndex ? Color.parseColor("#5f2904") : Color.parseColor("#cc9900"));
                holder.titleText.setBackgroundResource(position == lastSelectedIndex ? ResUtils.getDrawableIdentifier(context, "hnssn_gamenotice_list_select") : ResUtils.getDrawableIdentifier(context, "hnssn_gamenotice_list_nomal"));
            }else {
                holder.titleText.setTextColor(Color.parseColor("#cc6600"));
                // In this scheme the selected row differs from the others only by its background
                // drawable.
                holder.titleText.setBackgroundResource(position == lastSelectedIndex ? ResUtils.getDrawableIdentifier(context, "hnssn_gamenotice_list_select") : ResUtils.getDrawableIdentifier(context, "hnssn_gamenotice_list_nomal_chuanqi"));
            }

        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView titleText;
    }
}
