/*
 * Display contract that re-declares FormulaOutput's show(text, target).
 */
package app.calculator.ui;

public interface ResultDisplay extends FormulaOutput {
    @Override
    void show(String text, int target);
}
