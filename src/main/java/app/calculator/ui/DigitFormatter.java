/*
 * Finds a locale's digit glyphs and separators by formatting the sample 12345678.09 with that
 * locale's NumberFormat and picking characters at fixed positions. splitFormattedNumber chooses
 * which position layout applies. Both layouts return a 14-element array: glyphs for 0 to 9 at
 * indices 0 to 9, the grouping separator at 10, the decimal separator at 11, the locale name at 12
 * and the full formatted sample at 13. CalculatorSettings compares index 4 against the script
 * digit tables declared here.
 */
package app.calculator.ui;

import android.util.Log;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class DigitFormatter {
	public static final String[] ARABIC_INDIC_DIGITS = new String[] { "٠", "١", "٢", "٣", "٤", "٥", "٦", "٧", "٨", "٩" };
	public static final String[] EXTENDED_ARABIC_DIGITS = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};
	public static final String[] BENGALI_DIGITS = new String[]{"০", "১", "২", "৩", "৪", "৫", "৬", "৭", "৮", "৯"};
	public static final String[] TIBETAN_DIGITS = new String[]{"༠", "༡", "༢", "༣", "༤", "༥", "༦", "༧", "༨", "༩"};
	public static final String[] DEVANAGARI_DIGITS = new String[]{"०", "१", "२", "३", "४", "५", "६", "७", "८", "९"};
	public static final String[] MYANMAR_DIGITS = new String[]{"၀", "၁", "၂", "၃", "၄", "၅", "၆", "၇", "၈", "၉"};
	public final String logTag;

	public static String[] splitFormatA(String formattedValue, Locale locale) {
		// An 11-character result means no grouping separators appear, as in "12345678.09". ASCII
		// digits and an empty grouping separator are returned, and position 8 holds the decimal
		// separator.
		if (formattedValue.length() == 11) {
			final String plot = "12345678.09";
			return new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "", formattedValue.substring(8, 9), locale.toString(), NumberFormat.getNumberInstance(locale).format(new BigDecimal(plot))};
		}
		final String plot = "12345678.09";
		// Expects groups of three, as in "12,345,678.09": index 0 comes from position 11 ('0'),
		// index 3 from position 3 ('3'), and the grouping separator from position 2. A result
		// shorter than 13 characters makes substring throw StringIndexOutOfBoundsException.
		return new String[]{
				formattedValue.substring(11, 12),
				formattedValue.substring(0, 1),
				formattedValue.substring(1, 2),
				formattedValue.substring(3, 4),
				formattedValue.substring(4, 5),
				formattedValue.substring(5, 6),
				formattedValue.substring(7, 8),
				formattedValue.substring(8, 9),
				formattedValue.substring(9, 10),
				formattedValue.substring(12, 13),
				formattedValue.substring(2, 3),
				formattedValue.substring(10, 11),
				locale.toString(),
				NumberFormat.getNumberInstance(locale).format(new BigDecimal(plot))
		};
	}

	public static String[] splitFormatB(String formattedValue, Locale locale) {
		final String plot = "12345678.09";
		// Expects the layout "1,23,45,678.09" (14 characters): index 0 comes from position 12,
		// index 4 from position 5, the grouping separator from position 1 and the decimal
		// separator from position 11. A shorter result throws StringIndexOutOfBoundsException.
		return new String[]{
				formattedValue.substring(12, 13),
				formattedValue.substring(0, 1),
				formattedValue.substring(2, 3),
				formattedValue.substring(3, 4),
				formattedValue.substring(5, 6),
				formattedValue.substring(6, 7),
				formattedValue.substring(8, 9),
				formattedValue.substring(9, 10),
				formattedValue.substring(10, 11),
				formattedValue.substring(13, 14),
				formattedValue.substring(1, 2),
				formattedValue.substring(11, 12),
				locale.toString(),
				NumberFormat.getNumberInstance(locale).format(new BigDecimal(plot))
		};
	}

	public final String[] splitFormattedNumber(Locale locale) {
		String formattedPlot = NumberFormat.getNumberInstance(locale).format(new BigDecimal("12345678.09"));
		String[] result = null;
		try {
			int size12 = 0;
			// Locale names in these lists select splitFormatB even when their formatted sample is
			// not 14 characters long.
			String[] value12345678_09twelve = {"as", "as_IN", "bn", "bn_BD", "bn_IN"};
			String[] value12345678_09fourteen = {"brx", "brx_IN", "en_IN", "gu", "gu_IN", "or", "or_IN", "pa", "pa__#Guru", "pa_IN_#Guru", "ta", "ta_IN", "ta_LK", "te", "te_IN"};
			Locale.getAvailableLocales();
			String plotWithComma = NumberFormat.getNumberInstance(locale).format(new BigDecimal("12345678.09"));
			if (plotWithComma.length() == 14) {
				size12 = 1;
			}
			else {
				String locale0 = locale.toString();
				for (int i = 0; i < value12345678_09twelve.length; i++) {
					if (value12345678_09twelve[i].equals(locale0)) {
						size12 = 1;
					}
					else if ("dz".equals(locale.getLanguage())) {
						size12 = 1;
					}
				}
				locale0 = locale.toString();
				for (int i = 0; i < value12345678_09fourteen.length; i++) {
					if (value12345678_09fourteen[i].equals(locale0)) {
						size12 = 1;
					}
				}
			}
			if (size12 == 1) {
				result = splitFormatB(formattedPlot, locale);
			}
			else {
				result = splitFormatA(formattedPlot, locale);
			}
		}
		catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
			Log.d(logTag, locale.toString() + " " + formattedPlot);
			// On failure, the caller receives 14 null entries instead of an exception, so equals
			// checks against the digit tables all return false.
			result = new String[14];
		}
		return result;
	}

	public DigitFormatter() {
		Locale.getAvailableLocales();
		logTag = DigitFormatter.class.getSimpleName();
	}
}
