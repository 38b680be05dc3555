/*
 * Mutable bean for one Datas02 row; insertData writes the row id back into id, and value is null
 * when the stored column is SQL NULL.
 */
package com.pelletro.superdata.Enity;

/**
 * 正在编辑的规则中的一行：单位及其等于的基准数量
 */
public class Datas02 {
    private Long id;
    private String unit;
    private Double value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
