/*
 * Exercises first launch and the main screen: FirstActivity's consent dialog with its checkbox,
 * links and buttons, the bottom bar switching Home and Set fragments, and the home tab and title
 * bars. Consent is read back from the DataUtil_1 preferences file under key "data", the same file
 * SupeDataApplication's preference helpers use.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.pelletro.superdata.AD.ADSDK;
import com.pelletro.superdata.AD.FirstActivity;
import com.pelletro.superdata.Page.Home;
import com.pelletro.superdata.Page.Set;
import com.pelletro.superdata.Page.SetRules.History;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppTest {

    /**
     * Fails the test unless the latest dialog is still on screen.
     */
    private Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeingNeedsTheBoxThenStoresConsentAndOpensMain() {
        FirstActivity activity = open(FirstActivity.class, null);
        Dialog dialog = consent();
        // Confirming with the box unchecked only toasts; no activity is started.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先同意隐私政策！", toast());
        assertEquals(null, next(activity));

        ((CheckBox) dialog.findViewById(R.id.start_dialog01_check01)).setChecked(true);
        // Once checked, confirming opens MainActivity, finishes FirstActivity and stores consent
        // as true.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false));

        // a second launch skips the dialog
        ShadowDialog.reset();
        // After resetting the recorded dialogs, a null latest dialog proves none was shown.
        FirstActivity again = open(FirstActivity.class, null);
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void decliningClosesWithoutConsent() {
        FirstActivity activity = open(FirstActivity.class, null);
        Dialog dialog = consent();
        // Cancel dismisses the dialog and finishes the activity without starting another or
        // storing consent.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(null, next(activity));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false));
    }

    @Test
    public void aLinkOpensTheAgreementAndATapElsewhereTogglesTheBox() {
        FirstActivity activity = open(FirstActivity.class, null);
        Dialog dialog = consent();
        TextView msg = dialog.findViewById(R.id.msg);
        CheckBox box = dialog.findViewById(R.id.start_dialog01_check01);
        Spanned text = (Spanned) msg.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each link must open WebViewActivity titled with the linked text and pointing at
        // HOST/appFlag plus server.html for the service agreement, or private.html otherwise.
        for (ClickableSpan link : links) {
            String word = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(msg);
            // Clicks the text view right after each link, so a tap that hit a link also reaches
            // the view's click handler.
            msg.performClick();
            Intent intent = next(activity);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(word, intent.getStringExtra("title"));
            String page = word.equals("《服务协议》") ? "/server.html" : "/private.html";
            assertEquals(ADSDK.HOST + "/" + ADSDK.appFlag + page, intent.getStringExtra("url"));
        }
        assertEquals(2, links.length);
        // After two such taps the box is still unchecked, so a click that landed on a link does
        // not toggle it; a plain click does.
        assertFalse(box.isChecked());
        msg.performClick();
        assertTrue(box.isChecked());
    }

    @Test
    public void bottomBarSwitchesHomeAndSettings() {
        MainActivity main = main();
        // Home is shown in the frame on start; the mine item swaps in Set and the home item brings
        // Home back.
        assertTrue(current(main) instanceof Home);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_mine);
        later(0);
        assertTrue(current(main) instanceof Set);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_home);
        later(0);
        assertTrue(current(main) instanceof Home);
    }

    private Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    @Test
    public void homeShowsTabsAndItsTitleBarThanksAndOpensHistory() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.home_tab_layout);
        // The tab count must equal the pager's page count.
        assertEquals(5, tabs.getTabCount());
        assertEquals("格式化json", tabs.getTabAt(0).getText().toString());
        assertEquals("数据处理", tabs.getTabAt(4).getText().toString());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.home_viewpa)).getAdapter().getCount());

        View bar = main.findViewById(R.id.home_titlebar);
        // Child 0 of the title bar is a visible button that only shows a thanks toast; child 2
        // opens History.
        View back = ((android.view.ViewGroup) bar).getChildAt(0);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals("感谢支持！", toast());
        ((android.view.ViewGroup) bar).getChildAt(2).performClick();
        assertEquals(History.class.getName(), next(main).getComponent().getClassName());
    }
}
