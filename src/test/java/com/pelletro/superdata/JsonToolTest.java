/*
 * Drives the JSON tool tab that MainActivity opens on, checking verify, format, copy, clear,
 * paste, key extraction and Excel export through the views, toasts, dialogs and clipboard a user
 * sees. Each test starts from a freshly built main activity.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

public class JsonToolTest extends AppTest {
    private MainActivity main;
    private ClipboardManager clipboard;

    @Before
    public void openJsonTab() {
        main = main();
        clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private String result() {
        return ((TextView) main.findViewById(R.id.tojson_result)).getText().toString();
    }

    private TextView error() {
        return main.findViewById(R.id.tojson_result01);
    }

    @Test
    public void verifyTellsValidFromInvalid() {
        // With empty input only a toast appears: the error line stays hidden and no dialog is left
        // showing.
        click(main, R.id.tojson_veriy);
        assertEquals("没有填写数据", toast());
        assertEquals(View.GONE, error().getVisibility());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        type(main, R.id.tojson_input, "{\"a\":[1,2]}");
        click(main, R.id.tojson_veriy);
        // The verdict is read after advancing the main looper 900 ms.
        later(900);
        assertEquals("数据合法", error().getText().toString());

        type(main, R.id.tojson_input, "{\"a\":");
        click(main, R.id.tojson_veriy);
        later(900);
        assertEquals(View.VISIBLE, error().getVisibility());
        // The error line shows the parser's own message; "end-of-input" is how Jackson reports the
        // truncated object.
        assertTrue(error().getText().toString().contains("end-of-input"));
    }

    @Test
    public void formatCopyClearAndPaste() {
        click(main, R.id.tojson_fomat);
        assertEquals("没有填写数据", toast());

        type(main, R.id.tojson_input, "[1,");
        click(main, R.id.tojson_fomat);
        assertEquals("数据不合法", toast());
        assertEquals(View.VISIBLE, error().getVisibility());

        type(main, R.id.tojson_input, "{\"a\":1,\"b\":{\"c\":true}}");
        click(main, R.id.tojson_fomat);
        assertEquals("格式化成功", toast());
        // Pretty printing puts " : " between key and value and indents each nesting level.
        assertTrue(result().contains("\"b\" : {\n    \"c\" : true"));

        // Copy takes the formatted result, not the input.
        click(main, R.id.tojson_copy);
        assertEquals(result(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(main, R.id.tojson_clear);
        assertEquals("", ((TextView) main.findViewById(R.id.tojson_input)).getText().toString());

        clipboard.setPrimaryClip(ClipData.newPlainText("t", "{\"x\":2}"));
        click(main, R.id.tojson_stickup);
        assertEquals("{\"x\":2}", ((TextView) main.findViewById(R.id.tojson_input)).getText().toString());

        clipboard.clearPrimaryClip();
        click(main, R.id.tojson_stickup);
        assertEquals("剪切板无内容", toast());
    }

    @Test
    public void extractListsTheChosenKeysValues() {
        // Keys a and b appear across the elements, so the spinner offers two; picking b lists only
        // the elements that have it, each value followed by a newline.
        type(main, R.id.tojson_input, "[{\"a\":1,\"b\":\"x\"},{\"a\":3},{\"b\":\"y\"}]");
        click(main, R.id.tojson_extract);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner keys = dialog.findViewById(R.id.add_type_type);
        assertEquals(2, keys.getCount());
        keys.setSelection(1);
        // The selection listener is called by hand so the dialog records the choice before OK.
        keys.getOnItemSelectedListener().onItemSelected(keys, null, 1, 1);
        dialog.findViewById(R.id.add_type_ok).performClick();
        assertEquals("x\ny\n", result());

        // an object's own key: its values come from the root
        type(main, R.id.tojson_input, "{\"name\":\"n\"}");
        click(main, R.id.tojson_extract);
        // OK without choosing uses the first key.
        ShadowDialog.getLatestDialog().findViewById(R.id.add_type_ok).performClick();
        assertEquals("n\n", result());
    }

    @Test
    public void excelExportWritesARowPerElementAndSharesTheFile() throws Exception {
        type(main, R.id.tojson_input, "[{\"city\":\"北京\",\"n\":1},{\"city\":\"上海\",\"tags\":[1]}]");
        click(main, R.id.tojson_excle);
        // Export completes asynchronously, so the test polls until the share chooser has been
        // started.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The started intent is a chooser; the ACTION_SEND it wraps is in EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Maps the content URI back to the file by dropping its "/files/" segment under filesDir.
        File file = new File(main.getFilesDir(), uri.getPath().replace("/files/", ""));
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        // Columns are located by header text rather than by position.
        int city = sheet.findCell("city").getColumn();
        assertEquals(0, sheet.findCell("city").getRow());
        assertEquals("北京", sheet.getCell(city, 1).getContents());
        assertEquals("上海", sheet.getCell(city, 2).getContents());
        // The nested array is written as its JSON text, and a key the second object lacks leaves a
        // blank cell.
        assertEquals("[1]", sheet.getCell(sheet.findCell("tags").getColumn(), 2).getContents());
        assertEquals("", sheet.getCell(sheet.findCell("n").getColumn(), 2).getContents());
    }
}
