/*
 * Static helpers shared across the app: display-density unit conversion, a persistent counter,
 * string and list conversions, an index alphabet, and two exporters that save given text to a
 * fixed text file or a fixed PDF in app-private storage. The exporters report through
 * onResultClick with a success flag and the absolute path of the target file, which is passed in
 * both outcomes. Each export truncates and rewrites the same file. The class keeps no state of its
 * own; the counter's value lives in SupeDataApplication.
 */
package com.pelletro.superdata.Handle;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.pelletro.superdata.SupeDataApplication;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HandleData {

    /**
     * Callback for the exporters: state is true once writing finished, and des carries the
     * absolute path of the file the method targeted, whether or not writing succeeded.
     */
    public interface onResultClick {
        void result(boolean state, String des);
    }

    public static Integer StringToInt(String str) {
        // Throws NumberFormatException for empty or non-numeric input such as "12a"; the int is
        // autoboxed on return.
        return Integer.parseInt(str);
    }

    public static String handle_listtostring(List<String> list, String split) {
        // Example: ["a","b"] with split "|" gives toString "[a, b]", then "a, b" after the
        // brackets go, then "a| b"; the space after each comma stays, and brackets or commas
        // inside elements are replaced too.
        return list.toString().replace("[", "")
                .replace("]", "")
                .replace(",", split);
    }

    //转换为dp
    public static float convertToDp(Context context, float f) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides pixels by density: 90px at density 3.0 gives 30dp.
        return f / metrics.density;
    }

    //计数器
    public static int count(String key) {
        // Reads the stored value and adds one outside the try, so an error while reading
        // propagates; only a failed write resets the key to 0 and returns 0.
        int rs = SupeDataApplication.getInstance().getIntData(key) + 1;
        try {
            SupeDataApplication.getInstance().setIntData(key, rs);
            return rs;
        } catch (Exception e) {
            e.printStackTrace();
            SupeDataApplication.getInstance().setIntData(key, 0);
        }
        return 0;
    }

    public static int dp(int i) {
        Resources r = SupeDataApplication.getContext().getResources();
        // Multiplies by density and truncates toward zero: 15 at density 2.75 gives 41.25,
        // returned as 41.
        return (int) (i * r.getDisplayMetrics().density);
    }


    //转换为sp
    public static float convertToSp(float f) {
        DisplayMetrics metrics = SupeDataApplication.getContext().getResources().getDisplayMetrics();
        // scaledDensity includes the user's font-size setting, so the same input grows when system
        // text is enlarged.
        return f * metrics.scaledDensity;
    }


    public static String[] alphabets() {
        // 27 labels: "*" at index 0, then A through Z at 1 to 26, with j starting at the char code
        // of 'A' and rising by one per slot.
        String mSection[] = new String[27];
        char ch1 = '*';
        mSection[0] = String.valueOf(ch1);
        for (int i = 1, j = 'A'; i < mSection.length; i++, j += 1) {
            mSection[i] = String.valueOf((char) j);
        }
        return mSection;
    }

    /**
     * 读写文字文件
     */
    public static void write(String msgs, onResultClick click) {
        // The file sits in a datas folder under the app's private files directory; the folder is
        // created first because createNewFile fails when its parent is missing.
        String filePath = SupeDataApplication.getContext().getFilesDir() + "/datas";
        File file = new File(filePath, "临时.txt");
        if (!file.exists()) {
            File dir = new File(file.getParent());
            dir.mkdirs();
            try {
                // A failure here is only logged; the FileWriter below creates the file itself, and
                // its error is the one that reaches the callback.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // FileWriter opens in truncate mode, so earlier content is replaced rather than appended.
        try {
            // 打开文件并创建 BufferedWriter 对象
            BufferedWriter writer = new BufferedWriter(new FileWriter(file.getAbsoluteFile()));

            // 写入内容
            writer.write(msgs);

            // 关闭写入器
            writer.close();

            System.out.println("文件已成功更新！");
            click.result(true, file.getAbsolutePath());
        } catch (IOException e) {
            System.err.println("写入文件时发生错误：" + e.getMessage());
            click.result(false, file.getAbsolutePath());
        }
    }


    /**
     * 文件转pdf
     */
    public static void convertTxtToPdf(String txtContent, onResultClick click) {
        // Every call writes the same qwq.pdf in the private files directory, replacing the
        // previous export.
        File file = new File(SupeDataApplication.getContext().getFilesDir(), "qwq.pdf");
        if (!file.exists()) {
            File dir = new File(file.getParent());
            dir.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ToastUtil.info("txtContent");
        // 创建一个 Document 对象
        Document document = new Document();

        try {
            // 创建一个 PdfWriter 对象以将文档写入文件
            PdfWriter.getInstance(document, new FileOutputStream(file.getAbsolutePath()));

            // 创建字体样式; STSong-Light (itext-asian) has the Chinese glyphs that Helvetica lacks
            Font titleFont = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 16, Font.NORMAL);
            titleFont.setColor(BaseColor.BLACK);
            titleFont.setStyle("UTF-8");

            // Title and body share one font; only the title is centered, the body keeps the
            // default alignment.
            Paragraph title = new Paragraph("标题", titleFont);
            title.setAlignment(Element.ALIGN_CENTER);

            Paragraph content = new Paragraph(txtContent, titleFont);

            // 打开文档并添加标题和内容
            document.open();
            // Content can be added only between open() and close(); close() finishes the PDF, and
            // only then is success reported.
            document.add(title);
            document.add(content);

            // 关闭文档
            document.close();
            click.result(true, file.getAbsolutePath());

        } catch (DocumentException | IOException e) {
            // Font creation and writing errors both land here; the file created above may be left
            // empty or incomplete.
            e.printStackTrace();
            click.result(false, file.getAbsolutePath());
        }
    }

    public static List<String> StringToList(String str) {
        // Expects a bracketed form: "[a,b]" loses its first and last characters and splits into
        // "a" and "b". Spaces are kept, so "[a, b]" yields "a" and " b"; "[]" yields one empty
        // string; input shorter than two characters throws StringIndexOutOfBoundsException.
        String content = str.substring(1, str.length() - 1);
        String[] steps = content.split(",");
        List<String> res = new ArrayList<>();
        for (String step : steps) {
            res.add(step);
        }
        return res;
    }

    public static boolean isUpperCaseLetter(char ch) {
        // ASCII A to Z only; accented or full-width capitals return false.
        return ch >= 'A' && ch <= 'Z';
    }
}
