/*
 * Holds one calculation as four strings (two operands, an operator and an answer) plus a row id,
 * and renders them through DisplayFormat's shared formatter and settings. The no-argument
 * constructor gives the blank state "0", "", "", "0" with id -1, which toDisplayString shows as an
 * empty line. The BigDecimal constructor trims trailing fraction zeros before storing plain
 * strings.
 */
package app.calculator.ui;


import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Formula implements FormulaData {
    /**
     * Set to -1 by the no-argument constructor and left null by the other two constructors.
     */
    public Long rowId;
    public String firstOperand;
    public String secondOperand;
    public String answer;
    public String operator;

    public Formula(String firstOperand, String secondOperand, String operator, String answer) {
        this.firstOperand = firstOperand;
        this.secondOperand = secondOperand;
        this.operator = operator;
        this.answer = answer;
    }

    @Override
    public String getFirstOperand() {
        return firstOperand;
    }

    @Override
    public String getSecondOperand() {
        return secondOperand;
    }

    @Override
    public String getAnswer() {
        return answer;
    }

    @Override
    public String getOperator() {
        return operator;
    }

    // The format shown in the formula line
    @Override
    public String toDisplayString() {
        // Only this exact blank combination yields an empty line, and every other combination is
        // formatted.
        if (firstOperand.equals("0") && secondOperand.equals("") && operator.equals("") && answer.equals("0")) {
            return "";
        }
        return DisplayFormat.formatter.d(this, DisplayFormat.settings);
    }

    @Override
    public String formatExpression() {
        return DisplayFormat.formatter.c(this, DisplayFormat.settings);
    }

    @Override
    public String formatAnswer() {
        return DisplayFormat.formatter.e(answer, DisplayFormat.settings);
    }


    @Override
    public String toString() {
        // String concatenation therefore shows the formula line.
        return toDisplayString();
    }

    @Override
    public Long getId() {
        return rowId;
    }

    public Formula() {
        this.rowId = -1L;
        this.firstOperand = "0";
        this.secondOperand = "";
        this.operator = "";
        this.answer = "0";
    }

    // Drops trailing zeros from the fraction of each number before storing it as plain text
    public Formula(BigDecimal firstOperand, BigDecimal secondOperand, String operator, BigDecimal answer) {
        {
            // Trace for 1.500: each pass keeps the current value and tries one fewer fraction
            // digit, going from 1.500 to 1.50 to 1.5. It stops when 1.5 compared with 1 differs,
            // so "1.5" is stored. A zero scale skips the work.
            int s = firstOperand.scale();
            if (s != 0) {
                int scale = s - 1;
                BigDecimal stripped = null;
                try {
                    stripped = firstOperand.setScale(scale, RoundingMode.DOWN);
                    while (firstOperand.compareTo(stripped) == 0) {
                        s = scale;
                        scale--;
                        // With 2.00 the scale keeps shrinking until it would go negative, so the
                        // integer 2 is kept.
                        if (s < 0) {
                            firstOperand = stripped;
                            break;
                        }
                        BigDecimal tmp = stripped;
                        stripped = tmp.setScale(s, RoundingMode.DOWN);
                        firstOperand = tmp;
                    }
                }
                catch (ArithmeticException ex) {
                    // Keeps the last reduced value, if any, rather than failing construction.
                    if (stripped != null) {
                        firstOperand = stripped;
                    }
                    ex.printStackTrace();
                }
            }
        }
        // toPlainString avoids exponent notation, so a value such as 1E+3 is stored as "1000".
        this.firstOperand = firstOperand.toPlainString();
        {
            // Reduces the second operand with the same trimming as the first.
            int s = secondOperand.scale();
            if (s != 0) {
                int scale = s - 1;
                BigDecimal stripped = null;
                try {
                    stripped = secondOperand.setScale(scale, RoundingMode.DOWN);
                    while (secondOperand.compareTo(stripped) == 0) {
                        s = scale;
                        scale--;
                        if (s < 0) {
                            secondOperand = stripped;
                            break;
                        }
                        BigDecimal tmp = stripped;
                        stripped = tmp.setScale(s, RoundingMode.DOWN);
                        secondOperand = tmp;
                    }
                }
                catch (ArithmeticException ex) {
                    if (stripped != null) {
                        secondOperand = stripped;
                    }
                    ex.printStackTrace();
                }
            }
        }
        this.secondOperand = secondOperand.toPlainString();
        this.operator = operator;
        {
            // Reduces the answer with the same trimming as the operands.
            int s = answer.scale();
            if (s != 0) {
                int scale = s - 1;
                BigDecimal stripped = null;
                try {
                    stripped = answer.setScale(scale, RoundingMode.DOWN);
                    while (answer.compareTo(stripped) == 0) {
                        s = scale;
                        scale--;
                        if (s < 0) {
                            answer = stripped;
                            break;
                        }
                        BigDecimal tmp = stripped;
                        stripped = tmp.setScale(s, RoundingMode.DOWN);
                        answer = tmp;
                    }
                }
                catch (ArithmeticException ex) {
                    if (stripped != null) {
                        answer = stripped;
                    }
                    ex.printStackTrace();
                }
            }
        }
        this.answer = answer.toPlainString();
    }
}
