/*
 * Shows the units of one Datas01 record, loaded by the "datasid" extra, as a one-column list run
 * by True_Adapter. init() loads the record, puts its format unit and the factor 1.0 at the front
 * of its two lists, and hands both lists to the adapter. An edit in one row makes every other row
 * rebind 50 ms later. The menu opens IsNeed with the same id, and each resume after the first
 * rebuilds the rows from the "values" string kept by the application.
 */
package com.pelletro.superdata.Page.SetRules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.superdata.Enity.Datas01;
import com.pelletro.superdata.Handle.HandleData;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.Tools.True_Adapter;
import com.pelletro.superdata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class True_Rules extends BaseActivity implements TitleBarView.onItemClickListener {
    private TitleBarView mTruerulesTitlebar;
    private RecyclerView mTruerulesCustom;
    /**
     * Holds the record on show. init() replaces it with a blank Datas01 and init_data() then
     * replaces that with the stored one; the menu handler reads its id.
     */
    private Datas01 datas01 = new Datas01();
    private True_Adapter mAdapter;
    /**
     * False until the first onResume, which empties the stored "values" string; each later resume
     * reads that string back into the list.
     */
    private boolean valuesCleared;//是否已清空过缓存数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rule_true_rules);
        init();
    }

    public void init() {
        mTruerulesTitlebar = findViewById(R.id.truerules_titlebar);
        mTruerulesCustom = findViewById(R.id.truerules_custom);
        datas01=new Datas01();
        // init_data() may call finish(), but finish() returns, so the rest of init() still runs,
        // on the blank Datas01 if no record was found.
        init_data();
        if (datas01 != null) {
            mTruerulesTitlebar.setTitle(datas01.getTitle());
            GridLayoutManager layoutManager = new GridLayoutManager(True_Rules.this, 1);
            mTruerulesCustom.setLayoutManager(layoutManager);
            DefaultItemDecoration defaultItemDecoration = new DefaultItemDecoration(
                    getResources().getColor(R.color.white),
                    HandleData.dp(8), HandleData.dp(8), 99);
            mTruerulesCustom.addItemDecoration(defaultItemDecoration);
            //集合添加数据
            datas01.getData04().add(0,datas01.getFormat());
            datas01.getData03().add(0,1.0);//第一个是任何情况都是为1的
            mAdapter = new True_Adapter(True_Rules.this,datas01.getData04(),datas01.getData03(), datas01.getFormat());
            mTruerulesCustom.setAdapter(mAdapter);
            mAdapter.click(new True_Adapter.onRecyleListner() {
                @Override
                public void click(final int position) {
                    // The rebinding is posted to run 50 ms later rather than inside the callback,
                    // and the edited position is skipped so the row being typed in is not rebound.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < datas01.getData03().size(); i++) {
                                if(i!=position){
                                    mAdapter.notifyItemChanged(i);
                                }

                            }
                        }
                    }, 50);
                }
            });

        }
        mTruerulesTitlebar.setOnItemClickListener(this);

    }

    private void init_data() {
        Long datasId = getIntent().getLongExtra("datasid",0);
        // A missing extra reads as the default 0. A query with no match is handled the same way: a
        // warning toast and finish(), and only the first match is ever used.
        if(datasId==0){
            ToastUtil.warning("出错了！");
            finish();
        }else {
            List<Datas01> datas01s = SupeDataApplication.getInstance().queryById(datasId);
            if(datas01s.size()==0){
                ToastUtil.warning("出错了！");
                finish();
            }else {
                this.datas01 = datas01s.get(0);
            }
            Log.d("测试",valuesCleared+"11测试在此"+datas01s.size());
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onMenuClick(View view) {
        //跳转到添加规则页面
        Intent intent = new Intent(True_Rules.this, IsNeed.class);
        if (!(True_Rules.this instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("datasid", datas01.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!valuesCleared){//判断是否已清空过缓存数据了
            SupeDataApplication.getInstance().setStringData("values", "");
            valuesCleared=true;
        }else {
            try {
                // After the first resume the stored string becomes the list of unit names. Any
                // exception, from parsing or from the lookup, is caught, and the adapter keeps its
                // current rows.
                List<String> stringList = HandleData.StringToList(SupeDataApplication.getInstance().getStringData("values"));
                // The format is prepended again as row 0; each shown unit keeps its own factor,
                // looked up by name in data04 (which init() gave the format and its 1.0).
                stringList.add(0,datas01.getFormat());
                List<Double> values = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    stringList.set(i, stringList.get(i).trim());
                    // Names are trimmed before the lookup, and indexOf returns the first match. A
                    // name not in data04 gives -1, so get throws and the catch skips setData.
                    values.add(datas01.getData03().get(datas01.getData04().indexOf(stringList.get(i))));
                }
                mAdapter.setData(stringList,values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
