package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for com.pelletro.mylibrary (see README): a TextView whose 《…》 parts are coloured
 * links reporting their text to newTextClick, and whose range set by setT_start is a coloured
 * link reporting to newTextClick02. A tap elsewhere reaches the view's own OnClickListener.
 */
public class MyTexttview01 extends TextView {
    private static final Pattern LINK = Pattern.compile("《[^》]*》");
    private int start = -1;
    private int end = -1;
    private int color = Color.BLUE;
    private OnclickColorTextListner newclick;

    public MyTexttview01(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setT_start(int start, int end) {
        this.start = start;
        this.end = end;
        colour();
    }

    public void setT_color(int color) {
        this.color = color;
        colour();
    }

    public void setNewclick(OnclickColorTextListner newclick) {
        this.newclick = newclick;
        colour();
    }

    private void colour() {
        String text = getText().toString();
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = LINK.matcher(text);
        boolean rangeFree = start >= 0 && end <= text.length() && start < end;
        while (matcher.find()) {
            spannable.setSpan(new Link(matcher.group(), false), matcher.start(), matcher.end(), 0);
            rangeFree &= matcher.end() <= start || matcher.start() >= end;
        }
        if (rangeFree) {
            spannable.setSpan(new Link(text.substring(start, end), true), start, end, 0);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannable);
    }

    private class Link extends ClickableSpan {
        private final String text;
        private final boolean range;

        Link(String text, boolean range) {
            this.text = text;
            this.range = range;
        }

        @Override
        public void onClick(View widget) {
            if (newclick == null) {
                return;
            }
            if (range) {
                newclick.newTextClick02(text);
            } else {
                newclick.newTextClick(text);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public interface OnclickColorTextListner {
        void newTextClick(String text);

        void newTextClick02(String text);
    }
}
