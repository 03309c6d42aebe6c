package calculator;

import app.calculator.ui.CalculatorSettings;
import app.calculator.ui.FormulaData;

/**
 * Builds the shown texts from stored values with the settings' number format: formatNumber a
 * number, formatMemory the memory, formatExpression an expression "a ope b" and formatFormula a
 * whole formula "a ope b = ans".
 */
public class PlainFormatter {
    public String formatExpression(FormulaData formula, CalculatorSettings settings) {
        return formatNumber(formula.getFirstOperand(), settings) + " " + formula.getOperator() + " "
                + formatNumber(formula.getSecondOperand(), settings);
    }

    public String formatFormula(FormulaData formula, CalculatorSettings settings) {
        return formatExpression(formula, settings) + " = " + formatNumber(formula.getAnswer(), settings);
    }

    public final String formatNumber(String value, CalculatorSettings settings) {
        return settings.formatInput(value);
    }

    public final String formatMemory(String value, CalculatorSettings settings) {
        return "M " + formatNumber(value, settings);
    }
}
