/*
 * Turns the details of a returned or changed shipment into an OrderPrintInfo and prints it on the
 * connected Bluetooth printer. printBackOrChange first requires a waybill number, then builds the
 * print model with changeModel, then asks PrinterManager for the current printer and prints with
 * the "sign_print_backorchange" key. A toast is shown when the number or the printer is missing.
 */
package com.prisalin.chqapp.printer.manager;

import com.prisalin.chqapp.printer.PrintInfoBean;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.print.info.OrderPrintInfo;

public class PrintBackOrChangeManager {

    public void printBackOrChange(PrintInfoBean printInfoBean) {
        if (StringUtils.isEmpty(printInfoBean.getMailNo())) {
            UIUtils.showToastSafe("获取的电子面单信息中无运单编号");
            return;
        }
        OrderPrintInfo orderPrintInfo = changeModel(printInfoBean);
        if (!StringUtils.notNull(orderPrintInfo)) {
            return;
        }
        // Each getPrinter call looks up the connected device again, so the device is resolved once
        // for this check and once more for printing.
        if (PrinterManager.getInstance().getPrinter() != null) {
            PrinterManager.getInstance().getPrinter().printOrder(orderPrintInfo, "sign_print_backorchange");
        } else {
            UIUtils.showToastSafe("未获取到打印机");
        }
    }

    /**
     * Copies fields one to one into a fresh OrderPrintInfo, apart from the flag. The destination
     * address is read from the public destAddress field rather than through a getter.
     */
    public OrderPrintInfo changeModel(PrintInfoBean printInfoBean) {
        OrderPrintInfo orderPrintInfo = new OrderPrintInfo();
        orderPrintInfo.setSign_mailno(printInfoBean.getMailNo());
        orderPrintInfo.setSign_simple_name(printInfoBean.getSimpleName());
        orderPrintInfo.setSign_ott_code(printInfoBean.getOttCode());
        orderPrintInfo.setSign_end_address(printInfoBean.destAddress);
        orderPrintInfo.setSign_end_nm(printInfoBean.getEndNm());
        orderPrintInfo.setSign_end_tel(printInfoBean.getEndTel());
        orderPrintInfo.setSign_operation_branch(printInfoBean.getOperationBranch());
        orderPrintInfo.setSign_order_no(printInfoBean.getOrderNo());
        orderPrintInfo.setSign_store_code(printInfoBean.getStoreCode());
        // If PbOrderType is "1", in any letter case, the flag is 退. Any other value, null
        // included, gives 改, because equalsIgnoreCase is called on the literal and returns false
        // for null.
        orderPrintInfo.setSign_flag("1".equalsIgnoreCase(printInfoBean.getPbOrderType()) ? "退" : "改");
        orderPrintInfo.setSign_customer_name(printInfoBean.getCustomerName());
        orderPrintInfo.setSign_printTime(printInfoBean.getPrintTime());
        orderPrintInfo.setSign_printCount(printInfoBean.getReprintFrequency());
        orderPrintInfo.setSign_salesman_code(printInfoBean.getCustomerEmployeeCode());
        orderPrintInfo.setTsl(printInfoBean.getTsl());
        orderPrintInfo.setPrintTempRes(printInfoBean.getPrintTempRes());
        return orderPrintInfo;
    }
}
