/*
 * Holds the waybill data prepared for printing: a preview template object plus sender, receiver,
 * parcel, routing and marking values. Each value sits in a private field with a plain getter and
 * setter. No method does anything beyond storing or returning a value, so no call order is
 * required and nothing is validated, trimmed or converted. String fields left unset read as null,
 * while the int and double fields read as 0 and 0.0. Raw receiver and sender contact fields are
 * kept beside their privacy and safe counterparts, and nothing here keeps the two in step.
 */
package com.prisalin.chqapp.printer.bean;

import com.prisalin.print.info.PrintSheetCommandInfo;

/**
 * <p>
 * 运单信息
 * <p/>
 */
public class PrintInfoResBean {

    /**
     * Stored as free-form text rather than a boolean. This class never parses it, so the values it
     * takes and their meaning are set entirely by whoever fills the bean.
     */
    private String hideFreight;
    /**
     * 预览模版信息
     */
    private PrintSheetCommandInfo printTempRes;

    public String getHideFreight() {
        return hideFreight;
    }

    public void setHideFreight(String hideFreight) {
        this.hideFreight = hideFreight;
    }

    /**
     * Returns the stored template reference itself, so any change made through it is seen by every
     * holder of this bean.
     */
    public PrintSheetCommandInfo getPrintTempRes() {
        return printTempRes;
    }

    /**
     * Stores the given reference as passed; passing null clears the preview template.
     */
    public void setPrintTempRes(PrintSheetCommandInfo printTempRes) {
        this.printTempRes = printTempRes;
    }

    /**
     * 产品类型
     */
    private String productType;

    /**
     * 隐私收件人姓名
     */
    private String privacyReceiverName;

    /**
     * 隐私收件人电话
     */
    private String privacyReceiverPhone;

    /**
     * 隐私收件人手机号
     */
    private String privacyReceiverMobile;

    /**
     * Like the other type values in this bean, it is a raw string that is not mapped to or checked
     * against any enum here.
     */
    private String smileOrderType;


    /**
     * Returns the raw product type string. Nothing here maps it to a label, though
     * ProductType.getDes would turn a code such as 100 into 特快.
     */
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * The privacy receiver values are separate fields from receiverName, receiverPhone and
     * receiverMobile. Setting one set leaves the other unchanged.
     */
    public String getPrivacyReceiverName() {
        return privacyReceiverName;
    }

    public void setPrivacyReceiverName(String privacyReceiverName) {
        this.privacyReceiverName = privacyReceiverName;
    }

    public String getPrivacyReceiverPhone() {
        return privacyReceiverPhone;
    }

    public void setPrivacyReceiverPhone(String privacyReceiverPhone) {
        this.privacyReceiverPhone = privacyReceiverPhone;
    }

    public String getPrivacyReceiverMobile() {
        return privacyReceiverMobile;
    }

    public void setPrivacyReceiverMobile(String privacyReceiverMobile) {
        this.privacyReceiverMobile = privacyReceiverMobile;
    }

    public String getSmileOrderType() {
        return smileOrderType;
    }

    public void setSmileOrderType(String smileOrderType) {
        this.smileOrderType = smileOrderType;
    }

    private String cardInfo;//卡片信息

    private String partnerId;//合作商ID


    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Reads a field that is declared further down the class, which Java permits for instance
     * fields used inside methods.
     */
    public String getReceiverCountry() {
        return receiverCountry;
    }

    /**
     * Stores the country text exactly as given. CountryType.getCountryList could turn a fragment
     * such as 香港 into 中国香港, but this setter does no such lookup.
     */
    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public String getYzdVipTag() {
        return yzdVipTag;
    }

    public void setYzdVipTag(String yzdVipTag) {
        this.yzdVipTag = yzdVipTag;
    }

    private String receiverCountry;//国家

    /**
     * VIP标记
     */
    private String yzdVipTag;


    //快递单号
    private String mailno;

    //是否内部校验
    private int isInnerChecked;

    //格口号
    private String latticeMouthNo;

    //寄件人地址
    private String senderAddress;

    //寄件人名称
    private String senderRealname;

    //寄件人电话
    private String senderPhone;

    //寄件人城市信息
    private String senderCity;

    //寄件人公司
    private String senderCompany;

    //寄件人手机
    private String senderMobile;

    //收货人位置
    private String receiverAddress;

    //收货人城市
    private String receiverCity;

    //收货人手机
    private String receiverMobile;

    //收货人姓名
    private String receiverName;

    //收货人电话
    private String receiverPhone;

    //安全寄件人手机
    private String safeSenderPhone;

    //安全收货人手机
    private String safeReceiverPhone;

    //目的网点名称
    private String receiverCountryStName;

    //只读标签
    private String readonlyTags;

    //大笔编码
    private String bigpenCode;

    //大笔位置
    private String bigpenPosition;

    //货物名称
    private String goodsName;

    /**
     * Kept as an uninterpreted string; this class gives it no unit or format.
     */
    private String packageWd;

    //运费
    private String freight;

    //订单类型
    private String orderType;

    /**
     * An opaque string carried through unchanged by its accessors.
     */
    private String hdcode;

    //重量
    private double weight;

    //始发网点
    private String startSite;

    //标记信息
    private String markingInfos;

    //标记类型
    private String markingTypes;

    //额外要求
    private String extraRequirement;


    public String getBigpenCode() {
        return bigpenCode;
    }

    public void setBigpenCode(String bigpenCode) {
        this.bigpenCode = bigpenCode;
    }

    public String getBigpenPosition() {
        return bigpenPosition;
    }

    public void setBigpenPosition(String bigpenPosition) {
        this.bigpenPosition = bigpenPosition;
    }

    public String getExtraRequirement() {
        return extraRequirement;
    }

    public void setExtraRequirement(String extraRequirement) {
        this.extraRequirement = extraRequirement;
    }


    public String getFreight() {
        return freight;
    }

    /**
     * Freight is kept as text, so it comes back exactly as set, with no number parsing, formatting
     * or rounding.
     */
    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getHdcode() {
        return hdcode;
    }

    public void setHdcode(String hdcode) {
        this.hdcode = hdcode;
    }

    /**
     * Because the field is a primitive int, an unset value reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public int getIsInnerChecked() {
        return isInnerChecked;
    }

    public void setIsInnerChecked(int isInnerChecked) {
        this.isInnerChecked = isInnerChecked;
    }

    public String getLatticeMouthNo() {
        return latticeMouthNo;
    }

    public void setLatticeMouthNo(String latticeMouthNo) {
        this.latticeMouthNo = latticeMouthNo;
    }

    /**
     * Returns null until setMailno is called; the bean never fills this value itself.
     */
    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    /**
     * The markings are held as one string, and this class neither splits nor joins it.
     */
    public String getMarkingInfos() {
        return markingInfos;
    }

    public void setMarkingInfos(String markingInfos) {
        this.markingInfos = markingInfos;
    }

    public String getMarkingTypes() {
        return markingTypes;
    }

    public void setMarkingTypes(String markingTypes) {
        this.markingTypes = markingTypes;
    }

    public String getPackageWd() {
        return packageWd;
    }

    public void setPackageWd(String packageWd) {
        this.packageWd = packageWd;
    }

    public String getReadonlyTags() {
        return readonlyTags;
    }

    public void setReadonlyTags(String readonlyTags) {
        this.readonlyTags = readonlyTags;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverCountryStName() {
        return receiverCountryStName;
    }

    public void setReceiverCountryStName(String receiverCountryStName) {
        this.receiverCountryStName = receiverCountryStName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    /**
     * Independent of receiverPhone; writing either field leaves the other as it was.
     */
    public String getSafeReceiverPhone() {
        return safeReceiverPhone;
    }

    public void setSafeReceiverPhone(String safeReceiverPhone) {
        this.safeReceiverPhone = safeReceiverPhone;
    }

    /**
     * Independent of senderPhone and senderMobile; none of the three setters touches the others.
     */
    public String getSafeSenderPhone() {
        return safeSenderPhone;
    }

    public void setSafeSenderPhone(String safeSenderPhone) {
        this.safeSenderPhone = safeSenderPhone;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getSenderCity() {
        return senderCity;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public String getSenderCompany() {
        return senderCompany;
    }

    public void setSenderCompany(String senderCompany) {
        this.senderCompany = senderCompany;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderRealname() {
        return senderRealname;
    }

    public void setSenderRealname(String senderRealname) {
        this.senderRealname = senderRealname;
    }

    public String getStartSite() {
        return startSite;
    }

    public void setStartSite(String startSite) {
        this.startSite = startSite;
    }

    /**
     * Returns 0.0 when setWeight was never called, the default for a double field, so an unknown
     * weight looks the same as a zero one.
     */
    public double getWeight() {
        return weight;
    }

    /**
     * Accepts any double, including negative values and NaN, without checks.
     */
    public void setWeight(double weight) {
        this.weight = weight;
    }
}
