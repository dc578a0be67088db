/*
 * Lays out courier waybills and related slips on a YDPrinter canvas. Each public draw method reads
 * one OrderPrintInfo, derives display strings (masked or spaced phones, shortened names, prefixed
 * addresses, service labels and fees), then calls pageSetUp and issues fixed-coordinate drawLine,
 * drawText, drawBarCode, drawQrCode and rectangle calls. The waybill layouts repeat the same
 * derivation steps and share the private seventeenCode helper for barcodes and the isInterOrder
 * field, which switches how the receiver address is built. Service boxes come from the JSON in
 * getMarkingInfos, or from order-type fields when that is empty. drawSignPrintModel scales its
 * design coordinates through changePx.
 */
package com.prisalin.chqapp.printer.model;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.bonree.sdk.agent.engine.external.FastJsonInstrumentation;
import com.prisalin.chqapp.printer.bean.CODBean;
import com.prisalin.chqapp.printer.bean.CountryType;
import com.prisalin.chqapp.printer.bean.DFBean;
import com.prisalin.chqapp.printer.bean.INSUREDBean;
import com.prisalin.chqapp.printer.bean.RETURNBean;
import com.prisalin.chqapp.utils.CommonUtil;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.print.base.YDPrinter;
import com.prisalin.print.info.OrderPrintInfo;
import com.prisalin.print.manager.BluetoothManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonModel {

	/**
	 * Log tag for the address-length debug lines written while wrapping receiver and sender
	 * addresses in the waybill layouts.
	 */
	public static final String TAG = "CommonModel";

	/**
	 * Read by drawOneOrderModel, drawSignReturnModel, drawModel and drawSendModel. When true, the
	 * receiver block prints a "country,street" string built from getReceiver_country and the
	 * trimmed getReceiver_recOfAddress. When false, the already prefixed printAddress (or the
	 * receiver address in drawSendModel) is wrapped instead. Starts false for each new instance.
	 */
	private boolean isInterOrder = false;//是否为国际订单

	//字体大小
	private static final int FONT_ONE = 1;
	/**
	 * Font size codes passed as the fourth drawText argument. drawModel and drawSignPrintModel
	 * pass these by name. The other layouts pass the same integers as literals, so changing a
	 * value here does not resize their text.
	 */
	private static final int FONT_TWO = 2;

	private static final int FONT_THREE = 3;
	private static final int FONT_FOUR = 4;
	private static final int FONT_SIX = 6;

	public CommonModel() {
	}

	/**
	 * 绘制单张运单
	 */
	public void drawOneOrderModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {
		// Despite its name, this holds the receiver's phone. Privacy mode is on when
		// getIsProtectPrivacy equals "1" or the marking type contains "PRI". In that mode a
		// non-empty getSafeReceiverPhone is printed exactly as supplied. Only when it is empty is
		// the mobile (or else the landline) taken and masked, e.g. 12345678901 becomes "123 ****
		// 8901".
		String sndMan_phone;
		String receiverName = orderPrintInfo.getReceiverName();

		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {

			// The safe phone skips both masking and the 3-4-4 spacing, so whatever format the
			// server sends is what prints.
			sndMan_phone = orderPrintInfo.getSafeReceiverPhone();
			if (StringUtils.isEmpty(sndMan_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
					sndMan_phone = orderPrintInfo.getReceiverPhone();
				} else {
					sndMan_phone = orderPrintInfo.getReceiverMobile();
				}
				// Masking applies only to exactly 11 characters. Any other length, such as a
				// landline with an area code, prints unmasked and unspaced in full.
				if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
					sndMan_phone = sndMan_phone.substring(0, 3) + " **** " + sndMan_phone.substring(7, 11);
				}
			}

			// In privacy mode the receiver name becomes its first character plus "**", even when
			// the safe phone was used. An empty name makes substring(0, 1) throw
			// StringIndexOutOfBoundsException, and a null name throws NullPointerException, so
			// this path needs a non-empty receiver name.
			receiverName = receiverName.substring(0, 1) + "**";
		} else {
			// Outside privacy mode the mobile wins over the landline. An 11-character value is
			// split 3-4-4 with spaces, e.g. 12345678901 prints as "123 4567 8901".
			if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
				sndMan_phone = orderPrintInfo.getReceiverPhone();
			} else {
				sndMan_phone = orderPrintInfo.getReceiverMobile();
			}
			if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
				sndMan_phone = sndMan_phone.substring(0, 3) + " " + sndMan_phone.substring(3, 7) + " " + sndMan_phone.substring(7, 11);
			}
		}

		// The sender side follows a different rule from the receiver. In privacy mode a raw sender
		// number is spaced but never starred, and the sender name is shortened only when a safe
		// sender phone exists.
		String senderName = orderPrintInfo.getSenderName();
		String rec_phone;
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {
			rec_phone = orderPrintInfo.getSafeSenderPhone();
			if (StringUtils.isEmpty(rec_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
					rec_phone = orderPrintInfo.getSenderPhone();
				} else {
					rec_phone = orderPrintInfo.getSenderMobile();
				}
				if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
					rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
				}
			} else {
				// The sender name is shortened only on this branch, when getSafeSenderPhone
				// returned something non-empty. A null or empty sender name throws here.
				senderName = senderName.substring(0, 1) + "**";
			}

		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
				rec_phone = orderPrintInfo.getSenderPhone();
			} else {
				rec_phone = orderPrintInfo.getSenderMobile();
			}
			if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
				rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
			}
		}

		// The receiver address joins the trimmed district part and street part with one space, but
		// only when both are non-null. Otherwise it stays an empty string, and the receiver block
		// then draws one empty line.
		String receiverAddress = "";
		if (orderPrintInfo != null) {
			if (orderPrintInfo.getReceiver_sendAddress() != null && orderPrintInfo.getReceiver_recOfAddress() != null) {
				receiverAddress = orderPrintInfo.getReceiver_sendAddress().toString().trim() + " " + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}
		}

		// The sender address is concatenated without trimming or null checks. A null part
		// therefore appears as the literal text "null" in the printed address, following Java
		// string concatenation.
		String address = orderPrintInfo.getSender_sendAddress() + " " + orderPrintInfo.getSender_recOfAddress();

		// The result of getCountryList for getReceiverCountryCn is kept as a prefix. A non-empty
		// value is prepended to the receiver address of non-international orders a few lines
		// below.
		String isSouthTwon = CountryType.getCountryList(orderPrintInfo.getReceiverCountryCn());

		//判断是否是国际
		boolean isInternational = false;
		// An order counts as international only when getOrdertype equals "国际散单" and
		// getReceiver_country is not in getCountryDesList. Countries in that list print like
		// domestic orders and receive the getCountryList prefix instead.
		if (StringUtils.equals("国际散单", orderPrintInfo.getOrdertype())) {
			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				isInternational = false;
			} else {
				isInternational = true;
			}
		}

		// International orders get getReceiverCountryCn prepended. printAddress then replaces the
		// whole string with the fixed notice, so their street never reaches this label; only the
		// prefix rule matters for non-international ones.
		if (isInternational) {
			String countative = orderPrintInfo.getReceiverCountryCn() + " ";
			receiverAddress = countative + receiverAddress;

		} else {
			if (CommonUtil.notNull(isSouthTwon)) {
				receiverAddress = isSouthTwon + " " + receiverAddress;
			}
		}

		String printAddress = receiverAddress;
		if (isInternational) {
			printAddress = "此件是国际件,收件人地址隐藏了,请正常发出";
		}

		// Every later coordinate assumes this 600 by 1010 page. The horizontal rules at y 94, 164,
		// 294, 340, 395, 559, 664, 704, 744 and 856 cut the label into bands. The vertical rules
		// at x 252, 272 and 404 split some bands into cells that the text below fills.
		ydPrinter.pageSetUp(600, 1010);//设置纸张大小
		// Together with product_type "100", containsTK picks which of two product texts prints in
		// the top-right corner. When no service box or flag exists, the same choice fills the
		// bottom-right slot.
		boolean containsTK = StringUtils.isContainsTK(orderPrintInfo.getProduct_type());
		//第一组直线 X轴从24-556 Y轴94点
		ydPrinter.drawLine(1, 24, 94, 556, 94, true);
		ydPrinter.drawLine(1, 24, 164, 556, 164, true);
		ydPrinter.drawLine(1, 24, 294, 556, 294, true);
		ydPrinter.drawLine(1, 24, 340, 404, 340, true);
		ydPrinter.drawLine(1, 24, 395, 404, 395, true);
		ydPrinter.drawLine(1, 24, 559, 404, 559, true);
		ydPrinter.drawLine(1, 24, 664, 556, 664, true);
		ydPrinter.drawLine(1, 24, 704, 556, 704, true);
		ydPrinter.drawLine(1, 24, 744, 556, 744, true);
		ydPrinter.drawLine(1, 24, 856, 556, 856, true);

		ydPrinter.drawLine(1, 252, 664, 252, 744, true);
		ydPrinter.drawLine(1, 272, 294, 272, 340, true);
		ydPrinter.drawLine(1, 404, 294, 404, 744, true);

		//打印顶部
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
		// When getFromType is "sign_detail_mail_mark_print", the reprint header replaces the
		// normal strip. It prints the current user's CP code and employee code from SPController
		// and the current time. This path needs a logged-in user, because getCurrentUser is
		// dereferenced directly.
		if ("sign_detail_mail_mark_print".equals(orderPrintInfo.getFromType())) {
			//补打
			ydPrinter.drawText(40, 29, "* 补 * " + SPController.getInstance().getCurrentUser().getCpCode() + "-" + SPController.getInstance().getCurrentUser().getEmpCode() + "*" + formatter.format(System.currentTimeMillis()), 2, 0, 0, false, false);
		} else {
			// The normal header repeats the mail number with a trailing "*" twice, then the
			// current time formatted with the China locale.
			ydPrinter.drawText(20, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
			ydPrinter.drawText(220, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
			ydPrinter.drawText(400, 4, formatter.format(System.currentTimeMillis()), 1, 0, 0, false, false);
		}

		// The mail number is repeated along the bottom edge at y 926. With the rotation argument
		// set to 1, it also runs down both side margins (x 0 and x 556) every 150 dots from y 4 to
		// 904.
		ydPrinter.drawText(0, 926, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 926, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(400, 926, orderPrintInfo.getMailno(), 1, 0, 0, false, false);

		//左侧竖着单号
		ydPrinter.drawText(0, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//右侧竖着单号
		ydPrinter.drawText(556, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//产品类型
		if (containsTK || StringUtils.equals("100", orderPrintInfo.getProduct_type())) {
			ydPrinter.drawText(474, 54, "智橙网", 3, 0, 1, false, false);
		} else {
			ydPrinter.drawText(474, 54, "普快", 3, 0, 1, false, false);
		}

		//国际件大框
		if (StringUtils.equals("international", orderPrintInfo.getOrder_type())) {
			// This big-box text tests getOrder_type against "international". That is a different
			// field from the getOrdertype test used for isInternational, so the two can disagree.
			ydPrinter.drawText(324, 59, "国际散单", 2, 0, 1, false, false);
		}

		// Service-box state for this label. The labels decide which boxes are drawn, the values
		// are the amounts printed inside them, and the three fees are added into the service
		// charge in the fee detail line further down. flag holds the text for the bottom-right
		// triple box.
		String insValue = "";
		String insLabel = "";
		String codValue = "";
		String codLabel = "";
		double insFee = 0;                //保价费
		double codFee = 0;                //代收费
		double returnFee = 0;             //签单费用
		String returnLabel = "";
		String returnValue = "";
		String flag = "";        //地址标签

		// When marking infos exist they drive the boxes. Every hyphen in the whole JSON text is
		// removed before parsing into AddValueModel, including any inside values. The display text
		// from getPrintMarkingTypes then decides which services apply, rather than which sections
		// the JSON contains.
		if (CommonUtil.notNull(orderPrintInfo.getMarkingInfos())) {
			String MarkingInfos = orderPrintInfo.getMarkingInfos().replaceAll("-", "");                    //先去掉所有的中划线
			AddValueModel maleVo = FastJsonInstrumentation.parseObject(MarkingInfos, AddValueModel.class);
			String markType = orderPrintInfo.getMarkingType();

			String markingText = CommonUtil.getPrintMarkingTypes(markType);

			// The four section beans are used without null checks. If markingText names a service
			// whose section is absent from the JSON, the getValue or getPay call on it throws
			// NullPointerException.
			RETURNBean returnBean = maleVo.getRETURN();
			INSUREDBean insuredBean = maleVo.getINSURED();
			DFBean dfBean = maleVo.getDF();
			CODBean codBean = maleVo.getCOD();

			// The first box holds exactly one service, chosen in this order: insured value, then
			// freight collect ("到付"), then cold chain ("冷链"). Only the insured case contributes a
			// fee. Cold chain shows its label with an empty value.
			if (StringUtils.isContains(markingText, "韵保价")) {
				insLabel = "韵保价";
				insValue = "￥" + insuredBean.getValue();
				if (CommonUtil.notNull(insuredBean.getPay())) {
					insFee = insuredBean.getPay();
				}
			} else if (StringUtils.isContains(markingText, "到付")) {
				insLabel = "到付";
				insValue = "￥" + dfBean.getValue();
			} else if (StringUtils.isContains(markingText, "冷链")) {
				insLabel = "冷链";
				insValue = "";
			} else {
				insLabel = "";
				insValue = "";
			}

			// The collection-on-delivery fee is truncated to an int before being stored, so a pay
			// of 2.5 adds 2.0 to the service charge. The label and amount go in the second box at
			// x 130.
			if (StringUtils.isContains(markingText, "代收货款")) {
				codLabel = "代收货款";
				codValue = "￥" + codBean.getValue();
				if (CommonUtil.notNull(codBean.getPay())) {
					codFee = codBean.getPay().intValue();
				}
			} else {
				codLabel = "";
				codValue = "";
			}

			// A signed return always adds a fee: the JSON pay value when present, otherwise 5. Its
			// label also triggers the return box at the bottom right and replaces the
			// advertisement area with handling notes.
			if (StringUtils.isContains(markingText, "签单返回")) {

				if (CommonUtil.notNull(returnBean.getPay())) {
					returnFee = returnBean.getPay();
				} else {
					returnFee = 5;//未返回费用时默认5元
				}
				returnLabel = "签单返回";
				returnValue = "【母单】";
			} else {
				returnLabel = "";
				returnValue = "";
			}
			// flag is set from only this one marking text. When set, it takes the bottom-right
			// slot at 464,816 instead of the product text.
			if (StringUtils.isContains(markingText, "智橙网")) {
				flag = "智橙网";
			} else {
				flag = "";
			}

		} else {
			// Fallback when marking infos are absent. An order_type of "insured" takes the
			// declared value from getOtherCharges and the fee from getPremium, both defaulting to
			// 0. Otherwise an ordertype of "代收货款" shows the collection value with no fee. Amounts
			// print with two decimals, e.g. 300 becomes "￥300.00".
			if ("insured".equalsIgnoreCase(orderPrintInfo.getOrder_type())) {
				insLabel = "韵保价";
				insValue = "￥" + String.format("%.2f", (CommonUtil.notNull(orderPrintInfo.getOtherCharges())
						? Double.valueOf(orderPrintInfo.getOtherCharges()) : 0));
				insFee = CommonUtil.notNull(orderPrintInfo.getPremium())
						? Double.valueOf(orderPrintInfo.getPremium()) : 0;
			} else if ("代收货款".equalsIgnoreCase(orderPrintInfo.getOrdertype())) {
				codLabel = "代收货款";
				codValue = "￥" + String.format("%.2f",
						(CommonUtil.notNull(orderPrintInfo.getCollectionValue())
								? Double.valueOf(orderPrintInfo.getCollectionValue()) : 0));
			}
		}

		// The boxes sit side by side at the top, at x 20 and x 130, both at y 45. The return box
		// sits near the bottom right at 444,866, so it and the flag slot at 816 occupy different
		// rows.
		if (!StringUtils.isEmpty(insLabel)) {
			ydPrinter.drawTwoLineRectangle(2, insLabel, insValue, 20, 45);
		}

		if (!StringUtils.isEmpty(codLabel)) {
			ydPrinter.drawTwoLineRectangle(2, codLabel, codValue, 130, 45);
		}

		if (!StringUtils.isEmpty(returnLabel)) {
			ydPrinter.drawSignReturnRectangle(2, returnLabel, returnValue, 444, 866);
		}

		// When there is no flag and none of the three service labels, the bottom-right slot
		// repeats the header's product text instead of staying blank.
		if (!StringUtils.isEmpty(flag)) {
			ydPrinter.drawRectangleThree(2, 464, 816, flag, true);
		} else {
			if (StringUtils.isEmpty(insLabel) && StringUtils.isEmpty(codLabel) && StringUtils.isEmpty(returnLabel)) {
				if (containsTK || StringUtils.equals("100", orderPrintInfo.getProduct_type())) {
					ydPrinter.drawText(474, 816, "智橙网", 3, 0, 1, false, false);
				} else {
					ydPrinter.drawText(474, 816, "普快", 3, 0, 1, false, false);
				}
			}
		}

		// The printer-type switch only changes the font of the lattice-mouth number: the first
		// case uses font 6, and every other case, default included, uses 4. Start address and
		// current number print identically for all types. A null mType skips all three fields.
		if (ydPrinter != null) {
			if (ydPrinter.mType != null) {
				switch (ydPrinter.mType) {
				case HaoShun:
					ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
					ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
					ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
							? orderPrintInfo.getLattice_mouth_no() : "", 6, 0, 0, false, false);
					break;
				case XBYMB:
					ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
					ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
					ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
							? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
					break;
				case QiRui:
					ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
					ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
					ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
							? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
					break;

				default:
					ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
					ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
					ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
							? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
					break;
				}
			}
		}

		// The mail number prints rotated beside the vertical barcode. The horizontal barcode then
		// goes at 80,174 with the plain number under it at y 264. seventeenCode picks the bar
		// spacing for each.
		ydPrinter.drawText(424, 564, orderPrintInfo.getMailno(), 2, 1, 0, false, false);//竖着打印单号
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 464, 589, orderPrintInfo.getMailno(), 1, "vertical");
		//横着打印单号
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 80, 174, orderPrintInfo.getMailno(), 0, "horizontal");
		ydPrinter.drawText(200, 264, orderPrintInfo.getMailno(), 2, 0, 0, false, false);

		//始发网点
		String start_site = orderPrintInfo.getStart_site();
		// The start site wraps at 17 characters. Up to 17 print in font 2 on one line, and up to
		// 34 print in font 1 on two lines. Longer names are cut at 34 with no ellipsis, e.g. 40
		// characters print 0-17 and 17-34.
		if (!StringUtils.isEmpty(start_site)) {
			int startAddressLength = start_site.length();
			if (startAddressLength <= 17) {
				ydPrinter.drawText(40, 309, start_site, 2, 0, 0, false, false);
			} else if (startAddressLength > 17 && startAddressLength <= 34) {
				ydPrinter.drawText(40, 304, start_site.substring(0, 17), 1, 0, 0, false, false);
				ydPrinter.drawText(40, 324, start_site.substring(17, startAddressLength), 1, 0, 0, false, false);
			} else if (startAddressLength > 34) {
				ydPrinter.drawText(40, 304, start_site.substring(0, 17), 1, 0, 0, false, false);
				ydPrinter.drawText(40, 324, start_site.substring(17, 34), 1, 0, 0, false, false);
			}
		}

		//包装类型
		ydPrinter.drawText(40, 350, orderPrintInfo.getSelectpack(), 3, 0, 0, false, false);

		//派前电联标识
		if (StringUtils.equals("1", orderPrintInfo.getSmileOrderType())
				|| StringUtils.equals("1", orderPrintInfo.getYzdVipTag())
				|| StringUtils.equals("2", orderPrintInfo.getYzdVipTag())) {
			// The call-before-delivery text is printed unless smileOrderType is "3" and the VIP
			// tag is neither "1" nor "2". The first two branches draw the same text; the last
			// draws an empty string at the same spot.
			ydPrinter.drawText(294, 309, "派前电联", 2, 0, 0, false, false);
		} else if (!StringUtils.equals("3", orderPrintInfo.getSmileOrderType())) {
			ydPrinter.drawText(294, 309, "派前电联", 2, 0, 0, false, false);
		} else {
			ydPrinter.drawText(294, 309, "", 2, 0, 0, false, false);
		}

		// In the receiver block, the name is limited to 10 characters. International orders print
		// getReceiverCountryCn in place of the name, followed by the phone.
		ydPrinter.drawText(20, 445, "收", 3, 0, 1, false, false);
		String sendUserName = receiverName;
		if (10 < sendUserName.length()) {
			sendUserName = sendUserName.substring(0, 10);
		}
		if (isInternational) {
			ydPrinter.drawText(60, 405, orderPrintInfo.getReceiverCountryCn() + "  " + sndMan_phone, 2, 0, 1, false, false);
		} else {
			ydPrinter.drawText(60, 405, sendUserName + "  " + sndMan_phone, 2, 0, 1, false, false);
		}

		// The isInterOrder layout builds "country,street" from getReceiver_country and the trimmed
		// street part. For countries in getCountryDesList it also prefixes getReceiverCountryCn.
		// getReceiver_recOfAddress is dereferenced without a null check.
		if (isInterOrder) {
			//国际件
			String receiver_countnative = orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			receiver_countnative = orderPrintInfo.getReceiver_country() + "," + receiver_countnative;

			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			// Both receiver address branches wrap at 14 characters per line, 30 dots apart, for at
			// most three lines. Exactly 42 characters fit; anything longer is cut to 42 plus
			// "...". Example: 30 characters print 0-14, 14-28 and 28-30.
			int mtcLength = receiver_countnative.length();
			if (14 > mtcLength) {
				ydPrinter.drawText(60, 430, receiver_countnative, 2, 0, 1, false, false);
			} else if (14 <= mtcLength && 28 > mtcLength) {
				ydPrinter.drawText(60, 430, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(14, mtcLength), 2, 0, 1, false, false);
			} else if (28 <= mtcLength && mtcLength < 42) {
				ydPrinter.drawText(60, 430, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 490, receiver_countnative.substring(28, mtcLength), 2, 0, 1, false, false);
			} else if (42 == mtcLength) {
				ydPrinter.drawText(60, 430, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 490, receiver_countnative.substring(28, 42), 2, 0, 1, false, false);
			} else {
				ydPrinter.drawText(60, 430, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				String targetStr = receiver_countnative.substring(28, 42) + "...";
				ydPrinter.drawText(60, 490, targetStr, 2, 0, 1, false, false);
			}
		} else {

			// printAddress is either the prefixed receiver address or, for international orders,
			// the fixed notice string. An empty address draws one empty line at y 430.
			int mtcLength = printAddress.length();
			Log.d(TAG, "收件人" + mtcLength);

			if (14 > mtcLength) {
				ydPrinter.drawText(60, 430, printAddress, 2, 0, 1, false, false);
			} else if (14 <= mtcLength && 28 > mtcLength) {
				ydPrinter.drawText(60, 430, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, printAddress.substring(14, mtcLength), 2, 0, 1, false, false);
			} else if (28 <= mtcLength && mtcLength < 42) {
				Log.d(TAG, "收件人2" + mtcLength);

				ydPrinter.drawText(60, 430, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, printAddress.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 490, printAddress.substring(28, mtcLength), 2, 0, 1, false, false);
			} else if (42 == mtcLength) {
				Log.d(TAG, "收件人3" + mtcLength);

				ydPrinter.drawText(60, 430, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, printAddress.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 490, printAddress.substring(28, 42), 2, 0, 1, false, false);
			} else {
				ydPrinter.drawText(60, 430, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, printAddress.substring(14, 28), 2, 0, 1, false, false);
				String targetStr = printAddress.substring(28, 42) + "...";
				ydPrinter.drawText(60, 490, targetStr, 2, 0, 1, false, false);
			}
		}

		// In the sender block, the name length is checked through TextUtils.isEmpty. A null sender
		// name is not cut, so it prints as "null" in the concatenation rather than throwing.
		ydPrinter.drawText(20, 589, "寄", 3, 0, 1, false, false);
		String rec_name = senderName;
		if (!TextUtils.isEmpty(senderName) && 10 < rec_name.length()) {
			rec_name = senderName.substring(0, 10);
		}
		ydPrinter.drawText(60, 569, rec_name + "  " + rec_phone, 2, 0, 0, false, false);

		// The sender address wraps at 20 characters per line in font 1, 20 dots apart, up to three
		// lines. Past 60 characters the third line is cut and "..." appended. Example: 45
		// characters print 0-20, 20-40 and 40-45.
		int addressMtcLength = address.length();
		Log.d(TAG, "发件人" + addressMtcLength);

		if (20 > addressMtcLength) {
			ydPrinter.drawText(60, 594, address, 1, 0, 0, false, false);
		} else if (20 <= addressMtcLength && 40 > addressMtcLength) {
			ydPrinter.drawText(60, 594, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 614, address.substring(20, addressMtcLength), 1, 0, 0, false, false);
		} else if (40 <= addressMtcLength && addressMtcLength < 60) {
			ydPrinter.drawText(60, 594, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 614, address.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 634, address.substring(40, addressMtcLength), 1, 0, 0, false, false);
		} else if (60 == addressMtcLength) {
			Log.d(TAG, "发件人3" + addressMtcLength);

			ydPrinter.drawText(60, 594, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 614, address.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 634, address.substring(40, 60), 1, 0, 0, false, false);
		} else {
			ydPrinter.drawText(60, 594, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 614, address.substring(20, 40), 1, 0, 0, false, false);
			String targetStr = address.substring(40, 60) + "...";
			ydPrinter.drawText(60, 634, targetStr, 1, 0, 0, false, false);
		}

		// A null goods name prints as empty, and names over 11 characters are cut to fit the goods
		// cell. A missing weight prints as "0.00KG".
		String product = "";
		if (orderPrintInfo.getObject_name() == null) {
			product = "";
		} else {
			product = orderPrintInfo.getObject_name();
		}

		if (11 < product.length()) {
			product = product.substring(0, 11);
		}

		String weight = orderPrintInfo.getWeight();
		if (StringUtils.isEmpty(weight)) {
			weight = "0.00";
		}
		ydPrinter.drawText(100, 674, "物品信息", 1, 0, 0, false, false);
		ydPrinter.drawText(312, 674, "重量", 1, 0, 0, false, false);
		ydPrinter.drawText(464, 674, "费用合计", 1, 0, 0, false, false);

		ydPrinter.drawText(100, 714, product, 1, 0, 0, false, false);
		ydPrinter.drawText(312, 714, weight + "KG", 1, 0, 0, false, false);

		//计算各种费用和优惠
		double yhje = CommonUtil.getOptimizeFee(orderPrintInfo.getCardInfo(), orderPrintInfo.getYzdDiscount());//优惠费用
		// The discount comes from card info and the VIP discount; getTotalFee with true gives the
		// freight before discount. Both are computed even when the freight is hidden.
		String tol_freight = "￥" + String.format("%.2f", CommonUtil.getTotalFee(orderPrintInfo, true));//优惠之前的运费
		// A hideFreight value of "1" suppresses both the total and the fee detail line. The detail
		// shows the base price, the summed service fees and the discount, e.g. insured fee 3 plus
		// return fee 5 prints "服务费:￥8.00". The discount is concatenated as a plain double, such as
		// "2.0".
		if (!"1".equals(orderPrintInfo.getHideFreight())) {

			ydPrinter.drawText(444, 714, tol_freight, 2, 0, 1, false, false);

			//各种附加费用的总费用
			double sumAddValueFee = insFee + codFee + returnFee;
			ydPrinter.drawText(40, 754, "费用明细: 基础运费:￥" + orderPrintInfo.getPrice() + "  服务费:￥" + String.format("%.2f", sumAddValueFee) + "  优惠:￥" + yhje, 1, 0, 0, false, false);
		}
		// The remark line always prints. A null extra requirement shows as the text "null" after
		// the caption.
		ydPrinter.drawText(40, 774, "备注:" + orderPrintInfo.getExtraRequirement(), 1, 0, 0, false, false);

		// The inspected box is drawn on every label at 60,814, regardless of which services apply.
		ydPrinter.drawRectangleThree(2, 60, 814, "已验视", true);

		// The bottom area holds either the stored advertisement or the signed-return notes. The ad
		// lines come from three SPController keys and print only when the first is non-empty. The
		// QR code of the stored URL is drawn only when the connected Bluetooth device's name
		// contains the tested substring.
		if (StringUtils.isEmpty(returnLabel)) {
			String adInfo = SPController.getInstance().getValue("ybx_advert_info", "");
			String adInfoTwo = SPController.getInstance().getValue("ybx_advert_info_two", "");
			String adPicList = SPController.getInstance().getValue("ybx_advert_info_url", "");
			if (CommonUtil.notNull(adInfo)) {
				ydPrinter.drawText(40, 866, adInfo, 1, 0, 0, false, false);
				ydPrinter.drawText(40, 886, adInfoTwo, 1, 0, 0, false, false);

				//仅JLP打印机绘制二维码
				BluetoothDevice mConnectedBt = BluetoothManager.getInstance().getConnectedDevice();

				if (mConnectedBt != null && mConnectedBt.getName() != null
						&& mConnectedBt.getName().contains("JLP")) {
					//绘制二维码
					ydPrinter.drawQrCode(424, 906, adPicList, 0, 3, 0, 4);
				}
			}
		} else {
			// Orders with a signed return print fixed handling notes here instead of the
			// advertisement, using the same y 866 to 906 rows.
			ydPrinter.drawText(40, 866, "注意事项:", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 886, "1.电联派送，当面签收", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 906, "2.签收后寄出客户签单文件", 1, 0, 0, false, false);
		}

	}

	//按单号长度和方向绘制条码
	private void seventeenCode(YDPrinter ydPrinter, String code, int x, int y, String data, int width, String direction) {
		// Chooses the sixth drawBarCode argument. For the one named printer type, a 17-character
		// code or a vertical barcode uses 2, and only short horizontal codes use 3. Every other
		// type uses 2 for vertical and 3 for horizontal, whatever the length. code is only
		// measured; data is what gets encoded; width is passed straight through. Switching on a
		// null mType throws NullPointerException.
		switch (ydPrinter.mType) {
		case QiRui:
			if (!StringUtils.isEmpty(code) && code.length() == 17) {
				ydPrinter.drawBarCode(x, y, data, 1, width, 2, 80);
			} else if (StringUtils.equals("vertical", direction)) {
				ydPrinter.drawBarCode(x, y, data, 1, width, 2, 80);
			} else {
				ydPrinter.drawBarCode(x, y, data, 1, width, 3, 80);
			}
			break;
		default:
			if (!StringUtils.isEmpty(code) && code.length() == 17) {
				if (StringUtils.equals("vertical", direction)) {
					ydPrinter.drawBarCode(x, y, data, 1, width, 2, 80);
				} else {
					ydPrinter.drawBarCode(x, y, data, 1, width, 3, 80);
				}
			} else {
				if (StringUtils.equals("vertical", direction)) {
					ydPrinter.drawBarCode(x, y, data, 1, width, 2, 80);
				} else {
					ydPrinter.drawBarCode(x, y, data, 1, width, 3, 80);
				}
			}
			break;
		}
	}

	/**
	 * 签单返回
	 */
	public void drawSignReturnModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {
		// The return slip reuses the waybill's phone and name rules but swaps roles when drawing:
		// it is addressed to the original sender and sent from the original receiver. The
		// receiver-name shortening in privacy mode still needs a non-empty receiver name.
		String sndMan_phone;
		String receiverName = orderPrintInfo.getReceiverName();
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {

			sndMan_phone = orderPrintInfo.getSafeReceiverPhone();
			if (StringUtils.isEmpty(sndMan_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
					sndMan_phone = orderPrintInfo.getReceiverPhone();
				} else {
					sndMan_phone = orderPrintInfo.getReceiverMobile();
				}
				if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
					sndMan_phone = sndMan_phone.substring(0, 3) + " **** " + sndMan_phone.substring(7, 11);
				}
			}
			receiverName = receiverName.substring(0, 1) + "**";
		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
				sndMan_phone = orderPrintInfo.getReceiverPhone();
			} else {
				sndMan_phone = orderPrintInfo.getReceiverMobile();
			}
			if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
				sndMan_phone = sndMan_phone.substring(0, 3) + " " + sndMan_phone.substring(3, 7) + " " + sndMan_phone.substring(7, 11);
			}
		}

		String senderName = orderPrintInfo.getSenderName();
		String rec_phone;
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {
			rec_phone = orderPrintInfo.getSafeSenderPhone();
			if (StringUtils.isEmpty(rec_phone)) {
				// The same mobile-before-landline choice as the other layouts, written as a
				// conditional expression.
				rec_phone = StringUtils.isEmpty(orderPrintInfo.getSenderMobile()) ? orderPrintInfo.getSenderPhone() : orderPrintInfo.getSenderMobile();
				if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
					rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
				}
			} else {
				senderName = senderName.substring(0, 1) + "**";
			}

		} else {
			rec_phone = StringUtils.isEmpty(orderPrintInfo.getSenderMobile()) ? orderPrintInfo.getSenderPhone() : orderPrintInfo.getSenderMobile();
			if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
				rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
			}
		}

		// receiverAddress is printed in the slip's sender block and gets no country prefix.
		String receiverAddress = "";
		if (orderPrintInfo != null) {
			if (orderPrintInfo.getReceiver_sendAddress() != null && orderPrintInfo.getReceiver_recOfAddress() != null) {
				receiverAddress = orderPrintInfo.getReceiver_sendAddress().toString().trim() + " " + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}
		}

		String address = orderPrintInfo.getSender_sendAddress() + " " + orderPrintInfo.getSender_recOfAddress();

		String isSouthTwon = CountryType.getCountryList(orderPrintInfo.getReceiverCountryCn());

		//判断是否是国际
		boolean isInternational = false;
		if (StringUtils.equals("国际散单", orderPrintInfo.getOrdertype())) {
			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				isInternational = false;
			} else {
				isInternational = true;
			}
		}

		// Text strips, the rotated number and the encoded barcode data all use
		// getSignReturnMailNo. Only the barcode length test below still measures the original mail
		// number.
		String mailno = orderPrintInfo.getSignReturnMailNo();

		// The prefix is applied to the original sender address, because that address is the slip's
		// destination. International orders get getReceiverCountryCn, but printAddress then
		// replaces it with the notice. Other orders get a non-empty getCountryList result
		// prepended.
		if (isInternational) {
			String countative = orderPrintInfo.getReceiverCountryCn() + " ";
			address = countative + address;

		} else {
			if (CommonUtil.notNull(isSouthTwon)) {
				address = isSouthTwon + " " + address;
			}
		}

		String printAddress = address;
		if (isInternational) {
			printAddress = "此件是国际件,收件人地址隐藏了,请正常发出";
		}

		// Same page size as the waybill. The rules sit at y 390 and 564 instead of 395 and 559.
		// The vertical rule at x 404 stops at 664, because this slip has no fee-total column.
		ydPrinter.pageSetUp(600, 1010);//设置纸张大小

		// The product text at the top follows the same rule as the waybill, here computed through
		// CommonUtil.isContainsTK.
		boolean containsTK = CommonUtil.isContainsTK(orderPrintInfo.getProduct_type());
		ydPrinter.drawLine(1, 24, 94, 556, 94, true);
		ydPrinter.drawLine(1, 24, 164, 556, 164, true);
		ydPrinter.drawLine(1, 24, 294, 556, 294, true);
		ydPrinter.drawLine(1, 24, 340, 404, 340, true);
		ydPrinter.drawLine(1, 24, 390, 404, 390, true);
		ydPrinter.drawLine(1, 24, 564, 404, 564, true);
		ydPrinter.drawLine(1, 24, 664, 556, 664, true);
		ydPrinter.drawLine(1, 24, 704, 556, 704, true);
		ydPrinter.drawLine(1, 24, 744, 556, 744, true);
		ydPrinter.drawLine(1, 252, 664, 252, 744, true);
		ydPrinter.drawLine(1, 272, 294, 272, 340, true);
		ydPrinter.drawLine(1, 404, 294, 404, 664, true);

		//打印顶部
		ydPrinter.drawText(0, 4, mailno + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 4, mailno + "*", 1, 0, 0, false, false);
		// A SimpleDateFormat without a locale formats with the device default locale, whereas the
		// main waybill fixes the China locale.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		ydPrinter.drawText(400, 4, format.format(System.currentTimeMillis()), 1, 0, 0, false, false);

		ydPrinter.drawText(0, 926, mailno + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 926, mailno + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(400, 926, mailno, 1, 0, 0, false, false);

		//左侧竖着单号
		ydPrinter.drawText(0, 4, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 154, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 304, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 454, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 604, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 754, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 904, mailno + "*", 1, 1, 0, false, false);

		//右侧竖着单号
		ydPrinter.drawText(556, 4, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 154, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 304, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 454, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 604, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 754, mailno + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 904, mailno + "*", 1, 1, 0, false, false);

		//产品类型
		if (containsTK || StringUtils.equals("100", orderPrintInfo.getProduct_type())) {
			ydPrinter.drawText(474, 54, "智橙网", 3, 0, 1, false, false);
		} else {
			ydPrinter.drawText(474, 54, "普快", 3, 0, 1, false, false);
		}

		// The return box is always drawn at the top left with the "【回单】" marker, whatever the
		// marking infos contain.
		ydPrinter.drawSignReturnRectangle(2, "签单返回", "【回单】", 20, 45);

		ydPrinter.drawText(424, 564, mailno, 2, 1, 0, false, false);//竖着打印单号
		// The length test uses the original mail number, while the encoded data is the return
		// number. The bar spacing on the named printer type therefore follows the original
		// number's length.
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 464, 594, mailno, 1, "vertical");
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 80, 174, mailno, 0, "horizontal");
		ydPrinter.drawText(200, 264, mailno, 2, 0, 0, false, false);

		//始发网点
		String start_site = orderPrintInfo.getStart_site();
		if (!StringUtils.isEmpty(start_site)) {
			int startAddressLength = start_site.length();
			if (startAddressLength <= 17) {
				ydPrinter.drawText(40, 309, start_site, 2, 0, 0, false, false);
			} else if (startAddressLength > 17 && startAddressLength <= 34) {
				ydPrinter.drawText(40, 304, start_site.substring(0, 17), 1, 0, 0, false, false);
				ydPrinter.drawText(40, 324, start_site.substring(17, startAddressLength), 1, 0, 0, false, false);
			} else if (startAddressLength > 34) {
				ydPrinter.drawText(40, 304, start_site.substring(0, 17), 1, 0, 0, false, false);
				ydPrinter.drawText(40, 324, start_site.substring(17, 34), 1, 0, 0, false, false);
			}
		}

		//派前电联标识
		if (StringUtils.equals("1", orderPrintInfo.getSmileOrderType())
				|| StringUtils.equals("1", orderPrintInfo.getYzdVipTag())
				|| StringUtils.equals("2", orderPrintInfo.getYzdVipTag())) {
			// The same call-before-delivery rule as the waybill. When the text is not printed,
			// nothing is drawn at all rather than an empty string.
			ydPrinter.drawText(294, 309, "派前电联", 2, 0, 0, false, false);
		} else if (!StringUtils.equals("3", orderPrintInfo.getSmileOrderType())) {
			ydPrinter.drawText(294, 309, "派前电联", 2, 0, 0, false, false);
		}

		//包装类型
		ydPrinter.drawText(40, 350, orderPrintInfo.getSelectpack(), 3, 0, 0, false, false);

		//回单的收件人为原寄件人
		ydPrinter.drawText(20, 440, "收", 3, 0, 1, false, false);
		// The destination name is the original sender's. A null or empty name becomes "", so the
		// 10-character cut below cannot throw.
		if (TextUtils.isEmpty(senderName)) {
			senderName = "";
		}
		String sendUserName = senderName;
		if (!TextUtils.isEmpty(sendUserName) && 10 < sendUserName.length()) {
			sendUserName = senderName.substring(0, 10);
		}

		// The destination line shows rec_phone, the original sender's phone. International orders
		// print getReceiverCountryCn in place of the name.
		if (isInternational) {
			ydPrinter.drawText(60, 400, orderPrintInfo.getReceiverCountryCn() + "  " + rec_phone, 2, 0, 1, false, false);
		} else {
			ydPrinter.drawText(60, 400, sendUserName + "  " + rec_phone, 2, 0, 1, false, false);
		}

		// Address wrapping uses the waybill's rule of 14 characters, three lines, 42 plus "...",
		// shifted 5 dots up to y 425, 455 and 485.
		if (isInterOrder) {
			//国际件
			String receiver_countnative = orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			receiver_countnative = orderPrintInfo.getReceiver_country() + "," + receiver_countnative;

			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			int mtcLength = receiver_countnative.length();
			if (14 > mtcLength) {
				ydPrinter.drawText(60, 425, receiver_countnative, 2, 0, 1, false, false);
			} else if (14 <= mtcLength && 28 > mtcLength) {
				ydPrinter.drawText(60, 425, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, receiver_countnative.substring(14, mtcLength), 2, 0, 1, false, false);
			} else if (28 <= mtcLength && mtcLength < 42) {
				ydPrinter.drawText(60, 425, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 485, receiver_countnative.substring(28, mtcLength), 2, 0, 1, false, false);
			} else if (42 == mtcLength) {
				ydPrinter.drawText(60, 425, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 485, receiver_countnative.substring(28, 42), 2, 0, 1, false, false);
			} else {
				ydPrinter.drawText(60, 425, receiver_countnative.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, receiver_countnative.substring(14, 28), 2, 0, 1, false, false);
				String targetStr = receiver_countnative.substring(28, 42) + "...";
				ydPrinter.drawText(60, 485, targetStr, 2, 0, 1, false, false);
			}
		} else {

			int mtcLength = printAddress.length();
			Log.d(TAG, "收件人" + mtcLength);

			if (14 > mtcLength) {
				ydPrinter.drawText(60, 425, printAddress, 2, 0, 1, false, false);
			} else if (14 <= mtcLength && 28 > mtcLength) {
				ydPrinter.drawText(60, 425, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, printAddress.substring(14, mtcLength), 2, 0, 1, false, false);
			} else if (28 <= mtcLength && mtcLength < 42) {
				Log.d(TAG, "收件人2" + mtcLength);

				ydPrinter.drawText(60, 425, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, printAddress.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 485, printAddress.substring(28, mtcLength), 2, 0, 1, false, false);
			} else if (42 == mtcLength) {
				Log.d(TAG, "收件人3" + mtcLength);

				ydPrinter.drawText(60, 425, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, printAddress.substring(14, 28), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 485, printAddress.substring(28, 42), 2, 0, 1, false, false);
			} else {
				ydPrinter.drawText(60, 425, printAddress.substring(0, 14), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 455, printAddress.substring(14, 28), 2, 0, 1, false, false);
				String targetStr = printAddress.substring(28, 42) + "...";
				ydPrinter.drawText(60, 485, targetStr, 2, 0, 1, false, false);
			}
		}

		//回单的寄件人为原收件人
		ydPrinter.drawText(20, 594, "寄", 3, 0, 1, false, false);
		// The origin name is the original receiver's, possibly already shortened to one character
		// plus "**" by privacy mode, then cut to 10 characters.
		String rec_name = receiverName;
		if (10 < rec_name.length()) {
			rec_name = rec_name.substring(0, 10);
		}

		ydPrinter.drawText(60, 574, rec_name + "  " + sndMan_phone, 2, 0, 0, false, false);

		// The origin address is the original receiver address. It wraps at 20 characters per line
		// to three lines, with "..." past 60, e.g. 65 characters print 0-20, 20-40 and 40-60 plus
		// "...".
		int addressMtcLength = receiverAddress.length();
		Log.d(TAG, "发件人" + addressMtcLength);

		if (20 > addressMtcLength) {
			ydPrinter.drawText(60, 599, receiverAddress, 1, 0, 0, false, false);
		} else if (20 <= addressMtcLength && 40 > addressMtcLength) {
			ydPrinter.drawText(60, 599, receiverAddress.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 619, receiverAddress.substring(20, addressMtcLength), 1, 0, 0, false, false);
		} else if (40 <= addressMtcLength && addressMtcLength < 60) {
			ydPrinter.drawText(60, 599, receiverAddress.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 619, receiverAddress.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 639, receiverAddress.substring(40, addressMtcLength), 1, 0, 0, false, false);
		} else if (60 == addressMtcLength) {
			Log.d(TAG, "发件人3" + addressMtcLength);

			ydPrinter.drawText(60, 599, receiverAddress.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 619, receiverAddress.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 639, receiverAddress.substring(40, 60), 1, 0, 0, false, false);
		} else {
			ydPrinter.drawText(60, 599, receiverAddress.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 619, receiverAddress.substring(20, 40), 1, 0, 0, false, false);
			String targetStr = receiverAddress.substring(40, 60) + "...";
			ydPrinter.drawText(60, 639, targetStr, 1, 0, 0, false, false);
		}

		// The goods and freight cells hold fixed texts: the goods cell always reads "文件" and the
		// freight cell states that no freight is charged.
		ydPrinter.drawText(100, 674, "物品信息", 1, 0, 0, false, false);
		ydPrinter.drawText(364, 674, "运费", 1, 0, 0, false, false);

		ydPrinter.drawText(100, 714, "文件", 1, 0, 0, false, false);
		ydPrinter.drawText(324, 714, "签单返回不收运费", 1, 0, 0, false, false);

		// The inspected box moves to 444,764 on this slip. The left side below the fee band holds
		// two fixed notes about the return.
		ydPrinter.drawRectangleThree(2, 444, 764, "已验视", true);

		ydPrinter.drawText(40, 754, "注意事项:", 1, 0, 0, false, false);
		ydPrinter.drawText(40, 774, "1.回单不向客户收费", 1, 0, 0, false, false);
		ydPrinter.drawText(40, 794, "2.网点免费提供信封袋，使用回单寄出", 1, 0, 0, false, false);

	}

	/**
	 * 原始运单模板
	 */
	public void drawOneOrderModelOriginal(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {

		// An alternative waybill layout. Phone, name and address derivation is identical to
		// drawOneOrderModel, but the page has fewer rules, no product text in the corners, no fee
		// line, and a larger goods band printed in font 2.
		String sndMan_phone;
		String receiverName = orderPrintInfo.getReceiverName();

		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {

			sndMan_phone = orderPrintInfo.getSafeReceiverPhone();
			if (StringUtils.isEmpty(sndMan_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
					sndMan_phone = orderPrintInfo.getReceiverPhone();
				} else {
					sndMan_phone = orderPrintInfo.getReceiverMobile();
				}
				if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
					sndMan_phone = sndMan_phone.substring(0, 3) + " **** " + sndMan_phone.substring(7, 11);
				}
			}

			receiverName = receiverName.substring(0, 1) + "**";
		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
				sndMan_phone = orderPrintInfo.getReceiverPhone();
			} else {
				sndMan_phone = orderPrintInfo.getReceiverMobile();
			}
			if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
				sndMan_phone = sndMan_phone.substring(0, 3) + " " + sndMan_phone.substring(3, 7) + " " + sndMan_phone.substring(7, 11);
			}
		}

		String senderName = orderPrintInfo.getSenderName();
		String rec_phone;
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {
			rec_phone = orderPrintInfo.getSafeSenderPhone();
			if (StringUtils.isEmpty(rec_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
					rec_phone = orderPrintInfo.getSenderPhone();
				} else {
					rec_phone = orderPrintInfo.getSenderMobile();
				}
				if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
					rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
				}
			} else {
				senderName = senderName.substring(0, 1) + "**";
			}

		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
				rec_phone = orderPrintInfo.getSenderPhone();
			} else {
				rec_phone = orderPrintInfo.getSenderMobile();
			}
			if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
				rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
			}
		}

		String receiverAddress = "";
		if (orderPrintInfo != null) {
			if (orderPrintInfo.getReceiver_sendAddress() != null && orderPrintInfo.getReceiver_recOfAddress() != null) {
				receiverAddress = orderPrintInfo.getReceiver_sendAddress().toString().trim() + " " + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}
		}

		String address = orderPrintInfo.getSender_sendAddress() + " " + orderPrintInfo.getSender_recOfAddress();

		String isSouthTwon = CountryType.getCountryList(orderPrintInfo.getReceiverCountryCn());

		//判断是否是国际
		boolean isInternational = false;
		if (StringUtils.equals("国际散单", orderPrintInfo.getOrdertype())) {
			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				isInternational = false;
			} else {
				isInternational = true;
			}
		}

		if (isInternational) {
			String countative = orderPrintInfo.getReceiverCountryCn() + " ";
			receiverAddress = countative + receiverAddress;

		} else {
			if (CommonUtil.notNull(isSouthTwon)) {
				receiverAddress = isSouthTwon + " " + receiverAddress;
			}
		}

		String printAddress = receiverAddress;
		if (isInternational) {
			printAddress = "此件是国际件,收件人地址隐藏了,请正常发出";
		}

		// Rules at y 444, 584 and 624 split the left column into receiver, sender and goods bands.
		// The vertical rule at x 404 runs from 294 down to 704, beside which the rotated number
		// and vertical barcode sit.
		ydPrinter.pageSetUp(600, 1010);//设置纸张大小

		CommonUtil.isContainsTK(orderPrintInfo.getProduct_type());

		ydPrinter.drawLine(1, 24, 94, 556, 94, true);
		ydPrinter.drawLine(1, 24, 164, 556, 164, true);
		ydPrinter.drawLine(1, 24, 294, 556, 294, true);
		ydPrinter.drawLine(1, 24, 444, 404, 444, true);
		ydPrinter.drawLine(1, 24, 584, 404, 584, true);
		ydPrinter.drawLine(1, 24, 624, 404, 624, true);
		ydPrinter.drawLine(1, 24, 704, 556, 704, true);
		ydPrinter.drawLine(1, 24, 904, 556, 904, true);
		ydPrinter.drawLine(1, 404, 294, 404, 704, true);

		//打印顶部
		ydPrinter.drawText(0, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		ydPrinter.drawText(400, 4, format.format(System.currentTimeMillis()), 1, 0, 0, false, false);

		ydPrinter.drawText(0, 926, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 926, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(400, 926, orderPrintInfo.getMailno(), 1, 0, 0, false, false);

		//左侧竖着单号
		ydPrinter.drawText(0, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//右侧竖着单号
		ydPrinter.drawText(556, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//保价代收框
		String insLabel = "";
		String insValue = "";
		String codLabel = "";
		String codValue = "";
		String returnLabel = "";
		String returnValue = "";

		// Labels and values here only decide the service boxes. This layout prints no fee totals,
		// so the pay amounts in the JSON do not change the output.
		if (CommonUtil.notNull(orderPrintInfo.getMarkingInfos())) {
			String MarkingInfos = orderPrintInfo.getMarkingInfos().replaceAll("-", "");                    //先去掉所有的中划线
			AddValueModel maleVo = FastJsonInstrumentation.parseObject(MarkingInfos, AddValueModel.class);
			String markType = orderPrintInfo.getMarkingType();

			String markingText = CommonUtil.getPrintMarkingTypes(markType);

			RETURNBean returnBean = maleVo.getRETURN();
			INSUREDBean insuredBean = maleVo.getINSURED();
			DFBean dfBean = maleVo.getDF();
			CODBean codBean = maleVo.getCOD();

			// The same priority as the main waybill: insured value, then freight collect, then
			// cold chain. With none of them, insLabel stays empty and no first box is drawn.
			if (StringUtils.isContains(markingText, "韵保价")) {
				insLabel = "韵保价";
				insValue = "￥" + insuredBean.getValue();
				if (CommonUtil.notNull(insuredBean.getPay())) {
					insuredBean.getPay().doubleValue();
				}
			} else if (StringUtils.isContains(markingText, "到付")) {
				insLabel = "到付";
				insValue = "￥" + dfBean.getValue();
			} else if (StringUtils.isContains(markingText, "冷链")) {
				insLabel = "冷链";
				insValue = "";
			}

			if (StringUtils.isContains(markingText, "代收货款")) {
				codLabel = "代收货款";
				codValue = "￥" + codBean.getValue();
				if (CommonUtil.notNull(codBean.getPay())) {
					codBean.getPay().intValue();
				}
			}

			if (StringUtils.isContains(markingText, "签单返回")) {
				if (CommonUtil.notNull(returnBean.getPay())) {
					returnBean.getPay().doubleValue();
				}
				returnLabel = "签单返回";
				returnValue = "【母单】";
			}
			StringUtils.isContains(markingText, "智橙网");
		} else {
			if ("insured".equalsIgnoreCase(orderPrintInfo.getOrder_type())) {
				insLabel = "韵保价";
				insValue = "￥" + String.format("%.2f", (CommonUtil.notNull(orderPrintInfo.getOtherCharges())
						? Double.valueOf(orderPrintInfo.getOtherCharges()) : 0));
				if (CommonUtil.notNull(orderPrintInfo.getPremium())) {
					Double.valueOf(orderPrintInfo.getPremium()).doubleValue();
				}
			} else if ("代收货款".equalsIgnoreCase(orderPrintInfo.getOrdertype())) {
				codLabel = "代收货款";
				codValue = "￥" + String.format("%.2f",
						(CommonUtil.notNull(orderPrintInfo.getCollectionValue())
								? Double.valueOf(orderPrintInfo.getCollectionValue()) : 0));
			}
		}

		if (!StringUtils.isEmpty(insLabel)) {
			ydPrinter.drawTwoLineRectangle(2, insLabel, insValue, 20, 45);
		}

		if (!StringUtils.isEmpty(codLabel)) {
			ydPrinter.drawTwoLineRectangle(2, codLabel, codValue, 130, 45);
		}

		if (!StringUtils.isEmpty(returnLabel)) {
			ydPrinter.drawSignReturnRectangle(2, returnLabel, returnValue, 444, 866);
		}

		// The printer type is switched without a null check here. A printer whose mType is null
		// throws NullPointerException, while the field values printed per type match
		// drawOneOrderModel.
		switch (ydPrinter.mType) {
		case HaoShun:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 6, 0, 0, false, false);
			break;
		case XBYMB:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;
		case QiRui:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;

		default:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;
		}

		// The rotated number and vertical barcode sit lower here (y 604 and 614) than on the main
		// waybill, because the left bands end at 704.
		ydPrinter.drawText(424, 604, orderPrintInfo.getMailno(), 2, 1, 0, false, false);//竖着打印单号
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 464, 614, orderPrintInfo.getMailno(), 1, "vertical");
		//横着打印单号
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 80, 174, orderPrintInfo.getMailno(), 0, "horizontal");
		ydPrinter.drawText(200, 264, orderPrintInfo.getMailno(), 2, 0, 0, false, false);

		// The receiver block starts at y 304. receiverName is cut to 10 characters in place.
		// International orders print getReceiverCountryCn with the phone instead of the name.
		ydPrinter.drawText(20, 344, "收", 3, 0, 1, false, false);
		if (10 < receiverName.length()) {
			receiverName = receiverName.substring(0, 10);
		}

		if (isInternational) {
			ydPrinter.drawText(60, 304, orderPrintInfo.getReceiverCountryCn() + "  " + sndMan_phone, 2, 0, 1, false, false);
		} else {
			ydPrinter.drawText(60, 304, receiverName + "  " + sndMan_phone, 2, 0, 1, false, false);
		}

		// The receiver address wraps at 14 characters per line, 30 dots apart from y 329, with
		// "..." appended past 42 characters.
		int mtcLength = printAddress.length();
		Log.d(TAG, "收件人" + mtcLength);

		if (14 > mtcLength) {
			ydPrinter.drawText(60, 329, printAddress, 2, 0, 1, false, false);
		} else if (14 <= mtcLength && 28 > mtcLength) {
			ydPrinter.drawText(60, 329, printAddress.substring(0, 14), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 359, printAddress.substring(14, mtcLength), 2, 0, 1, false, false);
		} else if (28 <= mtcLength && mtcLength < 42) {
			Log.d(TAG, "收件人2" + mtcLength);

			ydPrinter.drawText(60, 329, printAddress.substring(0, 14), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 359, printAddress.substring(14, 28), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 389, printAddress.substring(28, mtcLength), 2, 0, 1, false, false);
		} else if (42 == mtcLength) {
			Log.d(TAG, "收件人3" + mtcLength);

			ydPrinter.drawText(60, 329, printAddress.substring(0, 14), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 359, printAddress.substring(14, 28), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 389, printAddress.substring(28, 42), 2, 0, 1, false, false);
		} else {
			ydPrinter.drawText(60, 329, printAddress.substring(0, 14), 2, 0, 1, false, false);
			ydPrinter.drawText(60, 359, printAddress.substring(14, 28), 2, 0, 1, false, false);
			String targetStr = printAddress.substring(28, 42) + "...";
			ydPrinter.drawText(60, 389, targetStr, 2, 0, 1, false, false);
		}

		// The sender name is measured with no null check, so a null sender name throws
		// NullPointerException on length().
		ydPrinter.drawText(20, 474, "寄", 3, 0, 1, false, false);
		String rec_name = senderName;
		if (10 < rec_name.length()) {
			rec_name = senderName.substring(0, 10);
		}
		ydPrinter.drawText(60, 454, rec_name + "  " + rec_phone, 2, 0, 0, false, false);

		// Sender address wrapping matches the main waybill (20 per line, three lines, "..." past
		// 60), starting at y 479.
		int addressMtcLength = address.length();
		Log.d(TAG, "发件人" + addressMtcLength);

		if (20 > addressMtcLength) {
			ydPrinter.drawText(60, 479, address, 1, 0, 0, false, false);
		} else if (20 <= addressMtcLength && 40 > addressMtcLength) {
			ydPrinter.drawText(60, 479, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 499, address.substring(20, addressMtcLength), 1, 0, 0, false, false);
		} else if (40 <= addressMtcLength && addressMtcLength < 60) {
			ydPrinter.drawText(60, 479, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 499, address.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 519, address.substring(40, addressMtcLength), 1, 0, 0, false, false);
		} else if (60 == addressMtcLength) {
			Log.d(TAG, "发件人3" + addressMtcLength);

			ydPrinter.drawText(60, 479, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 499, address.substring(20, 40), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 519, address.substring(40, 60), 1, 0, 0, false, false);
		} else {
			ydPrinter.drawText(60, 479, address.substring(0, 20), 1, 0, 0, false, false);
			ydPrinter.drawText(60, 499, address.substring(20, 40), 1, 0, 0, false, false);
			String targetStr = address.substring(40, 60) + "...";
			ydPrinter.drawText(60, 519, targetStr, 1, 0, 0, false, false);
		}

		// A null goods name prints as empty, and names over 11 characters are cut before printing
		// in the goods band under its caption.
		String product = "";
		if (orderPrintInfo.getObject_name() == null) {
			product = "";
		} else {
			product = orderPrintInfo.getObject_name();
		}

		if (11 < product.length()) {
			product = product.substring(0, 11);
		}
		ydPrinter.drawText(160, 594, "物品信息", 2, 0, 0, false, false);
		ydPrinter.drawText(80, 634, product, 2, 0, 0, false, false);

		// The inspected box sits at 60,754. The advertisement or return notes below follow the
		// same rules and coordinates as drawOneOrderModel.
		ydPrinter.drawRectangleThree(2, 60, 754, "已验视", true);

		if (StringUtils.isEmpty(returnLabel)) {
			String adInfo = SPController.getInstance().getValue("ybx_advert_info", "");
			String adInfoTwo = SPController.getInstance().getValue("ybx_advert_info_two", "");
			String adPicList = SPController.getInstance().getValue("ybx_advert_info_url", "");
			if (CommonUtil.notNull(adInfo)) {
				ydPrinter.drawText(40, 866, adInfo, 1, 0, 0, false, false);
				ydPrinter.drawText(40, 886, adInfoTwo, 1, 0, 0, false, false);

				//仅JLP打印机绘制二维码
				BluetoothDevice mConnectedBt = BluetoothManager.getInstance().getConnectedDevice();

				if (mConnectedBt != null && mConnectedBt.getName() != null
						&& mConnectedBt.getName().contains("JLP")) {
					//绘制二维码
					ydPrinter.drawQrCode(424, 906, adPicList, 0, 3, 0, 4);
				}
			}
		} else {
			ydPrinter.drawText(40, 866, "注意事项:", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 886, "1.电联派送，当面签收", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 906, "2.签收后寄出客户签单文件", 1, 0, 0, false, false);
		}
	}

	/**
	 * 绘制打印单据
	 *
	 * @param ydPrinter
	 * @param orderPrintInfo
	 * @param fromType
	 */
	public void drawModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo, String fromType) {
		//增值服务判断并准备好数据
		//保价费用 代收金额 签单返回费用
		double insFee = 0;
		// codFee stays 0 on this layout: collection amounts appear as text, but they add nothing
		// to the service charge in the freight line.
		double codFee = 0;
		double returnFee = 0;
		// fee_kind is the number of value boxes on the right. Each INSURED or COD section present
		// in the marking JSON adds one. The order-type fallback sets it to 1. Value 1 draws one
		// box at y 125, 2 draws two, and 0 falls through to the cold-chain or freight-collect
		// boxes.
		int fee_kind = 0;
		String insText = "";
		String codText = "";
		String sndMan_phone;
		// Phone and name derivation mirrors the other waybill methods, including the receiver-name
		// shortening that needs a non-empty name in privacy mode.
		String receiverName = orderPrintInfo.getReceiverName();

		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {

			sndMan_phone = orderPrintInfo.getSafeReceiverPhone();
			if (StringUtils.isEmpty(sndMan_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
					sndMan_phone = orderPrintInfo.getReceiverPhone();
				} else {
					sndMan_phone = orderPrintInfo.getReceiverMobile();
				}
				if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
					sndMan_phone = sndMan_phone.substring(0, 3) + " **** " + sndMan_phone.substring(7, 11);
				}
			}
			receiverName = receiverName.substring(0, 1) + "**";
		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
				sndMan_phone = orderPrintInfo.getReceiverPhone();
			} else {
				sndMan_phone = orderPrintInfo.getReceiverMobile();
			}
			if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
				sndMan_phone = sndMan_phone.substring(0, 3) + " " + sndMan_phone.substring(3, 7) + " " + sndMan_phone.substring(7, 11);
			}
		}

		String senderName = orderPrintInfo.getSenderName();
		String rec_phone;
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {
			rec_phone = orderPrintInfo.getSafeSenderPhone();
			if (StringUtils.isEmpty(rec_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
					rec_phone = orderPrintInfo.getSenderPhone();
				} else {
					rec_phone = orderPrintInfo.getSenderMobile();
				}
				if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
					rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
				}
			} else {
				senderName = senderName.substring(0, 1) + "**";
			}
		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
				rec_phone = orderPrintInfo.getSenderPhone();
			} else {
				rec_phone = orderPrintInfo.getSenderMobile();
			}
			if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
				rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
			}
		}

		String receiverAddress = "";
		if (orderPrintInfo != null) {
			if (orderPrintInfo.getReceiver_sendAddress() != null && orderPrintInfo.getReceiver_recOfAddress() != null) {
				receiverAddress = orderPrintInfo.getReceiver_sendAddress().toString().trim() + " " + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

		}
		// Unlike the other waybill layouts, the sender address parts are trimmed through
		// toString(). A null part therefore throws NullPointerException here instead of printing
		// "null".
		String address = orderPrintInfo.getSender_sendAddress().toString().trim() + " " + orderPrintInfo.getSender_recOfAddress().toString().trim();
		String isSouthTwon = CountryType.getCountryList(orderPrintInfo.getReceiverCountryCn());

		//判断是否是国际
		boolean isInternational = false;
		if (StringUtils.equals("国际散单", orderPrintInfo.getOrdertype())) {
			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				isInternational = false;
			} else {
				isInternational = true;
			}
		}

		// mailno stays empty for normal and parent copies and is set only on the return-copy path.
		// Every later branch tests it, choosing between the original number with routing details,
		// fees and order type, or the return number without them.
		String mailno = "";

		//回单时收寄双方互换
		if ("print_sign_return_sub".equals(fromType) && orderPrintInfo.getSignReturn()
				&& CommonUtil.notNull(orderPrintInfo.getSignReturnMailNo())) {
			// The return copy requires fromType "print_sign_return_sub", getSignReturn true and a
			// non-empty return number. Phones, addresses and names are swapped, so the rest of the
			// method, which always prints receiver then sender, addresses the slip back to the
			// original sender.
			mailno = orderPrintInfo.getSignReturnMailNo();

			String temp = rec_phone;
			rec_phone = sndMan_phone;
			sndMan_phone = temp;

			// The country prefix goes on the sender address before the swap, so after swapping it
			// lands on receiverAddress, the destination. The non-return branch below prefixes
			// receiverAddress directly, giving the same result for the respective destination.
			if (isInternational) {
				String countative = orderPrintInfo.getReceiverCountryCn() + " ";
				address = countative + address;
			} else {
				if (CommonUtil.notNull(isSouthTwon)) {
					address = isSouthTwon + " " + address;
				}
			}

			String temArdess = address;
			address = receiverAddress;
			receiverAddress = temArdess;

			String tmeReceiver = receiverName;
			receiverName = senderName;
			senderName = tmeReceiver;
		} else {
			if (isInternational) {
				String countative = orderPrintInfo.getReceiverCountryCn() + " ";
				receiverAddress = countative + receiverAddress;
			} else {
				if (CommonUtil.notNull(isSouthTwon)) {
					receiverAddress = isSouthTwon + " " + receiverAddress;
				}
			}
		}

		// International orders print the fixed notice instead of any destination street, both in
		// the top block and in the two lower counterfoils.
		String printAddress = receiverAddress;
		if (isInternational) {
			printAddress = "此件是国际件,收件人地址隐藏了,请正常发出";
		}

		// A taller 600 by 1256 page. Rules at y 207, 448, 512, 775 and 1162, plus a vertical at x
		// 440 from 207 to 650, frame the top receiver block, the routing area, the mail-number
		// band and the two lower counterfoils.
		ydPrinter.pageSetUp(600, 1256);//设置纸张大小

		ydPrinter.drawLine(1, 4, 207, 576, 207, true);
		ydPrinter.drawLine(1, 4, 448, 440, 448, true);
		ydPrinter.drawLine(1, 4, 512, 440, 512, true);
		ydPrinter.drawLine(1, 4, 775, 576, 775, true);

		ydPrinter.drawLine(1, 4, 1162, 576, 1162, true);//底部
		ydPrinter.drawLine(1, 440, 207, 440, 650, true);//中间竖

		//打印顶部
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");

		//始发网点
		if (!CommonUtil.notNull(mailno)) {
			ydPrinter.drawText(24, 8, "始发网点:  " + orderPrintInfo.getStart_site(), 1, 0, 0, false, false);
		}

		// target_site is the receiver name, possibly swapped, cut to 10 characters. It is reused
		// in both lower counterfoils unless the order is international.
		String target_site = receiverName;
		if (10 < target_site.length()) {
			target_site = target_site.substring(0, 10);
		}

		ydPrinter.drawText(24, 40, "收 件 人:", FONT_TWO, 0, 1, false, false);

		if (isInternational) {
			ydPrinter.drawText(130, 40, orderPrintInfo.getReceiverCountryCn(), FONT_TWO, 0, 0, false, false);
		} else {
			ydPrinter.drawText(130, 40, target_site, FONT_TWO, 0, 0, false, false);
		}

		ydPrinter.drawText(24, 70, "电    话:", FONT_TWO, 0, 1, false, false);
		ydPrinter.drawText(130, 70, sndMan_phone, FONT_TWO, 0, 0, false, false);

		ydPrinter.drawText(24, 105, "收件地址:", 2, 0, 1, false, false);

		// In the top receiver address, the first line holds 14 characters after the caption at x
		// 130. Later lines start at x 24 and hold 19, then 18, so at most 51 characters print,
		// with no ellipsis. Example: 40 characters print 0-14, 14-33 and 33-40.
		if (isInterOrder) {
			//国际件
			String receiver_countnative = orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			receiver_countnative = orderPrintInfo.getReceiver_country() + "," + receiver_countnative;

			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			int mtcLength = receiver_countnative.length();
			if (14 > mtcLength) {
				ydPrinter.drawText(130, 105, receiver_countnative, 2, 0, 0, false, false);
			} else if (14 <= mtcLength && 33 > mtcLength) {
				ydPrinter.drawText(130, 105, receiver_countnative.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, receiver_countnative.substring(14, mtcLength), 2, 0, 0, false, false);
			} else if (33 <= mtcLength && 51 > mtcLength) {
				ydPrinter.drawText(130, 105, receiver_countnative.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, receiver_countnative.substring(14, 33), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 155, receiver_countnative.substring(33, mtcLength), 2, 0, 0, false, false);
			} else if (51 <= mtcLength) {
				ydPrinter.drawText(120, 105, receiver_countnative.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, receiver_countnative.substring(14, 33), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 155, receiver_countnative.substring(33, 51), 2, 0, 0, false, false);
			}
		} else {
			int mtcLength = printAddress.length();

			if (14 > mtcLength) {
				ydPrinter.drawText(130, 105, printAddress, 2, 0, 0, false, false);
			} else if (14 <= mtcLength && 33 > mtcLength) {
				ydPrinter.drawText(130, 105, printAddress.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, printAddress.substring(14, mtcLength), 2, 0, 0, false, false);
			} else if (33 <= mtcLength && 51 > mtcLength) {

				ydPrinter.drawText(130, 105, printAddress.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, printAddress.substring(14, 33), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 155, printAddress.substring(33, mtcLength), 2, 0, 0, false, false);
			} else if (51 <= mtcLength) {
				ydPrinter.drawText(130, 105, printAddress.substring(0, 14), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 130, printAddress.substring(14, 33), 2, 0, 0, false, false);
				ydPrinter.drawText(24, 155, printAddress.substring(33, 51), 2, 0, 0, false, false);
			}


		}
		// Date and time go in the top-right column under a fixed volume caption. Weight prints at
		// x 328 on the first line and defaults to "0.00" when empty.
		ydPrinter.drawText(448, 28, format.format(System.currentTimeMillis()), 1, 0, 0, false, false);
		ydPrinter.drawText(448, 48, format2.format(System.currentTimeMillis()), 1, 0, 0, false, false);
		ydPrinter.drawText(448, 8, "体积:", 1, 0, 0, false, false);

		String weight = orderPrintInfo.getWeight();
		if (StringUtils.isEmpty(weight)) {
			weight = "0.00";
		}
		ydPrinter.drawText(328, 8, weight + "KG", 2, 0, 0, false, false);
		// On non-return copies the order-type line shows freight collect first, then cold chain,
		// otherwise the raw getOrdertype. Packaging and the original mail number follow. Return
		// copies print only the return number here.
		if (!CommonUtil.notNull(mailno)) {
			//如果标签类型存在到付，类型直接写到付
			if (CommonUtil.isContainsDF(orderPrintInfo.getMarkingType(), orderPrintInfo.getOrder_type())) {
				ydPrinter.drawText(328, 33, "到付", 3, 0, 1, false, false);
			} else if (CommonUtil.getMarkingTypes(orderPrintInfo.getMarkingType()).contains("冷链")) {
				ydPrinter.drawText(328, 33, "冷链", FONT_TWO, 0, 0, false, false);
			} else {
				ydPrinter.drawText(328, 33, orderPrintInfo.getOrdertype(), FONT_TWO, 0, 0, false, false);
			}

			//包装类型
			ydPrinter.drawText(16, 182, orderPrintInfo.getSelectpack(), FONT_TWO, 0, 0, false, false);
			ydPrinter.drawText(32, 470, "运单编号:  " + orderPrintInfo.getMailno(), FONT_TWO, 0, 0, false, false);
		} else {
			ydPrinter.drawText(32, 470, "运单编号:  " + mailno, FONT_TWO, 0, 0, false, false);
		}

		// This layout tests the marking JSON by which sections are present, not by
		// getPrintMarkingTypes. An INSURED section sets the insured text and fee, with 5 when pay
		// is missing. COD adds text only. RETURN adds its pay, or 5, to the service fee even
		// without a box.
		if (CommonUtil.notNull(orderPrintInfo.getMarkingInfos())) {
			String json = orderPrintInfo.getMarkingInfos().replaceAll("-", "");                    //先去掉所有的中划线
			AddValueModel maleVo = FastJsonInstrumentation.parseObject(json, AddValueModel.class);

			RETURNBean returnBean = maleVo.getRETURN();
			INSUREDBean insuredBean = maleVo.getINSURED();
			CODBean codBean = maleVo.getCOD();

			if (CommonUtil.notNull(insuredBean)) {
				// The insured value is formatted with two decimals plus "元", e.g. 300 prints as
				// "300.00元". The same text later fills the value box and the flag box's second
				// line.
				insText = String.format("%.2f", insuredBean.getValue()) + "元";
				if (CommonUtil.notNull(insuredBean.getPay())) {
					insFee = insuredBean.getPay();
				} else {
					insFee = 5;
				}
				fee_kind++;
			}
			if (CommonUtil.notNull(codBean)) {
				fee_kind++;
				codText = String.format("%.2f", codBean.getValue()) + "元";
			}
			if (CommonUtil.notNull(returnBean)) {
				if (CommonUtil.notNull(returnBean.getPay())) {
					returnFee = returnBean.getPay();
				} else {
					returnFee = 5;
				}
			}
		} else {
			// The fallback without marking infos mirrors the other layouts but always counts
			// exactly one box. getPremium becomes the insured fee added to the freight line.
			if ("insured".equalsIgnoreCase(orderPrintInfo.getOrder_type())) {
				insText = String.format("%.2f", (CommonUtil.notNull(orderPrintInfo.getOtherCharges())
						? Double.valueOf(orderPrintInfo.getOtherCharges()) : 0)) + "元";
				insFee = CommonUtil.notNull(orderPrintInfo.getPremium()) ? Double.valueOf(orderPrintInfo.getPremium()) : 0;
				fee_kind = 1;
			} else if ("代收货款".equalsIgnoreCase(orderPrintInfo.getOrdertype())) {
				codText = String.format("%.2f", (CommonUtil.notNull(orderPrintInfo.getCollectionValue())
						? Double.valueOf(orderPrintInfo.getCollectionValue()) : 0)) + "元";
				fee_kind = 1;
			}
		}

		// The flag box reuses insText as its second line. It therefore shows the insured amount
		// when one exists and is empty otherwise.
		if (StringUtils.isContains(CommonUtil.getPrintMarkingTypes(orderPrintInfo.getMarkingType()), "智橙网")) {
			ydPrinter.drawTwoLineRectangle(2, "智橙网", insText, 350, 145);
		}

		//增值服务及产品标识框
		if (!"print_sign_return_sub".equals(fromType)) {
			// On non-return copies, one value box goes at y 125, with insured preferred over
			// collection, or two boxes go at y 70 and 125. Otherwise a cold-chain box appears when
			// the marking type contains "COLD-CHAIN", or a freight-collect box when isContainsDF
			// holds. The y 180 product box depends on isContainsTK or isContainsYX, except in the
			// cold-chain branch, which always draws it.
			if (fee_kind == 1) {
				if (CommonUtil.notNull(insText)) {
					ydPrinter.drawTwoLineRectangle(2, "保价金额", insText, 470, 125);
				} else if (CommonUtil.notNull(codText)) {
					ydPrinter.drawTwoLineRectangle(2, "代收金额", codText, 470, 125);
				}
				if (CommonUtil.isContainsTK(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(5, 470, 180, "韵达特快", true, 2);
				} else if (CommonUtil.isContainsYX(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(5, 470, 180, "韵达优享", true, 2);
				}
			} else if (fee_kind == 2) {
				ydPrinter.drawTwoLineRectangle(2, "代收金额", codText, 470, 70);
				ydPrinter.drawTwoLineRectangle(2, "保价金额", insText, 470, 125);
				if (CommonUtil.isContainsTK(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(5, 470, 180, "韵达特快", true, 2);
				} else if (CommonUtil.isContainsYX(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(5, 470, 180, "韵达优享", true, 2);
				}
			} else if (CommonUtil.notNull(orderPrintInfo.getMarkingType()) && orderPrintInfo.getMarkingType().contains("COLD-CHAIN")) {
				ydPrinter.drawRectangleBlod(4, 470, 125, "冷链", true, 3);
				ydPrinter.drawRectangleBlod(4, 470, 180, "韵达特快", true, 2);
			} else {
				if (CommonUtil.isContainsDF(orderPrintInfo.getMarkingType(), orderPrintInfo.getOrder_type())) {
					ydPrinter.drawRectangleBlod(4, 470, 125, "到付", true, 3);
				}
				if (CommonUtil.isContainsTK(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(4, 470, 180, "韵达特快", true, 2);
				} else if (CommonUtil.isContainsYX(orderPrintInfo.getProduct_type())) {
					ydPrinter.drawRectangleBlod(5, 470, 180, "韵达优享", true, 2);
				}
			}
		} else if (CommonUtil.isContainsTK(orderPrintInfo.getProduct_type())) {
			ydPrinter.drawRectangleBlod(4, 470, 180, "韵达特快", true, 2);
		} else if (CommonUtil.isContainsYX(orderPrintInfo.getProduct_type())) {
			ydPrinter.drawRectangleBlod(5, 470, 180, "韵达优享", true, 2);
		}

		//时效标识
		if (!"TJ".equals(orderPrintInfo.getAgingThing()) && !"KJ".equals(orderPrintInfo.getAgingThing())) {
			// The delivery-time box works on aging codes. TJ or KJ print one label, TC or KC a
			// second, and TH or KH a third, each framed by setAgingThingRectangle. Any other code,
			// including null, draws neither box nor label.
			if ("TC".equals(orderPrintInfo.getAgingThing()) || "KC".equals(orderPrintInfo.getAgingThing())) {
				setAgingThingRectangle(ydPrinter);

				ydPrinter.drawText(348, 470, "次日达", FONT_TWO, 0, 0, false, false);
			} else if ("TH".equals(orderPrintInfo.getAgingThing()) || "KH".equals(orderPrintInfo.getAgingThing())) {
				setAgingThingRectangle(ydPrinter);

				ydPrinter.drawText(348, 470, "隔日达", FONT_TWO, 0, 0, false, false);
			}
		} else {
			setAgingThingRectangle(ydPrinter);

			ydPrinter.drawText(348, 470, "当日达", FONT_TWO, 0, 0, false, false);
		}


		String product = "";
		if (orderPrintInfo.getObject_name() == null) {
			product = "";
		} else {
			product = orderPrintInfo.getObject_name();
		}
		// Return copies always describe the goods as "文件". Other copies cut the object name to 11
		// characters.
		if ("print_sign_return_sub".equals(fromType)) {
			product = "文件";
		} else {
			if (11 < product.length()) {
				product = product.substring(0, 11);
			}
		}
		ydPrinter.drawText(32, 525, "商品信息:  " + product, 1, 0, 0, false, false);

		//韵尊达或派前电联标识
		if (!CommonUtil.notNull(mailno) && StringUtils.equals("1", orderPrintInfo.getSmileOrderType())
				|| StringUtils.equals("1", orderPrintInfo.getYzdVipTag())
				|| StringUtils.equals("2", orderPrintInfo.getYzdVipTag())) {
			// Because && binds tighter than ||, the VIP tags "1" and "2" draw this box on return
			// copies too, while smileOrderType "1" counts only when mailno is empty. Otherwise the
			// call-before-delivery box appears unless smileOrderType is "3".
			ydPrinter.drawRectangle(5, 54, 400, "韵尊达", true);
		} else if (!StringUtils.equals("3", orderPrintInfo.getSmileOrderType())) {
			ydPrinter.drawRectangle(5, 54, 400, "派前电联", true);
		}

		// Routing fields, the international box, the freight line and barcodes of the original
		// mail number print only on non-return copies. The else branch repeats the barcodes and QR
		// code with the return number.
		if (!CommonUtil.notNull(mailno)) {
			// The two named printer types print start address, current number and lattice-mouth
			// number at y 216, 296 and 376. The default case moves the first two down to 236 and
			// 306. A null mType skips all three.
			if (ydPrinter != null) {
				if (ydPrinter.mType != null) {
					switch (ydPrinter.mType) {
					case HaoShun:
						ydPrinter.drawText(180, 216, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 296, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 376, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
								? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
						break;
					case XBYMB:
						ydPrinter.drawText(180, 216, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 296, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 376, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
								? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
						break;

					default:
						ydPrinter.drawText(180, 236, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 306, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
						ydPrinter.drawText(180, 376, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
								? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
						break;
					}
				}

			}

			// A product type of "GSS_OTO" adds an international triple box over the routing area
			// at 350,216.
			if (StringUtils.equals("GSS_OTO", orderPrintInfo.getProduct_type())) {
				//绘制国际件三个矩形
				ydPrinter.drawRectangleThree(5, 350, 216, "国际件", true);
			}

			// The recycling remark "旧衣回收单" suppresses both the freight line and the remark text.
			// Otherwise freight prints unless settlement is "company" or the price is empty.
			if ("旧衣回收单".equals(orderPrintInfo.getFreightRemark())) {

			} else {
				if (!"company".equals(orderPrintInfo.getSettlementMethod()) && !StringUtils.isEmpty(orderPrintInfo.getPrice())) {
					//各种附加费用的总费用
					double sumAddValueFee = insFee + codFee + returnFee;
					// The freight line adds the service fees to getTotalFee. For example, a total
					// of 12 with insured fee 3 and return fee 5 prints "运费:20.00元(含8.00元服务费)".
					// With no service fee, only the total prints.
					double orderFee = 0;
					orderFee = CommonUtil.getTotalFee(orderPrintInfo, true);
					//获取总费用
					ydPrinter.drawText(32, 550, sumAddValueFee > 0 ? ("运费:" + String.format("%.2f", (orderFee + sumAddValueFee)) + "元(含" + String.format("%.2f", sumAddValueFee) + "元服务费)") : ("运费:" + String.format("%.2f", orderFee) + "元"), 1, 0, 0, false, false);
				}

				if (!StringUtils.isEmpty(orderPrintInfo.getFreightRemark())) {
					ydPrinter.drawText(300, 600, orderPrintInfo.getFreightRemark(), FONT_THREE, 0, 0, false, false);
				}
			}

			seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 460, 620, orderPrintInfo.getMailno(), 1, "vertical");//竖着打印单号

			// The QR code encodes getMailno_barcode, while both linear barcodes encode getMailno.
			ydPrinter.drawQrCode(32, 246, orderPrintInfo.getMailno_barcode(), 0, -1, 10, 4);

			ydPrinter.drawBarCode(23, 690, orderPrintInfo.getMailno(), 1, 0, 2, 50);
			ydPrinter.drawText(23, 750, orderPrintInfo.getMailno(), FONT_TWO, 0, 0, false, false);

		} else {
			seventeenCode(ydPrinter, mailno, 460, 620, mailno, 1, "vertical");//竖着打印单号

			ydPrinter.drawQrCode(32, 246, mailno, 0, -1, 10, 4);

			ydPrinter.drawBarCode(23, 690, mailno, 1, 0, 2, 50);
			ydPrinter.drawText(23, 750, mailno, 2, 0, 0, false, false);
		}
		if (!StringUtils.isEmpty(orderPrintInfo.getExtraRequirement())) {
			String requirement = "备注: " + orderPrintInfo.getExtraRequirement();
			int targetLength = requirement.length();

			if (25 > targetLength) {
				ydPrinter.drawText(32, 600, requirement, 1, 0, 0, false, false);
			} else if (25 <= targetLength && 50 > targetLength) {
				ydPrinter.drawText(32, 600, requirement.substring(0, 25), 1, 0, 0, false, false);
				ydPrinter.drawText(32, 620, requirement.substring(25, targetLength), 1, 0, 0, false, false);
			} else if (50 <= targetLength && 75 > targetLength) {
				ydPrinter.drawText(32, 600, requirement.substring(0, 25), 1, 0, 0, false, false);
				ydPrinter.drawText(32, 620, requirement.substring(25, 50), 1, 0, 0, false, false);
				ydPrinter.drawText(32, 640, requirement.substring(50, targetLength), 1, 0, 0, false, false);
			} else {
				ydPrinter.drawText(32, 600, requirement.substring(0, 25), 1, 0, 0, false, false);
				ydPrinter.drawText(32, 620, requirement.substring(25, 50), 1, 0, 0, false, false);
				ydPrinter.drawText(32, 640, requirement.substring(50, 75), 1, 0, 0, false, false);
			}
		} else {
			ydPrinter.drawText(32, 590, "备注:", 1, 0, 0, false, false);
		}

		// Parent and return copies are marked in the middle band with the signed-return label plus
		// a parent or return marker. Normal copies print neither.
		if ("print_sign_return".equals(fromType)) {
			ydPrinter.drawText(300, 525, "签单返回", 2, 0, 0, false, false);
			ydPrinter.drawText(300, 550, "【母单】", 2, 0, 0, false, false);
		} else if ("print_sign_return_sub".equals(fromType)) {
			ydPrinter.drawText(300, 525, "签单返回", 2, 0, 0, false, false);
			ydPrinter.drawText(300, 550, "【回单】", 2, 0, 0, false, false);
		}

		ydPrinter.drawText(32, 650, "收件人/代签人:", FONT_ONE, 0, 0, false, false);
		ydPrinter.drawText(250, 650, "签收时间:", FONT_ONE, 0, 0, false, false);

		// The first lower counterfoil shows the sender name (cut to 10) and phone, then the sender
		// address after "发件地址:", wrapped at 25 characters. This counterfoil prints every character
		// beyond 50 on its third line; the second counterfoil stops at 50.
		String target_site2 = senderName;
		if (10 < target_site2.length()) {
			target_site2 = target_site2.substring(0, 10);
		}


		ydPrinter.drawText(24, 782, "发件人:" + target_site2, FONT_ONE, 0, 0, false, false);
		ydPrinter.drawText(280, 782, "电话:" + rec_phone, FONT_ONE, 0, 0, false, false);
		String addressStr = "发件地址:" + address;
		int address_length = addressStr.length();

		if (25 > address_length) {
			ydPrinter.drawText(24, 802, addressStr, FONT_ONE, 0, 0, false, false);
		} else if (25 <= address_length && 50 > address_length) {
			ydPrinter.drawText(24, 802, addressStr.substring(0, 25), FONT_ONE, 0, 0, false, false);
			ydPrinter.drawText(24, 822, addressStr.substring(25, address_length), FONT_ONE, 0, 0, false, false);
		} else if (50 <= address_length) {
			ydPrinter.drawText(24, 802, addressStr.substring(0, 25), FONT_ONE, 0, 0, false, false);
			ydPrinter.drawText(24, 822, addressStr.substring(25, 50), FONT_ONE, 0, 0, false, false);
			ydPrinter.drawText(24, 842, addressStr.substring(50, address_length), FONT_ONE, 0, 0, false, false);
		}

		ydPrinter.drawText(24, 860, "收件人:" + (isInternational ? orderPrintInfo.getReceiverCountryCn() : target_site), FONT_TWO, 0, 0, false, false);
		ydPrinter.drawText(280, 862, "电话:" + sndMan_phone, FONT_ONE, 0, 0, false, false);
		ydPrinter.drawText(24, 885, "收件地址:", FONT_ONE, 0, 0, false, false);

		// The counterfoil receiver address uses font 1 with longer lines: 40 and then 50
		// characters for the "country,street" form, or 20, 25 and the rest for printAddress. The
		// printAddress form has no cap on its third line.
		if (isInterOrder) {
			//国际件
			String receiver_countnative = orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			receiver_countnative = orderPrintInfo.getReceiver_country() + "," + receiver_countnative;

			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			int mtcLength = receiver_countnative.length();
			if (40 > mtcLength) {
				ydPrinter.drawText(95, 885, receiver_countnative, 1, 0, 0, false, false);
			} else if (40 <= mtcLength && 90 > mtcLength) {
				ydPrinter.drawText(95, 885, receiver_countnative.substring(0, 40), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 905, receiver_countnative.substring(40, mtcLength), 1, 0, 0, false, false);
			} else if (90 <= mtcLength) {
				ydPrinter.drawText(95, 885, receiver_countnative.substring(0, 40), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 905, receiver_countnative.substring(40, 90), 1, 0, 0, false, false);
			}
		} else {
			int mtcLength = printAddress.length();
			if (20 > mtcLength) {
				ydPrinter.drawText(95, 885, printAddress, 1, 0, 0, false, false);
			} else if (20 <= mtcLength && 45 > mtcLength) {
				ydPrinter.drawText(95, 885, printAddress.substring(0, 20), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 905, printAddress.substring(20, mtcLength), 1, 0, 0, false, false);
			} else if (45 <= mtcLength) {
				ydPrinter.drawText(95, 885, printAddress.substring(0, 20), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 905, printAddress.substring(20, 45), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 925, printAddress.substring(45, mtcLength), 1, 0, 0, false, false);
			}
		}

		// Four thick lines form the inspected box spanning x 448-560 and y 852-892, with its
		// caption at 470,862.
		ydPrinter.drawLine(5, 448, 852, 560, 852, true);
		ydPrinter.drawLine(5, 448, 892, 560, 892, true);
		ydPrinter.drawLine(5, 448, 852, 448, 892, true);
		ydPrinter.drawLine(5, 560, 852, 560, 892, true);

		ydPrinter.drawText(470, 862, "已验视", FONT_TWO, 0, 0, false, false);

		// An ordertype of "保价" adds a second thick box below, at y 902-942, showing the order
		// type.
		if (StringUtils.equals("保价", orderPrintInfo.getOrdertype())) {
			ydPrinter.drawLine(5, 448, 902, 560, 902, true);
			ydPrinter.drawLine(5, 448, 942, 560, 942, true);
			ydPrinter.drawLine(5, 448, 902, 448, 942, true);
			ydPrinter.drawLine(5, 560, 902, 560, 942, true);

			ydPrinter.drawText(470, 912, orderPrintInfo.getOrdertype(), FONT_TWO, 0, 0, false, false);
		}

		// A non-empty tag code adds another thick box spanning y 832-872 with a fixed caption, and
		// prints the code itself above it at 425,800.
		if (!StringUtils.isEmpty(orderPrintInfo.getTagCode())) {
			ydPrinter.drawLine(5, 448, 832, 560, 832, true);
			ydPrinter.drawLine(5, 448, 872, 560, 872, true);
			ydPrinter.drawLine(5, 448, 832, 448, 872, true);
			ydPrinter.drawLine(5, 560, 832, 560, 872, true);

			ydPrinter.drawText(470, 842, "速店通", FONT_TWO, 0, 0, false, false);
			ydPrinter.drawText(425, 800, orderPrintInfo.getTagCode(), FONT_TWO, 0, 0, false, false);
		}

		// The second counterfoil repeats the sender and receiver details 182 dots lower with
		// shorter cuts: the sender address stops at 50 characters and printAddress at 45.
		ydPrinter.drawText(24, 964, "发件人:" + target_site2, FONT_ONE, 0, 0, false, false);
		ydPrinter.drawText(280, 964, "电话:" + rec_phone, FONT_ONE, 0, 0, false, false);

		if (25 > address_length) {
			ydPrinter.drawText(24, 984, addressStr, FONT_ONE, 0, 0, false, false);
		} else if (25 <= address_length && 50 > address_length) {
			ydPrinter.drawText(24, 984, addressStr.substring(0, 25), FONT_ONE, 0, 0, false, false);
			ydPrinter.drawText(24, 1004, addressStr.substring(25, address_length), FONT_ONE, 0, 0, false, false);
		} else if (50 <= address_length) {
			ydPrinter.drawText(24, 984, addressStr.substring(0, 25), FONT_ONE, 0, 0, false, false);
			ydPrinter.drawText(24, 1004, addressStr.substring(25, 50), FONT_ONE, 0, 0, false, false);
		}

		ydPrinter.drawText(24, 1040, "收件人:" + (isInternational ? orderPrintInfo.getReceiverCountryCn() : target_site), FONT_TWO, 0, 0, false, false);
		ydPrinter.drawText(280, 1044, "电话:" + sndMan_phone, FONT_ONE, 0, 0, false, false);
		ydPrinter.drawText(24, 1067, "收件地址:", FONT_ONE, 0, 0, false, false);

		if (isInterOrder) {
			//国际件
			String receiver_countnative = orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			receiver_countnative = orderPrintInfo.getReceiver_country() + "," + receiver_countnative;

			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			int mtcLength = receiver_countnative.length();
			if (40 > mtcLength) {
				ydPrinter.drawText(95, 1067, receiver_countnative, 1, 0, 0, false, false);
			} else if (40 <= mtcLength && 90 > mtcLength) {
				ydPrinter.drawText(95, 1067, receiver_countnative.substring(0, 40), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 1087, receiver_countnative.substring(40, mtcLength), 1, 0, 0, false, false);
			} else if (90 <= mtcLength) {
				ydPrinter.drawText(95, 1067, receiver_countnative.substring(0, 40), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 1087, receiver_countnative.substring(40, 90), 1, 0, 0, false, false);
			}
		} else {
			int mtc = printAddress.length();
			if (20 > mtc) {
				ydPrinter.drawText(95, 1067, printAddress, 1, 0, 0, false, false);
			} else if (20 <= mtc && 45 > mtc) {
				ydPrinter.drawText(95, 1067, printAddress.substring(0, 20), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 1087, printAddress.substring(20, mtc), 1, 0, 0, false, false);
			} else if (45 <= mtc) {
				ydPrinter.drawText(95, 1067, printAddress.substring(0, 20), 1, 0, 0, false, false);
				ydPrinter.drawText(24, 1087, printAddress.substring(20, 45), 1, 0, 0, false, false);
			}
		}

		// Non-return copies print weight, order type and freight in the right column of the last
		// counterfoil. When settlement is "company" or the price is empty, only the freight
		// caption prints at 448,1120.
		if (!CommonUtil.notNull(mailno)) {
			//签单返回信息打印
			if ("print_sign_return".equals(fromType)) {
				ydPrinter.drawText(470, 1005, "签单返回", 2, 0, 0, false, false);
				ydPrinter.drawText(470, 1030, "【母单】", 2, 0, 0, false, false);
			}

			String weight2 = orderPrintInfo.getWeight();
			if (StringUtils.isEmpty(weight2)) {
				weight2 = "0.00";
			}
			//重量
			ydPrinter.drawText(448, 1055, weight2 + "KG", FONT_TWO, 0, 0, false, false);

			//如果标签类型存在到付，类型直接写到付
			if (CommonUtil.isContainsDF(orderPrintInfo.getMarkingType(), orderPrintInfo.getOrder_type())) {
				ydPrinter.drawText(448, 1080, "到付", FONT_TWO, 0, 1, false, false);
			} else if (CommonUtil.getMarkingTypes(orderPrintInfo.getMarkingType()).contains("冷链")) {
				ydPrinter.drawText(448, 1080, "冷链", FONT_TWO, 0, 0, false, false);
			} else {
				ydPrinter.drawText(448, 1080, orderPrintInfo.getOrdertype(), FONT_TWO, 0, 0, false, false);
			}

			//是否是旧衣
			if ("旧衣回收单".equals(orderPrintInfo.getFreightRemark())) {

			} else {
				if (!"company".equals(orderPrintInfo.getSettlementMethod()) && !StringUtils.isEmpty(orderPrintInfo.getPrice())) {
					//各种附加费用的总费用
					double sumAddValueFee = insFee + codFee + returnFee;
					double orderFee = 0;
					orderFee = CommonUtil.getTotalFee(orderPrintInfo, true);
					//获取总费用
					ydPrinter.drawText(330, 1120, sumAddValueFee > 0 ? ("运费:" + String.format("%.2f", (orderFee + sumAddValueFee)) + "元(含" + String.format("%.2f", sumAddValueFee) + "元服务费)") : ("运费:" + String.format("%.2f", orderFee) + "元"), 1, 0, 0, false, false);

				} else {
					ydPrinter.drawText(448, 1120, "运费:", 1, 0, 0, false, false);
				}
			}
			// The last barcode is 40 dots high, shorter than the 50-dot one above it, and the
			// number prints beside it at x 360.
			ydPrinter.drawBarCode(23, 1120, orderPrintInfo.getMailno(), 1, 0, 2, 40);
			ydPrinter.drawText(360, 1138, orderPrintInfo.getMailno(), FONT_TWO, 0, 0, false, false);

		} else {
			ydPrinter.drawBarCode(23, 1120, mailno, 1, 0, 2, 40);
			ydPrinter.drawText(360, 1138, mailno, FONT_TWO, 0, 0, false, false);
		}

		// The footer date uses the date-only format. The final line is fixed service text at y
		// 1166.
		ydPrinter.drawText(448, 1105, format.format(System.currentTimeMillis()), 1, 0, 0, false, false);
		ydPrinter.drawText(24, 1166, "官方网址: http://www.express.example     客服热线:  400-000-0000   发货人联", 1, 0, 0, false, false);

	}

	/**
	 * Draws the thick-bordered box spanning x 328-436 and y 460-500. It frames the delivery-time
	 * label that drawModel prints at 348,470, so the two coordinates must move together.
	 */
	private void setAgingThingRectangle(YDPrinter ydPrinter) {
		ydPrinter.drawLine(5, 328, 460, 436, 460, true);//top
		ydPrinter.drawLine(5, 328, 500, 436, 500, true);//bottom
		ydPrinter.drawLine(5, 328, 460, 328, 500, true);//left
		ydPrinter.drawLine(5, 436, 460, 436, 500, true);//right
	}

	/**
	 * 寄件人联打印
	 *
	 * @param ydPrinter
	 * @param orderPrintInfo
	 */
	public void drawSendModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {
		// Sender's copy. It derives phones and names with the same privacy rules as
		// drawOneOrderModel, then prints a 600 by 1010 page with wider address lines, a fee detail
		// line and a sender-copy box next to the inspected box.
		String sndMan_phone;
		String receiverName = orderPrintInfo.getReceiverName();

		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {

			sndMan_phone = orderPrintInfo.getSafeReceiverPhone();
			if (StringUtils.isEmpty(sndMan_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
					sndMan_phone = orderPrintInfo.getReceiverPhone();
				} else {
					sndMan_phone = orderPrintInfo.getReceiverMobile();
				}
				if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
					sndMan_phone = sndMan_phone.substring(0, 3) + " **** " + sndMan_phone.substring(7, 11);
				}
			}

			receiverName = receiverName.substring(0, 1) + "**";
		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getReceiverMobile())) {
				sndMan_phone = orderPrintInfo.getReceiverPhone();
			} else {
				sndMan_phone = orderPrintInfo.getReceiverMobile();
			}
			if (!StringUtils.isEmpty(sndMan_phone) && 11 == sndMan_phone.length()) {
				sndMan_phone = sndMan_phone.substring(0, 3) + " " + sndMan_phone.substring(3, 7) + " " + sndMan_phone.substring(7, 11);
			}
		}

		String senderName = orderPrintInfo.getSenderName();
		String rec_phone;
		if ((!StringUtils.isEmpty(orderPrintInfo.getIsProtectPrivacy())
				&& StringUtils.equals(orderPrintInfo.getIsProtectPrivacy(), "1")
				|| CommonUtil.notNull(orderPrintInfo.getMarkingType())
				&& orderPrintInfo.getMarkingType().contains("PRI"))) {
			rec_phone = orderPrintInfo.getSafeSenderPhone();
			if (StringUtils.isEmpty(rec_phone)) {
				if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
					rec_phone = orderPrintInfo.getSenderPhone();
				} else {
					rec_phone = orderPrintInfo.getSenderMobile();
				}
				if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
					rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
				}
			} else {
				senderName = senderName.substring(0, 1) + "**";
			}

		} else {
			if (StringUtils.isEmpty(orderPrintInfo.getSenderMobile())) {
				rec_phone = orderPrintInfo.getSenderPhone();
			} else {
				rec_phone = orderPrintInfo.getSenderMobile();
			}
			if (!StringUtils.isEmpty(rec_phone) && 11 == rec_phone.length()) {
				rec_phone = rec_phone.substring(0, 3) + " " + rec_phone.substring(3, 7) + " " + rec_phone.substring(7, 11);
			}
		}

		CountryType.getCountryList(orderPrintInfo.getReceiverCountryCn());

		//判断是否是国际
		boolean isInternational = false;
		// The international test is the same as elsewhere. Here it only swaps the name for
		// getReceiverCountryCn and replaces the receiver address with the notice; domestic
		// addresses get no country prefix.
		if (StringUtils.equals("国际散单", orderPrintInfo.getOrdertype())) {
			if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				isInternational = false;
			} else {
				isInternational = true;
			}
		}

		ydPrinter.pageSetUp(600, 1010);//设置纸张大小

		boolean containsTK = CommonUtil.isContainsTK(orderPrintInfo.getProduct_type());
		CommonUtil.isContainsYX(orderPrintInfo.getProduct_type());
		// Rules at y 84, 164, 304, 360, 520, 664, 720, 776 and 872, plus verticals at x 252 and
		// 404 between 664 and 776, lay out the bands. The header product text at y 44 and the
		// bottom strip at y 942 are shifted to match.
		ydPrinter.drawLine(1, 24, 84, 556, 84, true);
		ydPrinter.drawLine(1, 24, 164, 556, 164, true);
		ydPrinter.drawLine(1, 24, 304, 556, 304, true);
		ydPrinter.drawLine(1, 24, 360, 556, 360, true);
		ydPrinter.drawLine(1, 24, 520, 556, 520, true);
		ydPrinter.drawLine(1, 24, 664, 556, 664, true);
		ydPrinter.drawLine(1, 24, 720, 556, 720, true);
		ydPrinter.drawLine(1, 24, 776, 556, 776, true);
		ydPrinter.drawLine(1, 24, 872, 556, 872, true);
		ydPrinter.drawLine(1, 252, 664, 252, 776, true);
		ydPrinter.drawLine(1, 404, 664, 404, 776, true);
		//打印顶部
		ydPrinter.drawText(0, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 4, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		ydPrinter.drawText(400, 4, format.format(System.currentTimeMillis()), 1, 0, 0, false, false);

		ydPrinter.drawText(0, 942, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(200, 942, orderPrintInfo.getMailno() + "*", 1, 0, 0, false, false);
		ydPrinter.drawText(400, 942, orderPrintInfo.getMailno(), 1, 0, 0, false, false);

		//左侧竖着单号
		ydPrinter.drawText(0, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(0, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//右侧竖着单号
		ydPrinter.drawText(556, 4, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 154, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 304, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 454, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 604, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 754, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);
		ydPrinter.drawText(556, 904, orderPrintInfo.getMailno() + "*", 1, 1, 0, false, false);

		//产品类型
		if (containsTK || StringUtils.equals("100", orderPrintInfo.getProduct_type())) {
			ydPrinter.drawText(474, 44, "智橙网", 3, 0, 1, false, false);
		} else {
			ydPrinter.drawText(474, 44, "普快", 3, 0, 1, false, false);
		}

		//国际件大框
		if (StringUtils.equals("international", orderPrintInfo.getOrder_type())) {
			ydPrinter.drawText(324, 59, "国际散单", 2, 0, 1, false, false);
		}

		//打印赔付标签，签单标签，代收标签
		String insLabel = "";
		String insValue = "";
		String codLabel = "";
		String codValue = "";
		String returnLabel = "";
		String returnValue = "";
		double insFee = 0;                //保价费
		double codFee = 0;                //代收费
		double returnFee = 0;             //签单费用
		String flag = "";        //地址标签

		// Service labels and fees follow the same marking-text priority as drawOneOrderModel. The
		// boxes sit 10 dots higher at y 35, and the return box and flag slot sit 16 dots lower at
		// 882 and 832.
		if (CommonUtil.notNull(orderPrintInfo.getMarkingInfos())) {
			String MarkingInfos = orderPrintInfo.getMarkingInfos().replaceAll("-", "");                    //先去掉所有的中划线
			AddValueModel maleVo = FastJsonInstrumentation.parseObject(MarkingInfos, AddValueModel.class);
			String markType = orderPrintInfo.getMarkingType();

			String markingText = CommonUtil.getPrintMarkingTypes(markType);

			RETURNBean returnBean = maleVo.getRETURN();
			INSUREDBean insuredBean = maleVo.getINSURED();
			DFBean dfBean = maleVo.getDF();
			CODBean codBean = maleVo.getCOD();

			if (StringUtils.isContains(markingText, "韵保价")) {
				insLabel = "韵保价";
				insValue = "￥" + insuredBean.getValue();
				if (CommonUtil.notNull(insuredBean.getPay())) {
					insFee = insuredBean.getPay();
				}
			} else if (StringUtils.isContains(markingText, "到付")) {
				insLabel = "到付";
				insValue = "￥" + dfBean.getValue();
			} else if (StringUtils.isContains(markingText, "冷链")) {
				insLabel = "冷链";
				insValue = "";
			}

			if (StringUtils.isContains(markingText, "代收货款")) {
				codLabel = "代收货款";
				codValue = "￥" + codBean.getValue();
				if (CommonUtil.notNull(codBean.getPay())) {
					codFee = codBean.getPay().intValue();
				}
			}

			if (StringUtils.isContains(markingText, "签单返回")) {

				if (CommonUtil.notNull(returnBean.getPay())) {
					returnFee = returnBean.getPay();
				} else {
					returnFee = 5;//未返回费用时默认5元
				}
				returnLabel = "签单返回";
				returnValue = "【母单】";
			}

			if (StringUtils.isContains(markingText, "智橙网")) {
				flag = "智橙网";
			}

		} else {
			if ("insured".equalsIgnoreCase(orderPrintInfo.getOrder_type())) {
				insLabel = "韵保价";
				insValue = "￥" + String.format("%.2f", (CommonUtil.notNull(orderPrintInfo.getOtherCharges())
						? Double.valueOf(orderPrintInfo.getOtherCharges()) : 0));
				insFee = CommonUtil.notNull(orderPrintInfo.getPremium())
						? Double.valueOf(orderPrintInfo.getPremium()) : 0;
			} else if ("代收货款".equalsIgnoreCase(orderPrintInfo.getOrdertype())) {
				codLabel = "代收货款";
				codValue = "￥" + String.format("%.2f",
						(CommonUtil.notNull(orderPrintInfo.getCollectionValue())
								? Double.valueOf(orderPrintInfo.getCollectionValue()) : 0));
			}
		}

		if (!StringUtils.isEmpty(insLabel)) {
			ydPrinter.drawTwoLineRectangle(2, insLabel, insValue, 20, 35);
		}

		if (!StringUtils.isEmpty(codLabel)) {
			ydPrinter.drawTwoLineRectangle(2, codLabel, codValue, 130, 35);
		}

		if (!StringUtils.isEmpty(returnLabel)) {
			ydPrinter.drawSignReturnRectangle(2, returnLabel, returnValue, 444, 882);
		}

		if (!StringUtils.isEmpty(flag)) {
			ydPrinter.drawRectangleThree(2, 464, 832, flag, true);
		} else {
			if (StringUtils.isEmpty(insLabel) && StringUtils.isEmpty(codLabel) && StringUtils.isEmpty(returnLabel)) {
				if (containsTK || StringUtils.equals("100", orderPrintInfo.getProduct_type())) {
					ydPrinter.drawText(474, 832, "智橙网", 3, 0, 1, false, false);
				} else {
					ydPrinter.drawText(474, 832, "普快", 3, 0, 1, false, false);
				}
			}
		}

		// The printer type is switched without a null check, so a null mType throws
		// NullPointerException. The first case prints the lattice-mouth number in font 6, the rest
		// in font 4.
		switch (ydPrinter.mType) {
		case HaoShun:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 6, 0, 0, false, false);
			break;
		case XBYMB:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;
		case QiRui:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;

		default:
			ydPrinter.drawText(50, 104, orderPrintInfo.getStart_address(), 4, 0, 0, false, false);
			ydPrinter.drawText(175, 104, orderPrintInfo.getNum_now(), 4, 0, 0, false, false);
			ydPrinter.drawText(450, 104, StringUtils.strNotNull(orderPrintInfo.getLattice_mouth_no())
					? orderPrintInfo.getLattice_mouth_no() : "", 4, 0, 0, false, false);
			break;
		}

		//横着打印单号
		seventeenCode(ydPrinter, orderPrintInfo.getMailno(), 80, 174, orderPrintInfo.getMailno(), 0, "horizontal");
		// Only the horizontal barcode is drawn on this copy, with the plain number at y 274 and
		// packaging at y 324.
		ydPrinter.drawText(200, 274, orderPrintInfo.getMailno(), 2, 0, 0, false, false);

		//包装类型
		ydPrinter.drawText(40, 324, orderPrintInfo.getSelectpack(), 3, 0, 0, false, false);

		ydPrinter.drawText(20, 410, "收", 3, 0, 1, false, false);
		String sendUserName = receiverName;
		if (10 < sendUserName.length()) {
			sendUserName = sendUserName.substring(0, 10);
		}

		if (isInternational) {
			ydPrinter.drawText(60, 370, orderPrintInfo.getReceiverCountryCn(), 2, 0, 1, false, false);
		} else {
			ydPrinter.drawText(60, 370, sendUserName + "  " + sndMan_phone, 2, 0, 1, false, false);
		}

		// Receiver address lines hold 22 characters in font 2, 30 dots apart, up to 66 characters
		// with no ellipsis. International orders show the notice in either branch. Example: 50
		// characters print 0-22, 22-44 and 44-50.
		if (isInterOrder) {
			//国际件
			String receiver_countnative;
			if (isInternational) {
				receiver_countnative = "此件是国际件,收件人地址隐藏了,请正常发出";
			} else if (CountryType.getCountryDesList().contains(orderPrintInfo.getReceiver_country())) {
				receiver_countnative = orderPrintInfo.getReceiverCountryCn() + " " + orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			} else {
				receiver_countnative = orderPrintInfo.getReceiver_country() + "," + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			}

			int mtcLength = receiver_countnative.length();
			if (22 > mtcLength) {
				ydPrinter.drawText(60, 400, receiver_countnative, 2, 0, 1, false, false);
			} else if (22 <= mtcLength && 44 > mtcLength) {
				ydPrinter.drawText(60, 400, receiver_countnative.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_countnative.substring(22, mtcLength), 2, 0, 1, false, false);
			} else if (44 <= mtcLength && mtcLength < 66) {
				ydPrinter.drawText(60, 400, receiver_countnative.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_countnative.substring(22, 44), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(44, mtcLength), 2, 0, 1, false, false);
			} else {
				ydPrinter.drawText(60, 400, receiver_countnative.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_countnative.substring(22, 44), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_countnative.substring(44, 66), 2, 0, 1, false, false);
			}
		} else {
			// The domestic receiver address is rebuilt here from the two trimmed parts, without
			// the country prefix used on other layouts. A missing part yields an empty address and
			// one empty line.
			String receiver_address;
			if (isInternational) {
				receiver_address = "此件是国际件,收件人地址隐藏了,请正常发出";
			} else if (orderPrintInfo != null && orderPrintInfo.getReceiver_sendAddress() != null && orderPrintInfo.getReceiver_recOfAddress() != null) {
				receiver_address = orderPrintInfo.getReceiver_sendAddress().toString().trim() + " " + orderPrintInfo.getReceiver_recOfAddress().toString().trim();
			} else {
				receiver_address = "";
			}

			int mtcLength = receiver_address.length();
			Log.d(TAG, "收件人" + mtcLength);

			if (22 > mtcLength) {
				ydPrinter.drawText(60, 400, receiver_address, 2, 0, 1, false, false);
			} else if (22 <= mtcLength && 44 > mtcLength) {
				ydPrinter.drawText(60, 400, receiver_address.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_address.substring(22, mtcLength), 2, 0, 1, false, false);
			} else if (44 <= mtcLength && mtcLength < 66) {
				Log.d(TAG, "收件人2" + mtcLength);

				ydPrinter.drawText(60, 400, receiver_address.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_address.substring(22, 44), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_address.substring(44, mtcLength), 2, 0, 1, false, false);
			} else {
				Log.d(TAG, "收件人3" + mtcLength);
				ydPrinter.drawText(60, 400, receiver_address.substring(0, 22), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 430, receiver_address.substring(22, 44), 2, 0, 1, false, false);
				ydPrinter.drawText(60, 460, receiver_address.substring(44, 66), 2, 0, 1, false, false);
			}
		}

		ydPrinter.drawText(20, 550, "寄", 3, 0, 1, false, false);
		// The sender name is measured without a null check, so a null name throws
		// NullPointerException on length().
		String rec_name = senderName;
		if (10 < rec_name.length()) {
			rec_name = rec_name.substring(0, 10);
		}
		ydPrinter.drawText(60, 530, rec_name + "  " + rec_phone, 2, 0, 0, false, false);

		// The sender address parts are trimmed through toString(), so a null part throws. Wrapping
		// is 22 characters per line in font 2 from y 560, cut at 66 without an ellipsis.
		String senderInfo = orderPrintInfo.getSender_sendAddress().toString().trim() + " " + orderPrintInfo.getSender_recOfAddress().toString().trim();
		int addressMtcLength = senderInfo.length();
		Log.d(TAG, "发件人" + addressMtcLength);

		if (22 > addressMtcLength) {
			ydPrinter.drawText(60, 560, senderInfo, 2, 0, 0, false, false);
		} else if (22 <= addressMtcLength && 44 > addressMtcLength) {
			ydPrinter.drawText(60, 560, senderInfo.substring(0, 22), 2, 0, 0, false, false);
			ydPrinter.drawText(60, 590, senderInfo.substring(22, addressMtcLength), 2, 0, 0, false, false);
		} else if (44 <= addressMtcLength && addressMtcLength < 66) {
			ydPrinter.drawText(60, 560, senderInfo.substring(0, 22), 2, 0, 0, false, false);
			ydPrinter.drawText(60, 590, senderInfo.substring(22, 44), 2, 0, 0, false, false);
			ydPrinter.drawText(60, 620, senderInfo.substring(44, addressMtcLength), 2, 0, 0, false, false);
		} else {
			Log.d(TAG, "发件人3" + addressMtcLength);
			ydPrinter.drawText(60, 560, senderInfo.substring(0, 22), 2, 0, 0, false, false);
			ydPrinter.drawText(60, 590, senderInfo.substring(22, 44), 2, 0, 0, false, false);
			ydPrinter.drawText(60, 620, senderInfo.substring(44, 66), 2, 0, 0, false, false);
		}

		String product = "";
		if (orderPrintInfo.getObject_name() == null) {
			product = "";
		} else {
			product = orderPrintInfo.getObject_name();
		}

		if (11 < product.length()) {
			product = product.substring(0, 11);
		}

		String weight = orderPrintInfo.getWeight();
		if (StringUtils.isEmpty(weight)) {
			weight = "0.00";
		}
		ydPrinter.drawText(100, 684, "物品信息", 1, 0, 0, false, false);
		ydPrinter.drawText(312, 684, "重量", 1, 0, 0, false, false);
		ydPrinter.drawText(464, 684, "费用合计", 1, 0, 0, false, false);

		ydPrinter.drawText(100, 730, product, 1, 0, 0, false, false);
		ydPrinter.drawText(312, 740, weight + "KG", 1, 0, 0, false, false);

		//计算各种费用和优惠
		double yhje = CommonUtil.getOptimizeFee(orderPrintInfo.getCardInfo(), orderPrintInfo.getYzdDiscount());//优惠费用
		// Discount and total are computed as on the main waybill. The total sits at y 740 and the
		// detail line at y 786, and both are hidden when hideFreight is "1".
		String tol_freight = "￥" + String.format("%.2f", CommonUtil.getTotalFee(orderPrintInfo, true));//优惠之前的运费
		if (!"1".equals(orderPrintInfo.getHideFreight())) {
			ydPrinter.drawText(444, 740, tol_freight, 2, 0, 1, false, false);

			//各种附加费用的总费用
			double sumAddValueFee = insFee + codFee + returnFee;
			ydPrinter.drawText(40, 786, "费用明细: 基础运费:￥" + orderPrintInfo.getPrice() + "  服务费:￥" + String.format("%.2f", sumAddValueFee) + "  优惠:￥" + yhje, 1, 0, 0, false, false);
		}

		ydPrinter.drawText(40, 806, "备注:" + orderPrintInfo.getExtraRequirement(), 1, 0, 0, false, false);

		//自定义框
		ydPrinter.drawRectangleThree(2, 40, 836, "已验视", true);
		// Besides the inspected box at 40,836, this copy draws a dedicated sender-copy box at
		// 200,836.
		ydPrinter.drawSendRectangle(2, 200, 836, "发货人联", true);

		// Ad text here passes 1 as the sixth drawText argument, where the other layouts pass 0.
		// The QR code sits 16 dots lower. Orders with a signed return print the handling notes at
		// y 882-922 instead.
		if (StringUtils.isEmpty(returnLabel)) {
			String adInfo = SPController.getInstance().getValue("ybx_advert_info", "");
			String adInfoTwo = SPController.getInstance().getValue("ybx_advert_info_two", "");
			String adPicList = SPController.getInstance().getValue("ybx_advert_info_url", "");

			if (CommonUtil.notNull(adInfo)) {

				ydPrinter.drawText(40, 882, adInfo, 1, 0, 1, false, false);
				ydPrinter.drawText(40, 902, adInfoTwo, 1, 0, 1, false, false);

				//仅JLP打印机绘制二维码
				BluetoothDevice mConnectedBt = BluetoothManager.getInstance().getConnectedDevice();

				if (mConnectedBt != null && mConnectedBt.getName() != null
						&& mConnectedBt.getName().contains("JLP")) {
					ydPrinter.drawQrCode(424, 922, adPicList, 0, 3, 0, 4);
				}
			}
		} else {
			ydPrinter.drawText(40, 882, "注意事项:", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 902, "1.电联派送，当面签收", 1, 0, 0, false, false);
			ydPrinter.drawText(40, 922, "2.签收后寄出客户签单文件", 1, 0, 0, false, false);
		}
	}

	/**
	 * 签收打印
	 *
	 * @param ydPrinter
	 * @param orderPrintInfo
	 */
	public void drawSignPrintModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {
		// Return or address-change sign slip on a 600 by 750 page. Most coordinates are given in a
		// smaller design grid and scaled by changePx, using x factor 1.7142857 and y factor
		// 1.0714285, e.g. design x 20 becomes 34 and y 230 becomes 246.
		ydPrinter.pageSetUp(600, 750);//设置纸张大小

		//四条分隔线
		ydPrinter.drawLine(1, 0, changePx(1.0714285714285714f, 230), 475, changePx(1.0714285714285714f, 230), true);
		// The separator lines pass their x values unscaled (4 to 576, and 475); only y goes
		// through changePx.
		ydPrinter.drawLine(1, 4, changePx(1.0714285714285714f, 340), 576, changePx(1.0714285714285714f, 340), true);
		ydPrinter.drawLine(1, 475, changePx(1.0714285714285714f, 70), 475, changePx(1.0714285714285714f, 340), true);
		ydPrinter.drawLine(1, 4, changePx(1.0714285714285714f, 500), 576, changePx(1.0714285714285714f, 500), true);

		// Each framed label is a rectangle from drawRectangleWithFontSize, which takes unscaled
		// design coordinates plus both factors. It is followed by drawText of the same text at the
		// scaled position, so both calls must change together.
		ydPrinter.drawRectangleWithFontSize(4, 20, 11, "退改件", true, 88, 1.7142857f, 1.0714285f);
		ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 11), "退改件", 4, 0, 0, false, false);
		// getTsl is concatenated with "", so a null value prints as the text "null".
		ydPrinter.drawText(changePx(9.714286f, 20), changePx(1.0714285f, 11), "" + orderPrintInfo.getTsl(), 4, 0, 0, false, false);

		ydPrinter.drawText(changePx(1.7142857f, 210), changePx(1.0714285f, 25), "韵镖侠", FONT_THREE, 0, 1, false, false);

		ydPrinter.drawRectangleWithFontSize(4, 290, 20, orderPrintInfo.getSign_flag(), true, 4, 1.7142857f, 1.0714285f);
		ydPrinter.drawText(changePx(1.7142857f, 290), changePx(1.0714285f, 20), orderPrintInfo.getSign_flag(), 4, 0, 0, false, false);

		if (!StringUtils.isEmpty(orderPrintInfo.getSign_order_no())) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 70), "订单号:" + orderPrintInfo.getSign_order_no(), 2, 0, 1, false, false);
		}
		//打印单号条码
		if (orderPrintInfo.getSign_mailno().trim().length() >= 15) {
			// Mail numbers of 15 or more characters, after trimming, use barcode argument 2;
			// shorter ones use 3, as the inline comment notes. getSign_mailno must be non-null,
			// since it is trimmed without a check.
			ydPrinter.drawBarCode(changePx(1.7142857f, 20), changePx(1.0714285f, 100), orderPrintInfo.getSign_mailno().trim(), 1, 0, 2, changePx(1.0714285f, 50));
		} else {
			//单号较短时加大条码间距
			ydPrinter.drawBarCode(changePx(1.7142857f, 20), changePx(1.0714285f, 100), orderPrintInfo.getSign_mailno().trim(), 1, 0, 3, changePx(1.0714285f, 50));
		}

		//竖向单号条码
		if (orderPrintInfo.getSign_mailno().trim().length() >= 15) {
			// The vertical barcode's y is scaled with the x factor: design 208 becomes 356 for
			// long numbers and 202 becomes 346 for short ones.
			ydPrinter.drawBarCode(changePx(1.7142857f, 290), changePx(1.7142857f, 208), orderPrintInfo.getSign_mailno().trim(), 1, 1, 2, changePx(1.0714285f, 50));
		} else {
			ydPrinter.drawBarCode(changePx(1.7142857f, 290), changePx(1.7142857f, 202), orderPrintInfo.getSign_mailno().trim(), 1, 1, 2, changePx(1.0714285f, 50));
		}

		//单号文字
		if (orderPrintInfo.getSign_mailno().trim().length() >= 15) {
			// The text under the barcode starts at design x 20 for long numbers and x 50 for short
			// ones. It prints getSign_mailno untrimmed.
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 160), orderPrintInfo.getSign_mailno(), 3, 0, 0, false, false);
		} else {
			ydPrinter.drawText(changePx(1.7142857f, 50), changePx(1.0714285f, 160), orderPrintInfo.getSign_mailno(), 3, 0, 0, false, false);
		}

		//补打次数和时间
		int sign_printCount = 0;
		// A missing or non-numeric print count leaves sign_printCount at 0, which suppresses the
		// reprint-time line. A null string also lands here, since Integer.parseInt(null) throws
		// NumberFormatException.
		try {
			sign_printCount = Integer.parseInt(orderPrintInfo.getSign_printCount());
		} catch (NumberFormatException e) {
		}
		if (sign_printCount > 0 && !StringUtils.isEmpty(orderPrintInfo.getSign_printTime())) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 200), "补打时间:" + orderPrintInfo.getSign_printTime(), 2, 0, 0, false, false);
		}

		ydPrinter.drawRectangleWithFontSize(4, 21, 245, "集", true, FONT_THREE, 1.7142857f, 1.0714285f);
		ydPrinter.drawText(changePx(1.7142857f, 21), changePx(1.0714285f, 245), "集", FONT_THREE, 0, 0, false, false);

		if (!StringUtils.isEmpty(orderPrintInfo.getSign_simple_name())) {
			ydPrinter.drawText(changePx(1.7142857f, 60), changePx(1.0714285f, 240), orderPrintInfo.getSign_simple_name(), 4, 0, 0, false, false);
		}

		if (!StringUtils.isEmpty(orderPrintInfo.getSign_ott_code())) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 295), orderPrintInfo.getSign_ott_code(), 4, 0, 0, false, false);
		}

		// The sign flag "退" adds a returned-item box and "改" an address-changed box at design y
		// 345. Any other flag adds neither.
		if ("退".equals(orderPrintInfo.getSign_flag())) {
			ydPrinter.drawRectangleWithFontSize(4, 27, 345, "退回件", true, FONT_THREE, 1.7142857f, 1.0714285f);
			ydPrinter.drawText(changePx(1.7142857f, 27), changePx(1.0714285f, 345), "退回件", FONT_THREE, 0, 0, false, false);
		} else if ("改".equals(orderPrintInfo.getSign_flag())) {
			ydPrinter.drawRectangleWithFontSize(4, 27, 345, "改地址件", true, FONT_THREE, 1.7142857f, 1.0714285f);
			ydPrinter.drawText(changePx(1.7142857f, 27), changePx(1.0714285f, 345), "改地址件", FONT_THREE, 0, 0, false, false);
		}

		// Mail numbers starting with "60" or "68" get the collection-on-delivery box at design
		// 242,345. This test reads the untrimmed number.
		if (orderPrintInfo.getSign_mailno().startsWith("60") || orderPrintInfo.getSign_mailno().startsWith("68")) {
			ydPrinter.drawRectangleWithFontSize(4, 242, 345, "代收货款", true, FONT_THREE, 1.7142857f, 1.0714285f);
			ydPrinter.drawText(changePx(1.7142857f, 242), changePx(1.0714285f, 345), "代收货款", FONT_THREE, 0, 0, false, false);
		}

		ydPrinter.drawRectangleWithFontSize(4, 27, 392, "收", true, FONT_THREE, 1.7142857f, 1.0714285f);
		ydPrinter.drawText(changePx(1.7142857f, 27), changePx(1.0714285f, 392), "收", FONT_THREE, 0, 0, false, false);

		// End name and phone are concatenated, so null values print as "null". The end address is
		// trimmed without a null check.
		ydPrinter.drawText(changePx(1.7142857f, 60), changePx(1.0714285f, 392), orderPrintInfo.getSign_end_nm() + " " + orderPrintInfo.getSign_end_tel(), FONT_THREE, 0, 1, false, false);
		String receiverAddress = orderPrintInfo.getSign_end_address().trim();
		int mtcLength = receiverAddress.length();
		// The end address wraps at 18 characters, 20 design units apart, and is cut at 54 without
		// an ellipsis. The single-line case prints the untrimmed original string rather than
		// receiverAddress.
		if (18 > mtcLength) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 430), orderPrintInfo.getSign_end_address(), FONT_TWO, 0, 1, false, false);
		} else if (18 <= mtcLength && 36 > mtcLength) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 430), receiverAddress.substring(0, 18), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 450), receiverAddress.substring(18, mtcLength), FONT_TWO, 0, 1, false, false);
		} else if (36 <= mtcLength && mtcLength < 54) {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 430), receiverAddress.substring(0, 18), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 450), receiverAddress.substring(18, 36), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 470), receiverAddress.substring(36, mtcLength), FONT_TWO, 0, 1, false, false);
		} else {
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 430), receiverAddress.substring(0, 18), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 450), receiverAddress.substring(18, 36), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 470), receiverAddress.substring(36, 54), FONT_TWO, 0, 1, false, false);
		}

		// startY is the design y where the operation-branch lines begin. Returned items with a
		// store code use 595, returned items without one use 570, and address changes and every
		// other flag use 560.
		int startY = 570;
		if ("退".equals(orderPrintInfo.getSign_flag())) {
			//判断是否存在业务员
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 510), StringUtils.isEmpty(orderPrintInfo.getSign_salesman_code()) ? "揽件业务员编码:" : orderPrintInfo.getSign_salesman_code(), FONT_THREE, 0, 1, false, false);
			// For returned items, the salesman code (or a bare caption) prints first. With a store
			// code, the customer line moves down and the flag box is drawn at design y 570;
			// without one, it is drawn at 540.
			if (!StringUtils.isEmpty(orderPrintInfo.getSign_store_code())) {
				//判断是否有仓库编码
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 545), "仓库编码:" + orderPrintInfo.getSign_store_code(), FONT_TWO, 0, 0, false, false);
				//判断是否有客户
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 570), StringUtils.isEmpty(orderPrintInfo.getSign_customer_name()) ? "客户名称:" : orderPrintInfo.getSign_customer_name(), FONT_TWO, 0, 0, false, false);

				ydPrinter.drawRectangleWithFontSize(4, 290, 570, orderPrintInfo.getSign_flag(), true, 4, 1.7142857f, 1.0714285f);
				ydPrinter.drawText(changePx(1.7142857f, 290), changePx(1.0714285f, 570), orderPrintInfo.getSign_flag(), 4, 0, 0, false, false);
				startY = 595;
			} else {
				//判断是否有客户
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 545), StringUtils.isEmpty(orderPrintInfo.getSign_customer_name()) ? "客户名称:" : orderPrintInfo.getSign_customer_name(), FONT_TWO, 0, 0, false, false);
				startY = 570;

				ydPrinter.drawRectangleWithFontSize(4, 290, 540, orderPrintInfo.getSign_flag(), true, 4, 1.7142857f, 1.0714285f);
				ydPrinter.drawText(changePx(1.7142857f, 290), changePx(1.0714285f, 540), orderPrintInfo.getSign_flag(), 4, 0, 0, false, false);
			}
		} else if ("改".equals(orderPrintInfo.getSign_flag())) {
			//判断是否有仓库编码
			if (!StringUtils.isEmpty(orderPrintInfo.getSign_store_code())) {
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 510), "仓库编码:" + orderPrintInfo.getSign_store_code(), FONT_TWO, 0, 0, false, false);
			}

			//判断是否有客户
			ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, 535), StringUtils.isEmpty(orderPrintInfo.getSign_customer_name()) ? "客户名称:" : orderPrintInfo.getSign_customer_name(), FONT_TWO, 0, 0, false, false);
			startY = 560;

			ydPrinter.drawRectangleWithFontSize(4, 290, 540, orderPrintInfo.getSign_flag(), true, 4, 1.7142857f, 1.0714285f);
			ydPrinter.drawText(changePx(1.7142857f, 290), changePx(1.0714285f, 540), orderPrintInfo.getSign_flag(), 4, 0, 0, false, false);
		} else {
			startY = 560;
		}

		//操作站点
		String operationBranch = orderPrintInfo.getSign_operation_branch().trim();
		// The operation branch is trimmed without a null check. After prefixing with its caption,
		// it wraps at 18 characters per line, 20 design units apart, stopping at 54 characters,
		// e.g. 40 characters print 0-18, 18-36 and 36-40.
		if (!TextUtils.isEmpty(operationBranch)) {
			operationBranch = "操作站点：" + operationBranch;
			int lengthBranch = operationBranch.length();
			if (18 > lengthBranch) {
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY), operationBranch, FONT_TWO, 0, 0, false, false);
			} else if (18 <= lengthBranch && 36 > lengthBranch) {
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY), operationBranch.substring(0, 18), FONT_TWO, 0, 0, false, false);
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY + 20), operationBranch.substring(18, lengthBranch), FONT_TWO, 0, 0, false, false);
			} else if (36 <= lengthBranch && lengthBranch < 54) {
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY), operationBranch.substring(0, 18), FONT_TWO, 0, 0, false, false);
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY + 20), operationBranch.substring(18, 36), FONT_TWO, 0, 0, false, false);
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY + 40), operationBranch.substring(36, lengthBranch), FONT_TWO, 0, 0, false, false);
			} else {
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY), operationBranch.substring(0, 18), FONT_TWO, 0, 0, false, false);
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY + 20), operationBranch.substring(18, 36), FONT_TWO, 0, 0, false, false);
				ydPrinter.drawText(changePx(1.7142857f, 20), changePx(1.0714285f, startY + 40), operationBranch.substring(36, 54), FONT_TWO, 0, 0, false, false);
			}
		}
	}

	/**
	 * 按比例换算像素
	 *
	 * @param widthOrHeight    缩放比例
	 * @param widthOrHeightPix 原始像素
	 * @return 换算后的像素
	 */
	public int changePx(float widthOrHeight, int widthOrHeightPix) {
		// Multiplies in float and casts, which truncates toward zero. For example, 340 times
		// 1.0714285714285714f is about 364.29 and returns 364, and 208 times 1.7142857f is about
		// 356.57 and returns 356.
		return (int) (widthOrHeightPix * widthOrHeight);
	}

	/**
	 * 绘制尊享打印单据
	 *
	 * @param ydPrinter
	 * @param orderPrintInfo
	 */
	public void drawCardExclusiveModel(YDPrinter ydPrinter, OrderPrintInfo orderPrintInfo) {
		// Card slip on a 600 by 1025 page. getAddress is treated as the card number and getTitle
		// as the card info. When the number is empty only the title prints, at y 170; otherwise
		// the title moves up to y 130 and the number takes y 170.
		ydPrinter.pageSetUp(600, 1025);//设置纸张大小

		String cardNo = orderPrintInfo.getAddress();
		String cardInfo = orderPrintInfo.getTitle();
		if (StringUtils.isEmpty(cardNo)) {
			// Texts shorter than 8 characters start at x 200 and longer ones at x 70. getTitle
			// must be non-null, because its length is read directly.
			if (cardInfo.length() < 8) {
				ydPrinter.drawText(200, 170, orderPrintInfo.getTitle(), FONT_TWO, 0, 1, false, false);
			} else {
				ydPrinter.drawText(70, 170, orderPrintInfo.getTitle(), FONT_TWO, 0, 1, false, false);
			}
			//生成二维码
			ydPrinter.drawQrCode(10, 220, orderPrintInfo.getSendCode(), 0, -1, 0, 4);

			// The QR code encodes getSendCode. The four text lines at x 300 step 60 dots from y
			// 230 to 410, and both branches draw them identically.
			ydPrinter.drawText(300, 230, orderPrintInfo.getDes(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 290, orderPrintInfo.getName(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 350, orderPrintInfo.getMobile(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 410, orderPrintInfo.getDepict(), FONT_TWO, 0, 1, false, false);
		} else {
			if (cardInfo.length() < 8) {
				ydPrinter.drawText(200, 130, orderPrintInfo.getTitle(), FONT_TWO, 0, 1, false, false);
			} else {
				ydPrinter.drawText(70, 130, orderPrintInfo.getTitle(), FONT_TWO, 0, 1, false, false);
			}

			if (cardNo.length() < 8) {
				ydPrinter.drawText(200, 170, orderPrintInfo.getAddress(), FONT_TWO, 0, 1, false, false);
			} else {
				ydPrinter.drawText(70, 170, orderPrintInfo.getAddress(), FONT_TWO, 0, 1, false, false);
			}
			//生成二维码
			ydPrinter.drawQrCode(10, 220, orderPrintInfo.getSendCode(), 0, -1, 0, 4);

			ydPrinter.drawText(300, 230, orderPrintInfo.getDes(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 290, orderPrintInfo.getName(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 350, orderPrintInfo.getMobile(), FONT_TWO, 0, 1, false, false);
			ydPrinter.drawText(300, 410, orderPrintInfo.getDepict(), FONT_TWO, 0, 1, false, false);
		}

	}

}
