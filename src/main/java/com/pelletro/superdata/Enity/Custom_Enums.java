/*
 * Declares the fixed settings entries, each pairing a drawable resource id with its display label
 * and exposing both through getters; the constants hold no mutable state.
 */
package com.pelletro.superdata.Enity;

import com.pelletro.superdata.R;

public class Custom_Enums {

    /**
     * 设置页的各项，顺序即 Set 中点击的位置
     */
    public enum Set_Enity {
        FEEDBACK(R.drawable.set_feedback, "意见反馈"),
        RATE(R.drawable.set_rate, "给个好评"),
        PRIVACY(R.drawable.set_privacy, "隐私政策"),
        AGREEMENT(R.drawable.set_agreement, "服务协议"),
        INFO_LIST(R.drawable.set_info_list, "个人信息收集清单"),
        SHARE_LIST(R.drawable.set_share_list, "第三方信息共享清单"),
        ABOUT(R.drawable.set_about, "关于我们");

        /**
         * Holds a drawable resource id taken from R.drawable.
         */
        private final int imgs;
        private final String t1;

        Set_Enity(int imgs, String t1) {
            this.imgs = imgs;
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public String getT1() {
            return t1;
        }
    }
}
