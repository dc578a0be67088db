/*
 * Formats slider values as display strings and scales a progress value proportionally.
 */
package com.prisalin.potentialmap.utils;

import java.math.BigDecimal;

public class SeekBarUtils {
	public static String changeValue(float seekBarValue) {
		String changeValue = "";

		if (seekBarValue >= 0 && seekBarValue < 100000) {
			// Shown in units of 10,000 at two decimals, e.g. 12345 → 1.2345 → "1.23". Negative
			// input falls through to "10w+".
			changeValue = "" + new BigDecimal(seekBarValue / 10000f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		} else if (seekBarValue == 100000) {
			changeValue = "10";
		} else {
			changeValue = "10w+";
		}
		return changeValue;
	}

	public static String changeBalanceValue(float seekBarValue) {
		String changeValue = "";
		if (seekBarValue <= 10) {
			changeValue = "" + new BigDecimal(seekBarValue).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		} else {
			changeValue = "10kg+";
		}
		return changeValue;
	}

	/**
	 * 按比例从0-1获取值
	 */
	public static float getValue(float max, float value, float progress) {
		// Float division: max 100, progress 25 and value 8 give 2.0. A max of 0 yields Infinity or
		// NaN rather than throwing.
		return (progress / max) * value;
	}
}
