/*
 * Route path constants; as interface fields they are implicitly public static final, each a
 * distinct String under "/arbitration/".
 */
package com.prisalin.arbitration.route;

public interface Arbitration_RouterPath {

    String ARBITRATION_RECEIPT_ACTIVITY = "/arbitration/ArbitrationReceiptActivity";

    String ARBITRATION_RECEIPT_ENTRY_ACTIVITY = "/arbitration/ArbitrationReceiptEntryActivity";

    String ARBITRATION_RECEIPT_DETAIL_ACTIVITY = "/arbitration/ArbitrationReceiptDetailActivity";

    String WAYBILL_UNSEND_ACTIVITY = "/arbitration/WaybillUnsendActivity";

}
