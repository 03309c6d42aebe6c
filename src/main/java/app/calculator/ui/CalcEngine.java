/*
 * Performs one binary calculation on the shared CalcState with BigDecimal, records the resulting
 * formula in the history database and the in-memory list, then feeds the answer back as the next
 * first operand. commit() is the entry point: it does nothing without a pending operator, and
 * otherwise runs calculate() and clears display target 1. calculate() reads and rewrites state in
 * place, so operands and operator must be set before it runs.
 */
package app.calculator.ui;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.appset.AppSetIdRequest;
import app.format.PrecisionConfig;

import history.DbAdapterHolder;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;

import history.HistoryPresenter;
import history.HistoryStore;

import java.math.BigDecimal;

public final class CalcEngine {
            /**
             * Replaced wholesale by CalculatorPresenter.onResume; calculate() mutates it in place.
             */
            public CalcState state;
            public final MathContextHolder mathContextHolder;
            public final EnginePlaceholder placeholder;
            public final MainActivity.ActivityHolder activityHolder;
            public final KeypadMemory keypadMemory;
            public final AppSetIdRequest logTagSource = new AppSetIdRequest();
            public final ValueOutput display;
            public final Calculation calculation;

public void commit() {
    if ("".equals(state.expression.operator)) {
        return;
    }
    calculate();
    display.show("", 1);
}

public void calculate() {
    // Precision is reread on every call, so a changed setting applies to the next calculation.
    calculation.mathContext = PrecisionConfig.getInstance().mathContext;
    // A lone "-" typed for the second operand negates the first one.
    if (state.initial && state.currentEnter.equals("B") && state.currentInput.equals("-")) {
        String valueA = state.expression.firstOperand;
        String valueB;
        // The sign is toggled as text: "5" becomes "-5", and because replace removes every minus,
        // "-5" becomes "5". The operator then picks the partner: "+" pairs it with 0, "-" and "×"
        // with 1, and "÷" makes it the divisor of 1.
        if (valueA.contains("-")) {
            valueB = valueA.replace("-", "");
        } else {
            valueB = "-".concat(valueA);
        }
        calculation.left = new BigDecimal(valueB);
        String ope = state.expression.operator;
        switch (ope) {
            case "+":
                calculation.right = BigDecimal.ZERO;
                break;
            case "-":
            case "×":
                calculation.right = BigDecimal.ONE;
                break;
            case "÷":
                calculation.right = calculation.left;
                calculation.left = BigDecimal.ONE;
                break;
            default:
                break;
        }
    } else {
        // An empty first operand counts as 0, and an empty second operand repeats the first, so "3
        // ×" with nothing after it gives 3 × 3 = 9.
        calculation.left = "".equals(state.expression.firstOperand) ? new BigDecimal("0") : new BigDecimal(state.expression.firstOperand);
        calculation.right = "".equals(state.expression.secondOperand) ? calculation.left : new BigDecimal(state.expression.secondOperand);
    }
    calculation.operator = state.expression.operator;
    calculation.result = BigDecimal.ZERO;
    // With an empty second operand, each operator reuses the lone value its own way: "5 +" gives
    // 5, "5 -" gives 0 - 5 = -5, "5 ×" gives 25 and "5 ÷" gives 1 / 5 = 0.2.
    boolean shiftFlag = "".equals(state.expression.secondOperand);
    String ope = calculation.operator;
    final BigDecimal divisor;
    switch (ope) {
        case "+":
            if (shiftFlag) calculation.right = BigDecimal.ZERO;
            calculation.result = calculation.left.add(calculation.right);
            break;
        case "-":
            if (shiftFlag) calculation.left = BigDecimal.ZERO;
            calculation.result = calculation.left.subtract(calculation.right);
            break;
        case "×":
            // A zero factor returns plain BigDecimal.ZERO rather than a scaled zero such as 0.00
            // from multiply.
            calculation.result = (calculation.left.compareTo(BigDecimal.ZERO) == 0 || calculation.right.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO : calculation.left.multiply(calculation.right);
            break;
        case "÷":
            if (shiftFlag) {
                calculation.right = calculation.left;
                calculation.left = BigDecimal.ONE;
            }
            try {
                // A zero on either side gives 0, so dividing by zero shows 0 instead of throwing.
                // Otherwise the division is rounded to the configured MathContext. If it still
                // throws, both operands are logged and the result falls back to 0.
                divisor = (calculation.left.compareTo(BigDecimal.ZERO) == 0 || calculation.right.compareTo(BigDecimal.ZERO) == 0) ? BigDecimal.ZERO : calculation.left.divide(calculation.right, calculation.mathContext);
            } catch (ArithmeticException e) {
                Log.e(Calculation.class.toString(), "a = " + calculation.left.toPlainString());
                Log.e(Calculation.class.toString(), "b = " + calculation.right.toPlainString());
                e.printStackTrace();
                calculation.result = BigDecimal.ZERO;
                break;
            }
            calculation.result = divisor;
            break;
    }
    // The copy built next is a separate object for history, so the overwriting of
    // state.expression's operands at the end of this method does not reach it.
    state.expression = new Formula(calculation.left, calculation.right, calculation.operator, calculation.result);
    Formula formula = new Formula(
            state.expression.firstOperand,
            state.expression.secondOperand,
            state.expression.operator,
            state.expression.answer);
    final HistoryStore historyStore = HistoryStore.INSTANCE;
    // The lock makes the database insert, the list insert and the view refresh one step relative
    // to any other code locking the store.
    synchronized (historyStore) {
        final DbAdapterHolder dbHolder = historyStore.dbHolder;
        if (dbHolder != null) {
            DBAdapter db = (DBAdapter) dbHolder.adapter;
            long rowId;
            // A failed insert still closes the adapter and records -1 as the row id; without a
            // dbHolder no row id is assigned. The formula is added to the list in every case.
            try {
                db.open();
                rowId = db.insert(formula);
                db.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
                db.close();
                rowId = -1L;
            }
            formula.rowId = rowId;
        }
        // Inserting at index 0 keeps the newest entry first, and the list view scrolls to the top
        // to show it.
        historyStore.items.add(0, formula);
        final HistoryPresenter presenter = historyStore.presenter;
        if (presenter != null) {
            presenter.recyclerView.scrollToPosition(0);
            presenter.adapter.notifyDataSetChanged();
            formula.rowId.longValue();
        }
    }

    ((FormulaOutput) display).setFormula(formula);
    // The answer becomes the first operand of the next calculation.
    CalcState next = state;
    String answer = next.expression.answer;
    next.expression.firstOperand = answer;
    next.expression.secondOperand = next.expression.secondOperand;
    // "A" makes CalcState.setCurrentInput write to the first operand, and answerState marks that
    // the current input holds a result.
    next.currentEnter = "A";
    next.answerState = true;
    next.currentInput = answer;
}

            public CalcEngine(MainActivity activity) {
                this.calculation = new Calculation();
                state = new CalcState();
                display = activity.historyProvider.getOutput();
                mathContextHolder = new MathContextHolder();
                keypadMemory = new KeypadMemory();
                activityHolder = activity.activityHolder;
                placeholder = new EnginePlaceholder();
                // begin() and end() bracket the creation of the memory adapter, which is not kept
                // here.
                activity.historyProvider.begin();
                new MemoryDBAdapter(activity);
                activity.historyProvider.end();
            }

        }
