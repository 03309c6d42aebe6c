/*
 * Wires the calculator together when the activity is built and keeps the engine's input state
 * across pauses. The constructor picks a vibrating or silent key handler from the vibration
 * preference, creates the engine and registers itself for lifecycle callbacks. onPause writes
 * every CalcState field to preferences, and onResume rebuilds a fresh CalcState from them to
 * replace engine.state. show() only forwards to the history provider's output.
 */
package app.calculator.ui;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.ads2.AdLifecycleRegistry;
import app.ads2.LifecycleListener;
import app.store.HistoryBuffer;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;

public final class CalculatorPresenter implements ValueOutput, LifecycleListener {
    public final ValueOutput display;
    public final CalcEngine engine;
    public final CalcPreferences prefs;
    public final HistoryBuffer historyStore;

    public CalculatorPresenter(MainActivity activity) {
        // The key handler, display presenter and memory adapter created here are not stored by
        // this class.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("vibrationBool", false)) {

            new VibratingKeyHandler(this);
        } else {

            new SilentKeyHandler(this);
        }
        historyStore = new HistoryBuffer();
        engine = new CalcEngine(activity);
        display = activity.historyProvider.getOutput();
        prefs = activity.prefs;
        new DisplayPresenter(activity);
        new MemoryDBAdapter(activity);
        AdLifecycleRegistry.register(this);
    }

    @Override
    public void show(String text, int target) {
        display.show(text, target);
    }


    @Override
    public void onResume(Activity activity) {
        // The defaults describe a cleared state: first operand "0", no second operand or operator,
        // input "0", entering "A".
        CalcState state = new CalcState(
                new Formula(
                        prefs.getString("A", "0"),
                        prefs.getString("B", ""),
                        prefs.getString("current_ope", ""),
                        prefs.getString("answer", "0")
                ),
                prefs.getString("my_enter", "0"),
                prefs.getString("memory", "0"),
                prefs.getBoolean("answer_state", false),
                prefs.getBoolean("initial", true),
                prefs.getBoolean("ac_state", true),
                prefs.getString("current_enter", "A"),
                prefs.getString("key_enter", "num")
        );
        // A new object replaces the old one, so any reference still held to the previous state is
        // not updated.
        engine.state = state;
    }

    @Override
    public void onPause(Activity activity) {
        // Keys must match the ones read in onResume.
        CalcState state = engine.state;
        prefs.setString("my_enter", state.currentInput);
        prefs.setString("A", state.expression.firstOperand);
        prefs.setString("B", state.expression.secondOperand);
        prefs.setString("answer", state.expression.answer);
        prefs.setString("current_ope", state.expression.operator);
        prefs.setString("memory", state.memory);
        prefs.setString("current_enter", state.currentEnter);
        prefs.setString("key_enter", state.keyEnter);
        prefs.setBoolean("initial", state.initial);
        prefs.setBoolean("ac_state", state.acState);
        prefs.setBoolean("answer_state", state.answerState);
    }

    @Override
    public void onStart(Activity activity) {
        /* NU */
    }

    @Override
    public void onDestroy(Activity activity) {
        /* NU */
    }
}
