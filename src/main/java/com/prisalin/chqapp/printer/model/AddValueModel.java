/*
 * Holds a waybill's value-added service sections, each as its own bean: RETURN, COLDCHAIN, DF,
 * INSURED and COD. Each section has a plain getter and setter.
 */
package com.prisalin.chqapp.printer.model;

import com.prisalin.chqapp.printer.bean.CODBean;
import com.prisalin.chqapp.printer.bean.COLDCHAINBean;
import com.prisalin.chqapp.printer.bean.DFBean;
import com.prisalin.chqapp.printer.bean.INSUREDBean;
import com.prisalin.chqapp.printer.bean.RETURNBean;

public class AddValueModel {

    /**
     * None of these fields is initialised, so each getter returns null until its setter is called.
     * Callers must be ready for a missing section.
     */
    private RETURNBean RETURN;
    private COLDCHAINBean COLDCHAIN;
    private DFBean DF;
    private INSUREDBean INSURED;
    private CODBean COD;

    public RETURNBean getRETURN() {
        return RETURN;
    }

    public void setRETURN(RETURNBean RETURN) {
        this.RETURN = RETURN;
    }

    public COLDCHAINBean getCOLDCHAIN() {
        return COLDCHAIN;
    }

    public void setCOLDCHAIN(COLDCHAINBean COLDCHAIN) {
        this.COLDCHAIN = COLDCHAIN;
    }

    public DFBean getDF() {
        return DF;
    }

    public void setDF(DFBean DF) {
        this.DF = DF;
    }

    public INSUREDBean getINSURED() {
        return INSURED;
    }

    public void setINSURED(INSUREDBean INSURED) {
        this.INSURED = INSURED;
    }

    public CODBean getCOD() {
        return COD;
    }

    public void setCOD(CODBean COD) {
        this.COD = COD;
    }
}
