/*
 * Output that accepts a whole formula or only the value text.
 */
package app.calculator.ui;

public interface FormulaOutput extends ValueOutput {
	public void setFormula(Formula formula);

	public void setValueText(String text);
}
