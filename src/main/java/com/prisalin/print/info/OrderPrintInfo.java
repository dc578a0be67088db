/*
 * Holds every value one shipping-label print may need: sender and receiver contacts and addresses,
 * waybill and barcode numbers, route codes, fees, sign-back label fields, and flags that switch
 * parts of the printout on or off. It has no logic. Each field is reached through plain getters
 * and setters that store and return values unchanged. Nothing is validated, trimmed or defaulted
 * beyond Java's own defaults: null for references, false for boolean, 0 for int. Most values,
 * numbers included, are kept as Strings, so callers parse and format them. A PrintSheetCommandInfo
 * can be attached to carry template commands for combined sheets.
 */
package com.prisalin.print.info;

import com.prisalin.print.interfaze.OrderPrinter;

/**
 * Implementing OrderPrinter lets code typed against that interface accept an instance. All state
 * sits in private fields and is reached only through the accessors. Instances are not
 * synchronized, so sharing one across threads while it is being filled needs outside locking.
 */
public class OrderPrintInfo implements OrderPrinter{
	/**
	 * Sender and receiver data come in several overlapping groups: these capitalised fields,
	 * sender_address and the company fields, the ydp_ group, the sign_ group and the safe phone
	 * pair. Each is its own slot, so filling one group never fills another.
	 */
	private String Sender_sendAddress;//发件人（省市区）
	private String Sender_recOfAddress;//收件人（省市区）
	private String SenderName;
	/**
	 * SenderPhone and SenderMobile are two independent slots despite carrying the same note.
	 * Setting one leaves the other null.
	 */
	private String SenderPhone;//发件人电话
	private String SenderMobile;//发件人电话
	private String ReceiverName;
	private String ReceiverPhone;//收件人电话
	private String ReceiverMobile;//收件人电话
	/**
	 * Start_address and start_site are separate fields, as are end_site and object_name. None is
	 * derived from its partner.
	 */
	private String Start_address; //始发地
	private String Receiver_sendAddress;//收件人地址
	private String Receiver_recOfAddress;//收件人地址
	/**
	 * Weight is text, so its unit and decimal format are whatever the caller sets. Nothing in this
	 * class parses or rounds it.
	 */
	private String Weight;//运单重量
	private String Ordertype;//产品类型
	/**
	 * Mailno, barcodenum and mailno_barcode are three separate slots. Setting the waybill number
	 * does not derive either barcode value.
	 */
	private String Mailno;//条形码
	private String barcodenum;
	private String start_site;//始发站点
	private String end_site;//目的站点
	/**
	 * The package sequence is kept as text, and no relation to count is enforced. A value above
	 * the total is stored as given.
	 */
	private String num_now;//当前包裹序号 
	/**
	 * Date and time are held apart as preformatted strings. Nothing here reads a clock, so both
	 * stay null until set.
	 */
	private String PrintDate;//打印日期
	private String PrintTime;//打印时间
	private String Insurance_amount; //  支持购买保价费用
	private String size;//超大标识
	private String address;//快递员代码与简称
	private String title;//标题
	private String count;//数量
	private String des;//地址描述
	private String name;//（姓名）
	private String mobile;//（电话）
	private String depict;//描述信息
	private String qrcode;//二维码
	private String sender_address;//寄件方地址
	private String sender_company;//寄件方公司
	private String receiver_company;//收件方公司
	private String time;//揽件时间
	private String object_name;//目的地名称
	private String delivery_way;//投递方式
	private String case_number;
	/**
	 * Ordertype, order_type, product_type, sign_ott_code and smileOrderType are separate slots.
	 * None is copied from another.
	 */
	private String order_type;//客户单号
	private String mailno_barcode;//要求条形码
	private String lattice_mouth_no;//格口
	private String packaging;//包装
	private String freightRemark;
	private String extraRequirement;
	/**
	 * This is a primitive flag, so an instance where it was never set reads false rather than
	 * null.
	 */
	private boolean latePrint;
	/**
	 * This is a String code, not a boolean. Values other than the documented 0 and 1, including
	 * null, are stored and returned unchanged.
	 */
	private String isProtectPrivacy; //是否隐私保护 0关闭： 1启用
	private String isInterParts;
	private String partnerid;
    /**
     * 优编单
     */
    private String ydp_name;
    private String ydp_phone;
    private String ydp_address;
    /**
     * ydp_timely and ydp_freewriter are primitive and read false when unset, while the other ydp_
     * fields read null.
     */
    private boolean ydp_timely;		//是否限时 
    private boolean ydp_freewriter;
    /**
     * 同城条码
     */
    private String ydp_tongCheng_Ercode;
    /**
     * 微信扫描二维
     */
    private String ydp_wxScan_Ercode;
    /**
     * 描叙
     */
    private String ydp_des_tongCheng;
    private String ydp_des_wxScan;
    
    /**
     * Two getters read this field, isIs_guo_guo and is_guo_guo, and both return the same value.
     * Calling setIs_guo_guo changes what both report.
     */
    private boolean is_guo_guo;
    /**
     * 中转中心面单概念
     */
	private String  senderTransformCenter; //发件人集包点
	private String  receiverTransformCenter; //收件人集包点
	
	private String subShipId;
	
	
	
	/**
	 *标杆产品支持新增的字段
	 */
	private String price;
	private String tagCode;
	private String product_type;
	private String receiver_country;
	
	
	
	//标准与标杆共用
	/**
	 * 基本路由代码-中转中心
	 */
	private String midFirstCode;
	/**
	 * The three route codes are independent Strings. A caller can set the second or third without
	 * setting the first, and the getters return null for any slot left empty.
	 */
	private String midSecondCode;
	private String midThirdCode;
	
	/**
	 * premium and Insurance_amount are distinct fields. Setting one does not change the other.
	 */
	private String premium;// 保价
	private String markingInfos;//是否妥投拍照标示
	/**
	 * A boxed Boolean has three states: null when never set, otherwise true or false. Unboxing it
	 * in a condition while it is null throws NullPointerException, so test for null first.
	 */
	private Boolean isSignReturn;//是否签回单,贴签使用
	/**
	 * This return-label waybill number is held apart from Mailno, so the sign-back label's number
	 * is read from here and not from the main label.
	 */
	private String signReturnMailNo;//签回单返单号
	//签回单面单
	/**
	 * 简称
	 */
	private String sign_simple_name;
	/**
	 * 营业部
	 */
	private String sign_operation_branch;
	/**
	 * 集包号
	 */
	private String sign_end_address;
	/**
	 * 打印时间
	 */
	private String sign_printTime;
	/**
	 * 订单打印总次数
	 */
	private String sign_printCount;
	/**
	 * 订单号
	 */
	private String sign_order_no;
	/**
	 * 产品类型
	 */
	private String sign_ott_code;
	/**
	 * 三段码，客代码
	 */
	private String sign_end_nm;
	/**
	 * 电话
	 */
	private String sign_end_tel;
	/**
	 * 订单ID
	 */
	private String sign_mailno;
	/**
	 * 营销渠道
	 */
	private String sign_flag;
	/**
	 * 寄件人公司
	 */
	private String sign_customer_name;
	/**
	 * 集包点
	 */
	private String sign_store_code;
	/**
	 * 业务员代码
	 */
	private String sign_salesman_code;
	/**
	 * 零担机构ID
	 */
	private String sign_org_id;
	
	/**
	 * 优质服务标识
	 */
	private String tsl;
	/**
	 * 电商号
	 */
	private String yzdDiscount;
	private String fromType;
	/**
	 * 是否显示运费和代收款，0：都显示；1：都不显示；2：显示运费
	 */
	private String hideFreight;
	/**
	 * 目的地国家中文
	 */
	private String receiverCountryCn;
	/**
	 * 标志类型 优质服务
	 */
	private String markingType;
	/**
	 * Vip标志
	 */
	private String yzdVipTag;
	
	
	/**
	 * 安全寄递
	 */
	private String safeSenderPhone;
	/**
	 * The safe phone pair is separate from SenderPhone and ReceiverPhone. Setting a value here
	 * leaves those unchanged.
	 */
	private String safeReceiverPhone;
	private String collectionValue;//代收货款
	private String otherCharges;//其他费用
	private String settlementMethod;//结算方式
	
	/**
	 * 	打印模板复用功能
	 *	接入方是否打印原单信息，默认不打印，接入方传入true打印    false不打印
	 *  
	 */
	private boolean originalsingle;
	/**
	 * 打印套版指令集合类
	 * */
	private PrintSheetCommandInfo printTempRes;
	
	/**
	 * 是否打印福利区，优柜格口号下面的区域，如果不打印传false
	 * */
	private boolean containUserPage;
	
	/**
	 * 祝福语
	 * */
	private String cardInfo;
	
	/**
	 * jjmQrcodeUrl, remarkTitle, nameDes, mobileDes, addressDes and userDepict are separate from
	 * qrcode, title, name, mobile, des and depict. Each is set independently, and neither one of a
	 * pair falls back to the other when null.
	 */
	private String jjmQrcodeUrl;
	
	private String remarkTitle;
	
	private String nameDes;
	
	private String mobileDes;
	
	private String addressDes;
	
	private String userDepict;
	
	
	/**
	 * 下单时系统生成的唯一标识
	 */
	private String jjmNo;
	
	/**
	 * 打印打单次数
	 */
	private String printSignNum;
	/**
	 * 操作类型
	 */
	private String printSignType;

	public String getPrintSignType() {
		return printSignType;
	}

	public void setPrintSignType(String printSignType) {
		this.printSignType = printSignType;
	}

	/**
	 * This print count is kept as text. rePrintCount is an int and sign_printCount is another
	 * String, and the three are unrelated fields with no syncing between them.
	 */
	public String getPrintSignNum() {
		return printSignNum;
	}

	public void setPrintSignNum(String printSignNum) {
		this.printSignNum = printSignNum;
	}



	public String getFromType() {
		return fromType;
	}
	public void setFromType(String fromType) {
		this.fromType = fromType;
	}
	public String getYzdDiscount() {
		return yzdDiscount;
	}
	public void setYzdDiscount(String yzdDiscount) {
		this.yzdDiscount = yzdDiscount;
	}
	/**
	 * hideFreight is a String code, so compare it as text, for example
	 * "2".equals(getHideFreight()). Nothing here checks that the stored value is one of the three
	 * documented codes.
	 */
	public String getHideFreight() {
		return hideFreight;
	}
	public void setHideFreight(String hideFreight) {
		this.hideFreight = hideFreight;
	}
	/**
	 * 打印套版指令集合组合类
	 * */
	public PrintSheetCommandInfo getPrintTempRes() {
		return printTempRes;
	}
	/**
	 * The setter keeps the caller's reference rather than a copy. Later changes to that
	 * PrintSheetCommandInfo therefore show through getPrintTempRes, and passing null detaches it.
	 */
	public void setPrintTempRes(PrintSheetCommandInfo printTempRes) {
		this.printTempRes = printTempRes;
	}


	public boolean isOriginalsingle() {
		return originalsingle;
	}
	public void setOriginalsingle(boolean originalsingle) {
		this.originalsingle = originalsingle;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * sendCode is declared after its accessors, which Java permits. Like the other reference
	 * fields, it starts null.
	 */
	public String getSendCode() {
		return sendCode;
	}
	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}
	private String sendCode;
	

	
	public String getDes() {
		return des;
	}
	public void setDes(String des) {
		this.des = des;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getDepict() {
		return depict;
	}
	public void setDepict(String depict) {
		this.depict = depict;
	}


	public String getCardInfo() {
		return cardInfo;
	}
	public void setCardInfo(String cardInfo) {
		this.cardInfo = cardInfo;
	}
	public String getPremium() {
		return premium;
	}
	public void setPremium(String premium) {
		this.premium = premium;
	}
	public String getMarkingInfos() {
		return markingInfos;
	}
	public void setMarkingInfos(String markingInfos) {
		this.markingInfos = markingInfos;
	}



	/**
	 * @return the isSignReturn
	 */
	public Boolean getSignReturn() {
		// Returns the boxed value as is, so the result may be null. The method uses the get prefix
		// rather than is because, by JavaBeans convention, is applies only to primitive boolean.
		return isSignReturn;
	}
	/**
	 * @param isSignReturn the isSignReturn to set
	 */
	public void setSignReturn(Boolean isSignReturn) {
		// Accepts null, which returns the flag to its unset state.
		this.isSignReturn = isSignReturn;
	}
    
	public String getSignReturnMailNo() {
		return signReturnMailNo;
	}
	public void setSignReturnMailNo(String signReturnMailNo) {
		this.signReturnMailNo = signReturnMailNo;
	}
	public String getMarkingType() {
		return markingType;
	}
	public void setMarkingType(String markingType) {
		this.markingType = markingType;
	}
	public String getReceiverCountryCn() {
		return receiverCountryCn;
	}
	public void setReceiverCountryCn(String receiverCountryCn) {
		this.receiverCountryCn = receiverCountryCn;
	}
	
	
	
	/**
	 * @return the tsl
	 */
	public String getTsl() {
		return tsl;
	}
	/**
	 * @param tsl the tsl to set
	 */
	public void setTsl(String tsl) {
		this.tsl = tsl;
	}
	
	/**
	 * @return the Vip
	 */
	public String getYzdVipTag() {
		return yzdVipTag;
	}
	/**
	 * @param yzdVipTag the Vip to set
	 */
	public void setYzdVipTag(String yzdVipTag) {
		this.yzdVipTag = yzdVipTag;
	}
	/**
	 * 安全寄递(带号码)
	 */
	public String getSafeSenderPhone() {
		return safeSenderPhone;
	}
	public void setSafeSenderPhone(String safeSenderPhone) {
		this.safeSenderPhone = safeSenderPhone;
	}
	public String getSafeReceiverPhone() {
		return safeReceiverPhone;
	}
	public void setSafeReceiverPhone(String safeReceiverPhone) {
		this.safeReceiverPhone = safeReceiverPhone;
	}
	/**
	 * @return the collectionValue
	 */
	public String getCollectionValue() {
		return collectionValue;
	}
	/**
	 * @param collectionValue the collectionValue to set
	 */
	public void setCollectionValue(String collectionValue) {
		this.collectionValue = collectionValue;
	}
	/**
	 * @return the otherCharges
	 */
	public String getOtherCharges() {
		return otherCharges;
	}
	/**
	 * @param otherCharges the otherCharges to set
	 */
	public void setOtherCharges(String otherCharges) {
		this.otherCharges = otherCharges;
	}
	
	/**
	 * @return the settlementMethod
	 */
	public String getSettlementMethod() {
		return settlementMethod;
	}
	/**
	 * @param settlementMethod the settlementMethod to set
	 */
	public void setSettlementMethod(String settlementMethod) {
		this.settlementMethod = settlementMethod;
	}
	//****************************************************签回单面单打印相关****************start******************************
	/**
	 * @return the sign_salesman_code
	 */
	public String getSign_salesman_code() {
		// The sign_ accessors serve the sign-back label and read only the sign_ fields. None falls
		// back to main-label fields such as Mailno or SenderName when its own value is empty.
		return sign_salesman_code;
	}
	/**
	 * @param sign_salesman_code the sign_salesman_code to set
	 */
	public void setSign_salesman_code(String sign_salesman_code) {
		this.sign_salesman_code = sign_salesman_code;
	}
	public String getSign_org_id() {
		return sign_org_id;
	}
	/**
	 * @param sign_org_id the sign_org_id to set
	 */
	public void setSign_org_id(String sign_org_id) {
		this.sign_org_id = sign_org_id;
	}
	/**
	 * @return the sign_printCount
	 */
	public String getSign_printCount() {
		return sign_printCount;
	}
	/**
	 * @param sign_printCount the sign_printCount to set
	 */
	public void setSign_printCount(String sign_printCount) {
		this.sign_printCount = sign_printCount;
	}
	/**
	 * @return the sign_printTime
	 */
	public String getSign_printTime() {
		return sign_printTime;
	}
	/**
	 * @param sign_printTime the sign_printTime to set
	 */
	public void setSign_printTime(String sign_printTime) {
		this.sign_printTime = sign_printTime;
	}
	/**
	 * @return the sign_mailno
	 */
	public String getSign_mailno() {
		return sign_mailno;
	}
	/**
	 * @param sign_mailno the sign_mailno to set
	 */
	public void setSign_mailno(String sign_mailno) {
		this.sign_mailno = sign_mailno;
	}
	/**
	 * @return the sign_simple_name
	 */
	public String getSign_simple_name() {
		return sign_simple_name;
	}
	/**
	 * @param sign_simple_name the sign_simple_name to set
	 */
	public void setSign_simple_name(String sign_simple_name) {
		this.sign_simple_name = sign_simple_name;
	}
	/**
	 * @return the sign_ott_code
	 */
	public String getSign_ott_code() {
		return sign_ott_code;
	}
	/**
	 * @param sign_ott_code the sign_ott_code to set
	 */
	public void setSign_ott_code(String sign_ott_code) {
		this.sign_ott_code = sign_ott_code;
	}
	/**
	 * @return the sign_end_address
	 */
	public String getSign_end_address() {
		return sign_end_address;
	}
	/**
	 * @param sign_end_address the sign_end_address to set
	 */
	public void setSign_end_address(String sign_end_address) {
		this.sign_end_address = sign_end_address;
	}
	/**
	 * @return the sign_operation_branch
	 */
	public String getSign_operation_branch() {
		return sign_operation_branch;
	}
	/**
	 * @param sign_operation_branch the sign_operation_branch to set
	 */
	public void setSign_operation_branch(String sign_operation_branch) {
		this.sign_operation_branch = sign_operation_branch;
	}
	/**
	 * @return the sign_order_no
	 */
	public String getSign_order_no() {
		return sign_order_no;
	}
	/**
	 * @param sign_order_no the sign_order_no to set
	 */
	public void setSign_order_no(String sign_order_no) {
		this.sign_order_no = sign_order_no;
	}
	/**
	 * @return the sign_store_code
	 */
	public String getSign_store_code() {
		return sign_store_code;
	}
	/**
	 * @param sign_store_code the sign_store_code to set
	 */
	public void setSign_store_code(String sign_store_code) {
		this.sign_store_code = sign_store_code;
	}

	/**
	 * @return the sign_end_nm
	 */
	public String getSign_end_nm() {
		return sign_end_nm;
	}
	/**
	 * @param sign_end_nm the sign_end_nm to set
	 */
	public void setSign_end_nm(String sign_end_nm) {
		this.sign_end_nm = sign_end_nm;
	}
	/**
	 * @return the sign_end_tel
	 */
	public String getSign_end_tel() {
		return sign_end_tel;
	}
	/**
	 * @param sign_end_tel the sign_end_tel to set
	 */
	public void setSign_end_tel(String sign_end_tel) {
		this.sign_end_tel = sign_end_tel;
	}
	/**
	 * @return the sign_flag
	 */
	public String getSign_flag() {
		return sign_flag;
	}
	/**
	 * @param sign_flag the sign_flag to set
	 */
	public void setSign_flag(String sign_flag) {
		this.sign_flag = sign_flag;
	}
	/**
	 * @return the sign_customer_name
	 */
	public String getSign_customer_name() {
		return sign_customer_name;
	}
	/**
	 * @param sign_customer_name the sign_customer_name to set
	 */
	public void setSign_customer_name(String sign_customer_name) {
		this.sign_customer_name = sign_customer_name;
	}
	//****************************************************签回单面单打印相关****************end******************************
	public String getFreightRemark() {
		return freightRemark;
	}
	public void setFreightRemark(String freightRemark) {
		this.freightRemark = freightRemark;
	}
	
	/**
	 * agingThing is declared further down, next to rePrintCount. Where a field sits in the class
	 * body does not affect access.
	 */
	public String getAgingThing() {
		return agingThing;
	}
	public void setAgingThing(String agingThing) {
		this.agingThing = agingThing;
	}
	public String getYdp_wxScan_Ercode() {
		return ydp_wxScan_Ercode;
	}
	public void setYdp_wxScan_Ercode(String ydp_wxScan_Ercode) {
		this.ydp_wxScan_Ercode = ydp_wxScan_Ercode;
	}
	private int rePrintCount;
	private String agingThing;
	
	
	/**
	 * rePrintCount is the only int counter here. It starts at 0 and accepts any int, negative
	 * values included.
	 */
	public int getRePrintCount() {
		return rePrintCount;
	}
	public void setRePrintCount(int rePrintCount) {
		this.rePrintCount = rePrintCount;
	}
	public boolean isYdp_timely() {
		return ydp_timely;
	}
	public void setYdp_timely(boolean ydp_timely) {
		this.ydp_timely = ydp_timely;
	}
	public boolean isYdp_freewriter() {
		return ydp_freewriter;
	}
	public void setYdp_freewriter(boolean ydp_freewriter) {
		this.ydp_freewriter = ydp_freewriter;
	}
	public String getYdp_address() {
		return ydp_address;
	}
	public void setYdp_address(String ydp_address) {
		this.ydp_address = ydp_address;
	}
	public String getYdp_des_wxScan() {
		return ydp_des_wxScan;
	}
	public void setYdp_des_wxScan(String ydp_des_wxScan) {
		this.ydp_des_wxScan = ydp_des_wxScan;
	}
	public String getYdp_des_tongCheng() {
		return ydp_des_tongCheng;
	}
	public void setYdp_des_tongCheng(String ydp_des_tongCheng) {
		this.ydp_des_tongCheng = ydp_des_tongCheng;
	}
	public boolean isIs_guo_guo() {
		return is_guo_guo;
	}
	public String getYdp_tongCheng_Ercode() {
		return ydp_tongCheng_Ercode;
	}
	public void setYdp_tongCheng_Ercode(String ydp_tongCheng_Ercode) {
		this.ydp_tongCheng_Ercode = ydp_tongCheng_Ercode;
	}
	public String getYdp_name() {
		return ydp_name;
	}
	public void setYdp_name(String ydp_name) {
		this.ydp_name = ydp_name;
	}
	public String getYdp_phone() {
		return ydp_phone;
	}
	public void setYdp_phone(String ydp_phone) {
		this.ydp_phone = ydp_phone;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public String getIsInterParts() {
		return isInterParts;
	}
	public void setIsInterParts(String isInterParts) {
		this.isInterParts = isInterParts;
	}
	public String getIsProtectPrivacy() {
		return isProtectPrivacy;
	}
	public void setIsProtectPrivacy(String isProtectPrivacy) {
		this.isProtectPrivacy = isProtectPrivacy;
	}
	public boolean isLatePrint() {
		return latePrint;
	}
	public void setLatePrint(boolean latePrint) {
		this.latePrint = latePrint;
	}
	public String getExtraRequirement() {
		return extraRequirement;
	}
	public void setExtraRequirement(String extraRequirement) {
		this.extraRequirement = extraRequirement;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getTagCode() {
		return tagCode;
	}
	public void setTagCode(String tagCode) {
		this.tagCode = tagCode;
	}
	public String getProduct_type() {
		return product_type;
	}
	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}
	public String getReceiver_country() {
		return receiver_country;
	}
	public void setReceiver_country(String receiver_country) {
		this.receiver_country = receiver_country;
	}
	/**
	 * This returns the same field as isIs_guo_guo.
	 */
	public boolean is_guo_guo() {
		return is_guo_guo;
	}
	public void setIs_guo_guo(boolean is_guo_guo) {
		this.is_guo_guo = is_guo_guo;
	}
	public String getMidFirstCode() {
		return midFirstCode;
	}
	public void setMidFirstCode(String midFirstCode) {
		this.midFirstCode = midFirstCode;
	}
	public String getMidSecondCode() {
		return midSecondCode;
	}
	public void setMidSecondCode(String midSecondCode) {
		this.midSecondCode = midSecondCode;
	}
	public String getMidThirdCode() {
		return midThirdCode;
	}
	public void setMidThirdCode(String midThirdCode) {
		this.midThirdCode = midThirdCode;
	}
	public String getEnd_site() {
		return end_site;
	}
	public void setEnd_site(String end_site) {
		this.end_site = end_site;
	}
	public String getSenderTransformCenter() {
		return senderTransformCenter;
	}
	public void setSenderTransformCenter(String senderTransformCenter) {
		this.senderTransformCenter = senderTransformCenter;
	}
	public String getReceiverTransformCenter() {
		return receiverTransformCenter;
	}
	public void setReceiverTransformCenter(String receiverTransformCenter) {
		this.receiverTransformCenter = receiverTransformCenter;
	}
	public String getSubShipId() {
		return subShipId;
	}
	public void setSubShipId(String subShipId) {
		this.subShipId = subShipId;
	}
	public String getBarcodenum() {
		return barcodenum;
	}
	public void setBarcodenum(String barcodenum) {
		this.barcodenum = barcodenum;
	}
	////**********************************************标准新增面单参数*********************************************************//////
    public String getStart_address() {
		return Start_address;
	}
	public void setStart_address(String start_address) {
		// The parameter differs from the field Start_address only in the case of its first letter,
		// so the bare assignment targets the field. Giving the parameter the field's exact name
		// would turn this line into a self-assignment that leaves the field null.
		Start_address = start_address;
	}
	public String getNum_now() {
		return num_now;
	}
	public void setNum_now(String num_now) {
		this.num_now = num_now;
	}

	public String getReceiverName() {
		return ReceiverName;
	}
	public void setReceiverName(String receiverName) {
		// This setter relies on the same case-only distinction as setStart_address: ReceiverName
		// is the field and receiverName is the parameter.
		ReceiverName = receiverName;
	}
	public String getStart_site() {
		return start_site;
	}
	public void setStart_site(String start_site) {
		this.start_site = start_site;
	}
	public String getReceiverPhone() {
		return ReceiverPhone;
	}
	public void setReceiverPhone(String receiverPhone) {
		ReceiverPhone = receiverPhone;
	}
	public String getReceiverMobile() {
		return ReceiverMobile;
	}
	public void setReceiverMobile(String receiverMobile) {
		ReceiverMobile = receiverMobile;
	}
	public String getReceiver_recOfAddress() {
		return Receiver_recOfAddress;
	}
	public void setReceiver_recOfAddress(String receiver_recOfAddress) {
		Receiver_recOfAddress = receiver_recOfAddress;
	}
	public String getSenderName() {
		return SenderName;
	}
	public void setSenderName(String senderName) {
		SenderName = senderName;
	}
	public String getReceiver_sendAddress() {
		return Receiver_sendAddress;
	}
	/**
	 * selectpack sits between the two Receiver_sendAddress accessors and is declared just below
	 * them. It starts null.
	 */
	public String getSelectpack() {
		return selectpack;
	}
	public void setSelectpack(String selectpack) {
		this.selectpack = selectpack;
	}
	private String selectpack;
	public void setReceiver_sendAddress(String receiver_sendAddress) {
		Receiver_sendAddress = receiver_sendAddress;
	}
	public String getSenderPhone() {
		return SenderPhone;
	}
	public void setSenderPhone(String senderPhone) {
		SenderPhone = senderPhone;
	}
	public String getSenderMobile() {
		return SenderMobile;
	}
	public void setSenderMobile(String senderMobile) {
		SenderMobile = senderMobile;
	}
	public String getSender_recOfAddress() {
		return Sender_recOfAddress;
	}
	public void setSender_recOfAddress(String sender_recOfAddress) {
		Sender_recOfAddress = sender_recOfAddress;
	}
	public String getSender_sendAddress() {
		return Sender_sendAddress;
	}
	public void setSender_sendAddress(String sender_sendAddress) {
		Sender_sendAddress = sender_sendAddress;
	}

	public String getPrintDate() {
		return PrintDate;
	}
	public void setPrintDate(String printDate) {
		PrintDate = printDate;
	}
	public String getPrintTime() {
		return PrintTime;
	}
	public void setPrintTime(String printTime) {
		PrintTime = printTime;
	}
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public String getOrdertype() {
		return Ordertype;
	}
	public void setOrdertype(String ordertype) {
		Ordertype = ordertype;
	}
	public String getMailno() {
		return Mailno;
	}
	public void setMailno(String mailno) {
		Mailno = mailno;
	}

	public String getSender_company() {
		return sender_company;
	}
	public void setSender_company(String sender_company) {
		this.sender_company = sender_company;
	}
	public String getReceiver_company() {
		return receiver_company;
	}
	public void setReceiver_company(String receiver_company) {
		this.receiver_company = receiver_company;
	}


	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getQrcode() {
		return qrcode;
	}
	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
	public String getMailno_barcode() {
		return mailno_barcode;
	}
	public void setMailno_barcode(String mailno_barcode) {
		this.mailno_barcode = mailno_barcode;
	}
	public String getLattice_mouth_no() {
		return lattice_mouth_no;
	}
	public void setLattice_mouth_no(String lattice_mouth_no) {
		this.lattice_mouth_no = lattice_mouth_no;
	}
	/**
	 * cus_area1 and cus_area2 are declared after this getter, and both start null.
	 */
	public String getCus_area1() {
		return cus_area1;
	}
	private String cus_area1;
	private String cus_area2;

	public void setCus_area1(String cus_area1) {
		this.cus_area1 = cus_area1;
	}
	public String getCus_area2() {
		return cus_area2;
	}
	public void setCus_area2(String cus_area2) {
		this.cus_area2 = cus_area2;
	}

	public String getSender_address() {
		return sender_address;
	}
	public void setSender_address(String sender_address) {
		this.sender_address = sender_address;
	}
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getObject_name() {
		return object_name;
	}
	public void setObject_name(String object_name) {
		this.object_name = object_name;
	}
	public String getDelivery_way() {
		return delivery_way;
	}
	public void setDelivery_way(String delivery_way) {
		this.delivery_way = delivery_way;
	}
	public String getCase_number() {
		return case_number;
	}
	public void setCase_number(String case_number) {
		this.case_number = case_number;
	}
	public String getPackaging() {
		return packaging;
	}
	public void setPackaging(String packaging) {
		this.packaging = packaging;
	}
	public String getInsurance_amount() {
		return Insurance_amount;
	}
	public void setInsurance_amount(String insurance_amount) {
		Insurance_amount = insurance_amount;
	}

	/**
	 * The three freight amounts are Strings. Any sums or currency formatting happen in the caller.
	 */
	public String getDaofu_freight() {
		return daofu_freight;
	}

	public void setDaofu_freight(String daofu_freight) {
		this.daofu_freight = daofu_freight;
	}

	public String getHuidan_freight() {
		return huidan_freight;
	}

	public void setHuidan_freight(String huidan_freight) {
		this.huidan_freight = huidan_freight;
	}

	public String getDaishou_freight() {
		return daishou_freight;
	}

	public void setDaishou_freight(String daishou_freight) {
		this.daishou_freight = daishou_freight;
	}

	/**
	 * No unit is recorded for volume here; it is stored and returned as given.
	 */
	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	private String daofu_freight;//到付运费
	private String huidan_freight;//回单运费
	private String daishou_freight;//货款代收金额
	private String volume;

	public String getSmileOrderType() {
		return smileOrderType;
	}
	public void setSmileOrderType(String smileOrderType) {
		this.smileOrderType = smileOrderType;
	}
	private String smileOrderType;	//微笑服务订单类型
	/**
	 * containUserPage is primitive, so leaving it unset has the same effect as passing false: the
	 * area is not printed.
	 */
	public boolean isContainUserPage() {
		return containUserPage;
	}
	public void setContainUserPage(boolean containUserPage) {
		this.containUserPage = containUserPage;
	}
	public String getJjmQrcodeUrl() {
		return jjmQrcodeUrl;
	}
	public void setJjmQrcodeUrl(String jjmQrcodeUrl) {
		this.jjmQrcodeUrl = jjmQrcodeUrl;
	}
	public String getRemarkTitle() {
		return remarkTitle;
	}
	public void setRemarkTitle(String remarkTitle) {
		this.remarkTitle = remarkTitle;
	}
	public String getNameDes() {
		return nameDes;
	}
	public void setNameDes(String nameDes) {
		this.nameDes = nameDes;
	}
	public String getMobileDes() {
		return mobileDes;
	}
	public void setMobileDes(String mobileDes) {
		this.mobileDes = mobileDes;
	}
	public String getAddressDes() {
		return addressDes;
	}
	public void setAddressDes(String addressDes) {
		this.addressDes = addressDes;
	}
	public String getUserDepict() {
		return userDepict;
	}
	public void setUserDepict(String userDepict) {
		this.userDepict = userDepict;
	}
	
	/**
	 * Returns the identifier unchanged. This class does not generate it, so it stays null until a
	 * caller sets it.
	 */
	public String getJjmNo() {
		return jjmNo;
	}
	public void setJjmNo(String jjmNo) {
		this.jjmNo = jjmNo;
	}
	
}
