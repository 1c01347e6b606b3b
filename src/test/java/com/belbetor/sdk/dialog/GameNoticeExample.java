/*
 * A walkthrough of what a game does to show its notices: it builds two notices, shows the dialog
 * through the Builder, and prints each row's text and the HTML the WebView last loaded. It asserts
 * nothing, so it fails only if a lookup, a cast or the shadow read throws.
 */
package com.belbetor.sdk.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.hn669.sdk.inner.params.bean.GameNoticeModel;
import com.hn669.sdk.inner.utils.ResUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** The README's example: what a game does to show its notices, then what the dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class GameNoticeExample {

    @Test
    public void showNotices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Going by the dialog test's checks, row 0 should print the subtitle "Server maintenance
        // tonight" and row 1 the title "New event", since its subtitle is empty. The content line
        // should be the first notice's HTML, and the contact button should show because that
        // notice's switch is 1.
        List<GameNoticeModel> notices = Arrays.asList(
                new GameNoticeModel("Maintenance", "Server maintenance tonight", "<p>From 02:00 to 04:00.</p>", 1),
                new GameNoticeModel("New event", "", "<p>Log in daily for gifts.</p>", 0));
        new GameNoticeDialog.Builder(activity).setData(notices).create().show();
        // Drains the main looper first, so the list has its child rows before they are counted
        // below.
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(ResUtils.getViewIdentifier(activity, "gamenotice_listview"));
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + ((TextView) list.getChildAt(i)).getText());
        }
        WebView content = dialog.findViewById(ResUtils.getViewIdentifier(activity, "gamenotice_content"));
        System.out.println("content: " + shadowOf(content).getLastLoadDataWithBaseURL().data);
    }
}
