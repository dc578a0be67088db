/*
 * Holds one row of counts, figures and rate values as plain mutable properties that Jackson fills
 * from JSON and callers read back through getters. Unmatched JSON keys are skipped, so rows that
 * carry extra keys still parse and leave their own missing fields at their defaults. Implementing
 * MultiItemEntity lets a multi-type list adapter ask each row for its itemType and pick a layout
 * per row. No accessor validates, converts or derives anything, so any formatting or arithmetic is
 * left to the callers.
 */
package com.prisalin.chqapp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson drops JSON keys that match no property instead of throwing; a
 * misspelled key is lost silently and its field keeps its default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RateBean extends Bean implements MultiItemEntity {
    /**
     * These two Strings keep whatever text arrives, so leading zeros or mixed characters survive
     * untouched.
     */
    private String khbm;
    private String khname;
    /**
     * Counts are boxed Long, so a key that is absent or sent as null leaves them null rather than
     * 0; unboxing them in arithmetic or comparison without a null check throws
     * NullPointerException.
     */
    private Long cnt;
    private Long cntOld;
    /**
     * dt, qoq and yoy stay Strings, so no date or number parsing happens here and the text is
     * stored exactly as received.
     */
    private String dt;
    private String qoq;
    private String yoy;
    private Long qt;
    /**
     * Several Long figures have a String partner whose name adds _v; each is set on its own, so
     * nothing keeps the number and its text in step.
     */
    private Long qt_qoq;
    private String qt_qoq_v;
    /**
     * wdbm and wd_code are separate Long fields with separate accessors; setting one never updates
     * the other.
     */
    private Long wdbm;
    private Long qt_yoy;
    private String qt_yoy_v;
    private Long wd_code;
    private String wd_name;
    private String ywycode;
    private String ywyname;
    /**
     * Unlike the boxed counts, dQian is a primitive int, so it reads 0 when never set and cannot
     * hold null.
     */
    private int dQian;
    private String dQian_v;

    private String qdName;
    /**
     * The double fields default to 0.0 when never set, so a missing value cannot be told apart
     * from a real zero.
     */
    private double qdRate;
    private double junWt;
    private double jz;
    private double wtRate;
    private String wtType;

    /**
     * itemType is independent of the data fields; it holds 0 until setItemType or a matching JSON
     * key stores something else.
     */
    private int itemType;

    /**
     * All of the upper-case rate fields are Strings, so any formatting in the source text is kept
     * verbatim and nothing here turns them into numbers.
     */
    private String PICK_RCV_IN_TM_RT;
    private String PRE_CFM_RCV_RT;
    private String TRD_SQ_FALS_CFM_RCV_RT;
    private String OUT_CMPL_RT_0;
    private String OUT_CMPL_RT_1;
    private String OUT_CMPL_RT_2;
    private String OUT_CMPL_RT_6;
    private String OUT_IN_TM_RT;
    private String NM_PICK_RT;
    private String DIST_IN_TM_RT;
    private String REP_CFM_RCV_RT;
    private String REP_CFM_RCV_FALS_CFM_RCV_RT;
    private String REP_CFM_RCV_DEF_CFM_RCV_RT;
    private String REP_CFM_RCV_DEF_FALS_CFM_RCV_RT;
    private String PICK_UPLD_DLYD_RT;
    private String CFM_RCV_RT;
    private String DIST_UPLD_DLYD_RT;
    private String CFM_RCV_UPLD_DLYD_RT;


    /**
     * The multi-type adapter looks the row layout up by this value, so a value it never registered
     * finds no layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type of a row already on screen only shows once the adapter rebinds that row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getKhbm() {
        return khbm;
    }

    public void setKhbm(String khbm) {
        this.khbm = khbm;
    }

    public String getKhname() {
        return khname;
    }

    public void setKhname(String khname) {
        this.khname = khname;
    }

    public Long getCnt() {
        return cnt;
    }

    /**
     * Accepts null, which getCnt then returns as null; nothing defaults it to zero.
     */
    public void setCnt(Long cnt) {
        this.cnt = cnt;
    }

    public Long getCntOld() {
        return cntOld;
    }

    public void setCntOld(Long cntOld) {
        this.cntOld = cntOld;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getQoq() {
        return qoq;
    }

    public void setQoq(String qoq) {
        this.qoq = qoq;
    }

    public Long getQt() {
        return qt;
    }

    public void setQt(Long qt) {
        this.qt = qt;
    }

    public Long getQt_qoq() {
        return qt_qoq;
    }

    public void setQt_qoq(Long qt_qoq) {
        this.qt_qoq = qt_qoq;
    }

    public String getQt_qoq_v() {
        return qt_qoq_v;
    }

    public void setQt_qoq_v(String qt_qoq_v) {
        this.qt_qoq_v = qt_qoq_v;
    }

    public Long getWdbm() {
        return wdbm;
    }

    public void setWdbm(Long wdbm) {
        this.wdbm = wdbm;
    }

    public Long getQt_yoy() {
        return qt_yoy;
    }

    public void setQt_yoy(Long qt_yoy) {
        this.qt_yoy = qt_yoy;
    }

    public String getQt_yoy_v() {
        return qt_yoy_v;
    }

    public void setQt_yoy_v(String qt_yoy_v) {
        this.qt_yoy_v = qt_yoy_v;
    }

    public Long getWd_code() {
        return wd_code;
    }

    public void setWd_code(Long wd_code) {
        this.wd_code = wd_code;
    }

    public String getWd_name() {
        return wd_name;
    }

    public void setWd_name(String wd_name) {
        this.wd_name = wd_name;
    }

    public String getYoy() {
        return yoy;
    }

    public void setYoy(String yoy) {
        this.yoy = yoy;
    }

    public String getYwycode() {
        return ywycode;
    }

    public void setYwycode(String ywycode) {
        this.ywycode = ywycode;
    }

    public String getYwyname() {
        return ywyname;
    }

    public void setYwyname(String ywyname) {
        this.ywyname = ywyname;
    }

    /**
     * Returns the primitive directly, so callers never get null here, unlike getCnt or getQt.
     */
    public int getDQian() {
        return dQian;
    }

    public void setDQian(int dQian) {
        this.dQian = dQian;
    }

    public String getDQian_v() {
        return dQian_v;
    }

    public void setDQian_v(String dQian_v) {
        this.dQian_v = dQian_v;
    }

    public String getQdName() {
        return qdName;
    }

    public void setQdName(String qdName) {
        this.qdName = qdName;
    }

    /**
     * Returns 0.0 for a row whose value was never set, with no sign that it was missing.
     */
    public double getQdRate() {
        return qdRate;
    }

    public void setQdRate(double qdRate) {
        this.qdRate = qdRate;
    }

    public double getJunWt() {
        return junWt;
    }

    public void setJunWt(double junWt) {
        this.junWt = junWt;
    }

    public double getJz() {
        return jz;
    }

    public void setJz(double jz) {
        this.jz = jz;
    }

    public double getWtRate() {
        return wtRate;
    }

    public void setWtRate(double wtRate) {
        this.wtRate = wtRate;
    }

    public String getWtType() {
        return wtType;
    }

    public void setWtType(String wtType) {
        this.wtType = wtType;
    }

    /**
     * Accessor names match the field names exactly, capitals and underscores included, and Jackson
     * derives the JSON property names from these accessors.
     */
    public String getPICK_RCV_IN_TM_RT() {
        return PICK_RCV_IN_TM_RT;
    }

    public void setPICK_RCV_IN_TM_RT(String PICK_RCV_IN_TM_RT) {
        this.PICK_RCV_IN_TM_RT = PICK_RCV_IN_TM_RT;
    }

    public String getPRE_CFM_RCV_RT() {
        return PRE_CFM_RCV_RT;
    }

    public void setPRE_CFM_RCV_RT(String PRE_CFM_RCV_RT) {
        this.PRE_CFM_RCV_RT = PRE_CFM_RCV_RT;
    }

    public String getTRD_SQ_FALS_CFM_RCV_RT() {
        return TRD_SQ_FALS_CFM_RCV_RT;
    }

    public void setTRD_SQ_FALS_CFM_RCV_RT(String TRD_SQ_FALS_CFM_RCV_RT) {
        this.TRD_SQ_FALS_CFM_RCV_RT = TRD_SQ_FALS_CFM_RCV_RT;
    }

    public String getOUT_CMPL_RT_0() {
        return OUT_CMPL_RT_0;
    }

    public void setOUT_CMPL_RT_0(String OUT_CMPL_RT_0) {
        this.OUT_CMPL_RT_0 = OUT_CMPL_RT_0;
    }

    public String getOUT_CMPL_RT_1() {
        return OUT_CMPL_RT_1;
    }

    public void setOUT_CMPL_RT_1(String OUT_CMPL_RT_1) {
        this.OUT_CMPL_RT_1 = OUT_CMPL_RT_1;
    }

    public String getOUT_CMPL_RT_2() {
        return OUT_CMPL_RT_2;
    }

    public void setOUT_CMPL_RT_2(String OUT_CMPL_RT_2) {
        this.OUT_CMPL_RT_2 = OUT_CMPL_RT_2;
    }

    public String getOUT_CMPL_RT_6() {
        return OUT_CMPL_RT_6;
    }

    public void setOUT_CMPL_RT_6(String OUT_CMPL_RT_6) {
        this.OUT_CMPL_RT_6 = OUT_CMPL_RT_6;
    }

    public String getOUT_IN_TM_RT() {
        return OUT_IN_TM_RT;
    }

    public void setOUT_IN_TM_RT(String OUT_IN_TM_RT) {
        this.OUT_IN_TM_RT = OUT_IN_TM_RT;
    }

    public String getNM_PICK_RT() {
        return NM_PICK_RT;
    }

    public void setNM_PICK_RT(String NM_PICK_RT) {
        this.NM_PICK_RT = NM_PICK_RT;
    }

    public String getDIST_IN_TM_RT() {
        return DIST_IN_TM_RT;
    }

    public void setDIST_IN_TM_RT(String DIST_IN_TM_RT) {
        this.DIST_IN_TM_RT = DIST_IN_TM_RT;
    }

    public String getREP_CFM_RCV_RT() {
        return REP_CFM_RCV_RT;
    }

    public void setREP_CFM_RCV_RT(String REP_CFM_RCV_RT) {
        this.REP_CFM_RCV_RT = REP_CFM_RCV_RT;
    }

    public String getREP_CFM_RCV_FALS_CFM_RCV_RT() {
        return REP_CFM_RCV_FALS_CFM_RCV_RT;
    }

    public void setREP_CFM_RCV_FALS_CFM_RCV_RT(String REP_CFM_RCV_FALS_CFM_RCV_RT) {
        this.REP_CFM_RCV_FALS_CFM_RCV_RT = REP_CFM_RCV_FALS_CFM_RCV_RT;
    }

    public String getREP_CFM_RCV_DEF_CFM_RCV_RT() {
        return REP_CFM_RCV_DEF_CFM_RCV_RT;
    }

    public void setREP_CFM_RCV_DEF_CFM_RCV_RT(String REP_CFM_RCV_DEF_CFM_RCV_RT) {
        this.REP_CFM_RCV_DEF_CFM_RCV_RT = REP_CFM_RCV_DEF_CFM_RCV_RT;
    }

    public String getREP_CFM_RCV_DEF_FALS_CFM_RCV_RT() {
        return REP_CFM_RCV_DEF_FALS_CFM_RCV_RT;
    }

    public void setREP_CFM_RCV_DEF_FALS_CFM_RCV_RT(String REP_CFM_RCV_DEF_FALS_CFM_RCV_RT) {
        this.REP_CFM_RCV_DEF_FALS_CFM_RCV_RT = REP_CFM_RCV_DEF_FALS_CFM_RCV_RT;
    }

    public String getPICK_UPLD_DLYD_RT() {
        return PICK_UPLD_DLYD_RT;
    }

    public void setPICK_UPLD_DLYD_RT(String PICK_UPLD_DLYD_RT) {
        this.PICK_UPLD_DLYD_RT = PICK_UPLD_DLYD_RT;
    }

    public String getCFM_RCV_RT() {
        return CFM_RCV_RT;
    }

    public void setCFM_RCV_RT(String CFM_RCV_RT) {
        this.CFM_RCV_RT = CFM_RCV_RT;
    }

    public String getDIST_UPLD_DLYD_RT() {
        return DIST_UPLD_DLYD_RT;
    }

    public void setDIST_UPLD_DLYD_RT(String DIST_UPLD_DLYD_RT) {
        this.DIST_UPLD_DLYD_RT = DIST_UPLD_DLYD_RT;
    }

    public String getCFM_RCV_UPLD_DLYD_RT() {
        return CFM_RCV_UPLD_DLYD_RT;
    }

    /**
     * As with every setter in this class, the value is stored as given, with no trimming, checking
     * or conversion.
     */
    public void setCFM_RCV_UPLD_DLYD_RT(String CFM_RCV_UPLD_DLYD_RT) {
        this.CFM_RCV_UPLD_DLYD_RT = CFM_RCV_UPLD_DLYD_RT;
    }
}
