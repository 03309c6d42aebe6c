package format;

import app.calculator.ui.CalculatorSettings;
import app.calculator.ui.FormulaData;
import calculator.PlainFormatter;

/**
 * For Arabic-Indic digits: a leading right-to-left mark makes expressions, and so formulas, read
 * from the right.
 */
public final class GroupingFormatter extends PlainFormatter {
    @Override
    public String c(FormulaData formula, CalculatorSettings settings) {
        return "\u200F" + super.c(formula, settings);
    }
}
