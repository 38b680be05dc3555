/*
 * Gates first launch behind an agreement dialog, then starts app initialization, shows a splash ad
 * and opens MainActivity. Acceptance is stored as a boolean under key "data" in the private
 * preferences file "DataUtil_1". When that flag is already true, the dialog is skipped and the
 * code goes straight to init and the ad. Otherwise the agree button saves the flag first, then
 * runs init, dismisses the dialog and shows the ad. The ad callback always leads to jumpMain,
 * which finishes this activity.
 */
package com.pelletro.superdata.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.pelletro.superdata.Handle.HandleFunction01;
import com.pelletro.superdata.MainActivity;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * SplashActivity-广告
 */
public class FirstActivity extends Activity {
    /**
     * 打印tag
     */
    private static final String TAG = "SplashActivity00";
  
    private Intent mIntent;
    /**
     * Set when a link span inside msgView is tapped. When the view's own click listener then sees
     * it set, that click only clears it, so tapping a link does not also toggle the checkbox.
     */
    private boolean linkClicked;   //textview标识


    /**
     * Latch that keeps the agree handler from running its body more than once.
     */
    private boolean confirmed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 全屏显示
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is attached, so this comes before
        // showTip builds any views.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏

        showTip();
    }


    private Dialog mDialog;

    private void showTip() {
        // A saved true means the user agreed on an earlier launch, so the dialog is not built at
        // all.
        if (getFirstVersionData(this)) {  //之前已经同意
            SupeDataApplication.getInstance().startInit();  //初始化
            showSplashAd();
        } else {
            // Dismisses a dialog that is still showing before the field is pointed at the new one,
            // so the old dialog is not left on screen with no reference.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // The user has to pick agree or cancel; back and outside taps cannot close the dialog.
            mDialog.setCancelable(false);

            TextView idContent = mDialog.findViewById(R.id.id_content);
            MyTexttview01 msgView = mDialog.findViewById(R.id.msg);
            TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = mDialog.findViewById(R.id.start_dialog01_check01);

            msgView.setT_start(14, 20);
            msgView.setT_color(Color.GREEN);

            String msgData = "感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。";
            idContent.setText(msgData);
            msgView.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String text) {
                    linkClicked = true;
                    // Any link text containing 服务协议 opens the service page, and every other link
                    // opens the privacy page. Both URLs are HOST + "/" + appFlag + "/" + file
                    // name.
                    if (text.contains("服务协议")) {
                        HandleFunction01.Jump_web(FirstActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                    } else {
                        HandleFunction01.Jump_web(FirstActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                    }
                }

                @Override
                public void newTextClick02(String text) {
                }
            });

            msgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (linkClicked) {
                        linkClicked = false;
                    } else {
                        // A tap on the message body with no link pending flips the checkbox,
                        // acting like a tap on its label.
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel saves nothing, so the next launch shows the dialog again.
                    mDialog.dismiss();
                    FirstActivity.this.finish();


                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Agreeing counts only when the checkbox is ticked; otherwise a warning toast
                    // is shown and nothing changes.
                    if (checkBox.isChecked()) {
                        // Guards against repeated taps starting init and the ad twice; confirmed is
                        // never reset in this activity.
                        if (confirmed) {    //识别多次点击
                            return;
                        }
                        confirmed = true;
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // commit writes synchronously, so the flag is on disk before init and the
                        // ad begin.
                        setFirstVersionData(FirstActivity.this, true); //标识成功
                        SupeDataApplication.getInstance().startInit();  //初始化
                        mDialog.dismiss();

                        showSplashAd();

                    } else {
                        ToastUtil.warning("请先同意隐私政策！");
                    }
                }
            });

        }
    }

    private void showSplashAd() {
        // The result status is ignored, so MainActivity opens whether the ad succeeded or not.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean status) {
                jumpMain();
            }
        });
    }


    /**
     * 跳转
     */
    private void jumpMain() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下返回键或Home键时不处理
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Consuming back keeps the user on the dialog or splash until a choice or the ad
            // finishes.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 数据本地化1
     */
    private void setFirstVersionData(Context context, boolean data) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putBoolean("data", data).commit();
    }


    /**
     * 数据本地化2
     */
    private boolean getFirstVersionData(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install or cleared data shows the dialog.
        return sp.getBoolean("data", false);
    }
}
