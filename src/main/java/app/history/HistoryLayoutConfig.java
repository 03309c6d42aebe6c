package app.history;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.calculator.ui.AppSettingsBase;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

/**
 * 履歴画面で使用するレイアウト ID の決定を担うクラス。
 *
 * <p>基底クラス {@link AppSettingsBase} の {@code getLayoutId} を上書きし、
 * SharedPreferences から「シンプルリスト」「メモリ履歴」「サブディスプレイ使用」
 * を判定して、画面サイズと組み合わせた ID を返す。</p>
 */
public final class HistoryLayoutConfig extends AppSettingsBase {
    public final MainActivity activity;

    /**
     * 履歴レイアウト用の ID を返す。
     *
     * <p>判定順：</p>
     * <ol>
     *   <li>画面サイズ区分が 1 / 2 以外 → 基底クラスのレイアウトを使用</li>
     *   <li>メモリ履歴 ON → {@link R.layout#history_list3}</li>
     *   <li>シンプルリスト or サブディスプレイ未設定 → {@link R.layout#history_list2}</li>
     *   <li>それ以外 → {@link R.layout#history_list_with_display}（サブディスプレイ付き）</li>
     * </ol>
     *
     * @return 使用する layout の ID
     */
    @Override
    public final int getLayoutId() {
        int layId;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        Boolean isSimpleList = pref.getBoolean("is_simple_list", false);
        Boolean isMemory = pref.getBoolean("is_use_memory_history", false);
        boolean isUseSubDisplay = pref.getBoolean("is_use_sub_display_in_calc_history", false);
        int screenSize = this.screenSize;

        // Only size classes 1 and 2 are decided here. All others defer to the base class.
        if (screenSize == 1 || screenSize == 2)
        {
            // Memory history is checked first, so it overrides both simple list and sub display.
            if (isMemory)
            {
                layId = R.layout.history_list3;
            } else {
                // Same rule as the pager: the display variant needs sub display on and simple list
                // off.
                if(isSimpleList || !isUseSubDisplay) {
                    layId = R.layout.history_list2;
                }
                else {
                    layId =R.layout.history_list_with_display;
                }

            }

        } else {
            layId = super.getLayoutId();
        }
        return layId;
    }

    public HistoryLayoutConfig(MainActivity mainActivity) {
        super(mainActivity);

        activity = mainActivity;
    }
}
