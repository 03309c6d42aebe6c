package app.format;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Every code other than 99 needs a two-entry array of grouping then decimal separator.
 */
public enum SeparatorStyle {


    NORMAL(new String[]{",", "."}, 0), // normal

    DOT_COMMA(new String[]{".", ","}, 1), // one dot,one comma

    BLANK_DOT(new String[]{"\u00A0", "."}, 2), // one blank space,one dot

    BLANK_COMMA(new String[]{"\u00A0", ","}, 3), // one blank space,one comma

    SINGLE_QUOTATION_DOT(new String[]{"'", "."}, 4), // one single quotation,one dot

    PRIME_DOT(new String[]{"\u2019","."}, 5), // one prime,one dot

    PRIME_COMMA(new String[]{"\u2019",","}, 6), // one prime,one comma

    ARABIC(new String[]{"\u066C","\u066B"}, 7),

    /**
     * Its one-entry array is never indexed because code 99 takes the locale branch.
     */
    FOLLOW_LOCALE(new String[]{""}, 99); // separators of the default locale

    public final int code;

    public final String groupingSeparator;

    public final String decimalSeparator;


    /**
     * Separator details configurator
     * @param separator Separator details
     * @param code Code of Separator details
     */
    SeparatorStyle(String[] separator, int code) {

        // Code 99 takes the separators of the default locale.
        if (code == 99) {
            // Read once, when the enum is first loaded, so a later change of default locale is not
            // picked up.
            DecimalFormatSymbols systemUseSeparator = new DecimalFormatSymbols(Locale.getDefault());
            this.groupingSeparator = String.valueOf(systemUseSeparator.getGroupingSeparator());
            this.decimalSeparator = String.valueOf(systemUseSeparator.getDecimalSeparator());
        } else {
            this.groupingSeparator = separator[0];
            this.decimalSeparator = separator[1];
        }
        this.code = code;

    }


}
