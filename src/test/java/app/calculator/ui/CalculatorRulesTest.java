/*
 * Tests the number and formula formatting behind the calculator display. NumberFormatter takes a
 * digit code, a grouping pattern and a separator code. CalculatorSettings reads those choices from
 * preferences. Formula formats through the static settings and formatter held by DisplayFormat, so
 * changing those statics changes the output of formulas already built.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;


import calculator.PlainFormatter;
import format.GroupingFormatter;
import format.NumberFormatter;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The number and formula rules the display rests on. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {
    /**
     * Formats one decimal string with the given digit code, grouping pattern and separator code.
     */
    static String format(int digits, int pattern, int separator, String value) {
        return new NumberFormatter(digits, pattern, separator).format(new BigDecimal(value));
    }

    @Test
    public void numberFormatterAppliesPatternSeparatorsAndDigits() {
        assertEquals("1,234,567.25", format(1, 0, 0, "1234567.25"));
        // Pattern 1 groups the last three digits, then by twos; pattern 2 leaves digits ungrouped.
        assertEquals("12,34,567", format(1, 1, 0, "1234567"));
        assertEquals("1234567", format(1, 2, 0, "1234567"));
        // Separator codes change both marks: 0 gives comma and point, 1 point and comma, 3 a
        // no-break space and comma, 5 an apostrophe-like mark and point.
        assertEquals("1\u00A0234,5", format(1, 0, 3, "1234.5"));
        assertEquals("1\u2019234.5", format(1, 0, 5, "1234.5"));
        assertEquals("0.5", format(1, 0, 0, "0.5"));
        assertEquals("1.234,5", format(1, 0, 1, "1234.5"));
        // Digit codes 2 and 7 switch to other digit sets; code 2 with separator 7 also brings its
        // own marks.
        assertEquals("١٬٢٣٤٫٥", format(2, 0, 7, "1234.5"));
        assertEquals("१,२३४", format(7, 0, 0, "1234"));
    }

    @Test
    public void settingsPickDigitStyleAndKeepTypedInput() {
        CalcPreferences prefs = new CalcPreferences(RuntimeEnvironment.getApplication());
        prefs.setString("character2", "5");
        prefs.setString("separators2", "3");
        prefs.setString("group_separation_pattern2", "0");
        CalculatorSettings settings = new CalculatorSettings(prefs);
        assertEquals(6, settings.groupingStyle);
        prefs.setString("character2", "0");
        // The changed preference takes effect once loadLocaleSettings reads it again.
        settings.loadLocaleSettings();
        assertEquals(1, settings.groupingStyle);
        // typed trailing zeros and a trailing separator stay; what is no number stays as typed
        assertEquals("1\u00A0234,50", settings.formatInput("1234.50"));
        assertEquals("12,", settings.formatInput("12."));
        assertEquals("-", settings.formatInput("-"));
        assertEquals("", settings.formatInput(""));
    }

    @Test
    public void formulaTrimsZerosAndFormatsThroughTheSharedFormatter() {
        CalcPreferences prefs = new CalcPreferences(RuntimeEnvironment.getApplication());
        // Every Formula reads these statics, so both are set before any string is built, and they
        // stay set afterwards.
        DisplayFormat.settings = new CalculatorSettings(prefs);
        DisplayFormat.formatter = new PlainFormatter();
        // Operands and answer are kept as plain strings without trailing zeros, and 1E+3 is
        // written out as 1000.
        Formula formula = new Formula(new BigDecimal("1.500"), new BigDecimal("2.00"), "+", new BigDecimal("1E+3"));
        assertEquals("1.5", formula.firstOperand);
        assertEquals("2", formula.secondOperand);
        assertEquals("1000", formula.answer);
        assertEquals("1.5 + 2 = 1,000", formula.toDisplayString());
        assertEquals("1.5 + 2", formula.formatExpression());
        assertEquals("", new Formula().toDisplayString());
        assertEquals("M 1,000", DisplayFormat.formatter.f("1000", DisplayFormat.settings));
        DisplayFormat.formatter = new GroupingFormatter();
        // Swapping the formatter changes the output of an existing formula; this one prefixes a
        // right-to-left mark.
        assertEquals("\u200F1.5 + 2 = 1,000", formula.toDisplayString());
    }
}
