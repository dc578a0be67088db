package com.prisalin.yysmsnewsdk.bean;

/**
 * 套餐充值下单：请求（与 WalletRechargeReq 同形，Request/Response 沿用它的）
 */
public class TcRechargeReq extends WalletRechargeReq {
}
