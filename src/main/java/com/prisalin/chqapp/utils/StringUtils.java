/*
 * Static helpers for an Android app that normalise text, format numbers and sizes, and style
 * strings. The checks treat null, blank and the literal word "null" as missing, and the display
 * methods replace such values with fallbacks like "--", "" or "0.00". Number formatting converts
 * to BigDecimal before DecimalFormat and returns a fixed fallback when parsing fails. Other
 * members convert between files, assets, bitmaps and Base64, hash with MD5, and pull a mobile
 * number out of text. No mutable state is shared, so the methods can be called in any order.
 */
package com.prisalin.chqapp.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.prisalin.chqapp.printer.bean.ProductType;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Charset name passed to getBytes in md5Decode.
     */
    public static final String UTF_8 = "utf-8";

    /**
     * @param str 栏判断的字串
     * @return boolean
     * @discription: 判断字串是否为空
     */
    public static boolean isEmpty(String str) {
        // Trims before comparing, so " NULL " and "   " both count as empty.
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * @param o 栏判断的字串
     * @return boolean
     * @discription: 判断字串是否不为空
     */
    public static boolean notNull(Object o) {
        // Unlike isEmpty, this does not trim and is case-sensitive, so " " and "NULL" both return
        // true.
        if (!"null".equals(o) && !"".equals(o) && null != o && "" != o) {
            return true;
        }
        return false;
    }

    /**
     * Chosen only when the static type is not String or a boxed number; dealNull((Object) "null")
     * returns "null", not "--".
     */
    public static String dealNull(Object o) {
        if (o == null) {
            return "--";
        } else {
            return o.toString();
        }
    }

    /**
     * Uses isEmpty, so blank text and "null" also become "--".
     */
    public static String dealNull(String o) {
        if (isEmpty(o)) {
            return "--";
        } else {
            return o;
        }
    }

    public static String dealNull(Integer o) {
        if (o == null) {
            return "--";
        } else {
            return String.valueOf(o);
        }
    }

    public static String dealNull(Long o) {
        if (o == null) {
            return "--";
        } else {
            return String.valueOf(o);
        }
    }

    public static String dealNull(Double o) {
        if (o == null) {
            return "--";
        } else {
            return String.valueOf(o);
        }
    }

    public static String dealNull(Float o) {
        if (o == null) {
            return "--";
        } else {
            return String.valueOf(o);
        }
    }

    /**
     * Maps blank or "null" to "" so callers can concatenate without extra checks.
     */
    public static String checkString(String s) {
        if (isEmpty(s)) {
            return "";
        }
        return s;
    }


    /**
     * True if any argument is empty; with no arguments the loop never runs and the result is
     * false.
     */
    public static boolean isEmpty(String... s) {
        for (String item : s) {
            if (isEmpty(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only if every argument is non-empty and equal to the previous one, e.g. ("a","a") is
     * true, ("a","b") or ("a","") is false; with no arguments it returns true.
     */
    public static boolean equalsStr(String... s) {
        String lastStr = null;
        for (String item : s) {
            if (isEmpty(item)) {
                return false;
            }
            if (lastStr != null && !item.equals(lastStr)) {
                return false;
            }
            lastStr = item;
        }
        return true;
    }

    /**
     * Out-of-range indices are clamped instead of thrown: for "abcdef" with start -2 and end 10
     * the span covers 0 to 6, and end below start gives an empty span.
     */
    public static CharSequence getHighLightText(String content, int color, int start, int end) {
        if(TextUtils.isEmpty(content)) return "";
        if(start<0)start = 0;
        if(start > content.length()) start = content.length();
        if(end > content.length()) end = content.length();
        if(end < start) end = start;
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(color), start,
                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static Spanned getHtmlStyleString(int resId){
        // Wraps the resource text, plus a trailing space, in link, underline and bold tags so it
        // renders like a tappable link.
        return Html.fromHtml("<a href=\"\"><u><b>" + UIUtils.getString(resId) + " </b></u></a>");

    }


    /**
     * Always passes false, so the DecimalFormat branches of the private overload are not reached
     * from here.
     */
    public static String formatFileSize(long length) {
        return formatFileSize(length, false);
    }

    /**
     * Picks a unit by range and truncates with integer division before dividing by a float, e.g.
     * 1536 gives 153600/1024 = 150, then 1.5, so "1.5KB"; 500000 gives "488KB".
     */
    private static String formatFileSize(long length, boolean isInteger) {
        DecimalFormat df = new DecimalFormat("#.00");
        DecimalFormat df2 = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (length < 1024) {
            // Values below 1024, including negatives, are shown as plain bytes.
            fileSizeString = length + "B";
        } else if (length < 10 * 1024) {
            // 因为如果以KB为单位的话，要保留最后2位小数，
            // 因此，把此数乘以100之后再取整
            fileSizeString = String.valueOf(length * 100 / 1024
                    / 100.0F)
                    + "KB";
        } else if (length < 100 * 1024) {
            // 因为如果以KB为单位的话，要保留最后1位小数，
            // 因此，把此数乘以10之后再取整
            fileSizeString = String.valueOf(length * 10 / 1024
                    / 10.0F)
                    + "KB";
        } else if (length < 1024 * 1024) {
            // From 100 KB up, whole kilobytes only, since integer division drops the fraction.
            fileSizeString = String.valueOf(length / 1024)
                    + "KB";
        } else if (length < 10 * 1024 * 1024) {
            // 同理，如果以MB为单位的话，要保留最后两位小数，
            // 因此，把此数乘以100之后再取整
            fileSizeString = isInteger ?
                    df.format(length * 100 / 1024
                            / 1024 / 100.0F)
                            + "MB"
                    : String.valueOf(length * 100 / 1024
                            / 1024 / 100.0F)
                            + "MB";
        } else if (length < 100 * 1024 * 1024) {
            // Example for the two-decimal MB range above: 2000000 becomes 195312 then 190, then
            // 1.9, so "1.9MB", or "1.90MB" with the "#.00" pattern when isInteger is true.
            fileSizeString = isInteger ?
                    df2.format(length * 10 / 1024
                            / 1024 / 10.0F)
                            + "MB"
                    : String.valueOf(length * 10 / 1024
                            / 1024 / 10.0F)
                            + "MB";
        } else if (length < 1024 * 1024 * 1024) {
            fileSizeString = String.valueOf(length / 1024 / 1024)
                    + "MB";
        } else {
            // Everything from 1 GiB up uses two decimals, e.g. 1610612736 gives "1.5GB".
            fileSizeString = String.valueOf(length * 100 / 1024
                    / 1024 / 1024 / 100.0F)
                    + "GB";
        }
        return fileSizeString;
    }

    /**
     * Returns "" for a null file or any read error, because res is assigned only after the whole
     * file has been read.
     */
    public static String streamToString(File file) {
        String res = "";
        if (file == null) return res;
        try (FileInputStream in = new FileInputStream(file);) {
            try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream()) {
                int b = 0;
                while ((b = in.read()) != -1) {
                    byteOut.write(b);
                }
                // Decodes the bytes with the platform default charset.
                res = byteOut.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToString(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) return "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 is ignored and the bitmap is kept pixel
        // for pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        // DEFAULT flags insert line breaks in long output; stringToBitmap decodes with the same
        // flags, which accept them.
        return android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
    }

    /**
     * base64转Bitmap
     *
     * @param string
     * @return
     */
    public static Bitmap stringToBitmap(String string) {
        // Stays null if Base64 decoding throws, for example on malformed input, since the
        // exception is only printed.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据传进的颜色值给文字上色
     *
     * @param text   需要改色的文字
     * @param color  颜色值
     * @param start  开始下标
     * @param length 上色的长度
     * @return
     */
    public static SpannableStringBuilder setTextColor(String text, String color, int start, int length) {
        // Returns null rather than an empty builder for blank or "null" text, so callers must
        // check the result.
        if (isEmpty(text)) {
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Indices are not clamped, so start plus length must lie within the text; color must be a
        // string Color.parseColor accepts, such as "#FF0000", or it throws.
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(Color.parseColor(color)),
                start,
                start + length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 清除运单号中的nu字样
     *
     * @param mailNo
     * @return
     */
    public static String clearNu(String mailNo) {
        // mailNo must not be null; every occurrence of "|nu" is removed.
        if (mailNo.contains("|nu")) {
            return mailNo.replace("|nu", "");
        }
        return mailNo;
    }

    /**
     * Accepts an optional sign, so "-12" is true, while "1.5", null and values beyond the long
     * range are false.
     */
    public static boolean isNumber(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * MD5 摘要算法
     *
     * @param msg
     * @return
     */
    public static String md5Decode(String msg) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("MD5")
                    .digest(msg.getBytes(UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // Checked exceptions become unchecked, so callers get either a digest or a
            // RuntimeException.
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        // 将摘要转换为16进制字符串，每个字节不足两位时前面补0
        StringBuilder hexString = new StringBuilder(secretBytes.length * 2);
        for (byte po : secretBytes) {
            // Masking turns a signed byte into 0 to 255, so -1 becomes 255 and prints as "ff"
            // instead of a sign-extended value.
            int v = po & 0xFF;
            // Single-digit values get a leading zero, e.g. 10 becomes "0a", keeping the result at
            // 32 hex characters.
            if (v < 16) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(v));
        }
        return hexString.toString();
    }


    /**
     * 提取短信内容里 的手机号
     */
    public static String recMobile(String phone) {
        if (!isEmpty(phone)) {
            // Matches an 11-digit run that starts with 1, taking the first one found.
            String regex = "1[0123456789]\\d{9}";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(phone);
            if (m.find()) {
                phone = m.group();
            }
        }
        // With no match, or blank input, the original string is returned unchanged.
        return phone;
    }

    /**
     * 格式化数字 小数点后2位
     */
    public static String formatNum(double value) {
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(value);
            DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
            if (value < 1 && value >= 0) {
                return "0" + decimalFormat.format(bigDecimal);
            }
            if (value < 0 && value > -1) {
                return "-0" + decimalFormat.format(bigDecimal.negate());
            }
            return decimalFormat.format(bigDecimal);
        } catch (Exception e) {
            // BigDecimal.valueOf rejects NaN and infinities, so those yield "0.00".
            return "0.00";
        }

    }

    /**
     * Same rules as the double overload, and blank, "null" or unparseable text also yields "0.00".
     */
    public static String formatNum(String value) {
        if (!isEmpty(value)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(value);
                DecimalFormat decimalFormat = new DecimalFormat("#,###.00");
                if (Double.valueOf(value) < 1 && Double.valueOf(value) >= 0) {
                    return "0" + decimalFormat.format(bigDecimal);
                }
                if (Double.valueOf(value) < 0 && Double.valueOf(value) > -1) {
                    return "-0" + decimalFormat.format(bigDecimal.negate());
                }
                return decimalFormat.format(bigDecimal);
            } catch (Exception e) {
                return "0.00";
            }
        }
        else {
            return "0.00";
        }

    }

    /**
     * 格式化数字 每3位加,分割
     */
    public static String formatNum1(String value) {
        if (!isEmpty(value)) {
            try {
                BigDecimal bigDecimal = new BigDecimal(value);
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                return decimalFormat.format(bigDecimal);
            } catch (Exception e) {
                return "0";
            }
        }
        else {
            return "0";
        }
    }

    public static String formatNum1(int value) {
        try {
            BigDecimal bigDecimal = new BigDecimal(value);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(bigDecimal);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatNum1(double value) {
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(value);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(bigDecimal);
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * Same rule as equalsStr: every argument must be non-empty and all must be equal.
     */
    public static boolean equals(String... s) {
        String lastStr = null;
        for (String item : s) {
            if (isEmpty(item)) {
                return false;
            }
            if (lastStr != null && !item.equals(lastStr)) {
                return false;
            }
            lastStr = item;
        }
        return true;
    }

    /**
     * Compares the description ProductType gives for the type code with the fixed label "特快".
     */
    public static boolean isContainsTK(String productType) {
        return "特快".equals(ProductType.getDes(productType));

    }

    /**
     * Blank or "null" s gives false before contains is reached.
     */
    public static boolean isContains(String s, String contain) {
        if (isEmpty(s)) {
            return false;
        }
        return s.contains(contain);
    }

    /**
     * 判断String对象不为空。
     *
     * @param obj 对象。
     * @return boolean 判断结果，如果为空则返回false，如果不为控则返回true。
     */
    public static boolean strNotNull(String obj) {
        // Trims and ignores case, so blank text and placeholders such as "NULL", "(null)" and
        // "<null>" count as absent.
        if (obj == null || "".equals(obj.trim()) || "null".equalsIgnoreCase(obj.trim()) || "(null)".equalsIgnoreCase(obj.trim()) || " null".equalsIgnoreCase(obj.trim()) || "null ".equalsIgnoreCase(obj.trim()) || "<null>".equalsIgnoreCase(obj.trim())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * readLine drops line breaks, so lines are joined directly; on an I/O error the text read so
     * far is returned.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)));) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Negated character class: matches one character outside the allowed set of CJK ideographs,
     * Latin letters, digits, whitespace and the listed punctuation.
     */
    private static final String REGEX_NUMBERS_AND_LETTERS = "[^\u4e00-\u9fa5a-zA-Z .,;，；（）(·)0-9-—。#\\s]";

    public static Pattern regularNumAndLetter = Pattern.compile(REGEX_NUMBERS_AND_LETTERS);

    /**
     * Strips commas, parentheses in both widths and spaces from both strings, then removes every
     * occurrence of the cleaned removeAddress from the cleaned address. Example: "North (City)"
     * and "North City, Main St 5" become "NorthCity" and "NorthCityMainSt5", giving "MainSt5".
     */
    public static String removerRepeatAddress(String removeAddress, String address){
        if(!isEmpty(removeAddress)){
            removeAddress = removeAddress.replace(",", "")
                    .replace("，", "")
                    .replace("（", "")
                    .replace("(", "")
                    .replace("）", "")
                    .replace(")", "")
                    .replace(" ", "");
            if(!isEmpty(address)){
                String originAddress = address.replace(",", "")
                        .replace("，", "")
                        .replace("（", "")
                        .replace("(", "")
                        .replace("）", "")
                        .replace(")", "")
                        .replace(" ", "");
                if(originAddress.contains(removeAddress)){
                    originAddress = originAddress.replace(removeAddress, "");
                } else {
                    // Without a match the original address is kept, punctuation and spaces
                    // included.
                    originAddress = address;
                }
                // If removal leaves nothing, or only "null", the original address is returned
                // instead.
                if(!isEmpty(originAddress))address = originAddress;
            }
        }
        return address;
    }

    public static void release(Object release){}

}
