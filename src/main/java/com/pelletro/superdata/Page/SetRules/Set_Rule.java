/*
 * Creates a new rule, or edits an existing one when the "datasid" extra is non-zero. Each rule
 * line is a row view with unit and value inputs, mirrored by a Datas02 record that is written to
 * the store on every edit; init first deletes every Datas02, so the table holds only this page's
 * rows. save_op reads those records back, requires a unit and a value in each, copies them into
 * the rule's data03 values and data04 units, then asks for a title and inserts the rule. A
 * benchmark ("format") must be set before rows can be added, and each row shows it as a label.
 */
package com.pelletro.superdata.Page.SetRules;

import android.animation.AnimatorInflater;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletro.mylibrary.Utils01.TimeUtils;
import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Enity.Datas02;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新建的单个方案页面，可编辑
 */
public class Set_Rule extends BaseActivity implements TitleBarView.onItemClickListener, View.OnClickListener {


    private TitleBarView mSetruleTitlebar;
    private Button mSetruleBenchmark;
    private LinearLayout mSetruleLin01;
    private Button mSetRuleAdd;
    /**
     * Rule being edited: a fresh instance when no id is passed, otherwise the stored one; its
     * format and title prefill the input dialogs.
     */
    private Datas01 datas01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_set_rule);
        init();
    }

    public void init() {
        mSetruleTitlebar = findViewById(R.id.setrule_titlebar);
        mSetruleBenchmark = findViewById(R.id.setrule_benchmark);
        mSetruleLin01 = findViewById(R.id.setrule_lin01);
        mSetRuleAdd = findViewById(R.id.set_rule_add);
        mSetruleTitlebar.setOnItemClickListener(this);
        mSetruleBenchmark.setOnClickListener(this);
        mSetRuleAdd.setOnClickListener(this);
        //删除此前遗留的会话数据
        SupeDataApplication.getInstance().deleteAll(Datas02.class);
        init_valid();
    }

    //初始化规则数据，带有datasid时加载已有规则
    private void init_valid() {
        // 0 means no extra was passed, so a new rule is started.
        Long id = getIntent().getLongExtra("datasid", 0);
        if (id == 0){
            datas01 = new Datas01();
        }else {
            List<Datas01> list = SupeDataApplication.getInstance().queryById(id);
            if (list.size()==0){
                ToastUtil.warning("出错了！");
                finish();
            }else {
                datas01=list.get(0);
                // data03 values and data04 units are parallel lists whose index n forms one row,
                // e.g. units [a, b] and values [1.0, 2.0] make two rows; the loop runs over
                // data03, so data04 needs at least as many entries.
                for (int n = 0;n<datas01.getData03().size();n++){
                    addview(datas01.getData04().get(n),datas01.getData03().get(n));
                }
            }
        }
    }

    /**
     * 点击标题栏的返回按钮，退出本页
     */
    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 点击标题栏的菜单，保存规则
     */
    @Override
    public void onMenuClick(View v) {
        save_op();
    }

    private void save_op() {
        //保存规则按钮
        List<Datas02> list = SupeDataApplication.getInstance().queryAll(Datas02.class);
        List<String> unitlist = new ArrayList<>();
        List<Double> valuelist = new ArrayList<>();
        // The loop stops at the first incomplete row after a warning, leaving the collected lists
        // shorter than the stored list so the size checks below fail.
        if (list.size() > 0) {
            for (Datas02 b : list) {
                if (b.getUnit() == null) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else if (b.getUnit().equals("")) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else {
                    unitlist.add(b.getUnit());
                }
                if (b.getValue() == null) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else if (b.getUnit().equals("")) {
                    ToastUtil.warning("有数据未填写");
                    break;
                } else {
                    valuelist.add(b.getValue());
                }
            }
            // Saving needs one unit and one value per stored row; e.g. with three rows and the
            // second unit empty, both lists hold one entry against three rows, so only a warning
            // is shown.
            if (unitlist.size() == valuelist.size()) {
                if (valuelist.size() == list.size()) {
                    //每一项都填写完整，记录到此规则中
                    datas01.setTime(TimeUtils.getCurrentTimeByDate(new Date()));
                    datas01.setData03(valuelist);
                    datas01.setData04(unitlist);
                    String title = "";
                    if (datas01.getTitle() != null){
                        title = datas01.getTitle();
                    }
                    YYSDK.getInstance().showEdit(Set_Rule.this, "规则标题", "请输入此次规则标题", title, new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            datas01.setTitle(text);
                            // The rule is inserted only when the title is confirmed; otherwise
                            // nothing is written, though the in-memory rule already holds the new
                            // lists.
                            SupeDataApplication.getInstance().insertData(datas01);
                            ToastUtil.success("添加成功！");
                            finish();
                        }
                    });
                } else {
                    ToastUtil.warning("有数据未填写");
                }
            } else {
                ToastUtil.warning("有数据未填写");
            }
        } else {
            ToastUtil.warning("没有添加规则！");
        }
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setrule_benchmark:
                //添加基准
                String text = "";
                // With no format yet the dialog starts empty; confirming stores the text as the
                // rule's format.
                if (datas01.getFormat()!=null){
                    text = datas01.getFormat();
                }
                YYSDK.getInstance().showEdit(this, "添加基准", "请输入",text, new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        datas01.setFormat(text);
                    }
                });
                break;
            case R.id.set_rule_add:
                // New rows need a format because each row displays it; a blank row has no record
                // in the store until one of its fields is edited.
                if (datas01.getFormat() != null) {
                    addview(null, 0.0);
                } else {
                    ToastUtil.warning("请先添加基准");
                }
        }
    }


    /**
     * 动态添加一行规则视图，uniit不为空时用已有数据填充
     */
    private void addview(String unit,Double value) {
        View row = LayoutInflater.from(this).inflate(com.pelletro.wa.R.layout.addview, mSetruleLin01, false);
        EditText unitInput = row.findViewById(com.pelletro.wa.R.id.add_unit);
        EditText valueInput = row.findViewById(com.pelletro.wa.R.id.add_value);
        TextView benchmarkView = row.findViewById(com.pelletro.wa.R.id.add_benchmark);
        TextView closeView = row.findViewById(com.pelletro.wa.R.id.add_close);
        //评定基准
        benchmarkView.setText(datas01.getFormat());
        // One Datas02 per row, shared by that row's two watchers and its close handler.
        Datas02 datas02 = new Datas02();
        // The prefill happens before the watchers are attached, so setText does not fire them and
        // the record is inserted explicitly here.
        if (unit != null){
            unitInput.setText(unit);
            // The value is shown through string concatenation, e.g. 2.0 appears as "2.0".
            valueInput.setText(value+"");
            datas02.setUnit(unit);
            datas02.setValue(value);
            SupeDataApplication.getInstance().insertData(datas02);
        }
        unitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // An emptied unit is stored as null so save_op rejects the row, and focus returns
                // to the field.
                if (str.equals("")) {
                    ToastUtil.warning("有数据未填写");
                    unitInput.requestFocus();
                    datas02.setUnit(null);
                    SupeDataApplication.getInstance().insertData(datas02);
                } else {
                    datas02.setUnit(str);
                    SupeDataApplication.getInstance().insertData(datas02);
                }
            }
        });
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (str.equals("")) {
                    ToastUtil.warning("有数据未填写");
                    valueInput.requestFocus();
                    datas02.setValue(null);
                    SupeDataApplication.getInstance().insertData(datas02);
                } else {
                    try {
                        // Text that is not a number, such as a lone "-" or ".", fails to parse;
                        // the value is stored as null so save_op rejects the row.
                        datas02.setValue(Double.parseDouble(str));
                        SupeDataApplication.getInstance().insertData(datas02);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.warning("有数值未填写");
                        datas02.setValue(null);
                        SupeDataApplication.getInstance().insertData(datas02);
                    }
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移除该行视图
                mSetruleLin01.removeView(row);
                //同时删除对应的数据
                try {
                    // A failed delete is caught and only printed, so the row view is removed
                    // either way.
                    SupeDataApplication.getInstance().deleteData(datas02);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        //新增行出现时的缩放动画
        ObjectAnimator scale = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.animator_scale);
        scale.setTarget(row);
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, scale);
        mSetruleLin01.setLayoutTransition(layoutTransition);
        //将布局载入
        mSetruleLin01.addView(row);

    }


}
