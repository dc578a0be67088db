/*
 * Formats SMS numbering and fills message templates. replaceContent puts the recipient's waybill
 * number and code, and the current user's mobile, into brace placeholders; the two padding helpers
 * give fixed minimum widths.
 */
package com.prisalin.sms_sdk.msg;

import android.text.TextUtils;

import com.prisalin.sms_sdk.msg.db.MsgInfoListBean;
import com.prisalin.sms_sdk.msg.util.CommonUtil;

/**
 * 短信内容与编号的工具
 */
public class MsgUtils {
    /** 模板里的运单号占位符，如 {运单号********} */
    private static final String REGEX_MAIL_NO = "\\{运单号\\**\\}";
    /** 模板里的编号占位符，如 {编号**} */
    private static final String REGEX_ART_NO = "\\{编号\\**\\}";
    /** 模板里的手机号占位符（发件人自己的手机号），如 {手机号******} */
    private static final String REGEX_MOBILE = "\\{手机号\\**\\}";

    private MsgUtils() {
    }

    /**
     * 编号补足 4 位：1 → "0001"，123 → "0123"
     */
    public static String getNumberString(int number) {
        // The width is a minimum, so 12345 stays "12345" and -5 becomes "-005".
        return String.format("%04d", number);
    }

    /**
     * 批次号补足 2 位：5 → "05"，23 → "23"；非数字原样返回
     */
    public static String getBatchNumber(String batchNo) {
        if (TextUtils.isEmpty(batchNo)) {
            return "";
        }
        try {
            // The trimmed text is parsed, but a non-number returns the untrimmed original, so " 7"
            // gives "07" and "A3" stays "A3".
            return String.format("%02d", Integer.parseInt(batchNo.trim()));
        } catch (NumberFormatException e) {
            return batchNo;
        }
    }

    /**
     * 用收件人的运单号、编号和当前用户的手机号填充模板
     */
    public static String replaceContent(String templateContent, MsgInfoListBean info) {
        if (templateContent == null) {
            return "";
        }
        // A null info empties both recipient placeholders instead of failing.
        String mailNo = info == null || info.getMailNo() == null ? "" : info.getMailNo();
        String artNo = info == null || info.getArtNo() == null ? "" : info.getArtNo();
        String mobile = CommonUtil.getCurrentUser().getMobile();
        // Each pattern allows any number of asterisks, even none, so {运单号} also matches.
        // quoteReplacement keeps $ or a backslash in a value literal; for example, artNo "0012"
        // turns "{编号**}" into "0012".
        return templateContent
                .replaceAll(REGEX_MAIL_NO, java.util.regex.Matcher.quoteReplacement(mailNo))
                .replaceAll(REGEX_ART_NO, java.util.regex.Matcher.quoteReplacement(artNo))
                .replaceAll(REGEX_MOBILE, java.util.regex.Matcher.quoteReplacement(mobile == null ? "" : mobile));
    }
}
