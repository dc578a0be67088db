package com.prisalin.yysmsnewsdk.bean;

/**
 * 套餐充值下单：响应（与 WalletRechargeRes 同形，Request/Response 沿用它的）
 */
public class TcRechargeRes extends WalletRechargeRes {
}
