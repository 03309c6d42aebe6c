package format;

import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;

import app.calculator.ui.DigitFormatter;
import app.format.GroupingPattern;
import app.format.SeparatorStyle;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Number format of the settings: digit style 1 to 7 (1 Western, then the scripts in the order
 * CalculatorSettings.resolveGroupingStyle gives them), a GroupingPattern id and a SeparatorStyle
 * code. Unknown ids fall back to NORMAL.
 */
public final class NumberFormatter {
    public static final String[][] DIGITS = {
            {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"},
            DigitFormatter.ARABIC_INDIC_DIGITS,
            DigitFormatter.EXTENDED_ARABIC_DIGITS,
            DigitFormatter.BENGALI_DIGITS,
            DigitFormatter.TIBETAN_DIGITS,
            DigitFormatter.MYANMAR_DIGITS,
            DigitFormatter.DEVANAGARI_DIGITS};
    public final DecimalFormat numberFormat;

    public NumberFormatter(int digitStyle, int groupingPattern, int separator) {
        GroupingPattern pattern = GroupingPattern.NORMAL;
        for (GroupingPattern p : GroupingPattern.values()) {
            if (p.id == groupingPattern) pattern = p;
        }
        SeparatorStyle style = SeparatorStyle.NORMAL;
        for (SeparatorStyle s : SeparatorStyle.values()) {
            if (s.code == separator) style = s;
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDigitStrings(DIGITS[digitStyle - 1]);
        symbols.setGroupingSeparator(style.groupingSeparator.charAt(0));
        symbols.setDecimalSeparator(style.decimalSeparator.charAt(0));
        numberFormat = new DecimalFormat(pattern.pattern, symbols);
        // The patterns allow one fraction digit and no integer digit; calculator values keep all.
        numberFormat.setMinimumIntegerDigits(1);
        numberFormat.setMaximumFractionDigits(340);
    }

    public String format(BigDecimal value) {
        return numberFormat.format(value);
    }
}
