package app.calculator.ui;

/**
 * A stored calculation as the display and the history read it.
 */
public interface FormulaData {
    String getFirstOperand();

    String getSecondOperand();

    String getAnswer();

    String getOperator();

    String toDisplayString();

    String formatExpression();

    String formatAnswer();

    Long getId();
}
