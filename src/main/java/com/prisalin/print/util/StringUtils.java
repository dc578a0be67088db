/*
 * Collects stateless static string helpers for an Android app. They cover empty checks that also
 * treat literal null markers as empty, coloured text spans, readable file sizes, UTF-8 and
 * full-width character handling, and counting, filtering and splitting of address-like text. They
 * also format numeric strings to a fixed number of decimals. Many helpers go through
 * isEmpty(String), so its notion of empty shapes equals, isContains, substring,
 * removerRepeatAddress, getKeepdecimal, getInsuranceType and maskPhoneNum. The precompiled
 * patterns are public static fields shared by all callers, and regularNumAndLetter drives both the
 * filter and the detection of disallowed characters.
 */
package com.prisalin.print.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String 功能函数类定义
 */
public class StringUtils {
    public static final String UTF_8 = "utf-8";
    public static Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\\\\\"＆\\|;.'/<>&]", 66);
    public static Pattern emojiHasSemicolon = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\\\\\"＆\\|'/<>&]", 66);
    /**
     * Matches one character outside the allowed set: CJK ideographs, ASCII letters and digits,
     * whitespace and the listed ASCII and full-width punctuation.
     */
    public static Pattern regularNumAndLetter = Pattern.compile("[^\u4e00-\u9fa5a-zA-Z .,;，；（）(·)0-9-—。#\\s]");

    public static boolean isEmpty(String str) {
        boolean isEmpty = true;
        // Input is trimmed before each comparison, so null, blank text, "  NULL " and "<Null>" all
        // count as empty.
        if (str != null && !"".equalsIgnoreCase(str.trim()) && !"null".equalsIgnoreCase(str.trim()) && !"(null)".equalsIgnoreCase(str.trim()) && !" null".equalsIgnoreCase(str.trim()) && !"null ".equalsIgnoreCase(str.trim())) {
            if ("<null>".equalsIgnoreCase(str.trim())) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }

        return isEmpty;
    }

    public static boolean strNotNull(String str) {
        boolean isEmpty = false;
        if (str != null && !"".equals(str.trim()) && !"null".equalsIgnoreCase(str.trim()) && !"(null)".equalsIgnoreCase(str.trim()) && !" null".equalsIgnoreCase(str.trim()) && !"null ".equalsIgnoreCase(str.trim())) {
            if ("<null>".equalsIgnoreCase(str.trim())) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
        }

        return isEmpty;
    }

    /**
     * True only if every argument is non-empty by isEmpty and all equal the first one; an empty
     * argument list also returns true.
     */
    public static boolean equals(String... args) {
        String tmp = null;
        int count = args.length;

        for(int index = 0; index < count; ++index) {
            String arg = args[index];
            if (isEmpty(arg)) {
                return false;
            }

            if (tmp != null && !arg.equals(tmp)) {
                return false;
            }

            tmp = arg;
        }

        return true;
    }

    public static CharSequence getHighLightText(String content, int color, int start, int end) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            // Clamps start into 0..length and end into start..length so setSpan gets a valid
            // range, e.g. "hello" with start -3 and end 99 colours 0..5.
            start = start < 0 ? 0 : (start > content.length() ? content.length() : start);
            end = end > content.length() ? content.length() : (end < start ? start : end);
            SpannableString spannableString = new SpannableString(content);
            CharacterStyle span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, start, end, 33);
            return spannableString;
        }
    }

    public static String formatFileSize(long size) {
        return formatFileSize(size, false);
    }

    private static String formatFileSize(long size, boolean isInteger) {
        DecimalFormat df2 = new DecimalFormat("#.00");
        DecimalFormat df1 = new DecimalFormat("#.0");
        String fileSizeString = "";
        // Each band truncates with integer arithmetic before the float division, so values round
        // down: 1500 gives 1500*100/1024 = 146, shown as 1.46KB; 20000 gives 195 tenths, shown as
        // 19.5KB; 500000 gives 488KB.
        if (size < 1024L) {
            fileSizeString = String.valueOf(size + "B");
        } else if (size < 10240L) {
            fileSizeString = String.valueOf((float)(size * 100L / 1024L) / 100.0F) + "KB";
        } else if (size < 102400L) {
            fileSizeString = String.valueOf((float)(size * 10L / 1024L) / 10.0F) + "KB";
        } else if (size < 1048576L) {
            fileSizeString = String.valueOf(size / 1024L) + "KB";
        } else if (size < 10485760L) {
            // Between 1 MB and 10 MB two decimals are kept: 2000000 gives 2000000*100/1048576 =
            // 190, which prints as 1.9MB via String.valueOf, or as 1.90MB through the #.00 format
            // when isInteger is true.
            fileSizeString = isInteger ? df2.format((float)(size * 100L / 1024L / 1024L) / 100.0F) + "MB" : String.valueOf((float)(size * 100L / 1024L / 1024L) / 100.0F) + "MB";
        } else if (size < 104857600L) {
            fileSizeString = isInteger ? df1.format((float)(size * 10L / 1024L / 1024L) / 10.0F) + "MB" : String.valueOf((float)(size * 10L / 1024L / 1024L) / 10.0F) + "MB";
        } else if (size < 1073741824L) {
            fileSizeString = String.valueOf(size / 1024L / 1024L) + "MB";
        } else {
            // From 1 GB upward two decimals are kept, e.g. 2147483648 bytes gives 200 hundredths,
            // printed as 2.0GB.
            fileSizeString = String.valueOf((float)(size * 100L / 1024L / 1024L / 1024L) / 100.0F) + "GB";
        }

        return fileSizeString;
    }

    public static boolean check4BytesString(String s) throws UnsupportedEncodingException {
        byte[] b = s.getBytes("utf-8");
        int i = 0;

        // Steps through the UTF-8 bytes by the sequence length read from each lead byte: one byte
        // for ASCII, two for 110xxxxx and three for 1110xxxx.
        while(i < b.length) {
            if (b[i] >= 0 && b[i] <= 127) {
                ++i;
            } else if ((b[i] & 224) == 192) {
                ++i;
                byte b1 = b[i++];
            } else if ((b[i] & 240) == 224) {
                ++i;
                byte b1 = b[i++];
                byte b2 = b[i++];
            } else if ((b[i] & 248) == 240) {
                ++i;
                byte b1 = b[i++];
                byte b2 = b[i++];
                byte b3 = b[i++];
                return true;
            }
        }

        return false;
    }

    /**
     * Any parse failure, including null, empty or out-of-range input, returns 0, so 0 doubles as
     * the failure value.
     */
    public static int stringToint(String str) {
        int value = 0;

        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            ;
        }

        return value;
    }

    /**
     * Returns true as soon as any element is empty by isEmpty(String); an empty array gives false.
     */
    public static boolean isEmpty(String... strArray) {
        int count = strArray.length;

        for(int index = 0; index < count; ++index) {
            String str = strArray[index];
            if (isEmpty(str)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isDoubleEmpty(Double d) {
        // True for null or a value equal to zero; -0.0 also compares equal to 0.0.
        return d == null || 0.0D == d || 0.0D == d;
    }

    public static SpannableStringBuilder changeTextColor(String strText, int start, int length, String colorString) {
        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorString));
        // The end is start plus length and is not clamped, so a range past the text makes setSpan
        // throw; Color.parseColor throws IllegalArgumentException on an unparsable colour string.
        builder.setSpan(foregroundColorSpan, start, length + start, 34);
        return builder;
    }

    public static String ToDBC(String input) {
        char[] c = input.toCharArray();

        for(int i = 0; i < c.length; ++i) {
            // Converts full-width forms to ASCII: the ideographic space U+3000 becomes a plain
            // space, and U+FF01..U+FF5E shift down by 0xFEE0, e.g. full-width A (U+FF21) becomes A
            // (U+0041).
            if (c[i] == 12288) {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '｟') {
                c[i] -= 'ﻠ';
            }
        }

        return new String(c);
    }

    public static int occurTimes(String str, String seed) {
        int count = 0;
        // An empty seed would match at every index, so it returns 0 up front.
        if (seed.length() == 0) {
            return 0;
        }

        // The -2 sentinel makes the first search start at index 0, and each later search starts
        // one past the previous hit, so overlapping matches count: "aaa" with seed "aa" gives 2.
        for(int count1 = -2; count1 != -1; ) {
            if (count1 == -2) {
                count1 = -1;
            }

            ++count1;
            count1 = str.indexOf(seed, count1);
            if (count1 != -1) {
                ++count;
            }
        }

        return count;
    }

    public static String filterUnNumber(String str) {
        // Keeps only ASCII digits, e.g. "Tel: 010-8888" becomes "0108888".
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static boolean isContains(String str, String str_seed) {
        return isEmpty(str) ? false : str.contains(str_seed);
    }

    public static String removerRepeatAddress(String str1, String str2) {
        // Both addresses lose ASCII and full-width commas, parentheses and spaces before
        // comparing. With str1 "City" and str2 "City (East) Rd", str2 cleans to "CityEastRd" and
        // the result is "EastRd". When there is no containment, or the removal leaves nothing, the
        // untouched str2 is returned.
        String str_new1 = str1.replace(",", "").replace("，", "").replace("（", "").replace("(", "").replace("）", "").replace(")", "").replace(" ", "");
        String str_new2 = str2.replace(",", "").replace("，", "").replace("（", "").replace("(", "").replace("）", "").replace(")", "").replace(" ", "");
        String str_temp = str_new2.contains(str_new1) ? str_new2.replace(str_new1, "") : str2;
        str_temp = isEmpty(str_temp) ? str2 : str_temp;
        return str_temp;
    }

    public static String StringFilter(String str) {
        Matcher emojiMatcher = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\\\\\"＆\\|;.'/<>&]").matcher(str);
        // Trimming runs after the removal, so spaces left exposed at either end are dropped too.
        return emojiMatcher.replaceAll("").trim();
    }

    public static String stringEmojiAndSpecialFilter(String str) {
        Matcher myRegularMathcher = regularNumAndLetter.matcher(str);
        // find() only decides whether anything is removed; replaceAll resets the matcher and
        // strips every disallowed character, then trims. With no match the input comes back
        // untrimmed.
        if (myRegularMathcher.find()) {
            return myRegularMathcher.replaceAll("").trim();
        } else {
            return str;
        }
    }

    public static boolean isContainEmoji(String... strs) {
        int count = strs.length;

        for(int index = 0; index < count; ++index) {
            String str = strs[index];
            // True when any string holds a character outside the allowed set of
            // regularNumAndLetter, emoji included, not only emoji.
            Matcher matcher = regularNumAndLetter.matcher(str);
            if (matcher.find()) {
                return true;
            }
        }

        return false;
    }

    public static boolean isContainEmoji(String str) {
        Matcher matcher = regularNumAndLetter.matcher(str);
        return matcher.find();
    }

    public static boolean judgeRecAndSendAddressByDot(String recAddress_sendAddress) {
        // split drops trailing empty parts, so "a,b,c," still counts as three; the full-width
        // comma check can set true on its own.
        boolean bool = recAddress_sendAddress.contains(",") && 3 == recAddress_sendAddress.split(",").length;
        if (recAddress_sendAddress.contains("，") && 3 == recAddress_sendAddress.split("，").length) {
            bool = true;
        }

        return bool;
    }

    public static boolean judgeRecAndSendAddressByOneSpace(String recAddress_sendAddress) {
        // Consecutive spaces create empty middle parts that count, e.g. "a  b" splits into three.
        return recAddress_sendAddress.contains(" ") && 3 == recAddress_sendAddress.split(" ").length;
    }

    public static boolean judgeRecAndSendAddressByDoubleSpace(String recAddress_sendAddress) {
        return recAddress_sendAddress.contains("  ") && 3 == recAddress_sendAddress.split("  ").length;
    }

    public static String[] splitBySpaceOrOneDotOrDoubleDot(String str) {
        String[] str_arry = new String[0];
        // Later checks override earlier ones, so a full-width comma beats an ASCII comma, which
        // beats a space, whenever each yields at least three parts; if none does, an empty array
        // is returned.
        if (str.contains(" ") && 2 < str.split(" ").length) {
            str_arry = str.split(" ");
        }

        if (str.contains(",") && 2 < str.split(",").length) {
            str_arry = str.split(",");
        }

        if (str.contains("，") && 2 < str.split("，").length) {
            str_arry = str.split("，");
        }

        return str_arry;
    }

    public static boolean isSpecialChar(String str) {
        String regex = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？♠♥♣◆]|\n|\r|\t";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static String[] splitByOneSpace(String str) {
        // Returns null, not an empty array, when the string has no space.
        String[] str_arry = null;
        if (str.contains(" ")) {
            str_arry = str.split(" ");
        }

        return str_arry;
    }

    public static boolean isChinese(String number) {
        for(int i = 0; i < number.length(); ++i) {
            char c = number.charAt(i);
            // Accepts only characters from U+4E00 up to but not including U+9FA5; an empty string
            // skips the loop and returns true.
            if ('一' > c || c >= '龥') {
                return false;
            }
        }

        return true;
    }

    public static String substring(String str, int lenth) {
        if (isEmpty(str)) return "";
        if (str.length() > lenth) {
            // The cut keeps lenth characters and adds three dots, so the result is lenth + 3 long.
            str = str.substring(0, lenth) + "...";
        }
        return str;
    }

    public static String getInsuranceType(String value) {
        String s;
        if (isEmpty(value)) {
            return "未知险种";
        }
        // Only "0" and "1" map to specific labels; anything else, empty-looking input included,
        // gets the unknown label.
        switch(value) {
            case "0":
                s = "交强险";
                break;
            case "1":
                s = "商业险";
                break;
            default:
                s = "未知险种";
        }
        return s;
    }

    public static String getKeepdecimal(String param, int decimal) {
        if (!isEmpty(param) && !".".equals(param)) {
            if (decimal <= 0) {
                // With no decimals the value is parsed and cast to int, truncating toward zero:
                // "3.7" gives "3" and "-3.7" gives "-3".
                double d = Double.parseDouble(param);
                return (int) d + "";
            } else if (param.startsWith(".")) {
                String[] params = param.split("\\.");
                String tmp = params[1];
                if (tmp.length() == 1) {
                    param = "0" + param + "0";
                } else {
                    param = "0." + tmp.substring(0, 2);
                }
                return param;
            } else {
                StringBuffer sb = new StringBuffer();
                // Decimals are padded or truncated, never rounded. With decimal 2, "3." splits
                // into one part and gives "3.00", "3.5" gives "3.50", "3.567" gives "3.56", and
                // "3" without a dot gives "3.00".
                if (param.contains(".")) {
                    String[] params = param.split("\\.");
                    int e;
                    if (params.length == 1) {
                        for(e = 0; e < decimal; ++e) {
                            sb.append("0");
                        }
                        param = param + sb;
                    } else if (params[1].length() < decimal) {
                        sb.append(params[1]);

                        for(e = 0; e < decimal - params[1].length(); ++e) {
                            sb.append("0");
                        }
                        param = params[0] + "." + sb;
                    } else {
                        param = params[0] + "." + params[1].substring(0, decimal);
                    }
                    return param;
                } else {
                    for(int i = 0; i < decimal; ++i) {
                        sb.append("0");
                    }
                    param = param + "." + sb;
                    return param;
                }
            }
        } else {
            // Null, empty-looking input or a lone dot gives "0.00" regardless of decimal.
            return "0.00";
        }
    }

    public static String maskPhoneNum(String phoneNum) {
        if (!isEmpty(phoneNum)) {
            // Strings shorter than eight characters are returned unmasked.
            if (phoneNum.length() < 8) {
                return phoneNum;
            } else {
                // Takes the four characters eight to five places from the end, so "13812345678"
                // becomes "138****5678". Only that position is replaced.
                return phoneNum.substring(0, phoneNum.length() - 8) + "****" + phoneNum.substring(phoneNum.length() - 4);
            }
        } else {
            return "";
        }
    }
}
