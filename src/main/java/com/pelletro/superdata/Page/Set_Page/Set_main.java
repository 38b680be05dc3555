/*
 * A settings screen that shows the set_main layout and wires its title bar: the back button closes
 * the activity, and title and menu clicks do nothing. init() runs after setContentView so that
 * findViewById can find the title bar.
 */
package com.pelletro.superdata.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import com.pelletro.superdata.R;
import com.pelletro.superdata.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class Set_main extends BaseActivity implements TitleBarView.onItemClickListener{

    private TitleBarView mSetMainTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        init();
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

    }

    public void init() {
        mSetMainTitlebar = findViewById(R.id.set_main_titlebar);
        mSetMainTitlebar.setOnItemClickListener(this);
    }
}
