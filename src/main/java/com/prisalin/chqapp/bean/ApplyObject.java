/*
 * Data holder for one application record: sixty-one string properties covering applicant, payee,
 * branch, charge and date details. Jackson binds them through matching getter/setter pairs. There
 * is no logic or validation, and every field stays null until it is set or filled from JSON.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * ignoreUnknown lets the server send extra properties without breaking deserialization; only keys
 * that match a setter name are filled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyObject extends Bean {
    /**
     * Jackson takes the JSON keys from the getter and setter names, not from these fields
     * directly. For example, getKostlName binds the key kostlName.
     */
    private String payeename;//收款人名称
    private String payeeaccount;
    private String applyphone;//申领人手机号
    private String applydegree3fzr;
    /**
     * kostlcode and kostlName use different casing, so with Jackson's default case-sensitive
     * matching their keys are exactly kostlcode and kostlName. A key spelled kostlCode would not
     * fill this field.
     */
    private String kostlcode;
    private String applydegree1;
    private String bankname;//账号行名
    private String ruzhidate;
    private String handlerid;
    private String applyusername;
    private String fjstatus;
    private String applydegree1fzr;
    private String id;//Id
    private String wdfzr;
    private String applyunit;
    private String txmonth;
    private String applydegree3;
    /**
     * wangdiancode and wdcode, like wangdianname and wdname, are separate properties. Nothing here
     * keeps them in step, so code reading one sees only what was set on that one.
     */
    private String wangdiancode;
    private String gender;
    private String applyoid;//部门
    private String applypid;//业务员工号
    /**
     * This value, createtime, updatetime, appdate, entrydate and ruzhidate are held as raw text;
     * none is parsed or checked here.
     */
    private String shangciupdate;//上次提取备用金/油卡截止日
    private String applydegree2fzr;
    private String chargeitem;//费用项
    private String applybqq;
    private String applyuserid;
    /**
     * This balance, chargemoney, tishiedu and xiandifajianedu are strings, so they must be parsed
     * before arithmetic; compared as text, "9" sorts after "10".
     */
    private String yfkbalance;//油费卡余额
    private String entrydate;
    private String applyoname;//申领部门
    private String chargedepname;
    private String weixintype;//微信类型
    private String ydsecuritylevel;//快递员安全级别
    private String appreason;//申领原因
    private String applydegree2;
    private String updatetime;
    private String fzr;
    private String gsfbzx;//顾客分拨中心
    private String wangdianname;//网点名称
    private String createtime;//创建时间
    private String kostlName;//损益单元
    private String processinstid;//事务实例
    private String handlername;//经办人
    private String chargedepid;
    private String applypname;//申领人名称
    private String imtype;//通讯工具
    private String gsshengcompany;//所属省公司
    private String xiandifajianedu;//现地发件限额
    private String status;
    private String appno;//申领编号
    /**
     * orgtype and orgtypeString are independent; setting one leaves the other unchanged.
     */
    private String orgtype;
    private String tishiedu;//提示限额
    private String orgtypeString;
    private String appdate;//申领日期
    private String wdcode;//网点
    private String wdname;
    private String chargemoney;//申领额度
    private String handlerphone;
    private String compCode;//公司代码
    private String remark;//备注
    private String costcenter;
    private String apptel;//申领人座机


    /**
     * The accessors follow a different order from the fields, and binding depends only on names. A
     * new field therefore needs a getter and a setter named for the JSON key it should carry.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWdname() {
        return wdname;
    }

    public void setWdname(String wdname) {
        this.wdname = wdname;
    }

    public String getWdcode() {
        return wdcode;
    }

    public void setWdcode(String wdcode) {
        this.wdcode = wdcode;
    }

    public String getGsfbzx() {
        return gsfbzx;
    }

    public void setGsfbzx(String gsfbzx) {
        this.gsfbzx = gsfbzx;
    }

    public String getGsshengcompany() {
        return gsshengcompany;
    }

    public void setGsshengcompany(String gsshengcompany) {
        this.gsshengcompany = gsshengcompany;
    }

    public String getApplyphone() {
        return applyphone;
    }

    public void setApplyphone(String applyphone) {
        this.applyphone = applyphone;
    }

    public String getYfkbalance() {
        return yfkbalance;
    }

    public void setYfkbalance(String yfkbalance) {
        this.yfkbalance = yfkbalance;
    }

    public String getTishiedu() {
        return tishiedu;
    }

    public void setTishiedu(String tishiedu) {
        this.tishiedu = tishiedu;
    }

    public String getXiandifajianedu() {
        return xiandifajianedu;
    }

    public void setXiandifajianedu(String xiandifajianedu) {
        this.xiandifajianedu = xiandifajianedu;
    }

    public String getFjstatus() {
        return fjstatus;
    }

    public void setFjstatus(String fjstatus) {
        this.fjstatus = fjstatus;
    }

    public String getShangciupdate() {
        return shangciupdate;
    }

    public void setShangciupdate(String shangciupdate) {
        this.shangciupdate = shangciupdate;
    }

    public String getTxmonth() {
        return txmonth;
    }

    public void setTxmonth(String txmonth) {
        this.txmonth = txmonth;
    }

    public String getHandlerphone() {
        return handlerphone;
    }

    public void setHandlerphone(String handlerphone) {
        this.handlerphone = handlerphone;
    }

    public String getWdfzr() {
        return wdfzr;
    }

    public void setWdfzr(String wdfzr) {
        this.wdfzr = wdfzr;
    }

    /**
     * Payee name, payee account and bank name are three independent strings; nothing here checks
     * that they belong together or that any is non-empty.
     */
    public String getPayeename() {
        return payeename;
    }

    public void setPayeename(String payeename) {
        this.payeename = payeename;
    }

    public String getPayeeaccount() {
        return payeeaccount;
    }

    public void setPayeeaccount(String payeeaccount) {
        this.payeeaccount = payeeaccount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAppreason() {
        return appreason;
    }

    public void setAppreason(String appreason) {
        this.appreason = appreason;
    }

    public String getChargemoney() {
        return chargemoney;
    }

    /**
     * A JSON number under this key is stored as its text, so 150.5 becomes "150.5". Nothing here
     * rounds or validates it.
     */
    public void setChargemoney(String chargemoney) {
        this.chargemoney = chargemoney;
    }

    public String getWangdianname() {
        return wangdianname;
    }

    public void setWangdianname(String wangdianname) {
        this.wangdianname = wangdianname;
    }

    public String getWangdiancode() {
        return wangdiancode;
    }

    public void setWangdiancode(String wangdiancode) {
        this.wangdiancode = wangdiancode;
    }

    public String getChargedepid() {
        return chargedepid;
    }

    public void setChargedepid(String chargedepid) {
        this.chargedepid = chargedepid;
    }

    public String getChargedepname() {
        return chargedepname;
    }

    public void setChargedepname(String chargedepname) {
        this.chargedepname = chargedepname;
    }

    public String getChargeitem() {
        return chargeitem;
    }

    public void setChargeitem(String chargeitem) {
        this.chargeitem = chargeitem;
    }

    public String getId() {
        return id;
    }

    /**
     * The id is held as a string, so a numeric id in the JSON arrives as its text and must be
     * parsed by any code needing a number.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getImtype() {
        return imtype;
    }

    public void setImtype(String imtype) {
        this.imtype = imtype;
    }

    public String getWeixintype() {
        return weixintype;
    }

    public void setWeixintype(String weixintype) {
        this.weixintype = weixintype;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }

    public String getAppno() {
        return appno;
    }

    public void setAppno(String appno) {
        this.appno = appno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProcessinstid() {
        return processinstid;
    }

    public void setProcessinstid(String processinstid) {
        this.processinstid = processinstid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getKostlName() {
        return kostlName;
    }

    public void setKostlName(String kostlName) {
        this.kostlName = kostlName;
    }

    public String getApplybqq() {
        return applybqq;
    }

    public void setApplybqq(String applybqq) {
        this.applybqq = applybqq;
    }

    /**
     * The three applydegree fields and their three fzr counterparts are six independent strings;
     * nothing here relates one to another.
     */
    public String getApplydegree1() {
        return applydegree1;
    }

    public void setApplydegree1(String applydegree1) {
        this.applydegree1 = applydegree1;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getApplypid() {
        return applypid;
    }

    public void setApplypid(String applypid) {
        this.applypid = applypid;
    }

    public String getKostlcode() {
        return kostlcode;
    }

    public void setKostlcode(String kostlcode) {
        this.kostlcode = kostlcode;
    }

    public String getApplyoid() {
        return applyoid;
    }

    public void setApplyoid(String applyoid) {
        this.applyoid = applyoid;
    }

    public String getApplypname() {
        return applypname;
    }

    public void setApplypname(String applypname) {
        this.applypname = applypname;
    }

    public String getApplydegree3() {
        return applydegree3;
    }

    public void setApplydegree3(String applydegree3) {
        this.applydegree3 = applydegree3;
    }

    public String getApplydegree2() {
        return applydegree2;
    }

    public void setApplydegree2(String applydegree2) {
        this.applydegree2 = applydegree2;
    }

    public String getRuzhidate() {
        return ruzhidate;
    }

    public void setRuzhidate(String ruzhidate) {
        this.ruzhidate = ruzhidate;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getYdsecuritylevel() {
        return ydsecuritylevel;
    }

    public void setYdsecuritylevel(String ydsecuritylevel) {
        this.ydsecuritylevel = ydsecuritylevel;
    }

    public String getHandlername() {
        return handlername;
    }

    public void setHandlername(String handlername) {
        this.handlername = handlername;
    }

    public String getApplydegree3fzr() {
        return applydegree3fzr;
    }

    public void setApplydegree3fzr(String applydegree3fzr) {
        this.applydegree3fzr = applydegree3fzr;
    }

    public String getCostcenter() {
        return costcenter;
    }

    public void setCostcenter(String costcenter) {
        this.costcenter = costcenter;
    }

    public String getApplydegree1fzr() {
        return applydegree1fzr;
    }

    public void setApplydegree1fzr(String applydegree1fzr) {
        this.applydegree1fzr = applydegree1fzr;
    }

    public String getOrgtype() {
        return orgtype;
    }

    public void setOrgtype(String orgtype) {
        this.orgtype = orgtype;
    }

    /**
     * Like applypid and applypname, applyuserid and applyusername are separate keys that this
     * class does not relate.
     */
    public String getApplyuserid() {
        return applyuserid;
    }

    public void setApplyuserid(String applyuserid) {
        this.applyuserid = applyuserid;
    }

    public String getApplyunit() {
        return applyunit;
    }

    public void setApplyunit(String applyunit) {
        this.applyunit = applyunit;
    }

    public String getApplyusername() {
        return applyusername;
    }

    public void setApplyusername(String applyusername) {
        this.applyusername = applyusername;
    }

    public String getOrgtypeString() {
        return orgtypeString;
    }

    public void setOrgtypeString(String orgtypeString) {
        this.orgtypeString = orgtypeString;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    /**
     * handlerid, handlername and handlerphone are filled independently. A response may carry any
     * subset of them, leaving the rest null.
     */
    public String getHandlerid() {
        return handlerid;
    }

    public void setHandlerid(String handlerid) {
        this.handlerid = handlerid;
    }

    public String getAppdate() {
        return appdate;
    }

    public void setAppdate(String appdate) {
        this.appdate = appdate;
    }

    public String getApplyoname() {
        return applyoname;
    }

    public void setApplyoname(String applyoname) {
        this.applyoname = applyoname;
    }

    public String getApplydegree2fzr() {
        return applydegree2fzr;
    }

    public void setApplydegree2fzr(String applydegree2fzr) {
        this.applydegree2fzr = applydegree2fzr;
    }

    /**
     * apptel and applyphone are separate keys, each null unless the JSON carries it.
     */
    public String getApptel() {
        return apptel;
    }

    public void setApptel(String apptel) {
        this.apptel = apptel;
    }
}
