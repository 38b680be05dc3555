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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.wa.R;

import java.math.BigDecimal;
import java.util.List;

/**
 * Unit conversion list in which every row shows the same quantity in its own unit. sourcePosition
 * is the row last typed in, and value is the number typed there.
 */
public class True_Adapter extends RecyclerView.Adapter<True_Adapter.MyViewHolder> {
    private List<String> itemlists;
    private List<Double> values;
    private String type;
    private Context context;
    private String benchmark;
    private Double value = 1.0;
    private int sourcePosition = 0;
    private boolean symbol = false;

    public True_Adapter(Context context, List<String> itemlists, List<Double> values, String benchmark) {
        this.itemlists = itemlists;
        this.context = context;
        this.values = values;
        this.benchmark = benchmark;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.coversion, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mConversionT1.setText(itemlists.get(position));
        // A recycled holder still has the watcher of its previous position; it goes before setText.
        holder.mConversionE1.removeTextChangedListener(holder.watcher);

        // Each row's text is recomputed from row sourcePosition and value, so rebinding after an
        // edit converts every row.
        holder.setIsRecyclable(true);
        //为items里的eidtext赋值
        holder.mConversionE1.setText(ChangetoUnit(itemlists.get(sourcePosition), value, itemlists.get(position)));

        //当前位置与点击位置一致，请求焦点
        if (sourcePosition == position) {
            holder.mConversionE1.requestFocus();
            // Moves the cursor to the end of the number as formatted. For example, value 2.5 gives
            // "2.5", which puts the cursor at 3.
            holder.mConversionE1.setSelection(new BigDecimal(convertToScientificNotation(value))
                    .stripTrailingZeros().toPlainString().length());

        }
        holder.mConversionE1.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //有输入的效果转换
            @Override
            public void afterTextChanged(Editable s) {

                String text = holder.mConversionE1.getText().toString();
                //当前的EditTex有焦点
                if (holder.mConversionE1.hasFocus()) {
                    sourcePosition = position;
                    // Blank or unparsable text counts as 0.
                    if (text.replace(" ", "").equals("")) {
                        value = 0.0;
                    } else {
                        try {
                            value = Double.parseDouble(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            value = 0.0;
                        }
                    }
                    // Without a registered listener, sourcePosition and value still change but no
                    // row is redrawn here.
                    if (onRecyleListner != null) {
                        onRecyleListner.click(position);


                    }

                }
            }
        });

    }

    public interface onRecyleListner {
        public void click(int position);

    }

    private onRecyleListner onRecyleListner;

    public void click(onRecyleListner onRecyleListner) {
        this.onRecyleListner = onRecyleListner;

    }

    //转换
    public String ChangetoUnit(String fromUnit, Double amount, String toUnit) {

        // values.get(i) is the factor from unit i to a common base. For example, with factors 1000
        // and 1, converting value 2 from the first unit to the second gives 2 * 1000 / 1 = 2000.
        // An unknown fromUnit leaves amount as it is, and with duplicate names the last match
        // wins.
        Double baseValue = amount;
        //————————————确定所在列，变为模块的基础位——————————————————
        //当期的点击地
        for (int i = 0; i < itemlists.size(); i++) {
            if (fromUnit.equals(itemlists.get(i))) {
                baseValue = amount * values.get(i);  //先换成模块基础单位
            }
        }
        Double result = null;

        //—————————————确定所在的模块类型，并进行转换——————————————
        //转换到的位置
        for (int i = 0; i < itemlists.size(); i++) {
            // toUnit must appear in itemlists, otherwise result stays null.
            if (toUnit.equals(itemlists.get(i))) {
                result = baseValue / values.get(i); //换成指定模块
                Log.d("测试", "测试在此aaaa" + String.valueOf(values.get(i)));
            }
        }
        // Output is a plain decimal with trailing zeros removed. For example, 1.0E-7 becomes
        // "0.0000001" and 2000.0 becomes "2000".
        return new BigDecimal(convertToScientificNotation(result))
                .stripTrailingZeros().toPlainString();
    }


    /**
     * Whole numbers in the long range are printed as a long with no decimal point. Other values use
     * Double.toString, which may give exponent form such as 1.0E-7 or 1.0E19.
     */
    public static String convertToScientificNotation(double num) {
        if (num == Math.floor(num) && Math.abs(num) < Long.MAX_VALUE) {
            // 输入是整数，转换为长整型去掉小数点
            return String.valueOf((long) num);
        } else {
            // 输入是小数，直接转为字符串
            return "" + num;
        }
    }


    @Override
    public int getItemCount() {
        return itemlists.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private EditText mConversionE1;
        private TextView mConversionT1;
        private TextWatcher watcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mConversionE1 = itemView.findViewById(R.id.conversion_e1);
            mConversionT1 = itemView.findViewById(R.id.conversion_t1);
        }

        //更新
        public void setcustom(String type) {
            mConversionE1.setText(type);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Both lists are matched by index and must be the same length.
     */
    public void setData(List<String> itemlist, List<Double> values) {
        this.itemlists = itemlist;
        this.values = values;
        notifyDataSetChanged();
    }
}
