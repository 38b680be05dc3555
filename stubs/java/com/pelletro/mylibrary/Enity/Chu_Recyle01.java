package com.pelletro.mylibrary.Enity;

/**
 * Replacement for com.pelletro.mylibrary (see README): one row of Chu_Recyle_Adapter01, a left
 * image, a right image (0 for none), a title and a second line.
 */
public class Chu_Recyle01 {
    private final int img;
    private final int img2;
    private final String t1;
    private final String t2;

    public Chu_Recyle01(int img, int img2, String t1, String t2) {
        this.img = img;
        this.img2 = img2;
        this.t1 = t1;
        this.t2 = t2;
    }

    public int getImg() {
        return img;
    }

    public int getImg2() {
        return img2;
    }

    public String getT1() {
        return t1;
    }

    public String getT2() {
        return t2;
    }
}
