/*
 * Checks the unit-conversion tabs by typing into one row and reading every row's label and value,
 * then calls the two adapters' conversion methods directly to pin their arithmetic.
 */
package com.pelletro.superdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.superdata.Tools.Conversion_Adapter;
import com.pelletro.superdata.Tools.True_Adapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * row() uses findViewHolderForAdapterPosition, which returns null for rows not laid out, so each
 * list must fit on this tall screen.
 */
@Config(qualifiers = "h1600dp")
public class ConversionTest extends AppTest {

    /**
     * Types into one row of a conversion tab and returns what every row then shows.
     */
    private String[] typeInto(int page, int listId, int row, String value) {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.home_viewpa)).setCurrentItem(page);
        later(100);
        RecyclerView list = main.findViewById(listId);
        type((EditText) row(list, row).findViewById(com.pelletro.wa.R.id.conversion_e1), value);
        later(100);
        String[] shown = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) row(list, i).findViewById(com.pelletro.wa.R.id.conversion_t1)).getText() + "="
                    + ((TextView) row(list, i).findViewById(com.pelletro.wa.R.id.conversion_e1)).getText();
        }
        return shown;
    }

    @Test
    public void lengthTabConvertsTheOtherRows() {
        // Typing 5 in row 1 (km) makes every other row a multiple of 5000 m, e.g. 50000 dm and, at
        // 30 per metre, 150000 寸.
        assertEquals(Arrays.asList("米(m)=5000", "千米(km)=5", "分米(dm)=50000", "厘米(cm)=500000", "毫米(mm)=5000000",
                        "微米(μm)=5000000000", "纳米(nm)=5000000000000", "寸=150000"),
                Arrays.asList(typeInto(1, R.id.length_conversion, 1, "5")));
    }

    @Test
    public void timeTabConvertsTheOtherRows() {
        // 90 in row 5 (minutes) gives 1.5 h and 0.0625 day; a year is 365 days, so 90 / 525600
        // minutes = 0.000171..., and a month is that times 12.
        assertEquals(Arrays.asList("年=0.00017123287671232877", "周=0.00892857142857143", "月=0.002054794520547945", "天=0.0625",
                        "时=1.5", "分=90", "秒=5400", "毫秒=5400000"),
                Arrays.asList(typeInto(2, R.id.time_conversion, 5, "90")));
    }

    @Test
    public void areaTabConvertsTheOtherRowsAndBlankCountsAsZero() {
        // Row 6 is 10000 m² per unit, so 2 gives 20000 m², 0.02 km² and, at about 667 m² per 亩,
        // 29.985.
        String[] shown = typeInto(3, R.id.area_conversion, 6, "2");
        assertEquals("平方米=20000", shown[0]);
        assertEquals("亩=29.985007496251875", shown[4]);
        assertEquals("平方千米=0.02", shown[7]);
        // A lone minus sign cannot be parsed and is treated as 0.
        assertEquals("平方米=0", typeInto(3, R.id.area_conversion, 6, "-")[0]);
    }

    /**
     * A short screen forces recycling; typing "2." must leave the unfinished text untouched while
     * row 2 shows 2 m as 20 dm.
     */
    @Test
    @Config(qualifiers = "h400dp")
    public void aRecycledRowKeepsWhatIsTypedInIt() {
        MainActivity main = main();
        ((ViewPager) main.findViewById(R.id.home_viewpa)).setCurrentItem(1);
        later(100);
        RecyclerView list = main.findViewById(R.id.length_conversion);
        scrollToEndAndBack(list);
        type((EditText) row(list, 0).findViewById(com.pelletro.wa.R.id.conversion_e1), "2.");
        later(100);
        assertEquals("2.", ((TextView) row(list, 0).findViewById(com.pelletro.wa.R.id.conversion_e1)).getText().toString());
        assertEquals("20", ((TextView) row(list, 2).findViewById(com.pelletro.wa.R.id.conversion_e1)).getText().toString());
    }

    @Test
    public void unitArithmeticRules() {
        Conversion_Adapter units = new Conversion_Adapter(null, null);
        // a month is a twelfth of a 365-day year, so 12 months are one year
        assertEquals("1", units.ChangetoUnittime("月", 12.0, "年"));
        assertEquals("0.000001", units.ChangetoUnitarea("平方毫米", 1.0, "平方米"));
        assertEquals("3000000", units.ChangetoUnitweight("吨", 3.0, "克"));
        // 5000 carats make 1 kg, so one carat is 0.2 g.
        assertEquals("1", units.ChangetoUnitweight("克拉", 5000.0, "千克(公斤)"));
        // an unknown source unit is taken as the base unit; an unknown target has no value
        assertEquals("7", units.ChangetoUnitarea("英亩", 7.0, "平方米"));
        assertThrows(NullPointerException.class, () -> units.ChangetoUnittime("秒", 1.0, "世纪"));
        assertEquals("2", Conversion_Adapter.convertToScientificNotation(2.0));

        // Factors are how many grams each unit equals, with g as the base: 2 kg is 2 × 1000 = 2000
        // g, and 2000 / 1e6 = 0.002 t.
        True_Adapter rule = new True_Adapter(null, Arrays.asList("g", "kg", "t"), Arrays.asList(1.0, 1000.0, 1e6), "g");
        assertEquals("2000", rule.ChangetoUnit("kg", 2.0, "g"));
        assertEquals("0.002", rule.ChangetoUnit("kg", 2.0, "t"));
        assertEquals("2", rule.ChangetoUnit("lb", 2.0, "g"));
    }
}
