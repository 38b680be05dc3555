/*
 * Shows the units (getData04) of one saved rule, chosen by the "datasid" extra, as a checkable
 * list. The title bar menu stores the checked units as one string under the "values" key and
 * closes the page. A missing id, or an id with no stored rule, shows an error and finishes without
 * building the list.
 */
package com.pelletro.superdata.Page.SetRules;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Handle.HandleData;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Tools.IsNeed_Adapter01;
import com.pelletro.superdata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class IsNeed extends BaseActivity implements TitleBarView.onItemClickListener {


    private TitleBarView mIsneedTitlebar;
    private RecyclerView mIsneedCustom;
    /**
     * Units checked by the user in click order; unchecking removes the first equal entry, so
     * repeated unit names share entries.
     */
    private List<String> selectedUnits = new ArrayList<>();
    private Datas01 datas01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_is_need);
        init();
    }

    public void init() {
        mIsneedTitlebar = findViewById(R.id.isneed_titlebar);
        mIsneedCustom = findViewById(R.id.isneed_custom);
        mIsneedTitlebar.setOnItemClickListener(this);
        //单列布局
        GridLayoutManager linear = new GridLayoutManager(this, 1);
        //将布局设置给recyclerview
        mIsneedCustom.setLayoutManager(linear);
        DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.setting_bg), HandleData.dp(5), HandleData.dp(5), 0x63);
        mIsneedCustom.addItemDecoration(defaultItemDecoration);

        // 0 is the default when the extra is absent and is treated as an error.
        Long id = getIntent().getLongExtra("datasid", 0);
        if (id == 0){
            ToastUtil.warning("出错了！");
            finish();
        }else {
            List<Datas01> list = SupeDataApplication.getInstance().queryById(id);
            if (list.size()==0){
                ToastUtil.warning("出错了！");
                finish();
            }else {
                datas01 = list.get(0);
            }
        }
        // finish() does not stop init from running on, so this return keeps the adapter code from
        // running without a loaded rule.
        if (datas01 == null) {
            return;
        }

        IsNeed_Adapter01 adapter01 = new IsNeed_Adapter01(this, datas01.getData04());
        mIsneedCustom.setAdapter(adapter01);

        adapter01.click(new IsNeed_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void checkclick(boolean flag, int position) {
                if (flag) {
                    // position indexes getData04, the same list the adapter displays.
                    selectedUnits.add(datas01.getData04().get(position));
                } else {
                    selectedUnits.remove(datas01.getData04().get(position));
                }
            }
        });
    }

    /**
     * 点击标题栏的返回按钮，退出本页
     */
    @Override
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 点击标题栏的菜单，保存所选项并退出本页
     */
    @Override
    public void onMenuClick(View v) {
        if (selectedUnits.size() == 0) {
            ToastUtil.warning("没有选择");
        } else {
            // Stored as List.toString, e.g. units "kg" then "m" become "[kg, m]"; with nothing
            // checked nothing is saved and the page stays open.
            SupeDataApplication.getInstance().setStringData("values", selectedUnits.toString());
            ToastUtil.success("完成");
            finish();
        }
    }

    @Override
    public void onTitleClick(View v) {
    }
}
