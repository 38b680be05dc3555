/*
 * Static UI actions used by the pages: a contact dialog leading to a prefilled email, in-app web
 * pages, the browser, an app-store page, launching an activity by class, drawing a view into a
 * bitmap, decoding an image file, and formatting a millisecond duration. Launchers build an Intent
 * and start it from the given Context; the mail and store launches catch their own errors and show
 * a toast instead of throwing. For screenshots, loadBitmapFromView first calls layoutView, which
 * sizes the view from the application's stored width and height before drawing.
 */
package com.pelletro.superdata.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Utils.PhoneUtil;
import com.pelletro.superdata.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {


    /**
     * 意见反馈及更多
     */
    public static void feedback(Context context) {
        // Confirm leads to sendMail; the cancel handler is empty.
        YYSDK.getInstance().showSure(
                context,
                "联系我们",
                "我们的邮箱：support@mail.example",
                "取消",
                "现在去发邮件",
                true, true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // 发送邮件
                        sendMail(context);
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });

    }

    private static void sendMail(Context context) {
        try {
            // The address is copied before the mail app is tried, so the user still has it when no
            // mail app exists and startActivity throws ActivityNotFoundException into the catch.
            SupeDataApplication.getInstance().CopyToClipboard("support@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body lists device model and Android version, then the qsn string resource; the
            // subject is the app name wrapped by getString below, followed by the brand.
            String text = "【手机品牌】" + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    SupeDataApplication.getContext().getString(R.string.qsn);
            data.setData(Uri.parse("mailto:support@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) +
                    PhoneUtil.getBrand());
            data.putExtra(Intent.EXTRA_TEXT, text);
            // NEW_TASK lets this start from a non-Activity Context.
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    private static String getString(int res) {
        String value = SupeDataApplication.getContext().getString(res);
        // Wraps a resource string in 《》, so an app name X becomes 《X》; used here only for the mail
        // subject.
        return "《" + value + "》";
    }


    /**
     * 跳转网站
     *
     * @param context
     * @param title
     * @param url
     */
    public static void Jump_web(Context context, String title, String url) {
        // WebViewActivity receives the page through the "title" and "url" extras, the same keys
        // Set.Jump_web uses.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 去评分
     */
    public static void go_rate(Context context) {
        if (YYPerUtils.isXiaoMi()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + context.getString(R.string.app_name)));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
        }catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        }
    }

    public static <T> void Jump_Common(Context context,Class<T> target){
        Intent intent = new Intent(context,target);
        // Starting an activity from a non-Activity Context needs NEW_TASK; an Activity context
        // keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 截图的相关函数
     */

    public static Bitmap loadBitmapFromView(View view) {
        // 先测量、布局view，再用画布把view内容绘制到bitmap
        layoutView(view);

        // Sizes come from the measure and layout just done; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    private static void layoutView(View v) {

        // Width is forced to the stored width (EXACTLY) while height may grow up to 10000px
        // (AT_MOST), so tall content is captured in full up to that cap.
        float width = SupeDataApplication.mWidth;
        float height = SupeDataApplication.mHeight;
        // Provisional layout at the stored size before measuring; the final layout below replaces
        // it with the measured size.
        v.layout(0, 0, (int) width, (int) height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        //MeasureSpec测量模式的封装，它封装了关于事件的信息给对应的控件，而事件信息主要是测量模式。
        //模式是由布局大小、布局约束、孩子大小组成。-》孩子期望多大
        v.measure(widthSpec, heightSpec);
        //子View最终显示宽和高确定了，width height是自定义的数据，需要和视图系统中的挂钩
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    /**
     * 把本地图片转换为Bitmap对象
     *
     * @param url
     * @return
     */
    public static Bitmap convertBitmapTo(String url) {
        // Returns null when the path cannot be decoded; the image is loaded at full size with no
        // sampling.
        return BitmapFactory.decodeFile(url);
    }


    /**
     * 用浏览器打开链接
     *
     * @param context
     * @param url
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Starts only when some app can handle the link; otherwise nothing happens and no message
        // is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static StringBuilder[] getTimeFormat(long time) {
        // time is in milliseconds. 3,723,450 gives 3723 seconds, so "01:02:03", and 372345 % 100 =
        // 45 hundredths. Hours are not wrapped at 24 and can run past two digits.
        long seconds = time / 1000;
        int second = (int) (seconds % 60);
        int min = (int) ((seconds / 60) % 60);
        int hour = (int) (seconds / 3600);
        int hundredths = (int) (time / 10 % 100);
        // Index 0 receives "HH:MM:SS" and index 1 the two-digit hundredths.
        StringBuilder[] roomTime = new StringBuilder[2];
        roomTime[0] = new StringBuilder();
        roomTime[1] = new StringBuilder();


        //小时
        if (hour < 10) {
            // Values under 10 get a leading zero; hours of 100 or more print every digit.
            roomTime[0].append('0');
            roomTime[0].append(String.valueOf(hour));
        } else {
            roomTime[0].append(String.valueOf(hour));
        }
        roomTime[0].append(':');
        //分钟
        if (min < 10) {
            roomTime[0].append('0');
            roomTime[0].append(String.valueOf(min));
        } else {
            roomTime[0].append(String.valueOf(min));
        }
        roomTime[0].append(':');
        //秒
        if (second < 10) {
            roomTime[0].append('0');
            roomTime[0].append(String.valueOf(second));
        } else {
            roomTime[0].append(String.valueOf(second));
        }
        //毫秒
        if (hundredths < 10) {
            // For non-negative time, hundredths is 0 to 99, so this branch pair always yields
            // exactly two digits.
            roomTime[1].append('0');
            roomTime[1].append(hundredths);
        } else {
            roomTime[1].append(hundredths);
        }
        return roomTime;
    }

}
