/*
 * Stateless static helpers for text handling. They provide a null-tolerant notion of emptiness
 * that treats blank and "null" strings as empty, placeholders and formatting for numbers and byte
 * sizes, and colored spans for display text. Other helpers convert bitmaps to and from Base64,
 * compute an MD5 hex digest, extract phone numbers, and read files or assets into strings. Several
 * String-taking helpers route through isEmpty, so changing what it accepts also changes dealNull,
 * checkString, equals, formatNum, formatNum1, recMobile and setTextColor.
 */
package com.prisalin.common.utils;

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
import android.util.Base64;

import com.bonree.agent.android.engine.external.BitmapFactoryInstrumentation;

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
 * 字符串操作工具
 */
public class StringUtils {
    public static final String UTF_8 = "utf-8";


    /**
     * 判断字符串是否为空
     *
     * @param str str
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // Input is trimmed before comparing, so null, "", "   " and "null" in any case and
        // padding, such as " NULL ", all count as empty.
        return str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str
                .trim
                ());
    }

    /**
     * 判断对象数据是否存在
     *
     * @param obj obj
     * @return boolean
     */
    public static boolean notNull(Object obj) {
        // True unless obj is null, "" or exactly "null". Unlike isEmpty it neither trims nor
        // ignores case, so "  " and "NULL" count as present.
        return !"null".equals(obj) && !"".equals(obj) && obj != null && (Object) "" != obj;
    }

    /**
     * 检查对象是否为空
     *
     * @param obj obj
     * @return String
     */
    public static String dealNull(Object obj) {
        // Overloads are chosen by static type. A String held in an Object variable reaches this
        // version, which only checks for null, so "null" or "" is returned as is instead of "--".
        if (obj == null)
            return "--";
        else
            return obj.toString();
    }

    /**
     * 检查字符串是否为空
     *
     * @param string
     * @return
     */
    public static String dealNull(String string) {
        // Uses isEmpty, so blank and "null" strings also become the "--" placeholder.
        if (isEmpty(string))
            return "--";
        else
            return string;
    }

    public static String dealNull(Integer i) {
        if (i == null)
            return "--";
        else
            return String.valueOf(i);
    }

    public static String dealNull(Long i) {
        if (i == null)
            return "--";
        else
            return String.valueOf(i);
    }

    public static String dealNull(Double i) {
        if (i == null)
            return "--";
        else
            return String.valueOf(i);
    }

    public static String dealNull(Float i) {
        if (i == null)
            return "--";
        else
            return String.valueOf(i);
    }

    /**
     * 将字符串null转为空字符串
     *
     * @param str
     * @return
     */
    public static String checkString(String str) {
        // Turns every empty-looking value, including the text "null", into "" and returns other
        // strings unchanged.
        return isEmpty(str) ? "" : str;
    }


    /**
     * Returns true as soon as any argument is empty; a call with no arguments returns false.
     */
    public static boolean isEmpty(String... strArg) {
        for (String str : strArg) {
            if (isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when every argument is non-empty and all are equal. For example, ("a","a") is
     * true, ("a","b") and ("","") are false, and a call with no arguments gives true.
     */
    public static boolean equals(String... strArg) {
        String str1 = null;
        for (String str : strArg) {
            if (isEmpty(str)) return false;
            if (str1 != null && !str.equals(str1)) return false;
            str1 = str;
        }
        return true;
    }

    /**
     * Colors the range [startIdx, endIdx) and returns "" for null or zero-length text. Example:
     * "abcdef" with 2 and 99 clamps endIdx to 6 and colors "cdef". The exclusive-exclusive flags
     * keep text inserted later at either edge uncolored.
     */
    public static CharSequence getHighLightText(String itemText, int color, int startIdx, int
            endIdx) {
        if (TextUtils.isEmpty(itemText)) {
            return "";
        }
        // Indexes are clamped to the text, and endIdx to no less than startIdx.
        if (startIdx < 0) {
            startIdx = 0;
        }
        if (startIdx > itemText.length()) {
            startIdx = itemText.length();
        }
        if (endIdx > itemText.length()) {
            endIdx = itemText.length();
        }
        if (endIdx < startIdx) {
            endIdx = startIdx;
        }

        final SpannableString highlightSpan = new SpannableString(itemText);
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan
                (color);
        highlightSpan.setSpan(colorSpan, startIdx, endIdx, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return highlightSpan;
    }

    public static Spanned getHtmlStyleString(int strId) {
        // Wraps the resource text, plus a trailing space, in anchor, underline and bold tags with
        // an empty href, and fromHtml turns that markup into styled spans.
        String msg = "<a href=\"\"><u><b>" + UIUtils.getString(strId) +
                " </b></u></a>";
        return Html.fromHtml(msg);
    }

    /**
     * @param size 字节
     * @return 转换为M.Num，超过1024M就转为G
     */
    public static String formatFileSize(long size) {
        // Public callers always get plain String.valueOf output, never the fixed-decimal
        // DecimalFormat used when the flag is true.
        return formatFileSize(size, false);
    }

    private static String formatFileSize(long size, boolean b) {
        DecimalFormat df = new DecimalFormat("#.00");
        DecimalFormat df1 = new DecimalFormat("#.0");
        String fileSizeString = "";
        // Each band keeps fewer decimals as size grows, truncating with integer division before
        // the float division. For example, 5000 gives 500000/1024=488 and then "4.88KB", 50000
        // gives "48.8KB", and 500000 gives "488KB".
        if (size < 1024) {
            fileSizeString = size + "B";
        } else if (size < 10240) {
            fileSizeString = String.valueOf(size * 100 / 1024 / 100f) + "KB";
        } else if (size < 102400) {
            fileSizeString = String.valueOf(size * 10 / 1024 / 10f) + "KB";
        } else if (size < 1048576) {
            fileSizeString = String.valueOf(size / 1024) + "KB";
        } else if (size < 10485760) {
            // For example, 2000000 gives 200000000/1024/1024 = 190 and then "1.9MB"; with the flag
            // set, the "#.00" pattern would print "1.90MB".
            fileSizeString = (b ? df.format(size * 100 / 1024 / 1024 / 100f) : String
                    .valueOf(size * 100 / 1024 / 1024 / 100f)) + "MB";
        } else if (size < 104857600) {
            fileSizeString = (b ? df1.format(size * 10 / 1024 / 1024 / 10f) : String
                    .valueOf(size * 10 / 1024 / 1024 / 10f)) + "MB";
        } else if (size < 1073741824) {
            fileSizeString = String.valueOf(size / 1024 / 1024) + "MB";
        } else {
            // Sizes from 1073741824 bytes up are shown in GB with two truncated decimals.
            fileSizeString = String.valueOf(size * 100 / 1024 / 1024 / 1024 / 100f) +
                    "GB";
        }
        return fileSizeString;
    }

    public static String streamToString(File file) {
        String bisstr = "";
        if (file == null) {
            return "";
        }
        // Reads one byte at a time into memory and decodes with the platform default charset.
        // Try-with-resources closes the stream, and any failure, such as a missing file, yields
        // "".
        try (FileInputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int i = -1;
            while ((i = inputStream.read()) != -1) {
                byteArrayOutputStream.write(i);
            }
            return byteArrayOutputStream.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bisstr;
    }

    /*
    * 将Bitmap转换成String
    */
    public static String bitmapToString(Bitmap bitmap) {
        String string = "";
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect. Base64.DEFAULT wraps the output
        // into lines, which the DEFAULT decoding in stringToBitmap accepts.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    /**
     * 将String转换成Bitmap
     *
     * @param st
     */
    public static Bitmap stringToBitmap(String st) {
        // Returns null when decoding fails; malformed Base64 throws inside the try and is printed
        // rather than passed on.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray
                    .length);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 设置文字颜色
     *
     * @param oriSource sp source
     * @param color     font color
     * @param start     set font start index
     * @param length    set font length
     */
    public static SpannableStringBuilder setTextColor(String oriSource,
                                                      String color, int start, int length) {
        // Returns null for an empty-looking source. Color.parseColor throws for an unrecognised
        // color string, and setSpan throws if start+length passes the end; neither is caught here.
        // Example: "Total 42" with "#FF0000", 6 and 2 colors "42", and the inclusive end means
        // text appended right after it is colored too.
        if (isEmpty(oriSource)) {
            return null;
        }
        SpannableStringBuilder resultSp = new SpannableStringBuilder(oriSource);
        ForegroundColorSpan fc = new ForegroundColorSpan(Color
                .parseColor(color));
        resultSp.setSpan(fc, start, start + length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return resultSp;
    }


    public static void release(Object stream) {
    }


    //剔除字符串中的|nu
    public static String clearNu(String str) {
        // Removes every occurrence of "|nu", so "A|nuB|nu" becomes "AB"; str must not be null.
        String ss = str;
        if (str.contains("|nu")) {
            ss = str.replace("|nu", "");
        }
        return ss;
    }

    public static boolean isNumber(String s) {
        // True only for text that Long.parseLong accepts: "-42" passes, while "1.5", "", null and
        // values beyond the long range return false.
        try {
            Long.parseLong(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 32位md5加密
     *
     * @param str 原始字符串
     * @return 加密字符串
     */
    public static String md5Decode(String str) {
        // Produces the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits. Both checked
        // exceptions are rethrown unchecked, and a null str throws.
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        StringBuilder hexString = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking turns the signed byte into 0..255, and the zero pad keeps two digits per
            // byte, so byte 10 becomes "0a" rather than "a".
            int byteInt = b & 0xff;
            if (byteInt < 0x10) { //小于十六前面补零
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(byteInt)); //转换16进制
        }
        return hexString.toString();
    }

    /**
     * 从文本中提取手机号，正则表达式
     */
    public static String recMobile(String content) {

        if (!isEmpty(content)) {
            // Takes the first run of 11 digits that starts with 1, with no boundary check, so
            // "x123456789012" yields "12345678901". With no match, or with empty input, the input
            // comes back unchanged.
            Matcher matcher = Pattern.compile("1[0123456789]\\d{9}").matcher(content);
            if (matcher.find()) {
                return matcher.group();
            } else {
                return content;
            }
        } else return content;
    }

    /**
     * 获取小数点后两位有效数字的字符串
     */

    public static String formatNum(double value) {

        // new BigDecimal(double) throws for NaN or infinity, which lands in the "0.00" fallback.
        // The pattern requires no integer digit, so 0.5 formats as ".50" and the "0" prefix makes
        // "0.50", while 1234.5 gives "1,234.50".
        try {
            BigDecimal db = new BigDecimal(value);
            DecimalFormat df = new DecimalFormat("#,###.00");
            if (value < 1 && value >= 0) {
                return "0" + df.format(db);
            }
            return df.format(db);
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static String formatNum(String value) {
        if (!isEmpty(value)) {
            try {
                // Non-numeric text makes the BigDecimal parse throw, which returns "0.00", as
                // empty-looking input also does.
                BigDecimal db = new BigDecimal(value);
                DecimalFormat df = new DecimalFormat("#,###.00");
                if (Double.valueOf(value) < 1 && Double.valueOf(value) >= 0) {
                    return "0" + df.format(db);
                }
                return df.format(db);
            } catch (Exception e) {
                return "0.00";
            }
        } else return "0.00";
    }


    public static String formatNum1(String value) {
        if (!isEmpty(value)) {
            try {
                BigDecimal db = new BigDecimal(value);
                // Rounds to a whole number using DecimalFormat's default half-even mode and groups
                // thousands, so "12345.6" gives "12,346" and "2.5" gives "2".
                DecimalFormat df = new DecimalFormat("#,###");
                return df.format(db);
            } catch (Exception e) {
                return "0";
            }
        } else return "0";
    }


    public static String formatNum1(int value) {

        try {
            BigDecimal db = new BigDecimal(value);
            DecimalFormat df = new DecimalFormat("#,###");
            return df.format(db);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatNum1(double value) {

        try {
            // The BigDecimal holds the double's exact binary value before rounding, and NaN or
            // infinity fall back to "0".
            BigDecimal db = new BigDecimal(value);
            DecimalFormat df = new DecimalFormat("#,###");
            return df.format(db);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Matches one character outside the allowed set: the given Unicode ideograph range, Latin
     * letters, digits, whitespace and the listed punctuation. A find() hit therefore means the
     * text contains a character not in that set.
     */
    public static Pattern regularNumAndLetter = Pattern.compile("[^\u4e00-\u9fa5a-zA-Z .,;，；（）(·)0-9-—。#\\s]");

    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are appended without separators, so the asset's line breaks are dropped. An
        // IOException, such as a missing asset, is printed, and whatever was read so far is
        // returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
