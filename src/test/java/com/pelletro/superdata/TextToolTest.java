/*
 * Exercises the text tool on page 4 of MainActivity's view pager: counting, plain find and replace
 * with undo, copy and clear, replacement by a rule chosen in a spinner, regex replacement, and
 * export to TXT and PDF. Each tool button shows its own panel (super_lin01_1 to _4) and works on
 * the single super_edit editor, where matches are highlighted with ForegroundColorSpans without
 * changing the text. Exports are checked by reading back the file behind the share Intent's stream
 * Uri.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextToolTest extends AppTest {
    private MainActivity main;
    private EditText edit;

    @Before
    public void openTextTab() {
        main = main();
        ((ViewPager) main.findViewById(R.id.home_viewpa)).setCurrentItem(4);
        later(100);
        edit = main.findViewById(R.id.super_edit);
    }

    private String text() {
        return edit.getText().toString();
    }

    private File shared() {
        // The export starts a chooser whose EXTRA_INTENT holds the actual share Intent.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Assumes the Uri's path names the file under getFilesDir after a "/files/" segment.
        return new File(main.getFilesDir(), uri.getPath().replace("/files/", ""));
    }

    @Test
    public void countShowsThePanelAndCountsLiterally() throws Exception {
        click(main, R.id.super_count);
        assertEquals(View.VISIBLE, main.findViewById(R.id.super_lin01_1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.super_lin01_2).getVisibility());
        // The query is taken literally: "a.b" matches twice, while "axb" would also match if "."
        // were a regex wildcard, giving 3.
        type(edit, "a.b <a.b>\n  axb & c");
        type(main, R.id.count_input, "a.b");
        assertEquals("a.b <a.b>\n  axb & c", text());
        TextView result = main.findViewById(R.id.count_result);
        // The count updates asynchronously, so the test waits for "2个" and then finds one span per
        // match.
        await(() -> "2个".equals(result.getText().toString()));
        assertEquals(2, ((Spanned) edit.getText()).getSpans(0, edit.length(), ForegroundColorSpan.class).length);
        // An empty query counts 0 rather than matching everywhere.
        type(main, R.id.count_input, "");
        await(() -> "0个".equals(result.getText().toString()));
    }

    @Test
    public void plainReplaceUndoCopyAndClear() {
        type(edit, "one two\none <b>");
        click(main, R.id.super_replace);
        // Typing a search term alone leaves the text unchanged.
        type(main, R.id.replace_find, "one");
        assertEquals("one two\none <b>", text());
        type(main, R.id.replace_replace, "1");
        click(main, R.id.replace_sure);
        // Every occurrence is replaced, on both lines, and "<b>" stays as plain text.
        assertEquals("1 two\n1 <b>", text());
        assertEquals("替换成功！", toast());

        click(main, R.id.super_copy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1 two\n1 <b>", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Undo restores the text from before the replacement; the copy in between does not count
        // as an edit.
        click(main, R.id.super_reha);
        assertEquals("one two\none <b>", text());

        click(main, R.id.super_clear);
        assertEquals("", text());
    }

    /**
     * Picks a rule in the spinner, then replaces its matches in the editor.
     */
    private String replaceByRule(int rule, String replacement) {
        ((Spinner) main.findViewById(R.id.rreplace_find)).setSelection(rule);
        later(100);
        type(main, R.id.rreplace_replace, replacement);
        click(main, R.id.rreplace_sure);
        return text();
    }

    @Test
    public void ruleHighlightsAndReplacesItsMatches() {
        type(edit, "写信到 me@mail.cn\n或 <you@web.org>");
        click(main, R.id.super_extract);
        assertEquals(View.VISIBLE, main.findViewById(R.id.super_lin01_3).getVisibility());
        Spinner rules = main.findViewById(R.id.rreplace_find);
        // Spinner position 5 is the email rule.
        assertEquals("邮箱", rules.getItemAtPosition(5));
        rules.setSelection(5);
        later(100);
        // Selecting a rule highlights both addresses without editing the text.
        assertEquals("写信到 me@mail.cn\n或 <you@web.org>", text());
        assertEquals(2, ((Spanned) edit.getText()).getSpans(0, edit.length(), ForegroundColorSpan.class).length);
        assertEquals("写信到 [邮箱]\n或 <[邮箱]>", replaceByRule(5, "[邮箱]"));
        // Rule 0 matches single Chinese characters: 写信到 becomes ***, 邮箱 becomes ** and 或 becomes
        // *, while brackets and Latin text stay.
        assertEquals("*** [**]\n* <[**]>", replaceByRule(0, "*"));

        type(edit, "见 http://a.cn/x 和 https://b.org");
        // Rule 1 matches both http and https addresses.
        assertEquals("见 [网址] 和 [网址]", replaceByRule(1, "[网址]"));
        type(edit, "2024-1-2 和 2024x1x2");
        // Rule 4 takes dates joined by "-" only, so "2024x1x2" is left alone.
        assertEquals("[日期] 和 2024x1x2", replaceByRule(4, "[日期]"));
        // the replacement is plain text, so "$" stays as it is
        type(edit, "5 apples cost 3a 2.5");
        // Rule 6 takes each number as one match: "5", the "3" of "3a" and "2.5" whole.
        assertEquals("$ apples cost $a $", replaceByRule(6, "$"));
    }

    @Test
    public void regexReplaceUsesGroups() {
        type(edit, "2024-01-31");
        click(main, R.id.super_customize);
        assertEquals(View.VISIBLE, main.findViewById(R.id.super_lin01_4).getVisibility());
        type(main, R.id.custom_find, "(\\d+)-(\\d+)-(\\d+)");
        type(main, R.id.custom_replace, "$3/$2/$1");
        click(main, R.id.custom_sure);
        // $1 to $3 refer to the regex's capture groups, reordering year, month and day.
        assertEquals("31/01/2024", text());

        // An invalid pattern shows an error toast instead of throwing.
        type(main, R.id.custom_find, "(");
        click(main, R.id.custom_sure);
        assertEquals("替换失败，正则有误！", toast());
        // "/" is a valid pattern, but a lone "$" is an invalid group reference in Java's
        // replaceAll, so it gets the same toast and the text stays unchanged.
        type(main, R.id.custom_find, "/");
        type(main, R.id.custom_replace, "$");
        click(main, R.id.custom_sure);
        assertEquals("替换失败，正则有误！", toast());
        assertEquals("31/01/2024", text());
    }

    @Test
    public void txtAndPdfExportsShareFilesHoldingTheText() throws Exception {
        type(edit, "hello 导出");
        click(main, R.id.super_txt);
        // The TXT file holds the editor text as UTF-8, with nothing added.
        assertEquals("hello 导出", new String(Files.readAllBytes(shared().toPath()), StandardCharsets.UTF_8));

        click(main, R.id.super_pdf);
        File pdf = shared();
        assertTrue(pdf.getName().endsWith(".pdf"));
        // The PDF's first page puts a title line above the text.
        assertEquals("标题\nhello 导出", PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1));
    }
}
