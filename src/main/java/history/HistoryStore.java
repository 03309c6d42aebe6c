/*
 * Single process-wide holder of the history list, the database holder and the active presenter,
 * shared by the adapter, loader and swipe callback.
 */
package history;


import java.util.ArrayList;

import app.calculator.ui.FormulaData;
import app.calculator.ui.Refreshable;

/**
 * Singleton which stores history values
 */
public final class HistoryStore implements Refreshable {

  public static final HistoryStore INSTANCE = new HistoryStore();
  public ArrayList<FormulaData> items = new ArrayList<>();
  public DbAdapterHolder dbHolder = null;
  public HistoryPresenter presenter = null;
}
