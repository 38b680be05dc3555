package com.pelletro.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Replacement for com.pelletro.mylibrary (see README): rows of a left image (shown when showImg),
 * a title, a second line, a right image and a checkbox. A long press turns on the check mode, in
 * which a tap checks the row and each check is reported to checkclick.
 */
public class Chu_Recyle_Adapter01 extends RecyclerView.Adapter<Chu_Recyle_Adapter01.Holder> {
    private final Context context;
    private final boolean showImg;
    private final int background;
    private List<Chu_Recyle01> list;
    private final Set<Integer> checked = new HashSet<>();
    private boolean checkMode;
    private int height;
    private int color1;
    private int color2;
    private int[] padding1;
    private int[] padding2;
    private onChu_Recyle01Listner listner;
    private OnChu_Recyle01ImgListner imgListner;
    private OnChu_Recyle01ImgListner02 imgListner02;

    public Chu_Recyle_Adapter01(Context context, List<Chu_Recyle01> list, boolean showImg, int background) {
        this.context = context;
        this.list = list;
        this.showImg = showImg;
        this.background = background;
    }

    /**
     * Row height in dp.
     */
    public void set_linsize(int height) {
        this.height = height;
    }

    /**
     * Colours of the title and the second line; 0 keeps the default.
     */
    public void textcolor(int color1, int color2) {
        this.color1 = color1;
        this.color2 = color2;
    }

    public void setpadding01(int left, int top, int right, int bottom) {
        padding1 = new int[]{left, top, right, bottom};
    }

    public void setpadding02(int left, int top, int right, int bottom) {
        padding2 = new int[]{left, top, right, bottom};
    }

    /**
     * New rows; checkMode shows the checkboxes, all checks every row.
     */
    public void setData(List<Chu_Recyle01> list, boolean checkMode, boolean all) {
        this.list = list;
        this.checkMode = checkMode;
        checked.clear();
        if (all) {
            for (int i = 0; i < list.size(); i++) {
                checked.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * New rows whose title holds the keyword ("" keeps all).
     */
    public void setData(List<Chu_Recyle01> list, String keyword) {
        setData(list.stream().filter(row -> row.getT1().contains(keyword)).collect(Collectors.toList()), false, false);
    }

    public void setClick(onChu_Recyle01Listner listner) {
        this.listner = listner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner imgListner) {
        this.imgListner = imgListner;
    }

    public void setImgClick(OnChu_Recyle01ImgListner02 imgListner02) {
        this.imgListner02 = imgListner02;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.chu_recyle01, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Chu_Recyle01 row = list.get(position);
        holder.itemView.setBackgroundResource(background);
        if (height > 0) {
            holder.itemView.setMinimumHeight((int) (height * context.getResources().getDisplayMetrics().density));
        }
        boolean leftImage = showImg && row.getImg() != 0;
        holder.img.setVisibility(leftImage ? View.VISIBLE : View.GONE);
        if (leftImage) {
            holder.img.setImageResource(row.getImg());
        }
        holder.img2.setVisibility(row.getImg2() != 0 && !checkMode ? View.VISIBLE : View.GONE);
        if (row.getImg2() != 0) {
            holder.img2.setImageResource(row.getImg2());
        }
        holder.t1.setText(row.getT1());
        holder.t2.setText(row.getT2());
        holder.t2.setVisibility(row.getT2() == null || row.getT2().isEmpty() ? View.GONE : View.VISIBLE);
        if (color1 != 0) {
            holder.t1.setTextColor(color1);
        }
        if (color2 != 0) {
            holder.t2.setTextColor(color2);
        }
        if (padding1 != null) {
            holder.t1.setPadding(padding1[0], padding1[1], padding1[2], padding1[3]);
        }
        if (padding2 != null) {
            holder.t2.setPadding(padding2[0], padding2[1], padding2[2], padding2[3]);
        }
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(checkMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(position));
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            int at = holder.getAdapterPosition();
            if (isChecked) {
                checked.add(at);
            } else {
                checked.remove(at);
            }
            if (listner != null) {
                listner.checkclick(isChecked, at);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (checkMode) {
                holder.check.toggle();
            } else if (listner != null) {
                listner.click(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            setData(list, true, false);
            if (listner != null) {
                listner.longclick();
            }
            return true;
        });
        holder.img2.setOnClickListener(v -> {
            if (imgListner != null) {
                imgListner.click(holder.getAdapterPosition());
            }
            if (imgListner02 != null) {
                imgListner02.click(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        private final ImageView img;
        private final ImageView img2;
        private final TextView t1;
        private final TextView t2;
        private final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.chu_recyle01_img);
            img2 = itemView.findViewById(R.id.chu_recyle01_img2);
            t1 = itemView.findViewById(R.id.chu_recyle01_t1);
            t2 = itemView.findViewById(R.id.chu_recyle01_t2);
            check = itemView.findViewById(R.id.chu_recyle01_check);
        }
    }

    public interface onChu_Recyle01Listner {
        void click(int position);

        void longclick();

        void checkclick(boolean flag, int position);
    }

    public interface OnChu_Recyle01ImgListner {
        void click(int position);
    }

    public interface OnChu_Recyle01ImgListner02 {
        void click(int position, View view);
    }
}
