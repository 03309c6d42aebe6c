/*
 * Mutable record of the keypad input state. The engine shares it and changes it in place, and the
 * presenter saves and restores it field by field. currentEnter decides which operand of expression
 * receives typed input.
 */
package app.calculator.ui;

/**
 * one save for current input state
 */
public final class CalcState {
        public Formula expression;
        public String currentInput;
        public String memory;
        public boolean answerState, initial, acState;
        public String currentEnter;
        public String keyEnter;

    public final void setCurrentInput(String str) {
            currentInput = str;
            // Any value other than "A", including null, writes to the second operand.
            if ("A".equals(currentEnter)) {
                expression.firstOperand = str;
            } else {
                expression.secondOperand = str;
            }
            // Any typed input leaves keyEnter as "num".
            keyEnter = "num";
        }

        /**
         * Loads both operands and returns to entering the first one with an empty input line; the
         * operator is left untouched.
         */
        public final void setOperands(String first, String second) {
            expression.firstOperand = first;
            expression.secondOperand = second;
            currentEnter = "A";
            currentInput = "";
            initial = true;
        }

        /**
         * Cleared default: input and memory "0", entering the first operand, flagged as initial
         * and cleared.
         */
        public CalcState() {
            expression = new Formula();
            currentInput = "0";
            answerState = false;
            initial = true;
            acState = true;
            currentEnter = "A";
            keyEnter = "num";
            memory = "0";
        }
        /**
         * The parameter order differs from the field order: cleared fills acState, enter fills
         * currentEnter and answer fills answerState.
         */
        public CalcState(
                Formula formula,
                String currentInput,
                String memory,
                boolean answer,
                boolean initial,
                boolean cleared,
                String enter,
                String keyEnter) {
            this.expression = formula;
            this.currentInput = currentInput;
            answerState = answer;
            this.initial = initial;
            acState = cleared;
            currentEnter = enter;
            this.keyEnter = keyEnter;
            this.memory = memory;
        }
}
