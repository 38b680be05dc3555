/*
 * Shows a single-column list of eight length unit labels bound by Conversion_Adapter with the type
 * string "长度". After the layout is inflated, onActivityCreated finds the list through the activity
 * and installs a one-span grid, a white decoration and the adapter. When the adapter reports a row
 * click, every other row is rebound a moment later.
 */
package com.pelletro.superdata.Page.Function;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.superdata.Handle.HandleData;
import com.pelletro.superdata.R;
import com.pelletro.superdata.Tools.Conversion_Adapter;

import java.util.ArrayList;
import java.util.List;

public class LengthConversion extends Fragment {

    private RecyclerView mLengthConversion;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflating with a null root ignores the layout parameters declared on the layout's root
        // element; the container attaches the view.
        return layoutInflater.inflate(R.layout.funct_length_conversion,null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    private void init() {
        // Found through the activity rather than the fragment's own view; this works because the
        // fragment layout is already in place when onActivityCreated calls init.
        mLengthConversion = getActivity().findViewById(R.id.length_conversion);
        List<String> data=new ArrayList<>();
        data.add("米(m)");
        data.add("千米(km)");
        data.add("分米(dm)");
        data.add("厘米(cm)");
        data.add("毫米(mm)");
        data.add("微米(μm)");
        data.add("纳米(nm)");
        data.add("寸");
        // A span count of 1 lays the labels out as a vertical list.
        GridLayoutManager mManager=new GridLayoutManager(getActivity(),1);
        mLengthConversion.setLayoutManager(mManager);
        int dividerColor = getResources().getColor(R.color.white);
        int padleft = HandleData.dp(5);
        int padhorizontal = HandleData.dp(5);
        DefaultItemDecoration decoration = new DefaultItemDecoration(dividerColor, padleft, padhorizontal,99);

        mLengthConversion.addItemDecoration(decoration);
        Conversion_Adapter mAdapter=new Conversion_Adapter(getActivity(),data);
        mAdapter.setType("长度");
        mLengthConversion.setAdapter(mAdapter);
        mAdapter.click(new Conversion_Adapter.onRecyleListner() {
            @Override
            public void click(int position) {
                // Notifying RecyclerView while it computes layout raises an exception, so clicks
                // that arrive while it is laying out or scrolling refresh nothing.
                if (mLengthConversion.getScrollState()==RecyclerView.SCROLL_STATE_IDLE&&!mLengthConversion.isComputingLayout()){
                    //如果RecyclerView没有处于滑动状态
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For a click on position 0 of the 8 labels, rows 1 to 7 are notified;
                            // the clicked row is skipped.
                            for (int i = 0; i < data.size(); i++) {
                                if (i!=position){
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    },50);
                }
            }
        });

    }
}
