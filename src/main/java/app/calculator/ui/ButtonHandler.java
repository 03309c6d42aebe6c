/*
 * Turns each keypad button press into a key symbol and applies it to the engine's shared
 * CalcState. Digits and edits build currentInput, operators switch entry to the second operand,
 * percent and memory keys compute with BigDecimal, and the clear key resets. Each key then updates
 * the display slots, the clear key's background or the memory history. onResume attaches the click
 * listeners and caches the views in buttonViews, and onPause detaches them through that cache,
 * both under the map's lock.
 */
package app.calculator.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak2.R;

import app.ads2.AdLifecycleRegistry;
import app.ads2.ItemCollection;
import app.ads2.LifecycleListener;
import app.history.MemoryEntry;
import app.history.MemoryHistoryStore;
import app.appset.AppSetIdRequest;
import app.format.PrecisionConfig;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Turns each keypad click into a key name and applies it to the engine state, then updates the
 * display. The instance registers for the ad lifecycle on construction, and the onPause callback
 * detaches the click listeners.
 */
public class ButtonHandler implements View.OnClickListener, LifecycleListener {
  /**
   * Views found by onResume, keyed by button id; onPause reads them back. Both methods lock on
   * this map while using it.
   */
  public final ButtonViewMap buttonViews = new ButtonViewMap();

  /**
   * The 25 keypad button ids; the constructor pairs them with buttonNames by index, so both arrays
   * must stay in the same order.
   */
  public final Integer[] buttonIds;

  /**
   * Label for the id at the same index of buttonIds.
   */
  public final String[] buttonNames;

  /**
   * Button id to label, filled once in the constructor from the two arrays.
   */
  public final SparseArray<String> idToName;

  /**
   * Its engine holds the state, display, memory and activity that every key works on.
   */
  public final CalculatorPresenter calculator;

  public final String logTag = getClass().getSimpleName();


  /**
   * Builds the two tables, pairs them into idToName, and registers with AdLifecycleRegistry so the
   * resume and pause callbacks arrive.
   */
  public ButtonHandler(CalculatorPresenter calculator) {
    this.buttonIds = new Integer[]{
        R.id.button_00,
        R.id.button_0,
        R.id.button_1,
        R.id.button_2,
        R.id.button_3,
        R.id.button_4,
        R.id.button_5,
        R.id.button_6,
        R.id.button_7,
        R.id.button_8,
        R.id.button_9,
        R.id.button_dot,
        R.id.button_plus,
        R.id.button_kakeru,
        R.id.button_minos,
        R.id.button_waru,
        R.id.button_eq,
        R.id.button_mr,
        R.id.button_mc,
        R.id.button_mPlus,
        R.id.button_mMinos,
        R.id.button_percent,
        R.id.button_plamai,
        R.id.button_clear,
        R.id.button_BS
    };
    this.buttonNames = new String[]{
        "Button_00",
        "Button_0",
        "Button_1",
        "Button_2",
        "Button_3",
        "Button_4",
        "Button_5",
        "Button_6",
        "Button_7",
        "Button_8",
        "Button_9",
        "Button_dot",
        "Button_Plus",
        "Button_kakeru",
        "Button_minos",
        "Button_Waru",
        "Button_Eq",
        "Button_MR",
        "Button_MC",
        "Button_MP",
        "Button_MM",
        "Button_Percent",
        "Button_Pramai",
        "Button_C",
        "Button_BS"
    };
    this.idToName = new SparseArray<>();
    this.calculator = calculator;
    // If buttonNames were shorter than buttonIds, indexing it would throw; the error is logged and
    // the pairs appended up to that point are kept.
    try{
      for(int i = 0; i < this.buttonIds.length; i++) {
        this.idToName.append(this.buttonIds[i], this.buttonNames[i]);
      }
    } catch (IndexOutOfBoundsException e) {
      Log.d(this.logTag, "ID index is not correct" );
      e.printStackTrace();
    }
    // Registration comes after every final field is assigned.
    AdLifecycleRegistry.register(this);
  }


  @Override
  public final void onClick(View v) {
    CalcEngine engine = this.calculator.engine;
    String keyName = "";
    switch (v.getId()) {
      case R.id.button_00:
        keyName = "00";
        break;
      case R.id.button_0:
        keyName = "0";
        break;
      case R.id.button_1:
        keyName = "1";
        break;
      case R.id.button_2:
        keyName = "2";
        break;
      case R.id.button_3:
        keyName = "3";
        break;
      case R.id.button_4:
        keyName = "4";
        break;
      case R.id.button_5:
        keyName = "5";
        break;
      case R.id.button_6:
        keyName = "6";
        break;
      case R.id.button_7:
        keyName = "7";
        break;
      case R.id.button_8:
        keyName = "8";
        break;
      case R.id.button_9:
        keyName = "9";
        break;
      case R.id.button_dot:
        keyName = ".";
        break;
      case R.id.button_plus:
        keyName = "+";
        break;
      case R.id.button_minos:
        keyName = "-";
        break;
      case R.id.button_kakeru:
        keyName = "×";
        break;
      case R.id.button_waru:
        keyName = "÷";
        break;
      case R.id.button_eq:
        keyName = "=";
        break;
      case R.id.button_mr:
        keyName = "mr";
        break;
      case R.id.button_mMinos:
        keyName = "mm";
        break;
      case R.id.button_mPlus:
        keyName = "mp";
        break;
      case R.id.button_mc:
        keyName = "mc";
        break;
      case R.id.button_clear:
        keyName = "C/AC";
        break;
      case R.id.button_plamai:
        keyName = "+/-";
        break;
      case R.id.button_percent:
        keyName = "%";
        break;
      case R.id.button_BS:
        keyName = "BS";
        break;
    }

    switch (keyName) {
      // What percent does depends on currentEnter. In "A" it takes firstOperand over 100, in "B"
      // it folds the operator and operands into a result, and in any other mode it shows an empty
      // string.
      case "%": {
        CalcState state = engine.state;
        String mode = state.currentEnter;
        String result;
        if (mode.equals("A")) {
          BigDecimal first = new BigDecimal(state.expression.firstOperand);
          BigDecimal percent = BigDecimal.ZERO;
          // A zero operand skips the division and stays zero, and a failed division also gives
          // zero. Example: firstOperand "50" gives 0.5, shown as "0.5".
          if (first.compareTo(BigDecimal.ZERO) != 0) {
            try {
              percent = first.divide(new BigDecimal(100), PrecisionConfig.getInstance().mathContext);
            } catch (ArithmeticException e) {
              percent = BigDecimal.ZERO;
            }
          }
          result = trimScale(percent).toPlainString();
          state.setCurrentInput(result);
        } else if (mode.equals("B")) {
          // Mode B divides with the engine's own MathContext, not with PrecisionConfig's.
          MathContext mathContext = (MathContext) engine.mathContextHolder.mathContext;
          Formula expression = state.expression;
          // No second operand yet (or only the lone "-" of ±), so the percentage is taken of the
          // first value by itself.
          if (expression.secondOperand.equals("") || expression.secondOperand.equals("-")) {
            String first = expression.firstOperand;
            String operator = expression.operator;
            result = BigDecimal.ZERO.toPlainString();
            try {
              switch (operator) {
                // For + and -, the result is the first operand unchanged, passed to setOperands
                // along with "0".
                case "+":
                case "-":
                  result = expression.firstOperand;
                  state.setOperands("0", result);
                  break;
                case "×": {
                  BigDecimal value = new BigDecimal(expression.firstOperand);
                  // The operand squared, then taken as a percent: 20 gives 400 × 0.01 = 4.00,
                  // trimmed to "4".
                  BigDecimal square = value.multiply(value).multiply(new BigDecimal("0.01"));
                  result = trimScale(square).toPlainString();
                  state.setOperands(result, expression.firstOperand);
                  break;
                }
                case "÷": {
                  // The reciprocal: 4 gives 0.25. A first operand of zero throws, and the catch
                  // below turns it into "0".
                  BigDecimal inverse = BigDecimal.ONE.divide(new BigDecimal(first), mathContext);
                  result = trimScale(inverse).toPlainString();
                  state.setOperands(result, first);
                  break;
                }
                default:
                  break;
              }
            } catch (ArithmeticException e) {
              result = "0";
            }
          } else {
            String first = expression.firstOperand;
            String second = expression.secondOperand;
            String operator = expression.operator;
            BigDecimal base = new BigDecimal(first);
            result = BigDecimal.ZERO.toPlainString();
            switch (operator) {
              // Adds second percent of the base: 200 + 10 % gives 200 × 10 × 0.01 + 200 = 220.00,
              // shown as "220".
              case "+": {
                BigDecimal total = base.multiply(new BigDecimal(second))
                    .multiply(new BigDecimal("0.01")).add(base);
                String baseText = trimScale(base).toPlainString();
                result = trimScale(total).toPlainString();
                state.setOperands(result, baseText);
                break;
              }
              case "-": {
                // Subtracts second percent of the base: 200 - 10 % gives 200 - 20 = 180.
                BigDecimal total = base.subtract(base.multiply(new BigDecimal(second))
                    .multiply(new BigDecimal("0.01")));
                String baseText = trimScale(base).toPlainString();
                result = trimScale(total).toPlainString();
                state.setOperands(result, baseText);
                break;
              }
              case "×": {
                // Second percent of the base: 200 × 10 % gives 20.
                BigDecimal product = base.multiply(new BigDecimal(second))
                    .multiply(new BigDecimal("0.01"));
                String baseText = trimScale(base).toPlainString();
                result = trimScale(product).toPlainString();
                state.setOperands(result, baseText);
                break;
              }
              case "÷": {
                // Gives base as a percent of second: 50 ÷ 200 % gives 5000 / 200 = 25. Any zero
                // divisor, "0.0" included through compareTo, gives 0 without dividing.
                BigDecimal divisor = second.equals("0") ? BigDecimal.ZERO : new BigDecimal(second);
                BigDecimal ratio = divisor.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO
                    : base.multiply(new BigDecimal("100")).divide(divisor, mathContext);
                result = trimScale(ratio).toPlainString();
                state.setOperands(result, divisor.toPlainString());
                break;
              }
              default:
                break;
            }
          }
        } else {
          result = "";
        }
        // Slot 0 is the value line, the same slot the clear key resets to "0".
        engine.display.show(result, 0);
        break;
      }
      case "+":
      case "-":
      case "×":
      case "÷":
        // Chains operators: in mode B, once a second operand has been typed and the last key was a
        // number, the pending expression is calculated before the new operator replaces it.
        // Pressing + and then × only swaps the operator, since keyEnter is already "ope".
        if ("B".equals(this.calculator.engine.state.currentEnter)
            && !"".equals(this.calculator.engine.state.expression.secondOperand)
            && "num".equals(this.calculator.engine.state.keyEnter)) {
          this.calculator.engine.calculate();
        }
        // From here on, digits build the second operand, starting from empty input.
        this.calculator.engine.state.currentEnter = "B";
        this.calculator.engine.state.initial = true;
        this.calculator.engine.state.expression.secondOperand = "";
        this.calculator.engine.state.setCurrentInput("");
        this.calculator.engine.state.expression.operator = keyName;
        this.calculator.engine.state.keyEnter = "ope";
        this.calculator.engine.display.show(keyName, 1);
        this.calculator.engine.state.keyEnter = "ope";
        break;
      case "0":
      case "00":
      case "1":
      case "2":
      case "3":
      case "4":
      case "5":
      case "6":
      case "7":
      case "8":
      case "9":
      case ".":
      case "BS": {
        String input = engine.state.currentInput;
        int maxDigits = PrecisionConfig.getInstance().digits;
        // Once the input holds more than maxDigits digits, every key in this group but backspace
        // is ignored. A lone "0" counts as empty.
        if (!"BS".equals(keyName) && AppSetIdRequest.countDigits(input.equals("0") ? "" : input) > maxDigits) {
          break;
        }
        // After an answer, a dot starts a fresh "0." rather than extending the answer, and empty
        // input also becomes "0.". A second dot is ignored: "12" gives "12.", while "12.5" stays.
        if (".".equals(keyName)) {
          CalcState state = engine.state;
          String li = state.currentInput;
          if (state.answerState) {
            state.answerState = false;
            li = "0";
          }
          if ("".equals(li))
            li = "0";
          state.setCurrentInput(!li.contains(".") ? li.concat(".") : li);
        } else if ("BS".equals(keyName)) {
          CalcState state = engine.state;
          String bS = state.currentInput;
          // a leading minus sign does not count as a digit
          int minLength = bS.contains("-") ? 2 : 1;
          if (bS.length() <= minLength)
            bS = "0";
          state.setCurrentInput(bS.length() > minLength ? bS.substring(0, bS.length() - 1) : bS);
        } else if ("00".equals(keyName)) {
          CalcState state = engine.state;
          String ci = state.currentInput;
          // Double zero is only appended after a real digit, so "0", "-0" or an empty input never
          // gets leading zeros.
          if (!"0".equals(ci) && !"-0".equals(ci) && !"".equals(ci)) {
            AppSetIdRequest.appendToInput(keyName, state);
          } else {
            state.setCurrentInput(ci);
          }
        } else {
          AppSetIdRequest.appendToInput(keyName, engine.state);
        }
        CalcState state = engine.state;
        String current = state.currentInput;
        // Any "-" already makes the length positive, so acState turns true only for an empty input
        // outside mode B, and the clear key then does a full reset.
        if (current.contains("-") || current.length() > 0 || "B".equals(state.currentEnter)) {
          state.acState = false;
        } else {
          state.acState = true;
          Log.d((String) engine.logTagSource.owner, String.valueOf(true));
        }
        ((FormulaOutput) engine.display).setValueText(engine.state.currentInput);
        refreshClearButton(engine);
        break;
      }
      case "=":
        // The "=" key only delegates to commit.
        this.calculator.engine.commit();
        break;
      case "mp":
      case "mm":
      case "mc":
      case "mr": {
        // M+ and M- in operator mode evaluate the pending expression first, so firstOperand holds
        // the result being added.
        if (("mp".equals(keyName) || "mm".equals(keyName)) && "B".equals(engine.state.currentEnter)) {
          engine.commit();
        }
        CalcState state = engine.state;
        KeypadMemory memory = engine.keypadMemory;
        // KeypadMemory is reloaded from state.memory at the start of every memory key, and the
        // result is written back below, so the two never drift apart.
        memory.value = state.memory;
        switch (keyName) {
          case "mc":
            memory.value = "0";
            state.answerState = true;
            break;
          case "mm":
          case "mp": {
            // Example: memory "10" with firstOperand "5" gives "15" for M+ and "5" for M-.
            BigDecimal current = new BigDecimal(state.expression.firstOperand);
            BigDecimal updated = BigDecimal.ZERO;
            if (keyName.equals("mm")) {
              updated = new BigDecimal(memory.value).subtract(current);
            } else if (keyName.equals("mp")) {
              updated = new BigDecimal(memory.value).add(current);
            }
            // keep the stored memory within the allowed range
            BigDecimal limit = PrecisionConfig.getInstance().maxValue;
            // A result beyond the limit in either direction is pinned to plus or minus the limit.
            if (updated.abs().compareTo(limit) > 0) {
              if (updated.signum() == 1) {
                updated = limit;
              } else if (updated.signum() == -1) {
                updated = limit.negate();
              }
            }
            memory.value = trimScale(updated).toPlainString();
            // answerState marks the shown value as a result, so a following dot starts over from
            // "0.".
            state.expression.firstOperand = state.currentInput;
            state.answerState = true;
            break;
          }
          case "mr":
            state.setCurrentInput("");
            state.setCurrentInput(memory.value);
            state.answerState = true;
            break;
          default:
            break;
        }
        String memoryValue = memory.value;
        state.memory = memoryValue;
        // Every memory key except MR stores a non-zero result as a row in the "memory" table and
        // puts it first in history.items and in the listener's collection. MC always gives "0", so
        // it never records anything. If the insert throws, rowId stays -1, but the entry is still
        // added to the lists.
        if (!keyName.equals("mr")) {
          MemoryHistoryStore history = MemoryHistoryStore.INSTANCE;
          if (!memoryValue.equals("0")) {
            DBAdapter dbAdapter = history.dbAdapter;
            if (dbAdapter != null) {
              long rowId = -1L;
              ContentValues values = new ContentValues(1);
              values.put("memory", memoryValue);
              try {
                dbAdapter.open();
                rowId = dbAdapter.database.insert("memory", null, values);
                dbAdapter.database.close();
              } catch (SQLiteException e) {
                e.printStackTrace();
              }
              MemoryEntry entry = new MemoryEntry(rowId, memoryValue);
              history.items.add(0, entry);
              ItemCollection items = history.listener;
              if (items != null) {
                items.add(entry);
              }
            }
          }
        }
        String shown = engine.state.memory;
        int position;
        // MR shows the recalled number, formatted, in the value slot 0. The other memory keys show
        // the raw memory string in slot 2.
        if ("mr".equals(keyName)) {
          shown = DisplayFormat.formatter.e(engine.state.currentInput, DisplayFormat.settings);
          position = 0;
        } else {
          position = 2;
        }
        engine.display.show(shown, position);
        break;
      }
      case "C/AC": {
        CalcState state = engine.state;
        ValueOutput display = engine.display;
        // With acState true this is all clear: expression, input, mode and memory are reset and
        // every display slot is redrawn. Since memory keys reload KeypadMemory from state.memory,
        // the stored memory is cleared as well.
        if (state.acState) {
          state.expression = new Formula();
          state.currentInput = "0";
          state.answerState = false;
          state.initial = true;
          state.acState = true;
          state.currentEnter = "A";
          state.keyEnter = "num";
          state.memory = "0";
          display.show("0", 0);
          ((FormulaOutput) display).setValueText("0");
          display.show(engine.state.expression.operator, 1);
          display.show("", 3);
          display.show(engine.state.memory, 2);
          engine.state.keyEnter = "num";
        } else {
          // Otherwise only the entry is cleared. In mode B the expression and operator stay, so
          // the second operand can be typed again; in other modes the expression is dropped too.
          // acState becomes true, so a second press does the full reset.
          FormulaOutput mainDisplay = (FormulaOutput) display;
          state.acState = true;
          if (!state.currentEnter.equals("B")) {
            Formula expression = new Formula();
            state.expression = expression;
            expression.operator = "";
            state.keyEnter = "ope";
            state.initial = true;
          }
          state.setCurrentInput("0");
          mainDisplay.setValueText("0");
        }
        refreshClearButton(engine);
        break;
      }
      case "+/-": {
        CalcState state = engine.state;
        String input = state.currentInput;
        String negated;
        // Toggles the sign by removing every "-" or adding one in front: "12" gives "-12", "-12"
        // gives "12", and an empty input gives "-".
        if (input.contains("-")) {
          negated = input.replace("-", "");
        } else {
          negated = "-".concat(input);
        }
        state.answerState = false;
        state.setCurrentInput(negated);
        // Right after an operator, the input becomes the lone "-" the percent key checks for. The
        // display instead shows the first operand with its sign flipped: with firstOperand "8", it
        // shows "-8".
        if (state.initial && state.currentEnter.equals("B") && state.currentInput.equals("-")) {
          state.setCurrentInput(negated);
          String first = state.expression.firstOperand;
          negated = first.contains("-") ? first.replace("-", "") : "-".concat(first);
        }
        String formatted = DisplayFormat.formatter.e(negated, DisplayFormat.settings);
        engine.display.show(formatted, 0);
        break;
      }
      default:
        break;
    }
  }

  // Picks the clear key's background from the current AC state.
  private void refreshClearButton(CalcEngine engine) {
    // Shows the all-clear drawable while acState is true and the clear drawable otherwise. Nothing
    // changes if the activity has no clear button.
    int background = engine.state.acState ? ClearKeyDrawables.allClear : ClearKeyDrawables.clear;
    AppCompatButton clearButton =
        (AppCompatButton) engine.activityHolder.activity.findViewById(R.id.button_clear);
    if (clearButton != null) {
      clearButton.setBackgroundResource(background);
    }
  }

  // Lowers the scale step by step while the value stays equal, dropping trailing zeros down to scale 0.
  private static BigDecimal trimScale(BigDecimal value) {
    BigDecimal current = value;
    int scale = value.scale();
    if (scale == 0) {
      return current;
    }
    try {
      // Truncation stops at the first scale that changes the value: 4.00 gives 4, and 2.50 gives
      // 2.5.
      BigDecimal candidate = current.setScale(scale - 1, RoundingMode.DOWN);
      while (current.compareTo(candidate) == 0) {
        if (--scale < 0) {
          current = candidate;
          break;
        }
        current = candidate;
        candidate = candidate.setScale(scale, RoundingMode.DOWN);
      }
    } catch (ArithmeticException e) {
      e.printStackTrace();
    }
    return current;
  }

  @Override
  public void onResume(Activity activity) {
    synchronized(buttonViews) {
      for (Integer id : buttonIds) {
        View v = activity.findViewById(id);
        if (null != v) {
          buttonViews.put(id, v);
          v.setOnClickListener(this);
        }
      }
    }
  }

  @Override
  public void onPause(Activity activity) {
    activity.runOnUiThread(new Runnable() {
          @Override
          public final void run() {
            Iterator<Integer> i = Arrays.asList(buttonIds).iterator();
            synchronized(buttonViews) {
              while (i.hasNext()) {
                Integer key = i.next();
                View v = buttonViews.get(key);
                if(null != v)
                  v.setOnClickListener(null);
              }
            }
          }
        });
  }

  /**
   * Listeners depend only on resume and pause, so start and destroy do nothing.
   */
  @Override
  public void onStart(Activity act) {}

  @Override
  public void onDestroy(Activity act) {}
}
