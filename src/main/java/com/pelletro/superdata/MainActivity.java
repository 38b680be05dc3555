/*
 * Hosts two fragments, Home and Set, which are swapped into one FrameLayout by a bottom navigation
 * bar. onCreate must run init before setMenu, because setMenu uses the navigation view that init
 * looks up. Both fragments are created once in setMenu and reused on every switch. Selecting the
 * home item at the end of setMenu fires the listener, which puts Home on screen first.
 */
package com.pelletro.superdata;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelletro.superdata.Page.Home;
import com.pelletro.superdata.Page.Set;
import com.pelletro.superdata.Utils.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {

    private FrameLayout mIdMainFramelayout;
    private BottomNavigationView mNavigation;

    private Home home;   //首页
    private Set set;   //设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时不调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_main);
        init();
        setMenu();
    }

    private void setMenu(){

        // Instances are kept in fields, so switching back reuses the same fragment object instead
        // of creating a new one.
        home = new Home();
        set = new Set();

        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.id_menu_home: //首页
                        //切换页面
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, home).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_mine: //设置
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, set).commitAllowingStateLoss();
                        break;
                }
                // Returning true marks the tapped item as selected in the bar.
                return true;
            }
        });

        //默认首页
        mNavigation.setSelectedItemId(R.id.id_menu_home);
    }


    public void init() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }


}
