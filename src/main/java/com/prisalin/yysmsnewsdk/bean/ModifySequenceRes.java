package com.prisalin.yysmsnewsdk.bean;

/**
 * 调整短信模板顺序：响应（与 SendSmsRes 同形，Request/Response 沿用它的）
 */
public class ModifySequenceRes extends SendSmsRes {
}
