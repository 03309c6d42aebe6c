/*
 * Lists number-grouping patterns for DecimalFormat, each tagged with a numeric id.
 */
package app.format;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Grouping pattern
 */
public enum GroupingPattern {

    NORMAL(0,"#,###.#"),

    TOW_SEPARATION(1,"#,##,###.#"),

    NO_SEPARATION(2,"#.#"),

    FOLLOW_LOCALE(99,"");

    public final int id;
    public final String pattern;

    GroupingPattern(int id, String pattern) {
        // Id 99 replaces its empty pattern with the default locale's pattern, read once when the
        // enum loads, so later locale changes are missed.
        if(id == 99){
            DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
            this.pattern = format.toPattern();
        }else{
            this.pattern = pattern;
        }
        this.id = id;
    }
}
