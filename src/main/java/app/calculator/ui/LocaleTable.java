package app.calculator.ui;

import java.util.Locale;

/**
 * Locales whose numbers are written in digits of their own script, and the digit system of a
 * locale.
 */
public final class LocaleTable {
    public final String[] knownLocales = {"ar", "ar_EG", "ar_SA", "fa", "fa_IR", "bn", "bn_BD", "my", "my_MM", "ne", "ne_NP", "mr", "mr_IN"};
    public final String[] otherLocales = {"as", "as_IN", "dz", "dz_BT"};

    /**
     * 1 when the locale formats numbers with Western digits, else 2.
     */
    public int digitSystemFor(Locale locale) {
        return "4".equals(new DigitFormatter().splitFormattedNumber(locale)[4]) ? 1 : 2;
    }
}
