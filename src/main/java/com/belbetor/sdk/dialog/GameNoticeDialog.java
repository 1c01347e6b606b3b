/*
 * Builds and shows a notice dialog that pairs a list of notice titles with the selected notice's
 * HTML content in a WebView, plus a contact button shown or hidden per notice. The Builder
 * constructor inflates the layout and wires the listeners. The public setData fills the adapter
 * and selects the first entry. create wraps the content view in a Dialog and hands it to
 * GameNoticeDialog, which only shows it, dismisses it or sets whether it can be cancelled. Tapping
 * a row stores the new index in the adapter and reloads the content through the private setData,
 * so the selected index lives in the adapter and is shared by both classes. The calls are expected
 * in the order constructor, setData, create, show.
 */
package com.belbetor.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hn669.sdk.inner.params.bean.GameNoticeModel;
import com.hn669.sdk.inner.ui.assist.GameNoticeListAdapter;
import com.hn669.sdk.inner.utils.ResUtils;
import com.hn669.sdk.inner.utils.WL;

import java.util.List;

public class GameNoticeDialog {

    /**
     * Assigned by Builder.create() just before this wrapper is constructed, since the constructor
     * is private and only create calls it.
     */
    private final Dialog dialog;

    final Builder builder;

    private GameNoticeDialog(Builder builder) {
        this.builder = builder;
        this.dialog = builder.dialog;
    }

    /**
     * Does nothing if the dialog is already showing, so calling it more than once is harmless.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Likewise does nothing when the dialog is not showing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean value) {
        if (dialog != null) {
            dialog.setCancelable(value);
        }
    }

    /**
     * One Builder instance listens both for button clicks and for list row taps, and is kept by
     * the finished dialog as its builder field.
     */
    public static class Builder implements View.OnClickListener,AdapterView.OnItemClickListener {


        private Context context;
        /**
         * Stays null until create() runs; onClick dismisses through it, so the close button only
         * works once create() has been called.
         */
        private Dialog dialog;

        private View contentView;
        private ImageView closeBtn;
        private Button contactBtn;
        private TextView titleText;
        private WebView contentWebview;
        private ListView titleListView;
        private GameNoticeListAdapter mListAdapter;


        public Builder(Context context) {
            this.context = context;
            int fragmentLayoutId = ResUtils.getLayoutIdentifier(context, "inner_fragment_game_notice");
            ResUtils.getViewIdentifier(context, "dialog_confirm_message_tv");
            ResUtils.getViewIdentifier(context, "dialog_confirm_btn");
            LayoutInflater mInflater = LayoutInflater.from(context);
            this.contentView = mInflater.inflate(fragmentLayoutId, null);

            titleListView = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_listview"));

            closeBtn = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_close"));
            closeBtn.setOnClickListener(this);

            contactBtn = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_button"));
            contactBtn.setOnClickListener(this);
            // The contact button starts hidden. The private setData makes it visible only for
            // notices whose KFBTSwitch is 1. The title view stays GONE even after setData writes
            // its text.
            contactBtn.setVisibility(View.GONE);

            titleText = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_title"));
            titleText.setOnClickListener(this);
            titleText.setVisibility(View.GONE);

            contentWebview = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_content"));
            // Both calls are needed for a see-through content area: the transparent color and the
            // zero alpha on the background drawable.
            contentWebview.setBackgroundColor(Color.TRANSPARENT);
            contentWebview.getBackground().setAlpha(0);
            contentWebview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Each load jumps back to the top, so switching away from a notice scrolled
                    // halfway down shows the next one from its first line.
                    view.scrollTo(0, 0);
                }
            });

            titleListView = contentView.findViewById(ResUtils.getViewIdentifier(context, "gamenotice_listview"));
            titleListView.setOnItemClickListener(this);

            // UI type 1 picks the adapter's colour scheme that changes the text colour of the
            // selected row.
            mListAdapter = new GameNoticeListAdapter(1);

            WL.e("ConfirmDialog", "ConfirmDialog");
        }

        /**
         * Shows the currently selected notice. With an empty list getSelectItem answers null and
         * nothing is shown.
         */
        private void setData(){
            GameNoticeModel model = mListAdapter.getSelectItem();
            if(model != null){
                titleText.setText(model.getTitle());
                contentWebview.loadDataWithBaseURL(null,model.getContent(), "text/html", "utf-8", null);
                // Any value other than 1, such as 0 or 2, hides the button.
                if (model.getKFBTSwitch() != 1){
                    contactBtn.setVisibility(View.GONE);
                }else {
                    contactBtn.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Order matters: data first, then index 0, then the adapter, then the content. With an
         * empty list, the dialog opens with no rows and no content.
         */
        public Builder setData(List<GameNoticeModel> gameNoticeModels) {
            mListAdapter.setAdapterData(gameNoticeModels);
            mListAdapter.setLastSelectedIndex(0);
            // The adapter is attached only after its data and index are set, so the first layout
            // already highlights row 0.
            titleListView.setAdapter(mListAdapter);
            setData();
            return this;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the third row sets index 2. The adapter redraws the highlight and setData
            // loads notice 2 into the title, the WebView and the button.
            mListAdapter.setLastSelectedIndex(position);
            setData();
        }

        public GameNoticeDialog create() {
            // The theme is looked up by name. Touching outside does not close the dialog, but it
            // stays cancelable unless setCancelable(false) is called on the wrapper.
            dialog = new Dialog(context, ResUtils.getStyleIdentifier(context, "hnssn_dialog"));
            dialog.setContentView(this.contentView);
            dialog.setCanceledOnTouchOutside(false);
            return new GameNoticeDialog(this);
        }

        @Override
        public void onClick(View view) {
            // Only the close button reacts. Clicks on the contact button and the title also arrive
            // here but change nothing.
            if (view == closeBtn) {
                dialog.dismiss();
            }
        }
    }
}
