/*
 * Robolectric tests that build GameNoticeDialog through its Builder on a live activity, show it
 * and drain the main looper, then look views up by resource name in the latest shown Dialog. The
 * helpers share the dialog field, so open must run before view, row or shownHtml. The tests cover
 * the list rows, the HTML in the WebView, the contact button's visibility, row highlighting,
 * closing and back handling, and the list adapter driven directly.
 */
package com.belbetor.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hn669.sdk.inner.params.bean.GameNoticeModel;
import com.hn669.sdk.inner.ui.assist.GameNoticeListAdapter;
import com.hn669.sdk.inner.utils.ResUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameNoticeDialogTest {

    private Activity activity;
    /**
     * Set only by open; view, row and shownHtml read it and would throw NullPointerException if
     * called first.
     */
    private Dialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private GameNoticeDialog open(List<GameNoticeModel> notices) {
        GameNoticeDialog gameNoticeDialog = new GameNoticeDialog.Builder(activity).setData(notices).create();
        gameNoticeDialog.show();
        // Runs the tasks queued on the main thread so that layout and any posted work finish
        // before the list's children are counted.
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
        return gameNoticeDialog;
    }

    private static List<GameNoticeModel> twoNotices() {
        // The first notice has an empty subtitle and switch 1, the second a subtitle and switch 0,
        // so the two rows take different paths for both the row text and the button.
        return Arrays.asList(new GameNoticeModel("First", "", "<p>one</p>", 1),
                new GameNoticeModel("Second", "Sub two", "<p>two</p>", 0));
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(String name) {
        // The cast is unchecked, so asking for the wrong view type only fails where the caller
        // uses the result.
        return (T) dialog.findViewById(ResUtils.getViewIdentifier(activity, name));
    }

    private TextView row(int position) {
        // getChildAt counts from the first visible row, so it matches the adapter position only
        // while the list is scrolled to its top, which holds for two short rows.
        return (TextView) this.<ListView>view("gamenotice_listview").getChildAt(position);
    }

    private String shownHtml() {
        // The shadow records the last loadDataWithBaseURL call, so these tests expect the dialog
        // to load notice HTML through that method with the string unchanged.
        return shadowOf(this.<WebView>view("gamenotice_content")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void opensWithARowPerNoticeAndTheFirstNoticeShown() {
        open(twoNotices());

        assertTrue(dialog.isShowing());
        // One child per notice; row 0 shows "First" because its subtitle is empty, and the button
        // is visible because the first notice's switch is 1.
        assertEquals(2, this.<ListView>view("gamenotice_listview").getChildCount());
        assertEquals("First", row(0).getText().toString());
        assertEquals("Sub two", row(1).getText().toString());
        assertEquals("<p>one</p>", shownHtml());
        assertEquals(View.VISIBLE, view("gamenotice_button").getVisibility());
    }

    @Test
    public void tappingARowShowsThatNoticeAndMovesTheHighlight() {
        open(twoNotices());

        ListView list = view("gamenotice_listview");
        // Arguments are view, position 1 and id 1; this fires the list's item click listener as a
        // tap would.
        list.performItemClick(row(1), 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("<p>two</p>", shownHtml());
        // Gone because the second notice's switch is 0.
        assertEquals(View.GONE, view("gamenotice_button").getVisibility());
        // The row that was selected drops to #cc9900 while the tapped row takes #5f2904.
        assertEquals(Color.parseColor("#cc9900"), row(0).getCurrentTextColor());
        assertEquals(Color.parseColor("#5f2904"), row(1).getCurrentTextColor());
    }

    @Test
    public void closeImageDismissAndBackWhenNotCancelable() {
        GameNoticeDialog gameNoticeDialog = open(twoNotices());
        view("gamenotice_close").performClick();
        assertFalse(dialog.isShowing());

        // dialog still holds the Dialog captured by open, so the checks below assume that showing
        // again reuses that same Dialog.
        gameNoticeDialog.show();
        gameNoticeDialog.dismiss();
        assertFalse(dialog.isShowing());

        gameNoticeDialog.show();
        gameNoticeDialog.setCancelable(false);
        // With setCancelable(false), a back press must leave the dialog showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void otherUiTypeKeepsOneTextColourAndTheChuanqiBackground() {
        // Built with 2 and used without a dialog, to check the row styling for that setting on its
        // own.
        GameNoticeListAdapter adapter = new GameNoticeListAdapter(2);
        adapter.setAdapterData(twoNotices());
        // Marking index 0 as selected means row 0 should get the select drawable and row 1 the
        // chuanqi normal drawable, while both keep #cc6600 text.
        adapter.setLastSelectedIndex(0);
        ListView parent = new ListView(activity);
        // A null convertView forces the adapter to inflate a fresh row for each call.
        TextView selected = (TextView) adapter.getView(0, null, parent);
        TextView other = (TextView) adapter.getView(1, null, parent);

        assertEquals(Color.parseColor("#cc6600"), selected.getCurrentTextColor());
        assertEquals(Color.parseColor("#cc6600"), other.getCurrentTextColor());
        assertEquals(ResUtils.getDrawableIdentifier(activity, "hnssn_gamenotice_list_select"),
                shadowOf(selected.getBackground()).getCreatedFromResId());
        assertEquals(ResUtils.getDrawableIdentifier(activity, "hnssn_gamenotice_list_nomal_chuanqi"),
                shadowOf(other.getBackground()).getCreatedFromResId());
    }

    @Test
    public void emptyListOpensWithNoRowsAndNoContactButton() {
        open(new ArrayList<>());

        assertTrue(dialog.isShowing());
        // An empty list still shows the dialog, with no rows, and the test expects the contact
        // button gone.
        assertEquals(0, this.<ListView>view("gamenotice_listview").getChildCount());
        assertEquals(View.GONE, view("gamenotice_button").getVisibility());
    }
}
