/*
 * Mutable bean for one saved conversion rule, mirroring a row of the Datas01 table;
 * SupeDataApplication writes the two lists as JSON text columns and reads them back into new
 * lists.
 */
package com.pelletro.superdata.Enity;

import java.util.ArrayList;
import java.util.List;

/**
 * 规则：以基准单位(format)为准，data04 中每个单位等于 data03 中同位置的基准数量
 */
public class Datas01 {
    /**
     * Null until insertData stores the rule and writes back the row id; once set, inserting again
     * replaces that row instead of adding one.
     */
    private Long id;
    private String title;
    private String format;
    private String time;
    private List<Double> data03 = new ArrayList<>();
    private List<String> data04 = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<Double> getData03() {
        return data03;
    }

    public void setData03(List<Double> data03) {
        this.data03 = data03;
    }

    public List<String> getData04() {
        return data04;
    }

    public void setData04(List<String> data04) {
        this.data04 = data04;
    }
}
