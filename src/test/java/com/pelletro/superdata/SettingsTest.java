/*
 * Checks the settings tab of MainActivity: its seven rows, what tapping each starts or shows, the
 * about screen and exit button, and also DataUtil's stored values and the two Pop_tools helpers.
 * The @Before step selects the mine tab in the bottom navigation, and tests tap rows of set_items
 * through tap, which returns the next Intent the main activity started, or null when the row only
 * showed a dialog. The tall h1200dp qualifier leaves room for all seven rows at once.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelletro.superdata.AD.ADSDK;
import com.pelletro.superdata.Page.Set_Page.Set_main;
import com.pelletro.superdata.Tools.Pop_tools;
import com.pelletro.superdata.Utils.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "h1200dp")
public class SettingsTest extends AppTest {
    private MainActivity main;
    private RecyclerView rows;

    @Before
    public void openSettings() {
        main = main();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_mine);
        later(100);
        rows = main.findViewById(R.id.set_items);
    }

    /**
     * Returns null when the tap started no activity, as for rows that only open a dialog.
     */
    private Intent tap(int position) {
        row(rows, position).performClick();
        later(0);
        return next(main);
    }

    /**
     * Reads the title through Robolectric's shadow, since AlertDialog has no public getter for it.
     */
    private String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    @Test
    public void rowsShowTheirTitles() {
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals("意见反馈", ((TextView) row(rows, 0).findViewById(com.pelletro.mylibrary.R.id.chu_recyle01_t1)).getText());
        assertEquals("关于我们", ((TextView) row(rows, 6).findViewById(com.pelletro.mylibrary.R.id.chu_recyle01_t1)).getText());
    }

    @Test
    public void feedbackWritesAMailAndCopiesTheAddress() {
        // The feedback row starts nothing by itself; its dialog's positive button starts a SENDTO
        // mail with subject and body template and also puts the address on the clipboard.
        assertEquals(null, tap(0));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(0);
        Intent mail = next(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("《超级数据》"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("【问题描述】"));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        // The rate row opens the store page for the app's own package.
        assertEquals("market://details?id=com.pelletro.superdata", tap(1).getDataString());
    }

    @Test
    public void policyAndAgreementOpenTheWebPageScreen() {
        // Rows 2 and 3 both open the web page screen, passing a title and a page under ADSDK.HOST.
        Intent privacy = tap(2);
        assertEquals("《隐私政策》", privacy.getStringExtra("title"));
        assertEquals(ADSDK.HOST + "/superdata/private.html", privacy.getStringExtra("url"));
        assertEquals(ADSDK.HOST + "/superdata/server.html", tap(3).getStringExtra("url"));

        // WebViewActivity shows the title in the bar's child 1, loads the url, and finishes when
        // child 0 is tapped.
        WebViewActivity web = open(WebViewActivity.class, privacy);
        ViewGroup bar = web.findViewById(R.id.id_title_bar);
        assertEquals("《隐私政策》", ((TextView) bar.getChildAt(1)).getText().toString());
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        bar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theTwoListsShowTheirDialogs() {
        // Rows 4 and 5 only show dialogs, told apart by title.
        tap(4);
        assertEquals("个人信息收集清单", title(alert()));
        tap(5);
        assertEquals("第三方信息共享清单", title(alert()));
    }

    @Test
    public void aboutOpensAndItsBackButtonCloses() {
        Intent about = tap(6);
        assertEquals(Set_main.class.getName(), about.getComponent().getClassName());
        Set_main screen = open(Set_main.class, about);
        ((ViewGroup) screen.findViewById(R.id.set_main_titlebar)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exitClosesTheOpenScreens() {
        // The exit button finishes not just the main activity but another open screen as well.
        Set_main about = open(Set_main.class, null);
        click(main, R.id.set_b1);
        assertTrue(main.isFinishing());
        assertTrue(about.isFinishing());
    }

    @Test
    public void dataUtilKeepsValuesAcrossCalls() {
        Context context = RuntimeEnvironment.getApplication();
        // An unset key reads as 200, and keys are kept apart, so "y" stays 200 after "x" is set to
        // 3.
        assertEquals(200, DataUtil.getAutoReplyNum(context, "x"));
        DataUtil.setAutoReplyNum(context, "x", 3);
        DataUtil.setNickName(context, "昵称");
        DataUtil.setGDT(context, true);
        // A null context neither throws nor changes the stored value: getGDT(context) is still
        // true afterwards, while getGDT(null) gives false.
        DataUtil.setGDT(null, false);
        assertEquals(3, DataUtil.getAutoReplyNum(context, "x"));
        assertEquals(200, DataUtil.getAutoReplyNum(context, "y"));
        assertEquals("昵称", DataUtil.getNickName(context));
        assertTrue(DataUtil.getGDT(context));
        assertFalse(DataUtil.getGDT(null));
    }

    @Test
    public void popToolsInputDialogReturnsTheTextAndAnEmptyMenuReportsNothing() {
        String[] typed = new String[1];
        // The callback receives the typed text and the dialog, and dismisses it here, which 356
        // checks.
        Pop_tools.Pop_tools(main, "标题", "提示", InputType.TYPE_CLASS_TEXT, (ok, input, dialog) -> {
            typed[0] = input;
            dialog.dismiss();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.pelletro.wa.R.id.showpop_center_input)).setText("abc");
        dialog.findViewById(com.pelletro.wa.R.id.showpop_cok).performClick();
        assertEquals("abc", typed[0]);
        assertFalse(dialog.isShowing());

        MenuItem[] item = {null};
        // shown starts true, so assertFalse passes only if the callback ran with false for the
        // empty menu; item starting null proves nothing by itself.
        boolean[] shown = {true};
        Pop_tools.showPopupMenu(main, rows, new String[0], 0, (ok, menuItem) -> {
            shown[0] = ok;
            item[0] = menuItem;
        });
        assertFalse(shown[0]);
        assertEquals(null, item[0]);
    }
}
