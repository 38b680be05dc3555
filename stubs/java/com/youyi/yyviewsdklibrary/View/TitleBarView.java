package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * Replacement for com.youyi.yyviewsdklibrary (see README): a title bar with a back button, the
 * title (app:tbTitle) and a menu button (app:tbMenu, hidden when it has no word).
 */
public class TitleBarView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView menu;
    private onItemClickListener listener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        back = item("返回", 0);
        title = item(a.getString(R.styleable.TitleBarView_tbTitle), 1);
        menu = item(a.getString(R.styleable.TitleBarView_tbMenu), 0);
        a.recycle();
        title.setGravity(Gravity.CENTER);
        menu.setVisibility(menu.getText().length() == 0 ? GONE : VISIBLE);
        back.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick(v);
        });
        title.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        menu.setOnClickListener(v -> {
            if (listener != null) listener.onMenuClick(v);
        });
    }

    private TextView item(String text, int weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(17);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void showBack(boolean show) {
        back.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onBackClick(View view);

        void onMenuClick(View view);

        void onTitleClick(View view);
    }
}
