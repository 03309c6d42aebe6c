/*
 * Minimal output that shows a value at a numbered target.
 */
package app.calculator.ui;

public interface ValueOutput {
	public void show(String value, int target);
}
