/*
 * Writes a JsonNode to a new .xls file with jxl, one column per title, then reports success or
 * failure with the file path to the callback on the calling thread.
 */
package com.pelletro.superdata.Utils;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * 导出Excel：第一行为标题，之后每个json对象一行；根节点下没有对象时，根节点自身为一行
 */
public class YYExcelSDK {

    public interface OnResultClick {
        void result(boolean isSuccess, String filePath);
    }

    public static void exportExcelFile(Activity activity, String sheetName, String[] titles, JsonNode json, OnResultClick click) {
        // Names the file by the current millisecond under filesDir/datas, so two exports in the
        // same millisecond would target the same path.
        File file = new File(activity.getFilesDir(), "datas/" + System.currentTimeMillis() + ".xls");
        try {
            file.getParentFile().mkdirs();
            WritableWorkbook book = Workbook.createWorkbook(file);
            WritableSheet sheet = book.createSheet(sheetName, 0);
            List<JsonNode> rows = new ArrayList<>();
            // Iterating an array visits its elements and an object visits its field values; only
            // object children become rows.
            for (JsonNode node : json) {
                if (node.isObject()) {
                    rows.add(node);
                }
            }
            if (rows.isEmpty()) {
                rows.add(json);
            }
            for (int c = 0; c < titles.length; c++) {
                sheet.addCell(new Label(c, 0, titles[c]));
                for (int r = 0; r < rows.size(); r++) {
                    JsonNode cell = rows.get(r).get(titles[c]);
                    // A missing key gives an empty cell, a scalar its plain text, and a nested
                    // array or object its JSON text, e.g. [1].
                    String text = cell == null ? "" : cell.isValueNode() ? cell.asText() : cell.toString();
                    sheet.addCell(new Label(c, r + 1, text));
                }
            }
            book.write();
            book.close();
            click.result(true, file.getAbsolutePath());
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            click.result(false, file.getAbsolutePath());
        }
    }
}
