/*
 * Backs a checklist of unit names: each row shows a name and a CheckBox, and a tap anywhere on the
 * row toggles the box. A check change reports the row index and its new state to the listener set
 * with click(), and records the index in checkedPositions. A row tap and the set update both need
 * a registered listener, so without click() a row tap does nothing and a change to the box itself
 * is not recorded.
 */
package com.pelletro.superdata.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.wa.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 *
 * Isneed界面的RecyclerView的Adapter
 */
public class IsNeed_Adapter01 extends RecyclerView.Adapter<IsNeed_Adapter01.MyViewHolder> {
    private List<String> itemlists;
    private onChu_Recyle01Listner onChu_Recyle01Listner;
    private Context context;
    private int drawable;
    /**
     * Indexes of checked rows, added on check and removed on uncheck. Being a set, it keeps one
     * entry per row even if the same check is reported twice.
     */
    private Set<Integer> checkedPositions = new HashSet<>();//记录选中的位置

    public IsNeed_Adapter01(Context context, List<String> data_list) {
        this.itemlists = data_list;
        this.context = context;

    }

    @Override
    public IsNeed_Adapter01.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.isneed, viewGroup, false);
        return new MyViewHolder(view);
    }

    public interface onChu_Recyle01Listner {
        void checkclick(boolean ischeck, int position);

    }

    public void click(onChu_Recyle01Listner onChu_Recyle01Listner) {
        this.onChu_Recyle01Listner = onChu_Recyle01Listner;
    }

    @Override
    //定义好item布局后，在该方法进行数据绑定
    public void onBindViewHolder(IsNeed_Adapter01.MyViewHolder holder, final int position) {
        holder.setTextViewContent(itemlists.get(position));

        //不复用item
        holder.setIsRecyclable(false);
        //点击整项时切换勾选状态
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked with the opposite state always changes the box, so it fires the
                // OnCheckedChangeListener below; the row tap reaches the listener through that
                // path.
                if (onChu_Recyle01Listner != null) {
                    if (holder.mRecyleListRadio.isChecked()) {
                        holder.mRecyleListRadio.setChecked(false);
                    } else {
                        holder.mRecyleListRadio.setChecked(true);
                    }
                }
            }
        });

        holder.mRecyleListRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {

                // The position is the one captured at bind time. The listener hears of the change
                // before checkedPositions is updated, and without a listener the set is not changed
                // at all.
                if (onChu_Recyle01Listner != null) {
                    onChu_Recyle01Listner.checkclick(ischecked, position);
                    if (ischecked) {
                        checkedPositions.add(position);
                    } else {
                        // Set has no index-based remove, so the int is boxed and the matching
                        // position value is removed.
                        checkedPositions.remove(position);
                    }

                }
            }
        });


    }

    @Override
    //有多少数据
    public int getItemCount() {
        return itemlists.size();
    }

    //定义好viewholder后  根据它来确定item布局 和 数据的绑定
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mRecyleListT1;
        private CheckBox mRecyleListRadio;
        private LinearLayout mChu_recyle01_lin1;

        public MyViewHolder(View itemView) {
            super(itemView);

            mRecyleListT1 = itemView.findViewById(R.id.isneed_t1);
            mRecyleListRadio = itemView.findViewById(R.id.isneed_radio);
            mChu_recyle01_lin1 = itemView.findViewById(R.id.chu_recyle01_lin1);
            // The row background is set once, when the holder is created, not on each bind.
            mChu_recyle01_lin1.setBackgroundResource(com.pelletro.superdata.R.drawable.bianhua03);

        }

        public void setTextViewContent(String value) {
            mRecyleListT1.setText(value);
        }
    }
}
