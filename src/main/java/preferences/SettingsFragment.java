package preferences;

/**
 * The settings list of SettingsActivity2: the same screen as app.calculator.ui.SettingsFragment.
 */
public final class SettingsFragment extends app.calculator.ui.SettingsFragment {
}
