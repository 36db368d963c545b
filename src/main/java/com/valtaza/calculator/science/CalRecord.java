package com.valtaza.calculator.science;

/**
 * One calculation of the calculator's history (table tb_cal_record).
 */
public class CalRecord {
    public int id;
    public String expression;
    public String ret;
    /**
     * One stored calculation: ret is the result that expression gave.
     */
    public long time;
}
