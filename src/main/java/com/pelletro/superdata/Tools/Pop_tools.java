/*
 * Builds small pop-up UIs and reports the user's choice through callbacks. The three showPopupMenu
 * overloads anchor a PopupMenu to a view, fill it with text items, and pass the clicked item to an
 * Onpoptener; one overload first inflates R.menu.newmenu, and another attaches icons. showCenter
 * and Pop_tools show a title-plus-input dialog and hand the typed text and the dialog to an
 * Onpoptener02. Empty or mismatched input is reported at once with result(false, null), and
 * nothing is shown. No state is kept between calls.
 */
package com.pelletro.superdata.Tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.wa.R;

import java.lang.reflect.Method;
import java.util.List;

public class Pop_tools {
    //实现  点击弹出
    public static void showPopupMenu(Context context, View view, String[] menu, int gravity, final Onpoptener onpoptener) {
        View v1 = view;
        PopupMenu popupMenu = new PopupMenu(context, v1); //创建弹出式菜单对象
        MenuInflater inflater = popupMenu.getMenuInflater();   //获取菜单填充器对象
        // Whatever newmenu defines stays in the menu alongside the passed labels.
        inflater.inflate(R.menu.newmenu, popupMenu.getMenu());  //将自定义的菜单文件都到popupMenu中
        for (String s : menu) {
            popupMenu.getMenu().add(s);
        }
        // The check runs after inflating, so an empty array reports failure even if newmenu holds
        // items; the callback then runs synchronously and no menu appears.
        if (menu.length == 0) {
            onpoptener.result(false, null);

        } else {
            popupMenu.setGravity(gravity);
            popupMenu.show();
            // 通过代码的方式设置菜单项的监听器 （内部类）
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Items are added without ids, so callers tell them apart by title; returning
                    // true marks the click as handled.
                    onpoptener.result(true, item);
                    return true;
                }
            });
            // 为弹出式菜单对象增加一个消毁事件的监听器
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                // Dismissing without a choice calls nothing, so the callback never hears of it.
                @Override
                public void onDismiss(PopupMenu menu) {
                }
            });
        }


    }

    //实现  点击弹出
    public static void showPopupMenu(Context context, View view, List<String> menu, final Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, view); //创建弹出式菜单对象
        // Unlike the array overload, nothing is inflated and the empty check runs before any item
        // is added.
        if (menu.size() == 0) {
            onpoptener.result(false, null);
            return;
        }
        //移到菜单项中
        for (String s : menu) {
            popupMenu.getMenu().add(s);
        }
        popupMenu.show();
        // 通过代码的方式设置菜单项的监听器 （内部类）
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onpoptener.result(true, item);
                return true;
            }
        });
        // 为弹出式菜单对象增加一个消毁事件的监听器
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

    }

    public static void showPopupMenu(Context context, View view, List<String> menu, int[] icon, final Onpoptener onpoptener) {
        PopupMenu popupMenu = new PopupMenu(context, view); //创建弹出式菜单对象
        MenuInflater inflater = popupMenu.getMenuInflater();   //获取菜单填充器对象
        inflater.inflate(R.menu.newmenu, popupMenu.getMenu());  //将自定义的菜单文件都到popupMenu中
        //移到菜单项中
        if (icon.length != menu.size()) {

            onpoptener.result(false, null);
            return;
        }
        if (menu.size() == 0) {
            onpoptener.result(false, null);
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = popupMenu.getMenu().add(menu.get(i));
            item.setIcon(icon[i]);
        }

        // 通过反射让菜单项显示图标
        setIconEnable(popupMenu.getMenu(), true);

        popupMenu.show();
        // 通过代码的方式设置菜单项的监听器 （内部类）
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                onpoptener.result(true, item);
                return true;
            }
        });
        // 为弹出式菜单对象增加一个消毁事件的监听器
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

    }

    /**
     * Calls the hidden MenuBuilder.setOptionalIconsVisible by reflection so PopupMenu draws item
     * icons. Any failure, such as the class or method not being found or menu not being a
     * MenuBuilder, is printed and swallowed, and the menu then shows without icons.
     */
    private static void setIconEnable(Menu menu, boolean enable) {
        try {
            Class<?> clazz = Class.forName("com.android.internal.view.menu.MenuBuilder");
            Method m = clazz.getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            m.setAccessible(true);
            m.invoke(menu, enable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel only dismisses, without calling the callback; OK passes the current text with ok true
     * and leaves the dialog open, so the receiver must dismiss it through the passed Dialog.
     */
    public static void showCenter(Context context, String title, String hintmsg, int InputType, int gravity, final Onpoptener02 onpoptener02) {
        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.popup);
        dialog.show();
        TextView mShowpopTitle = dialog.findViewById(R.id.showpop_title);
        EditText mShowpopCenterInput = dialog.findViewById(R.id.showpop_center_input);
        Button mShowpopCcancle = dialog.findViewById(R.id.showpop_ccancle);
        Button mShowpopCok = dialog.findViewById(R.id.showpop_cok);
        mShowpopTitle.setTextColor(Color.BLACK);
        mShowpopTitle.setText(title);
        mShowpopCenterInput.setHint(hintmsg);
        mShowpopTitle.setGravity(gravity);
        mShowpopCcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mShowpopCok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mShowpopCenterInput.getText().toString();
                onpoptener02.result(true, s, dialog);
            }
        });

    }

    /**
     * Same dialog as showCenter, but InputType is applied to the input field, and the title keeps
     * the color and gravity that the layout gives it.
     */
    public static void Pop_tools(Context context, String title, String hintmsg, int InputType, final Onpoptener02 onpoptener02) {
        Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.popup);
        dialog.show();
        TextView mShowpopTitle = dialog.findViewById(R.id.showpop_title);
        final EditText mShowpopCenterInput = dialog.findViewById(R.id.showpop_center_input);
        Button mShowpopCcancle = dialog.findViewById(R.id.showpop_ccancle);
        Button mShowpopCok = dialog.findViewById(R.id.showpop_cok);
        mShowpopTitle.setText(title);
        mShowpopCenterInput.setHint(hintmsg);
        mShowpopCenterInput.setInputType(InputType);
        mShowpopCcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mShowpopCok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mShowpopCenterInput.getText().toString();
                onpoptener02.result(true, s, dialog);
            }
        });

    }

    /**
     * ok is false with a null item when no menu was shown; otherwise item is the clicked entry.
     */
    public interface Onpoptener {
        void result(boolean ok, MenuItem item);
    }

    /**
     * In this class result is only called with ok true, and dialog is still open for the receiver
     * to dismiss.
     */
    public interface Onpoptener02 {
        void result(boolean ok, String input, Dialog dialog);

    }
}
