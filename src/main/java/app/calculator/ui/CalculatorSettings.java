/*
 * Holds the calculator's locale-dependent number formatting and rebuilds it from stored
 * preferences when constructed and on every start. loadLocaleSettings reads the default locale,
 * asks the locale table for its digit system, reads the separator and grouping preferences, and
 * builds the NumberFormatter that formatInput then uses to render typed input. On pause the
 * current locale name is written back to preferences, where the next load reads it as
 * savedLocaleName. resolveGroupingStyle turns a stored choice into a style code, or inspects the
 * default locale's digits when no choice is stored.
 */
package app.calculator.ui;

import android.app.Activity;
import android.util.Log;

import app.ads2.LifecycleListener;
import app.format.PrecisionConfig;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.NumberFormat;
import java.util.Locale;

import util.LocaleDigitChecker;
import format.NumberFormatter;

public final class CalculatorSettings implements LifecycleListener {
	public final LocaleTable localeTable = new LocaleTable();
	public final String logTag = CalculatorSettings.class.toString();
	public final CalcPreferences settings;
	public int digitSystem;
	public String savedLocaleName;
	public int groupingStyle;
	public NumberFormatter formatter;
	public Locale locale;

	/**
	 * Stored values 1 to 6 map to codes 2 to 7. The value 99, which is also the default when
	 * nothing is stored, inspects the default locale's digits, and any other number keeps 1.
	 * Integer.parseInt throws NumberFormatException if the stored text is not numeric.
	 */
	public final int resolveGroupingStyle() {
		String separatorRadix = settings.getString("character2", "99");
		int result = 1;
		switch (Integer.parseInt(separatorRadix)) {
			case 1:
				result = 2;
				break;
			case 2:
				result = 3;
				break;
			case 3:
				result = 4;
				break;
			case 4:
				result = 5;
				break;
			case 5:
				result = 6;
				break;
			case 6:
				result = 7;
				break;
			case 99:
				result = 1;
				DigitFormatter digitFormatter = new DigitFormatter();
				Locale locale = Locale.getDefault();
				// Index 4 of the array is the glyph this locale prints for the digit four. For
				// example, "12,345,678.09" yields "4". If splitting failed, the array holds nulls,
				// no comparison matches, and the code stays 1.
				String[] formattedDigits = digitFormatter.splitFormattedNumber(locale);
				String tmp4 = formattedDigits[4];
				if (DigitFormatter.ARABIC_INDIC_DIGITS[4].equals(tmp4)) {
					result = 2;
				}
				else if (DigitFormatter.EXTENDED_ARABIC_DIGITS[4].equals(tmp4)) {
					result = 3;
				}
				else if (DigitFormatter.BENGALI_DIGITS[4].equals(tmp4)) {
					result = 4;
				}
				else if (DigitFormatter.TIBETAN_DIGITS[4].equals(tmp4)) {
					result = 5;
				}
				else if (DigitFormatter.DEVANAGARI_DIGITS[4].equals(tmp4)) {
					result = 7;
				}
				else if (DigitFormatter.MYANMAR_DIGITS[4].equals(tmp4)) {
					result = 6;
				}
				else result = 1;
				break;
		}
		return result;
	}

	/**
	 * Sets the minimum fraction digits to the number of digits typed after the dot, so typed
	 * trailing zeros survive. For example, "1.50" splits into "1" and "50", giving a minimum of 2
	 * and a formatted result that keeps "50".
	 */
	public final String formatInput(String inputString) {
		formatter.numberFormat.setMinimumFractionDigits(0);
		if (inputString.contains(".") && (!(inputString.equals("0.")) && !(inputString.equals("-0."))) ) {
			String[] splitArray = inputString.split("\\.");
			int length = splitArray[splitArray.length - 1].length();
			formatter.numberFormat.setMinimumFractionDigits(length);
		}
		String result = inputString;
		try {
			MathContext mathContext = PrecisionConfig.getInstance().mathContext;
			// A trailing dot cannot be parsed, so "12." becomes "12.0" and is formatted with one
			// fraction digit. The final character is then cut, leaving the formatted number ending
			// in its decimal separator.
			if (inputString.substring(inputString.length() - 1, inputString.length()).equals(".")) {
				inputString = inputString.concat("0");
				formatter.numberFormat.setMinimumFractionDigits(1);
				BigDecimal bigD = new BigDecimal(inputString, mathContext);
				result = formatter.format(bigD);
				result = result.substring(0, result.length() - 1);
			}
			else {
				try {
					BigDecimal bigD = new BigDecimal(inputString, mathContext);
					result = formatter.format(bigD);
				}
				catch (NumberFormatException ignored) {
				}
			}
		}
		catch (StringIndexOutOfBoundsException e) {
			// Empty input lands here because substring(-1, 0) throws, and the empty string is
			// returned unchanged.
			Log.d(logTag, inputString);
			result = inputString;
		}
		return result;
	}

	/**
	 * Loading at construction means formatter and locale are set before formatInput or onPause can
	 * run.
	 */
	public CalculatorSettings(CalcPreferences preferences) {
		this.settings = preferences;
		loadLocaleSettings();
	}

	@Override
	public final void onStart(Activity activity) {
		loadLocaleSettings();
	}

	@Override
	public final void onDestroy(Activity activity) {
	}

	@Override
	public final void onResume(Activity activity) {
	}

	@Override
	public final void onPause(Activity activity) {
		Locale saved = locale;
		settings.setString("locale", saved.toString());
	}

	public final void loadLocaleSettings() {
		locale = Locale.getDefault();
		NumberFormat.getNumberInstance(locale);
		CalcPreferences preferences = settings;
		savedLocaleName = preferences.getString("locale", "");
		String currentLocaleName = locale.toString();
		LocaleTable localeTable = this.localeTable;
		digitSystem =  localeTable.digitSystemFor(Locale.getDefault());
		// The useLocalDigit preference is only ever cleared here, never set.
		if (LocaleDigitChecker.isSupported(digitSystem, 1)) {
			settings.setBoolean("useLocalDigit", false);
		}
		// Both preferences default to "99" when unset and are passed unchanged to NumberFormatter.
		String separatorsSetting = preferences.getString("separators2", "99");
		int separator = Integer.parseInt(separatorsSetting);
		String groupSepPattern = preferences.getString("group_separation_pattern2", "99");
		int groupingPattern = Integer.parseInt(groupSepPattern);
		if (currentLocaleName.equals(savedLocaleName)) {
			groupingStyle = resolveGroupingStyle();
			preferences.getBoolean("rtl", false);
			ensureLocaleSupported();
			formatter = new NumberFormatter(groupingStyle, groupingPattern, separator);
		}
		else {
			groupingStyle = resolveGroupingStyle();
			ensureLocaleSupported();
			formatter = new NumberFormatter(groupingStyle, groupingPattern, separator);
		}
	}
	// For locales with local digits, looks the locale up in the table unless it is already listed
	public final void ensureLocaleSupported() {
		// Returns early when digitSystem is 1.
		if (digitSystem == 1) return;
		Locale localeDigits = locale;
		LocaleTable localeTable = this.localeTable;
		String selectedLocale = localeDigits.toString();
		String[] known = localeTable.knownLocales;
		int knownLength = known.length;
		boolean knownFootprint = false; // fallback flag
		// Matching is exact string equality on Locale.toString(), so "bn" and "bn_IN" count as
		// different entries. The table is asked again only when the name appears in neither
		// knownLocales nor otherLocales.
		for (int index = 0; index < knownLength; index++) {
			if (known[index].equals(selectedLocale)) {
				knownFootprint = true;
				break;
			}
		}
		if (!knownFootprint) {
			selectedLocale = localeDigits.toString();
			String[] other = localeTable.otherLocales;
			int otherLength = other.length;
			for (int index = 0; index < otherLength; index++) {
				String rawResource = other[index];
				if (rawResource.equals(selectedLocale)) {
					knownFootprint = true;
					break;
				}
			}
			if (knownFootprint) return;
			localeTable.digitSystemFor(localeDigits);
		}
	}
}
