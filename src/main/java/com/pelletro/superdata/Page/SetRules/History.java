/*
 * Lists every saved rule (Datas01) from the application-wide store. Tapping a row opens its detail
 * page, tapping its image opens the edit page, and a long press slides up a bottom panel for
 * choosing rules to delete. set_list rebuilds the display rows in `list` from `datas01List`, so
 * both lists share order and length, and adapter positions index straight into `datas01List`.
 * Checked rule ids collect in `idlist`; delete_op removes them on a background thread, reloads,
 * and hides the panel on the UI thread. onResume reloads the list whenever the page is returned
 * to, skipping the first resume because init has just loaded it.
 */
package com.pelletro.superdata.Page.SetRules;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.superdata.AD.ADSDK;
import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Handle.HandleData;
import com.pelletro.superdata.Handle.HandleFunction01;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 历史方案
 */
public class History extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {

    /**
     * Interval in milliseconds used by onBackPressed: a second back press within this time leaves
     * the page even while the delete panel is open.
     */
    private static final int EXIT_TIMEOUT = 2000;

    private TitleBarView mHisruleTitlebar;
    private RecyclerView mHisruleCustom;

    /**
     * Display rows built from datas01List by set_list; it stays empty when no rules exist, so the
     * adapter still receives a list.
     */
    private List<Chu_Recyle01> list = new ArrayList<Chu_Recyle01>();
    /**
     * Rules loaded from the store; adapter position p refers to element p here, so this list and
     * `list` must always be replaced together.
     */
    private List<Datas01> datas01List;
    private Chu_Recyle_Adapter01 mAdapter;
    private CheckBox mHisruleAll;
    private Button mHisruleDelete;
    private Button mHisruleCancle;
    /**
     * Bottom panel holding select-all, delete and cancel; a long press shows it, and cancel, back
     * or a finished deletion hides it.
     */
    private RelativeLayout mHisruleRela01;
    /**
     * Ids of rules checked for deletion; as a set, checking the same row twice keeps one entry,
     * and select-all replaces the whole set.
     */
    private Set<Long> idlist = new HashSet<>();
    /**
     * Time of the last back press that fell outside EXIT_TIMEOUT; it starts at 0, so the first
     * press always takes that branch.
     */
    private long backPressedTime;
    /**
     * False until the first onResume, which follows onCreate's own load.
     */
    private boolean resumedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_history);
        init();
    }


    public void init() {
        mHisruleTitlebar = findViewById(R.id.hisrule_titlebar);
        mHisruleCustom = findViewById(R.id.hisrule_custom);
        mHisruleAll = findViewById(R.id.hisrule_all);
        mHisruleDelete = findViewById(R.id.hisrule_delete);
        mHisruleCancle = findViewById(R.id.hisrule_cancle);
        mHisruleRela01 = findViewById(R.id.hisrule_rela01);
        mHisruleDelete.setOnClickListener(this);
        mHisruleCancle.setOnClickListener(this);
        mHisruleTitlebar.setOnItemClickListener(this);
        //单列布局
        GridLayoutManager linear = new GridLayoutManager(this, 1);
        //将布局设置给recyclerview
        mHisruleCustom.setLayoutManager(linear);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.white), HandleData.dp(8), HandleData.dp(8), 0x63);
        mHisruleCustom.addItemDecoration(defaultItemDecoration);

        // With no rules only a warning is shown and `list` stays empty, but the adapter is still
        // attached so a later onResume can fill it.
        datas01List = SupeDataApplication.getInstance().queryAll(Datas01.class);
        if (datas01List.size() == 0) {
            ToastUtil.warning("还没有规则制定！");
        } else {
            set_list();
        }
        // set_list assigns a new list object rather than filling the old one, so every later
        // reload hands the new list to the adapter through setData.
        mAdapter = new Chu_Recyle_Adapter01(this, list, false, R.drawable.bianhua03);
        mAdapter.setpadding01(HandleData.dp(10), 0, 0, 0);
        mAdapter.setpadding02(HandleData.dp(10), 0, 0, 0);
        mAdapter.textcolor(0, Color.parseColor("#FFFFFFFF"));
        mHisruleCustom.setAdapter(mAdapter);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                //跳转到规则详情页
                Intent intent = new Intent(History.this,True_Rules.class);
                // The row position is valid here because `list` was built from datas01List in the
                // same order.
                intent.putExtra("datasid",datas01List.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void checkclick(boolean flag, int position) {
                // flag is the row checkbox's new state; it adds or removes that rule's id.
                if (flag) {
                    idlist.add(datas01List.get(position).getId());
                } else {
                    idlist.remove(datas01List.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                //通过布局加载动画的形式打开一个方框（上拉）
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                        1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                // Slides the panel up from one full height of itself below its place over 400 ms.
                ctrlAnimation.setDuration(400);
                // The panel appears 168 ms after the long press. Unchecking select-all makes each
                // opening start unselected; if it was checked, its listener also clears idlist and
                // resets the rows.
                mHisruleRela01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHisruleRela01.setVisibility(View.VISIBLE);
                        mHisruleRela01.startAnimation(ctrlAnimation);
                        //取消全选状态
                        mHisruleAll.setChecked(false);
                    }
                }, 168);
            }
        });
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner02() {
            @Override
            public void click(int position, View v) {
                //跳转编辑页面
                Intent intent = new Intent(History.this, Set_Rule.class);
                // Passes the same id extra as the detail page; Set_Rule loads an existing rule
                // when the id is non-zero.
                intent.putExtra("datasid",datas01List.get(position).getId());
                startActivity(intent);
            }
        });
        mHisruleAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking marks every row through setData and replaces idlist with all ids in
                // datas01List, e.g. rules with ids 4, 7 and 9 give {4, 7, 9}; unchecking clears
                // both.
                if (isChecked) {
                    mAdapter.setData(list, true, true);
                    idlist = datas01List.stream().map(Datas01::getId).collect(Collectors.toSet());
                    mHisruleAll.setText("取消全选");
                } else {
                    mAdapter.setData(list, true, false);
                    idlist.clear();
                    mHisruleAll.setText("全选");
                }
            }
        });
    }

    private void set_list() {
        // Maps each rule to a row carrying its title and time with the edit icon, keeping the
        // order of datas01List.
        list = datas01List.stream()
                .map(g -> new Chu_Recyle01(0, com.pelletro.wa.R.drawable.edit, g.getTitle(), g.getTime()))
                .collect((Collectors.toList()));
    }


    /**
     * 点击标题栏的返回按钮，退出本页
     */
    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 点击标题栏的菜单，跳转到设置规则页面
     */
    @Override
    public void onMenuClick(View v) {
        // Once the "isvip" count passes 3, the page is opened only after the counter is reset to
        // 0: directly when ADSDK.mIsGDT is true, otherwise after an ad finishes, whatever isClean
        // reports.
        if (HandleData.count("isvip") > 3) {
            if (ADSDK.mIsGDT) {
                SupeDataApplication.getInstance().setIntData("isvip", 0);
                HandleFunction01.Jump_Common(History.this, Set_Rule.class);
            } else {
                ADSDK.getInstance().showAD(History.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isClean) {
                        ToastUtil.info("感谢支持！");
                        SupeDataApplication.getInstance().setIntData("isvip", 0);
                        HandleFunction01.Jump_Common(History.this, Set_Rule.class);
                    }
                });
            }
        } else
            HandleFunction01.Jump_Common(this, Set_Rule.class);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hisrule_delete:
                // An empty selection only warns; the confirm dialog is not shown.
                if (idlist.size() == 0) {
                    ToastUtil.warning("请选择删除项");
                } else {
                    // Only the confirm button runs delete_op; cancelling leaves the selection and
                    // the panel as they are.
                    YYSDK.getInstance().showSure(this, "删除数据", "是否删除数据？数据删除后无法恢复，请谨慎删除！", "取消", "确定",
                            true, true, new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    delete_op();
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            });
                }
                break;
            case R.id.hisrule_cancle:
                // Leaves selection mode: clears ids, hides the panel, unchecks select-all and
                // redraws the rows without checked state.
                idlist.clear();
                mHisruleRela01.setVisibility(View.GONE);
                mHisruleAll.setChecked(false);
                mAdapter.setData(list, false, false);

                break;
        }
    }

    private void delete_op() {
        // The progress indicator is shown here on the UI thread and dismissed in the delayed UI
        // runnable below.
        SVProgressHUD.showWithStatus(this, "正在删除...");
        //后台执行删除的方法
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The deletion and the reload run off the UI thread; their results reach the page
                // only through runOnUiThread.
                SupeDataApplication.getInstance().deleteById(idlist);
                // The rows that clicks index change on the UI thread, with the adapter.
                final List<Datas01> left = SupeDataApplication.getInstance().queryAll(Datas01.class);
                //切回ui线程刷新界面
                History.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissal and refresh wait 288 ms after the background work returns.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SVProgressHUD.dismiss();
                                ToastUtil.success("删除成功！");
                                idlist.clear();
                                mHisruleRela01.setVisibility(View.GONE);
                                mHisruleAll.setChecked(false);
                                // The reloaded rules replace datas01List before set_list runs, so
                                // row positions keep matching rule ids.
                                datas01List = left;
                                set_list();
                                mAdapter.setData(list, false, false);
                            }
                        }, 288);
                    }
                });
            }
        });
    }



    /**
     * 返回键：距上次按下超过两秒且删除栏显示时先关闭删除栏，否则退出本页
     */
    @Override
    public void onBackPressed() {
        // Outside the window, the press is recorded and closes an open panel instead of leaving.
        // For example, a press at 10000 ms with the panel open closes it; a press at 11500 ms is
        // 1500 ≤ 2000, so the page finishes.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (mHisruleRela01.getVisibility() == View.VISIBLE) {
                idlist.clear();
                mHisruleRela01.setVisibility(View.GONE);
                mHisruleAll.setChecked(false);
                mAdapter.setData(list, false, false);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 首次进入时跳过，之后每次回到本页都重新加载列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume directly follows onCreate, which has already loaded the list.
        if (!resumedOnce) {
            resumedOnce = true;
        } else {
            SVProgressHUD.showWithStatus(History.this, "正在刷新");
            // The reload runs on the UI thread; only the adapter update is deferred 168 ms behind
            // the progress indicator.
            datas01List = SupeDataApplication.getInstance().queryAll(Datas01.class);
            set_list();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SVProgressHUD.dismiss();
                    ToastUtil.success("刷新成功！");
                    mAdapter.setData(list,"");

                }
            }, 168);
        }
    }
}
