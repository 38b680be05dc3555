/*
 * Drives the rule screens through Robolectric: Set_Rule builds a conversion rule line by line,
 * History lists stored Datas01 rules, True_Rules converts a value typed in one row into every
 * other row, and IsNeed narrows which units True_Rules shows. Rules come either from the UI or
 * straight from the database through seed, and each test checks both the screens and what queryAll
 * returns. Screens are chained by hand: next(...) takes the Intent a screen started and open(...)
 * starts its target with it, the rule's id travelling as the "datasid" extra.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Enity.Datas02;
import com.pelletro.superdata.Page.SetRules.History;
import com.pelletro.superdata.Page.SetRules.IsNeed;
import com.pelletro.superdata.Page.SetRules.Set_Rule;
import com.pelletro.superdata.Page.SetRules.True_Rules;
import com.pelletro.wa.R.id;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class RulesTest extends AppTest {

    private static SupeDataApplication app() {
        return SupeDataApplication.getInstance();
    }

    /**
     * Stores a rule without going through Set_Rule; factors pair with units by position, so "千克"
     * with 1000.0 means 1 千克 = 1000 of the base unit given as format.
     */
    private static Datas01 seed(String title, String format, List<String> units, List<Double> factors) {
        Datas01 rule = new Datas01();
        rule.setTitle(title);
        rule.setFormat(format);
        // A fixed time makes History's second line predictable.
        rule.setTime("2024-01-01 00:00:00");
        rule.getData04().addAll(units);
        rule.getData03().addAll(factors);
        // Callers use the returned object afterwards for its id, which tests compare with the
        // "datasid" extra of the Intents the screens start.
        app().insertData(rule);
        return rule;
    }

    /**
     * Each screen here uses the title bar's child at index 2 as its action: save on Set_Rule, new
     * rule on History, unit choice on True_Rules and confirm on IsNeed.
     */
    private static void menu(android.app.Activity activity, int bar) {
        ((ViewGroup) activity.findViewById(bar)).getChildAt(2).performClick();
        later(0);
    }

    /**
     * Reads the text of one view inside the row at the given adapter position.
     */
    private static String shown(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    @Test
    public void createARuleWithItsWarningsThenHistoryListsIt() {
        Set_Rule screen = open(Set_Rule.class, null);
        // With no benchmark set, adding a line is refused, and saving with no lines is refused
        // with a different toast.
        click(screen, R.id.set_rule_add);
        assertEquals("请先添加基准", toast());
        menu(screen, R.id.setrule_titlebar);
        assertEquals("没有添加规则！", toast());

        // The benchmark given in the dialog is what every later line shows as its base unit, as
        // checked below.
        click(screen, R.id.setrule_benchmark);
        answer("克");
        // Three lines are added and the third closed, so two remain.
        click(screen, R.id.set_rule_add);
        click(screen, R.id.set_rule_add);
        click(screen, R.id.set_rule_add);
        LinearLayout lines = screen.findViewById(R.id.setrule_lin01);
        lines.getChildAt(2).findViewById(id.add_close).performClick();
        assertEquals(2, lines.getChildCount());
        assertEquals("克", ((TextView) lines.getChildAt(0).findViewById(id.add_benchmark)).getText().toString());
        type((EditText) lines.getChildAt(0).findViewById(id.add_unit), "千克");
        type((EditText) lines.getChildAt(0).findViewById(id.add_value), "1000");
        type((EditText) lines.getChildAt(1).findViewById(id.add_unit), "吨");
        // A line with a unit but no value blocks saving.
        menu(screen, R.id.setrule_titlebar);
        assertEquals("有数据未填写", toast());

        // A lone "-" is rejected while typing, not just at save time, and saving stays blocked.
        type((EditText) lines.getChildAt(1).findViewById(id.add_value), "-");
        assertEquals("有数值未填写", toast());
        menu(screen, R.id.setrule_titlebar);
        assertEquals("有数据未填写", toast());
        // "1e6" is accepted as a number and stored as 1000000.0.
        type((EditText) lines.getChildAt(1).findViewById(id.add_value), "1e6");
        menu(screen, R.id.setrule_titlebar);
        // Saving asks for the title in a dialog; once answered, the rule is stored and Set_Rule
        // finishes.
        answer("重量");
        assertEquals("添加成功！", toast());
        assertTrue(screen.isFinishing());

        List<Datas01> rules = app().queryAll(Datas01.class);
        assertEquals(1, rules.size());
        assertEquals("重量", rules.get(0).getTitle());
        assertEquals("克", rules.get(0).getFormat());
        assertEquals(Arrays.asList("千克", "吨"), rules.get(0).getData04());
        assertEquals(Arrays.asList(1000.0, 1e6), rules.get(0).getData03());

        History history = open(History.class, null);
        RecyclerView list = history.findViewById(R.id.hisrule_custom);
        // A History row shows the title on its first line and the stored time on its second.
        assertEquals("重量", shown(list, 0, com.pelletro.mylibrary.R.id.chu_recyle01_t1));
        assertEquals(rules.get(0).getTime(), shown(list, 0, com.pelletro.mylibrary.R.id.chu_recyle01_t2));
        menu(history, R.id.hisrule_titlebar);
        assertEquals(Set_Rule.class.getName(), next(history).getComponent().getClassName());
    }

    @Test
    public void editingARuleReplacesIt() {
        Datas01 rule = seed("长度", "米", Arrays.asList("千米"), Arrays.asList(1000.0));
        History history = open(History.class, null);
        // The row's right-hand image opens the rule for editing, passing its id as "datasid".
        row(history.findViewById(R.id.hisrule_custom), 0).findViewById(com.pelletro.mylibrary.R.id.chu_recyle01_img2).performClick();
        Intent edit = next(history);
        assertEquals(rule.getId(), (Long) edit.getLongExtra("datasid", 0));
        Set_Rule screen = open(Set_Rule.class, edit);
        LinearLayout lines = screen.findViewById(R.id.setrule_lin01);
        // The stored factor comes back in Double.toString form, "1000.0".
        assertEquals("1000.0", ((EditText) lines.getChildAt(0).findViewById(id.add_value)).getText().toString());
        type((EditText) lines.getChildAt(0).findViewById(id.add_unit), "公里");
        assertEquals(1, app().queryAll(Datas02.class).size());
        menu(screen, R.id.setrule_titlebar);
        // The title dialog opens pre-filled with the rule's current title.
        assertEquals("长度", ((EditText) org.robolectric.Shadows.shadowOf(alert()).getView()).getText().toString());
        answer("路程");

        // Saving an edit replaces the rule rather than adding one: still one rule, with the new
        // title and unit.
        List<Datas01> rules = app().queryAll(Datas01.class);
        assertEquals(1, rules.size());
        assertEquals("路程", rules.get(0).getTitle());
        assertEquals(Arrays.asList("公里"), rules.get(0).getData04());
    }

    @Test
    public void aRuleConvertsAndKeepsEachChosenUnitsFactor() {
        Datas01 rule = seed("重量", "克", Arrays.asList("千克", "吨", "斤"), Arrays.asList(1000.0, 1e6, 500.0));
        History history = open(History.class, null);
        row(history.findViewById(R.id.hisrule_custom), 0).performClick();
        Intent open = next(history);
        ActivityController<True_Rules> controller = Robolectric.buildActivity(True_Rules.class, open).setup();
        True_Rules screen = controller.get();
        later(0);
        RecyclerView list = screen.findViewById(R.id.truerules_custom);
        // One row for the base unit plus one per unit: 1 + 3 = 4.
        assertEquals(4, list.getAdapter().getItemCount());
        // 2 千克 at a factor of 1000 gives 2000 克 in row 0 and 2000 / 500 = 4 斤 in row 3, both shown
        // without a ".0".
        type((EditText) row(list, 1).findViewById(id.conversion_e1), "2");
        later(100);
        assertEquals("2000", shown(list, 0, id.conversion_e1));
        assertEquals("4", shown(list, 3, id.conversion_e1));

        menu(screen, R.id.truerules_titlebar);
        Intent choose = next(screen);
        assertEquals(rule.getId(), (Long) choose.getLongExtra("datasid", 0));
        IsNeed need = open(IsNeed.class, choose);
        // Confirming with nothing chosen is refused.
        menu(need, R.id.isneed_titlebar);
        assertEquals("没有选择", toast());
        RecyclerView units = need.findViewById(R.id.isneed_custom);
        // IsNeed rows index the units without the base row, so rows 1 and 2 pick 吨 and 斤.
        row(units, 1).performClick();
        row(units, 2).performClick();
        menu(need, R.id.isneed_titlebar);
        assertTrue(need.isFinishing());

        // The new choice is checked after a pause/resume cycle, as when coming back from IsNeed.
        controller.pause().resume();
        later(100);
        // Base row plus the two chosen units makes 3 rows, 吨 first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("吨", shown(list, 1, id.conversion_t1));
        // 1 吨 at 1e6 gives 1000000 in row 0 and 1000000 / 500 = 2000 斤 in row 2.
        type((EditText) row(list, 1).findViewById(id.conversion_e1), "1");
        later(100);
        assertEquals("1000000", shown(list, 0, id.conversion_e1));
        assertEquals("2000", shown(list, 2, id.conversion_e1));
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void aRecycledRuleRowKeepsWhatIsTypedInIt() {
        // The short h300dp screen cannot show all eight rows, so scrolling forces row views to be
        // recycled.
        Datas01 rule = seed("长度", "米", Arrays.asList("分米", "厘米", "毫米", "千米", "微米", "纳米", "寸"),
                Arrays.asList(0.1, 0.01, 0.001, 1000.0, 1e-6, 1e-9, 1.0 / 30));
        True_Rules screen = open(True_Rules.class, new Intent().putExtra("datasid", rule.getId()));
        RecyclerView list = screen.findViewById(R.id.truerules_custom);
        scrollToEndAndBack(list);
        // After scrolling to the end and back, row 0 is a reused view; the partial "2." must stay
        // as typed while row 1, 分米 at 0.1, shows 2 / 0.1 = 20.
        type((EditText) row(list, 0).findViewById(id.conversion_e1), "2.");
        later(100);
        assertEquals("2.", shown(list, 0, id.conversion_e1));
        assertEquals("20", shown(list, 1, id.conversion_e1));
    }

    @Test
    public void selectAllAndDelete() throws Exception {
        seed("a", "x", Arrays.asList("y"), Arrays.asList(2.0));
        seed("b", "x", Arrays.asList("z"), Arrays.asList(3.0));
        History history = open(History.class, null);
        RecyclerView list = history.findViewById(R.id.hisrule_custom);
        View bar = history.findViewById(R.id.hisrule_rela01);
        // The selection bar stays hidden until a long press turns on check mode.
        assertEquals(View.GONE, bar.getVisibility());
        row(list, 0).performLongClick();
        later(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Deleting with nothing checked is refused.
        click(history, R.id.hisrule_delete);
        assertEquals("请选择删除项", toast());

        ((CheckBox) history.findViewById(R.id.hisrule_all)).setChecked(true);
        // Checking the select-all box checks every row, row 1 included.
        later(0);
        assertTrue(((CheckBox) row(list, 1).findViewById(com.pelletro.mylibrary.R.id.chu_recyle01_check)).isChecked());
        click(history, R.id.hisrule_delete);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion reports back asynchronously, so the test waits for its toast before checking
        // the database and the list.
        await(() -> "删除成功！".equals(toast()));
        assertEquals(0, app().queryAll(Datas01.class).size());
        assertEquals(0, list.getAdapter().getItemCount());
        // With the list empty, the selection bar hides again.
        assertEquals(View.GONE, bar.getVisibility());
    }
}
