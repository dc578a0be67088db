/*
 * Carries one fine and appeal record: call counts, rates, deductions, fine amounts, appeal state
 * and audit state, all in private fields. Callers read and replace each field through a plain
 * getter and setter pair that does no checks, conversion or calculation. Jackson creates and
 * writes instances through those accessor pairs, and by default takes each JSON key from the
 * accessor name. Int and double fields start at 0 and String fields start at null, so a key
 * missing from the input leaves that default in place. Codes and their display names sit side by
 * side, and no method keeps them in step.
 */
package com.prisalin.chqapp.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips any JSON property that matches no setter instead of
 * throwing. A payload with extra keys still maps, but a misspelled key is dropped without an error
 * and its field keeps its default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FineBill extends Bean {

    /**
     * A primitive, so a record whose id was never set reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int id;
    /**
     * Kept as raw text. Nothing here parses it, checks its format or checks that it comes before
     * weekEnd.
     */
    private String weekStart;//周考核开始时间
    private String weekEnd;//周考核结束时间
    private String area;//区域
    /**
     * Stored apart from provinceName and provinceId, and no setter touches the others. A caller
     * that changes the province must write every one of the three it relies on.
     */
    private String province;//所属省份

    private String provinceName;//所属省份名称

    private String parentSiteId;//上级站点ID
    private String parentSiteName;//上级站点名称
    private String siteId;//站点ID
    private String siteName;//站点名称
    /**
     * Counts in this block are Strings, unlike the int counts further down. A caller doing
     * arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String queuenum;//来电量
    private String comeNum;//授理量
    /**
     * Paired with transferLostWeekend as two separate text fields; nothing in the class combines
     * or totals them.
     */
    private String transferLostWork;
    private String transferLostWeekend;
    private String unGrade;
    private String badGrade;
    private String mutualServiceAmount;
    private String takeAnswerInbound;
    private String outboundNum;
    private String takeAnswerOutbound;
    private String unansweredAmount;
    /**
     * A double, so a value such as 0.1 is not held exactly in binary; rounding for display is left
     * to whoever reads it.
     */
    private double answerInboundRate;
    /**
     * The deduction fields from here on are ints, so each holds a whole number only.
     */
    private int serviceCharge;//服务质量单项缺分
    /**
     * Its label calls it a percentage, but as an int it can only hold whole values; a rate such as
     * 12.5 cannot be stored exactly here.
     */
    private int gradeRate;//非常差率(%)
    private int gradeRateDebit;//非常差率（减分）
    private int gradeGoodRate;//非常好率(%)
    private int goodRateDebit;//非常好率（减分）
    private int satisfiedRateDebit;//满意度率（减分）
    private int badAmountDebit;//业务接听直接恶评及以下减分
    private int mutualServiceCharge; //互助服务单项缺分
    private String replaceSiteNum; //积极组织仪表账户单量
    private int mutualRefund;//互助服务应回扣罚款金额
    /**
     * Stored as given. The class never sums the separate deduction or refund fields into it, so it
     * stays 0 until a caller sets it.
     */
    private int total; //实际应扣罚款金额
    private String sumingiveWork;//营业投诉工作日扣分
    private String sumingiveWeekend;//营业投诉非工作日扣分
    private double listenInRate; //业务接听回访满意率
    private int inCheckRate;//接听回访非常差率(%)
    private int inGoodRate;//接听回访非常好率(%)
    /**
     * Like total, it is set directly and never derived from the individual debit fields beside it.
     */
    private int debitTotal;//扣分合计


    private String appealType;//申诉类型
    private String appealReason;//申诉原因
    /**
     * Held as text, so a status check must compare against strings such as "1". Calling equals
     * with an Integer 1 would never match.
     */
    private String appealStatus;//申诉状态。 0待审核，1审核通过，2审核驳回
    private String chargerTime; //受理时间
    private String remark;//备注
    private String createTime;//创建时间
    private String isPush;// 上报集团 0未上报，1已上报
    /**
     * Plain text, not a running duration; nothing here updates it as time passes.
     */
    private String remainTime;//剩余处理时间
    private String billDate;//账单周期
    /**
     * Written independently of appealType, and no method maps a code to its name. The two can
     * disagree if a caller writes only one of them.
     */
    private String appealTypeName;//申诉类型 0营业投诉申诉，1质检申诉
    /**
     * Like appealTypeName, filled in by the caller rather than worked out from appealStatus.
     */
    private String appealStatusName;//申诉状态。 0待审核，1审核通过，2审核驳回
    /**
     * Not derived from isPush; a caller that changes isPush must write this name as well.
     */
    private String isPushName;// 上报集团 0未上报，1已上报
    private String opTime;//操作时间

    private String charger;//受理人
    /**
     * The s-prefixed fields are stored separately from unprefixed fields with similar names, such
     * as unansweredAmount and badGrade. Each has its own accessor pair and JSON key, so setting
     * one leaves the other untouched.
     */
    private String sunansweredAmount;//未接总量
    private String sbadGrade;//非常差率(减分)
    private int sbadAmountDebit;//非常差量（减分）

    /**
     * Set directly like total; it is not computed from the s-prefixed debit fields.
     */
    private int stotal; //总（减分）
    private String sweekSum; //仪表运转率扣分

    private int sanswerNum;//本月仪表接听量
    private int sserviceCharge;//服务质量罚款金额
    /**
     * Carries the same label as gradeRateDebit but is a separate field with a separate key.
     */
    private int sgradeRateDebit;//非常差率（减分）
    private int sgoodRateDebit; //非常好率扣分
    private int ssatisfiedRateDebit;//满意度率扣分

    /**
     * The counts from here down are ints, so an absent value reads as 0, not null.
     */
    private int requestNum;//请求数
    /**
     * Its label matches queuenum's, but this is an int while queuenum is text, and each is set on
     * its own.
     */
    private int answerNum;//来电量
    private int overflowNum;//溢出量
    /**
     * Stored as given. Nothing here divides answerNum by requestNum, so the scale of the value,
     * fraction or percent, comes from whoever sets it.
     */
    private double answerRate;//接通率
    private int notSatisfactionNum;//不满意量

    private int provinceNum;//所属地市评价量
    /**
     * Separate from proviceRank further down, which has its own accessor pair and JSON key.
     * Reading one name in place of the other returns a different value.
     */
    private int provinceRank;//所属地市排名
    private int countryNum;//全国本月累计评价量
    private int countryRank;//全国组内排名
    private int bedNum;//未接量
    private int sumProvinceNum;//所属地市累计评价量
    private int proviceRank;//所属地市累计排名
    private int sumNum;//全国累计评价量
    /**
     * An unset rank reads as 0 because the field is primitive.
     */
    private int rank;//全国累计排名



    //新业务
    private int lineComeNum;
    /**
     * The line-prefixed fields repeat the count, rate and rank suffixes of the unprefixed group as
     * an independent set. Unlike comeNum, the lineComeNum just above is an int.
     */
    private int lineAnswerNum;
    private double lineAnswerRate;
    private int lineBedNum;
    private int lineSumProvinceNum;
    private int lineProviceRank;
    private int lineSumNum;
    private int lineRank;

    //回复签收量
    private int aanswerNum;
    /**
     * The a-prefixed fields form a third independent set with the same suffixes. Their accessors
     * appear in a different order from these declarations, but each pair still reads and writes
     * only its own field.
     */
    private double aanswerRate;
    private int arank;
    private int asumNum;
    private int aproviceRank;
    private int asumProvinceNum;
    private int acomeNum;
    private int abedNum;

    /**
     * Free text with no format check; distinct from billDate, weekStart and weekEnd.
     */
    private String date;


    /**
     * Kept apart from remainTime; both are text set by callers, and neither is computed.
     */
    private String residueAppealTime;  //剩余申诉时间
    private String noServicesQuantity; //无服务质量罚款量
    /**
     * The rates in this block are Strings, unlike the double answerRate, so any comparison or
     * arithmetic needs parsing first.
     */
    private String repeatedIncomingRate; //重复来电率
    private String repeatedIncomingNum;  //重复来电量
    private String satisfactionRate; //满意率
    private String poorRatingRate;//差评率
    private String opinion4Num; //差评量
    private String highOpinionNum;//好评量
    private String firstRespNum;//首次接通量
    private String requestChatRate; //人工接通量
    private String avgRespTime; //平均响应时间
    private String userAvgRespTimeNum;//用户平均响应时间
    /**
     * The money amounts in this block are Strings, unlike the int serviceCharge and
     * sserviceCharge. Summing them needs parsing, and a null or blank value must be handled before
     * conversion.
     */
    private String serviceMoney; //服务质量罚款金额
    private String avgRespTimeMoney; //首次处理时长管理罚款金额

    private String firstResolutionFine; //首次解决率罚款金额
    private String satisfactionRateMoney;//用户满意度罚款总金额
    private String poorEvaluationFine; //差评量罚款金额

    /**
     * Not computed from the fine fields above. Fines of 100, 50 and 20 give 170 here only if a
     * caller writes 170.
     */
    private String amount;  //共扣款金额

    /**
     * Held separately from amount, so the two can differ; nothing here compares them.
     */
    private String realFineMoney; //实际扣款总额

    /**
     * The setter accepts any text, including null or codes other than the two in the label. Checks
     * must compare strings such as "0".
     */
    private String auditStatus;   //0为待处理，1为已处理
    private String handler;       //稽核人

    private String explain;       //稽核说明
    /**
     * Like auditStatus, a free String: values outside 0 to 2 are stored without complaint.
     */
    private String checkStatus;   //0待生效，1有效，2无效

    /**
     * Kept apart from handler; setting one leaves the other unchanged.
     */
    private String handlerId;   //稽核人ID

    private String updatedUserId;//更新操作人ID

    private String handlingTime;//处理时间

    /**
     * A third province field besides province and provinceName; none of the three is filled from
     * another.
     */
    private String provinceId;//所属地市ID
    public int getId() {
        return id;
    }

    /**
     * Setters here assign with no validation, so a negative or out-of-range value is stored as
     * given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getWeekStart() {
        return weekStart;
    }

    public void setWeekStart(String weekStart) {
        this.weekStart = weekStart;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getParentSiteId() {
        return parentSiteId;
    }

    public void setParentSiteId(String parentSiteId) {
        this.parentSiteId = parentSiteId;
    }

    public String getParentSiteName() {
        return parentSiteName;
    }

    public void setParentSiteName(String parentSiteName) {
        this.parentSiteName = parentSiteName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    /**
     * Jackson strips the get prefix and lowercases the first letter, giving the key queuenum.
     * Renaming this accessor changes the JSON key even though the field name stays the same.
     */
    public String getQueuenum() {
        return queuenum;
    }

    public void setQueuenum(String queuenum) {
        this.queuenum = queuenum;
    }

    public String getComeNum() {
        return comeNum;
    }

    public void setComeNum(String comeNum) {
        this.comeNum = comeNum;
    }

    public String getTransferLostWork() {
        return transferLostWork;
    }

    public void setTransferLostWork(String transferLostWork) {
        this.transferLostWork = transferLostWork;
    }

    public String getTransferLostWeekend() {
        return transferLostWeekend;
    }

    public void setTransferLostWeekend(String transferLostWeekend) {
        this.transferLostWeekend = transferLostWeekend;
    }

    public String getUnGrade() {
        return unGrade;
    }

    public void setUnGrade(String unGrade) {
        this.unGrade = unGrade;
    }

    public String getBadGrade() {
        return badGrade;
    }

    public void setBadGrade(String badGrade) {
        this.badGrade = badGrade;
    }

    public String getMutualServiceAmount() {
        return mutualServiceAmount;
    }

    public void setMutualServiceAmount(String mutualServiceAmount) {
        this.mutualServiceAmount = mutualServiceAmount;
    }

    public String getTakeAnswerInbound() {
        return takeAnswerInbound;
    }

    public void setTakeAnswerInbound(String takeAnswerInbound) {
        this.takeAnswerInbound = takeAnswerInbound;
    }

    public String getOutboundNum() {
        return outboundNum;
    }

    public void setOutboundNum(String outboundNum) {
        this.outboundNum = outboundNum;
    }

    public String getTakeAnswerOutbound() {
        return takeAnswerOutbound;
    }

    public void setTakeAnswerOutbound(String takeAnswerOutbound) {
        this.takeAnswerOutbound = takeAnswerOutbound;
    }

    public String getUnansweredAmount() {
        return unansweredAmount;
    }

    public void setUnansweredAmount(String unansweredAmount) {
        this.unansweredAmount = unansweredAmount;
    }

    /**
     * Returns the primitive, so an unset rate comes back as 0.0 rather than null and is written to
     * JSON as 0.0.
     */
    public double getAnswerInboundRate() {
        return answerInboundRate;
    }

    public void setAnswerInboundRate(double answerInboundRate) {
        this.answerInboundRate = answerInboundRate;
    }

    public int getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(int serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getGradeRate() {
        return gradeRate;
    }

    public void setGradeRate(int gradeRate) {
        this.gradeRate = gradeRate;
    }

    public int getGradeRateDebit() {
        return gradeRateDebit;
    }

    public void setGradeRateDebit(int gradeRateDebit) {
        this.gradeRateDebit = gradeRateDebit;
    }

    public int getGradeGoodRate() {
        return gradeGoodRate;
    }

    public void setGradeGoodRate(int gradeGoodRate) {
        this.gradeGoodRate = gradeGoodRate;
    }

    public int getGoodRateDebit() {
        return goodRateDebit;
    }

    public void setGoodRateDebit(int goodRateDebit) {
        this.goodRateDebit = goodRateDebit;
    }

    public int getSatisfiedRateDebit() {
        return satisfiedRateDebit;
    }

    public void setSatisfiedRateDebit(int satisfiedRateDebit) {
        this.satisfiedRateDebit = satisfiedRateDebit;
    }

    public int getBadAmountDebit() {
        return badAmountDebit;
    }

    public void setBadAmountDebit(int badAmountDebit) {
        this.badAmountDebit = badAmountDebit;
    }

    public int getMutualServiceCharge() {
        return mutualServiceCharge;
    }

    public void setMutualServiceCharge(int mutualServiceCharge) {
        this.mutualServiceCharge = mutualServiceCharge;
    }

    public String getReplaceSiteNum() {
        return replaceSiteNum;
    }

    public void setReplaceSiteNum(String replaceSiteNum) {
        this.replaceSiteNum = replaceSiteNum;
    }

    public int getMutualRefund() {
        return mutualRefund;
    }

    public void setMutualRefund(int mutualRefund) {
        this.mutualRefund = mutualRefund;
    }

    /**
     * Returns the stored total unchanged; no deductions are added at read time.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getSumingiveWork() {
        return sumingiveWork;
    }

    public void setSumingiveWork(String sumingiveWork) {
        this.sumingiveWork = sumingiveWork;
    }

    public String getSumingiveWeekend() {
        return sumingiveWeekend;
    }

    public void setSumingiveWeekend(String sumingiveWeekend) {
        this.sumingiveWeekend = sumingiveWeekend;
    }

    public double getListenInRate() {
        return listenInRate;
    }

    public void setListenInRate(double listenInRate) {
        this.listenInRate = listenInRate;
    }

    public int getInCheckRate() {
        return inCheckRate;
    }

    public void setInCheckRate(int inCheckRate) {
        this.inCheckRate = inCheckRate;
    }

    public int getInGoodRate() {
        return inGoodRate;
    }

    public void setInGoodRate(int inGoodRate) {
        this.inGoodRate = inGoodRate;
    }

    public int getDebitTotal() {
        return debitTotal;
    }

    public void setDebitTotal(int debitTotal) {
        this.debitTotal = debitTotal;
    }

    public String getAppealType() {
        return appealType;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public String getAppealReason() {
        return appealReason;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    /**
     * Replaces only the code; appealStatusName keeps its previous text until its own setter runs.
     */
    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getChargerTime() {
        return chargerTime;
    }

    public void setChargerTime(String chargerTime) {
        this.chargerTime = chargerTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The return type is String, not boolean, so Jackson treats this as an ordinary getter and
     * maps it to the key isPush.
     */
    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getAppealTypeName() {
        return appealTypeName;
    }

    public void setAppealTypeName(String appealTypeName) {
        this.appealTypeName = appealTypeName;
    }

    public String getAppealStatusName() {
        return appealStatusName;
    }

    public void setAppealStatusName(String appealStatusName) {
        this.appealStatusName = appealStatusName;
    }

    public String getIsPushName() {
        return isPushName;
    }

    public void setIsPushName(String isPushName) {
        this.isPushName = isPushName;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getCharger() {
        return charger;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public String getSunansweredAmount() {
        return sunansweredAmount;
    }

    public void setSunansweredAmount(String sunansweredAmount) {
        this.sunansweredAmount = sunansweredAmount;
    }

    /**
     * Jackson lowercases the leading capital after get, so this maps to sbadGrade. The s-, a- and
     * line-prefixed accessors map the same way.
     */
    public String getSbadGrade() {
        return sbadGrade;
    }

    public void setSbadGrade(String sbadGrade) {
        this.sbadGrade = sbadGrade;
    }

    public int getSbadAmountDebit() {
        return sbadAmountDebit;
    }

    public void setSbadAmountDebit(int sbadAmountDebit) {
        this.sbadAmountDebit = sbadAmountDebit;
    }

    public int getStotal() {
        return stotal;
    }

    public void setStotal(int stotal) {
        this.stotal = stotal;
    }

    public String getSweekSum() {
        return sweekSum;
    }

    public void setSweekSum(String sweekSum) {
        this.sweekSum = sweekSum;
    }

    public int getSanswerNum() {
        return sanswerNum;
    }

    public void setSanswerNum(int sanswerNum) {
        this.sanswerNum = sanswerNum;
    }

    public int getSserviceCharge() {
        return sserviceCharge;
    }

    public void setSserviceCharge(int sserviceCharge) {
        this.sserviceCharge = sserviceCharge;
    }

    public int getSgradeRateDebit() {
        return sgradeRateDebit;
    }

    public void setSgradeRateDebit(int sgradeRateDebit) {
        this.sgradeRateDebit = sgradeRateDebit;
    }

    public int getSgoodRateDebit() {
        return sgoodRateDebit;
    }

    public void setSgoodRateDebit(int sgoodRateDebit) {
        this.sgoodRateDebit = sgoodRateDebit;
    }

    public int getSsatisfiedRateDebit() {
        return ssatisfiedRateDebit;
    }

    public void setSsatisfiedRateDebit(int ssatisfiedRateDebit) {
        this.ssatisfiedRateDebit = ssatisfiedRateDebit;
    }

    public int getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public int getOverflowNum() {
        return overflowNum;
    }

    public void setOverflowNum(int overflowNum) {
        this.overflowNum = overflowNum;
    }

    public double getAnswerRate() {
        return answerRate;
    }

    public void setAnswerRate(double answerRate) {
        this.answerRate = answerRate;
    }

    public int getNotSatisfactionNum() {
        return notSatisfactionNum;
    }

    public void setNotSatisfactionNum(int notSatisfactionNum) {
        this.notSatisfactionNum = notSatisfactionNum;
    }

    public int getProvinceNum() {
        return provinceNum;
    }

    public void setProvinceNum(int provinceNum) {
        this.provinceNum = provinceNum;
    }

    public int getProvinceRank() {
        return provinceRank;
    }

    public void setProvinceRank(int provinceRank) {
        this.provinceRank = provinceRank;
    }

    public int getCountryNum() {
        return countryNum;
    }

    public void setCountryNum(int countryNum) {
        this.countryNum = countryNum;
    }

    public int getCountryRank() {
        return countryRank;
    }

    public void setCountryRank(int countryRank) {
        this.countryRank = countryRank;
    }

    public int getBedNum() {
        return bedNum;
    }

    public void setBedNum(int bedNum) {
        this.bedNum = bedNum;
    }

    public int getSumProvinceNum() {
        return sumProvinceNum;
    }

    public void setSumProvinceNum(int sumProvinceNum) {
        this.sumProvinceNum = sumProvinceNum;
    }

    /**
     * Maps to the key proviceRank, a different property from the one getProvinceRank reads.
     */
    public int getProviceRank() {
        return proviceRank;
    }

    public void setProviceRank(int proviceRank) {
        this.proviceRank = proviceRank;
    }

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getLineComeNum() {
        return lineComeNum;
    }

    public void setLineComeNum(int lineComeNum) {
        this.lineComeNum = lineComeNum;
    }

    public int getLineAnswerNum() {
        return lineAnswerNum;
    }

    public void setLineAnswerNum(int lineAnswerNum) {
        this.lineAnswerNum = lineAnswerNum;
    }

    public double getLineAnswerRate() {
        return lineAnswerRate;
    }

    public void setLineAnswerRate(double lineAnswerRate) {
        this.lineAnswerRate = lineAnswerRate;
    }

    public int getLineBedNum() {
        return lineBedNum;
    }

    public void setLineBedNum(int lineBedNum) {
        this.lineBedNum = lineBedNum;
    }

    public int getLineSumProvinceNum() {
        return lineSumProvinceNum;
    }

    public void setLineSumProvinceNum(int lineSumProvinceNum) {
        this.lineSumProvinceNum = lineSumProvinceNum;
    }

    public int getLineProviceRank() {
        return lineProviceRank;
    }

    public void setLineProviceRank(int lineProviceRank) {
        this.lineProviceRank = lineProviceRank;
    }

    public int getLineSumNum() {
        return lineSumNum;
    }

    public void setLineSumNum(int lineSumNum) {
        this.lineSumNum = lineSumNum;
    }

    public int getLineRank() {
        return lineRank;
    }

    public void setLineRank(int lineRank) {
        this.lineRank = lineRank;
    }

    /**
     * Maps to the key aanswerRate, separate from the unprefixed answerRate.
     */
    public double getAanswerRate() {
        return aanswerRate;
    }

    public void setAanswerRate(double aanswerRate) {
        this.aanswerRate = aanswerRate;
    }

    public int getArank() {
        return arank;
    }

    public void setArank(int arank) {
        this.arank = arank;
    }

    public int getAsumNum() {
        return asumNum;
    }

    public void setAsumNum(int asumNum) {
        this.asumNum = asumNum;
    }

    public int getAproviceRank() {
        return aproviceRank;
    }

    public void setAproviceRank(int aproviceRank) {
        this.aproviceRank = aproviceRank;
    }

    public int getAsumProvinceNum() {
        return asumProvinceNum;
    }

    public void setAsumProvinceNum(int asumProvinceNum) {
        this.asumProvinceNum = asumProvinceNum;
    }

    public int getAcomeNum() {
        return acomeNum;
    }

    public void setAcomeNum(int acomeNum) {
        this.acomeNum = acomeNum;
    }

    public int getAanswerNum() {
        return aanswerNum;
    }

    public void setAanswerNum(int aanswerNum) {
        this.aanswerNum = aanswerNum;
    }

    public int getAbedNum() {
        return abedNum;
    }

    public void setAbedNum(int abedNum) {
        this.abedNum = abedNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }



    public String getResidueAppealTime() {
        return residueAppealTime;
    }

    public void setResidueAppealTime(String residueAppealTime) {
        this.residueAppealTime = residueAppealTime;
    }

    public String getNoServicesQuantity() {
        return noServicesQuantity;
    }

    public void setNoServicesQuantity(String noServicesQuantity) {
        this.noServicesQuantity = noServicesQuantity;
    }

    public String getRepeatedIncomingRate() {
        return repeatedIncomingRate;
    }

    public void setRepeatedIncomingRate(String repeatedIncomingRate) {
        this.repeatedIncomingRate = repeatedIncomingRate;
    }

    public String getRepeatedIncomingNum() {
        return repeatedIncomingNum;
    }

    public void setRepeatedIncomingNum(String repeatedIncomingNum) {
        this.repeatedIncomingNum = repeatedIncomingNum;
    }

    public String getSatisfactionRate() {
        return satisfactionRate;
    }

    public void setSatisfactionRate(String satisfactionRate) {
        this.satisfactionRate = satisfactionRate;
    }

    public String getPoorRatingRate() {
        return poorRatingRate;
    }

    public void setPoorRatingRate(String poorRatingRate) {
        this.poorRatingRate = poorRatingRate;
    }

    public String getOpinion4Num() {
        return opinion4Num;
    }

    public void setOpinion4Num(String opinion4Num) {
        this.opinion4Num = opinion4Num;
    }

    public String getHighOpinionNum() {
        return highOpinionNum;
    }

    public void setHighOpinionNum(String highOpinionNum) {
        this.highOpinionNum = highOpinionNum;
    }

    public String getFirstRespNum() {
        return firstRespNum;
    }

    public void setFirstRespNum(String firstRespNum) {
        this.firstRespNum = firstRespNum;
    }

    public String getRequestChatRate() {
        return requestChatRate;
    }

    public void setRequestChatRate(String requestChatRate) {
        this.requestChatRate = requestChatRate;
    }

    public String getAvgRespTime() {
        return avgRespTime;
    }

    public void setAvgRespTime(String avgRespTime) {
        this.avgRespTime = avgRespTime;
    }

    public String getUserAvgRespTimeNum() {
        return userAvgRespTimeNum;
    }

    public void setUserAvgRespTimeNum(String userAvgRespTimeNum) {
        this.userAvgRespTimeNum = userAvgRespTimeNum;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getAvgRespTimeMoney() {
        return avgRespTimeMoney;
    }

    public void setAvgRespTimeMoney(String avgRespTimeMoney) {
        this.avgRespTimeMoney = avgRespTimeMoney;
    }

    public String getFirstResolutionFine() {
        return firstResolutionFine;
    }

    public void setFirstResolutionFine(String firstResolutionFine) {
        this.firstResolutionFine = firstResolutionFine;
    }

    public String getSatisfactionRateMoney() {
        return satisfactionRateMoney;
    }

    public void setSatisfactionRateMoney(String satisfactionRateMoney) {
        this.satisfactionRateMoney = satisfactionRateMoney;
    }

    public String getPoorEvaluationFine() {
        return poorEvaluationFine;
    }

    public void setPoorEvaluationFine(String poorEvaluationFine) {
        this.poorEvaluationFine = poorEvaluationFine;
    }

    /**
     * Returns the text as stored, which may be null if the amount was never set.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRealFineMoney() {
        return realFineMoney;
    }

    public void setRealFineMoney(String realFineMoney) {
        this.realFineMoney = realFineMoney;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getHandler() {
        return handler;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public String getUpdatedUserId() {
        return updatedUserId;
    }

    public void setUpdatedUserId(String updatedUserId) {
        this.updatedUserId = updatedUserId;
    }

    /**
     * Returns null until set, since the field has no initializer.
     */
    public String getHandlingTime() {
        return handlingTime;
    }

    public void setHandlingTime(String handlingTime) {
        this.handlingTime = handlingTime;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Replaces only provinceId; province and provinceName keep whatever values they held before.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
