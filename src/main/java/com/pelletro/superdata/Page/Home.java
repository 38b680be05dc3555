/*
 * Home screen fragment hosting five converter and data pages in a ViewPager with tabs, under a
 * title bar whose back button shows an ad and whose menu opens the history screen. Views are found
 * through the hosting activity, so init runs from onActivityCreated, when they exist. Fragments
 * and titles are added in matching order and passed together to the adapter; a new page must go
 * into both lists at the same position. Back-button visibility is recomputed on every resume from
 * the ad SDK's flags.
 */
package com.pelletro.superdata.Page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.mylibrary.adapter.MyPagerAdpater;
import com.pelletro.superdata.AD.ADSDK;
import com.pelletro.superdata.Handle.HandleFunction01;
import com.pelletro.superdata.Page.Function.AreaConversion;
import com.pelletro.superdata.Page.Function.Excle;
import com.pelletro.superdata.Page.Function.LengthConversion;
import com.pelletro.superdata.Page.Function.Super;
import com.pelletro.superdata.Page.Function.TimeConversion;
import com.pelletro.superdata.Page.Function.ToJson;
import com.pelletro.superdata.Page.SetRules.History;
import com.pelletro.superdata.R;
import com.google.android.material.tabs.TabLayout;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class Home extends Fragment implements TitleBarView.onItemClickListener {

    private TitleBarView mHomeTitlebar;
    private TabLayout mHomeTabLayout;
    private ViewPager mHomeViewpa;
    //适配器
    private MyPagerAdpater adapter;
    //title
    private List<String> mTitleList = new ArrayList<>();
    //fragment
    private List<Fragment> mFragmentList = new ArrayList<>();
    //是否加载
    private boolean isload;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; later lookups go through the activity, not this returned
        // view.
        return inflater.inflate(R.layout.home, null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        init();
    }

    private void init() {
        // getActivity().findViewById finds these only once this fragment's view is attached, which
        // holds by onActivityCreated.
        mHomeTitlebar = getActivity().findViewById(R.id.home_titlebar);
        mHomeTabLayout = getActivity().findViewById(R.id.home_tab_layout);
        mHomeViewpa = getActivity().findViewById(R.id.home_viewpa);
        //组合使用 Tablayout 的使用
        ToJson toJson = new ToJson();
        LengthConversion lengthConversion = new LengthConversion();
        TimeConversion timeConversion = new TimeConversion();
        AreaConversion areaConversion = new AreaConversion();
        Super aSuper = new Super();
        new Excle();
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(toJson);
        mFragmentList.add(lengthConversion);
        mFragmentList.add(timeConversion);
        mFragmentList.add(areaConversion);
        mFragmentList.add(aSuper);
        mTitleList.add("格式化json");
        mTitleList.add("长度换算");
        mTitleList.add("时间换算");
        mTitleList.add("面积换算");
        mTitleList.add("数据处理");
        // getChildFragmentManager makes the pages children of this fragment, so they are saved and
        // destroyed along with it.
        adapter = new MyPagerAdpater(getChildFragmentManager(), mFragmentList, mTitleList);
        mHomeTabLayout.setTabMode(TabLayout.MODE_AUTO);
        mHomeTabLayout.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
        mHomeTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        //设置缓存
        mHomeViewpa.setOffscreenPageLimit(mFragmentList.size());
        //判断是否加载了
        if (!isload) {
            isload = true;
        }
        // The offscreen limit above equals the page count, so all five pages stay alive and keep
        // their state while switching tabs; the adapter is set before setupWithViewPager builds
        // tabs from it.
        mHomeViewpa.setAdapter(adapter);
        //给viewpage绑定上tablayout
        mHomeTabLayout.setupWithViewPager(mHomeViewpa);
        // The first color is for unselected tabs, the second for the selected one.
        mHomeTabLayout.setTabTextColors(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimary));
        mHomeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mHomeTitlebar.setOnItemClickListener(this);
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackClick(View v) {
        // The thanks toast shows when the ad listener reports finishing, whatever iscli is.
        ADSDK.getInstance().showAD(getActivity(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean iscli) {
                ToastUtil.info("感谢支持！");
            }
        });
    }

    @Override
    public void onMenuClick(View v) {
        // getActivity is an Activity, so Jump_Common adds no NEW_TASK flag.
        HandleFunction01.Jump_Common(
                getActivity(),
                History.class
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        // The back button is hidden when mIsGDT is set or nowCheckVersion starts with "HW", shown
        // otherwise; nowCheckVersion must be non-null whenever mIsGDT is false.
        if (ADSDK.mIsGDT){
            mHomeTitlebar.showBack(false);
        }else{
            if (ADSDK.nowCheckVersion.startsWith("HW")){
                mHomeTitlebar.showBack(false);
            }else{
                mHomeTitlebar.showBack(true);
            }
        }
    }
}
