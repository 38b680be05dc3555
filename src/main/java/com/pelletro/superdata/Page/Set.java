/*
 * Settings fragment showing one row per Custom_Enums.Set_Enity constant in a single-column
 * RecyclerView, plus a button that exits the app. Row taps and icon taps run the same switch on
 * the row position: 0 feedback, 1 rating, 2 and 3 the policy pages, 4 and 5 share screens, 6 the
 * Set_main screen. Reordering or inserting enum constants changes which action a row triggers
 * unless both switches are changed with it.
 */
package com.pelletro.superdata.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Chu_Recyle_Adapter01;
import com.pelletro.superdata.AD.ADSDK;
import com.pelletro.superdata.Enity.Custom_Enums;
import com.pelletro.superdata.Handle.HandleFunction01;
import com.pelletro.superdata.Page.Set_Page.Set_main;
import com.pelletro.superdata.R;
import com.pelletro.superdata.SupeDataApplication;
import com.pelletro.superdata.WebViewActivity;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 程序设定页面
 */
public class Set extends Fragment implements View.OnClickListener {

    private RecyclerView mSetItems;
    private Button mSetB1;
    private GridLayoutManager mLayoutManager;
    private List<Chu_Recyle01> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.set, null);
    }

    @Override

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {

        // Views come from the activity, so init runs from onActivityCreated, after they exist.
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);

        // A span count of 1 makes the grid a plain vertical list.
        mLayoutManager = new GridLayoutManager(getContext(), 1);

        mSetItems.setLayoutManager(mLayoutManager);

        DefaultItemDecoration defaultItemDecoration=new DefaultItemDecoration(getResources().getColor(R.color.back),5,20,99);

        mSetItems.addItemDecoration(defaultItemDecoration);

        // Each row takes its icon and text from the enum constant, the shared set_go arrow and an
        // empty second text; order follows values(), which is declaration order.
        list = Arrays.asList(Custom_Enums.Set_Enity.values()).stream().map(item -> new Chu_Recyle01(item.getImgs(),
                com.pelletro.mylibrary.R.drawable.set_go,
                item.getT1(),
                ""
        )).collect(Collectors.toList());
        Chu_Recyle_Adapter01 mAdapter = new Chu_Recyle_Adapter01(getContext(), list, true,
                R.drawable.bianhua01);
        mAdapter.set_linsize(45);
        mAdapter.textcolor(Color.parseColor("#F0EFEB"),Color.parseColor("#F0EFEB"));
        mSetItems.setAdapter(mAdapter);
        /*Adapter的接口回调*/
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int i) {
                // Positions outside 0 to 6 match no case and do nothing.
                switch (i) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_rate(getActivity());
                        break;
                    // Policy URLs are HOST/appFlag/private.html and HOST/appFlag/server.html,
                    // opened in WebViewActivity through the local Jump_web.
                    case 2:
                        //隐私政策
                        Jump_web(getActivity(),
                                "《隐私政策》",
                                ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html"
                                );
                        break;
                    case 3:
                        //服务协议
                        Jump_web(getActivity(),
                                "《服务协议》",
                               ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html"
                                );
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(
                                getActivity(),
                                Set_main.class
                        );
                        break;
                }
            }

            @Override
            public void longclick() {
                // A long press hands the same list back to the adapter with both flags false.
                mAdapter.setData(list, false, false);
            }

            @Override
            public void checkclick(boolean iscl, int position) {
            }
        });

        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int i) {
                // Mirrors the row-click switch; the two must stay in step when an action changes.
                switch (i) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_rate(getActivity());
                        break;
                    case 2:
                        //隐私政策
                        Jump_web(getActivity(),
                                "《隐私政策》",
                                ADSDK.HOST+"/"+ADSDK.appFlag+"/private.html"
                        );
                        break;
                    case 3:
                        //服务协议
                        Jump_web(getActivity(),
                                "《服务协议》",
                                ADSDK.HOST+"/"+ADSDK.appFlag+"/server.html"
                        );
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                    case 6:
                        HandleFunction01.Jump_Common(
                                getActivity(),
                                Set_main.class
                        );
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only set_b1 is registered with this listener, in init.
        if (v.getId() == R.id.set_b1) {
            //退出程序
            SupeDataApplication.getInstance().exit();
        }
    }


    private void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Started through the fragment rather than the passed context, which only builds the
        // Intent; Fragment.startActivity throws IllegalStateException if the fragment is not
        // attached.
        startActivity(intent);
    }
}
