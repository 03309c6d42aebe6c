package calculator;

import app.calculator.ui.CalculatorSettings;
import app.calculator.ui.FormulaData;

/**
 * Builds the shown texts from stored values with the settings' number format: e a number, f the
 * memory, c an expression "a ope b" and d a whole formula "a ope b = ans".
 */
public class PlainFormatter {
    public String c(FormulaData formula, CalculatorSettings settings) {
        return e(formula.getFirstOperand(), settings) + " " + formula.getOperator() + " "
                + e(formula.getSecondOperand(), settings);
    }

    public String d(FormulaData formula, CalculatorSettings settings) {
        return c(formula, settings) + " = " + e(formula.getAnswer(), settings);
    }

    public final String e(String value, CalculatorSettings settings) {
        return settings.formatInput(value);
    }

    public final String f(String value, CalculatorSettings settings) {
        return "M " + e(value, settings);
    }
}
