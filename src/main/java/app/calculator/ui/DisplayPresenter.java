/*
 * Drives the calculator's four text views (main value, operator, memory and formula line) and
 * saves and restores their content across pause and resume through the activity's preferences.
 * show routes a value to a view by target code. setFormula and setValueText format values through
 * the static DisplayFormat.formatter and DisplayFormat.settings. The presenter registers itself
 * with AdLifecycleRegistry at construction, and its onPause and onResume hold the save and restore
 * steps.
 */
package app.calculator.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ads2.AdLifecycleRegistry;
import app.ads2.LifecycleListener;
import app.ads2.PreferencesHelper;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.views.ResizeTextView;

public class DisplayPresenter implements ResultDisplay, FormulaOutput, LifecycleListener {
	public final MainActivity activity;
	public final ResizeTextView mainDisplay;
	public final TextView memoryView;
	public final TextView formulaView;
	public final TextView operatorView;
	public String currentValue = "";
	public String currentOperator = "";
	/**
	 * The blank formula ("0", "", "", "0") renders as an empty formula line.
	 */
	public FormulaData formula = new Formula();
	public String lastMemoryInput = "";

	public final String className = this.getClass().getSimpleName();
	public final Integer[] buttonIds = new Integer[]{
			R.id.textView_main_display,
			R.id.button_drawer_open,
			R.id.intentButton,
			R.id.drawer_button_wrapper

	};
	public View.OnClickListener clickListener = new ButtonClickListener(this);
	public DisplayFormat displayFormat;


	public DisplayPresenter(MainActivity activity) {
		this.activity = activity;
		AdLifecycleRegistry.register(this);
		// findViewById returns null unless the activity's layout is already inflated.
		mainDisplay = activity.findViewById(R.id.textView_main_display);
		memoryView = activity.findViewById(R.id.textView_memory);
		formulaView = activity.findViewById(R.id.textView_formula);
		operatorView = activity.findViewById(R.id.textView_ope);
	}

	@Override
	public void show(String value, int target) {
		// Target 0 is the main display, 1 the operator, 2 memory and 3 the formula line; other
		// codes are ignored. Only target 0 records currentValue, and it shows the value
		// unformatted, unlike setValueText.
		switch (target) {
			case 0:
				showMainDisplay(value);
				currentValue = value;
				break;
			case 1:
				showOperator(value);
				break;
			case 2:
				showMemory(value);
				break;
			case 3:
				formulaView.setText(value);
				break;
		}
	}

	@Override
	public final void onPause(Activity activity) {
		PreferencesHelper prefs = this.activity.prefs;
		// These keys match the ones onResume reads back.
		prefs.setString("text_main", currentValue);
		prefs.setString("current_display_formula_a", formula.getFirstOperand());
		prefs.setString("current_display_formula_b", formula.getSecondOperand());
		prefs.setString("current_display_formula_ope", formula.getOperator());
		prefs.setString("current_display_formula_ans", formula.getAnswer());
		prefs.setString("ope_display", currentOperator);
	}

	public void showMemory(String value) {
		String show;
		// A memory of "0" hides the memory view. lastMemoryInput keeps the raw value, not the
		// formatted one.
		if ("0".equals(value)) {
			show = "";
		}
		else {
			show = DisplayFormat.formatter.f(value, DisplayFormat.settings);
		}
		lastMemoryInput = value;
		memoryView.setText(show);
	}

	public void showMainDisplay(String value) {
		mainDisplay.setFontSizeFromResources(R.dimen.main_text_size);
		mainDisplay.setText(value);
	}

	public void showOperator(String letter) {
		String operatorText;
		// The raw letter is kept so onPause saves it. "-" is shown as a true minus sign, and any
		// unknown letter, including "", clears the view.
		currentOperator = letter;
		switch (letter) {
			case "-":
				operatorText = "\u2212";  // U+2212 MINUS SIGN
				break;
			case "+":
				operatorText = "+";
				break;
			case "×":
				operatorText = "×";
				break;
			case "÷":
				operatorText = "÷";
				break;
			default:
				operatorText = "";
				break;
		}
		operatorView.setText(operatorText);
	}

	@Override
	public final void onResume(Activity activity) {
		ButtonBinder binder = new ButtonBinder(this);
		this.activity.runOnUiThread(binder);
		displayFormat = DisplayFormat.instance;
		AppSettingsBase settings = new AppSettingsBase(this.activity);
		int size;
		// Screen size 2 picks the large text size, 4 to 6 the landscape size, and every other
		// value the normal size.
		switch (settings.screenSize) {
			case 1:
				size = R.dimen.main_text_size;
				break;
			case 2:
				size = R.dimen.main_text_size_large;
				break;
			case 3:
				size = R.dimen.main_text_size;
				break;
			case 4:
			case 5:
			case 6:
				size = R.dimen.main_text_size_land;
				break;
			default:
				size = R.dimen.main_text_size;
				break;
		}
		mainDisplay.setFontSizeFromResources(size);
		PreferencesHelper prefs = this.activity.prefs;
		String a = prefs.getString("current_display_formula_a", "0");
		String b = prefs.getString("current_display_formula_b", "");
		String ope = prefs.getString("current_display_formula_ope", "");
		String ans = prefs.getString("current_display_formula_ans", "0");
		// setFormula first puts the saved answer in the main display, and setValueText then
		// overwrites it with the saved main text. The defaults rebuild the blank formula.
		setFormula(new Formula(a, b, ope, ans));
		setValueText(prefs.getString("text_main", "0"));
		show(prefs.getString("ope_display", ""), 1);
		show(prefs.getString("memory", "0"), 2);
	}

	@Override
	public final void onDestroy(Activity activity) {

	}

	@Override
	public final void setFormula(Formula formula) {
		this.formula = formula;
		// The main display is replaced with the formula's answer.
		setValueText(formula.getAnswer());
		String output = formula.toDisplayString();
		formulaView.setText(output);
	}

	@Override
	public void setValueText(String value) {
		// The raw value is stored for onPause, while the view shows the formatted one.
		currentValue = value;
		showMainDisplay(DisplayFormat.formatter.e(value, DisplayFormat.settings));
	}

	@Override
	public final void onStart(Activity activity) {
	}
}
