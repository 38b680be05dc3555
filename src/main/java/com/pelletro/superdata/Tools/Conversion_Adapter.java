/*
 * Backs a list of units in one category, where each row's EditText shows one shared quantity in
 * that row's unit. The row the user types in becomes the source: its watcher stores the parsed
 * number and the row index, then calls the registered listener. Binding converts from the source
 * unit to the row's unit with the converter picked by type (长度, 时间 or 面积), and type is read on
 * every bind. The converters scale through one base unit, and results are shown as plain decimals
 * with trailing zeros removed.
 */
package com.pelletro.superdata.Tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.wa.R;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 *  Conversion界面的RecyclerView的Adapter
 */
public class Conversion_Adapter extends RecyclerView.Adapter<Conversion_Adapter.MyViewHolder> {
    /**
     * Unit names, one per row and held as passed in; getItemCount and every conversion read from
     * this list.
     */
    private List<String> itemlists;
    private onRecyleListner onRecyleListner;
    /**
     * This is the one shared input. Every row is computed from this value in the unit of row
     * sourcePosition, so only one row is the source at a time.
     */
    private Double value = 1.0;//编辑框内的值
    /**
     * Index into itemlists of the unit that value is expressed in; the typing row sets it.
     */
    private int sourcePosition = 0;//记录当前被选中，即正在编辑的单位，默认为第一个
    private boolean symbol=false;

    private Context context;

    private String type;

    public Conversion_Adapter(Context context,List<String> data_list) {
        this.itemlists = data_list;
        this.context = context;

    }

    @Override
    public Conversion_Adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coversion, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    //定义好item布局后，在该方法进行数据绑定
    //换算具体过程在此
    public void onBindViewHolder(Conversion_Adapter.MyViewHolder holder, int position) {
        holder.mConversionT1.setText(itemlists.get(position));
        holder.setIsRecyclable(true);
        // A recycled holder still has the watcher of its previous position; it goes before setText.
        holder.mConversionE1.removeTextChangedListener(holder.watcher);
        // type is compared on every bind, so setType must have been called with a non-null value
        // before the list is shown. Any other value leaves the EditText text unset.
        if(type.equals("长度")){
            // Converts in two steps through meters. For example, source row 千米(km) with 5 gives
            // "5000.0" from toMeters, and a 厘米(cm) row then shows 500000.
            holder.mConversionE1.setText(fromMeters(itemlists.get(position), Double.parseDouble(toMeters(itemlists.get(sourcePosition),value))));
            if(sourcePosition==position){
                Log.d("测试",position+"测试ss在此"+value);
                // Puts the cursor at the length of value in plain form, so 5.0 becomes "5" and
                // gives 1. This matches the text just set when the round trip through meters
                // returns value unchanged.
                holder.mConversionE1.setSelection(new BigDecimal(convertToScientificNotation(value)).stripTrailingZeros().toPlainString().length());
            }
        }else if(type.equals("时间")){
            Log.d("测试","测试在此增加"+value);
            // Time needs no helper pair: ChangetoUnittime goes from the source unit to this row's
            // unit in a single call.
            holder.mConversionE1.setText(ChangetoUnittime(itemlists.get(sourcePosition),value,itemlists.get(position)));
            if(sourcePosition==position){
                Log.d("测试",position+"测试ss在此"+value);
                holder.mConversionE1.setSelection(new BigDecimal(convertToScientificNotation(value)).stripTrailingZeros().toPlainString().length());
            }
        }else if(type.equals("面积")){
            holder.mConversionE1.setText(ChangetoUnitarea(itemlists.get(sourcePosition),value,itemlists.get(position)));
            if(sourcePosition==position){

                holder.mConversionE1.setSelection(new BigDecimal(convertToScientificNotation(value)).stripTrailingZeros().toPlainString().length());
            }
        }
        // A new watcher is made on every bind and kept in the holder so that the next bind can
        // detach it. It captures this bind's position.
        holder.mConversionE1.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable mEditable) {


                    String str = holder.mConversionE1.getText().toString();
                    // Only the focused row, where the user types, may change sourcePosition and
                    // value; text set on any other row leaves them alone.
                    if (holder.mConversionE1.hasFocus()) {
                        Log.d("测试","测试在此1111"+holder.mConversionE1.hasFocus()+position);
                        sourcePosition=position;
                        // Blank text, spaces included, counts as 0. Text that does not parse, such
                        // as "-" or ".", also becomes 0.
                        if (str.replace(" ", "").equals("")) {
                            value = 0.0;

                        } else {
                            try {
                                value = Double.parseDouble(str);

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                value = 0.0;
                            }
                        }

                        // The listener runs only for the focused row and only after value and
                        // sourcePosition are updated, so anything it rebinds converts the new
                        // number.
                        if (onRecyleListner != null) {

                            onRecyleListner.click(position);

                        }
                    }

            }
        });



    }

    /**
     * Receives the index of the row being typed in.
     */
    public interface onRecyleListner {
        void click(int position);
    }

    public void click(onRecyleListner onRecyleListner) {
        this.onRecyleListner = onRecyleListner;
    }


    //面积包括：
    //基本的（具体看项目）：平方毫米、平方厘米、平方分米、平方米、公亩、亩、公顷、平方千米
    public String ChangetoUnitarea(String unit, Double value, String unit2) {
        Double value01=0.0;
        if (unit.equals("平方毫米")) {
            value01 = value/1e6;
        } else if (unit.equals("平方厘米")) {
            value01 = value/1e4;
        } else if (unit.equals("平方分米")) {
            value01 = value/1e2;
        }else if (unit.equals("平方米")) {
            value01 = value/1.0;
        }else if (unit.equals("公亩")) {

            value01 =value*100;
        }else if (unit.equals("亩")) {

            value01 =value *667;
        }
        else if (unit.equals("公顷")) {

            value01 = value*1e4;
        }else if (unit.equals("平方千米")) {
            value01 = value*1e6;
        }
        else {
                value01 = value;
        }

        //第二部分，换算为目标单位
        if (unit2.equals("平方厘米")) {

            value01 =value01 * 1e4;
        } else if (unit2.equals("平方分米")) {
            value01 =value01 * 1e2;
        }else if (unit2.equals("平方米")) {
            value01 =value01 * 1.0;
        }else if (unit2.equals("公亩")) {

            value01 =value01 /100.0;
        }else if (unit2.equals("亩")) {

            value01 =value01 /667.0;
        }
        else if (unit2.equals("公顷")) {

            value01 =value01 /1e4;
        }else if (unit2.equals("平方千米")) {
            value01 =value01 /1e6;
        }else if  (unit2.equals("平方毫米")) {
            value01 =value01*1e6;
        }
        else {
            value01 = null;
        }

        // toPlainString avoids exponent form: 1e-7 arrives as "1.0E-7" and leaves as "0.0000001".
        //去掉小数点后默认会多出的0
        return new BigDecimal(convertToScientificNotation(value01)).stripTrailingZeros().toPlainString();
    }

    //重量包括：
    //基本的：吨、千克、克、克拉、毫克、微克
    public String ChangetoUnitweight(String unit, Double value, String unit2) {

        Double value01=0.0;
        if (unit.equals("吨")) {
            value01 = value*1e3;
        } else if (unit.equals("公顷")) {
            value01 = value*100;
        } else if (unit.equals("千克(公斤)")) {
            value01 = value;
        } else if (unit.equals("克")) {
            value01 = value/1e3;
        }else if (unit.equals("克拉")) {

            value01 =value /5000;
        }
        else if (unit.equals("毫克")) {

            value01 = value /1000000;
        }else if (unit.equals("微克")) {
            value01 = value/1e9;
        }

        else {
            value01 = value;
        }

        //第二部分，换算为目标单位
        if (unit2.equals("吨")) {

            value01 =value01 /1e3;
        } else if (unit2.equals("公顷")) {
            value01 =value01 /100.0;
        } else if (unit2.equals("千克(公斤)")) {
            value01 = value01 ;
        }else if (unit2.equals("克")) {
            value01 =value01 *1e3;
        }else if (unit2.equals("克拉")) {

            value01 =value01 *5000;
        }
        else if (unit2.equals("毫克")) {

            value01 =value01 *1e6;
        }else if (unit2.equals("微克")) {
            value01 =value01 *1e9;
        }
        else {
            value01 = null;
        }
        //去掉小数点后默认会多出的0
        return new BigDecimal(convertToScientificNotation(value01)).stripTrailingZeros().toPlainString();
    }

    //时间包括：
    //基本的：毫秒、秒、分、时、天、周、月、年

    public String ChangetoUnittime(String unit, Double value, String unit2) {

        Double value01 = 0.0;
        if (unit.equals("秒")) {
            value01 = value;
        } else if (unit.equals("分")) {
            value01 = value * 60;
        } else if (unit.equals("时")) {
            value01 = value * 3600;
        } else if (unit.equals("天")) {
            value01 = value * 24 * 60 * 60;
        } else if (unit.equals("周")) {
            value01 = value * 7 * 24 * 60 * 60;
        } else if (unit.equals("年")) {
            value01 = value * 365 * 24 * 60 * 60;
        }
        else if (unit.equals("月")) {

            value01 = value * 365 * 24 * 60 * 5;
        } else if (unit.equals("毫秒")) {
            value01 = value / 1e3;
        }
        else {
            value01 = value;
        }


        //第二部分，换算为目标单位
        if (unit2.equals("秒")) {

            value01 = value01;
        } else if (unit2.equals("分")) {
            value01 = value01 / 60;
        } else if (unit2.equals("时")) {
            value01 = value01 / 60 / 60;
        } else if (unit2.equals("天")) {
            value01 = value01 / 24 / 60 / 60;
        } else if (unit2.equals("周")) {
            value01 = value01 / 7 / 24 / 60 / 60;
        } else if (unit2.equals("月")) {
            value01 = value01 / 5 / 60 / 24 / 365;
        } else if (unit2.equals("年")) {
            value01 = value01 / 60 / 60 / 24 / 365;
        }
        else if (unit2.equals("毫秒")) {

            value01 = value01 * 1e3;
        }
        else {
            value01 = null;
        }

        //去掉小数点后默认会多出的0
        return new BigDecimal(convertToScientificNotation(value01)).stripTrailingZeros().toPlainString();
    }
    //将以米为单位的值换算为目标长度单位
    private String fromMeters(String unit, Double value) {

        // Reverse of toMeters; it takes meters. 寸 is taken as 1/30 m. An unknown unit leaves
        // 0.0, so that row shows 0.
        Double value01 = 0.0;
        switch (unit) {
            case "米(m)":
                value01 = value;
                break;
            case "千米(km)":
                value01 = value / 1e3;
                break;
            case "分米(dm)":
                value01 = value * 10;
                break;
            case "厘米(cm)":
                value01 = value * 1e2;
                break;
            case "毫米(mm)":
                value01 = value * 1e3;
                break;
            case "微米(μm)":
                value01 = value * 1e6;
                break;
            case "纳米(nm)":
                value01 = value * 1e9;
                break;
            case "寸":
                value01 = value * 30.0;

                break;

        }


        //去掉小数点后默认会多出的0
        return new BigDecimal(convertToScientificNotation(value01)).stripTrailingZeros().toPlainString();

    }
    /**
     * Whole numbers in the long range come back without a fraction part, so 2.0 gives "2". Other
     * values use Double's own string, which may be in exponent form, so callers pass the result
     * through BigDecimal.
     */
    public static String convertToScientificNotation(double number) {
        //判断是否是整数，是整数则按整数返回，否则直接返回double的字符串形式

        if(number==Math.floor(number) && Math.abs(number) < Long.MAX_VALUE) {
            return String.valueOf((long)number);
        } else {
            return number + "";
        }

    }
    //将长度值换算为以米为单位
    private String toMeters(String unit, Double value) {

        Double value01 = 0.0;
        switch (unit) {
            case "米(m)":
                value01 = value;
                break;
            case "千米(km)":
                value01 = value * 1e3;
                break;
            case "分米(dm)":
                value01 = value / 10;
                break;
            case "厘米(cm)":
                value01 = value / 1e2;
                break;
            case "毫米(mm)":
                value01 = value / 1e3;
                break;
            case "微米(μm)":
                value01 = value / 1e6;
                break;
            case "纳米(nm)":
                value01 = value / 1e9;
                break;
            case "寸":
                value01 = value / 30;
                break;

        }
        return value01+"";
    }

    @Override
    //有多少数据
    public int getItemCount() {
        return itemlists.size();
    }

    //定义好viewholder后  根据它来确定item布局 和 数据的绑定
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mConversionT1;
        private EditText mConversionE1;
        /**
         * The watcher attached at the last bind, kept here so onBindViewHolder can remove it
         * before it sets new text.
         */
        private TextWatcher watcher;
        public MyViewHolder(View itemView) {
            super(itemView);
            mConversionE1 = itemView.findViewById(R.id.conversion_e1);
            mConversionT1 = itemView.findViewById(R.id.conversion_t1);
        }

        public void setcustom(String value) {
            mConversionE1.setText(value);
        }
    }
    /**
     * Picks the converter used in onBindViewHolder; it must be set before the first bind.
     */
    public void setType(String type){
        this.type=type;
    }
}
