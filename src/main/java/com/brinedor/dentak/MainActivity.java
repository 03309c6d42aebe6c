/*
 * Runs the calculator's main screen. onCreate sets the window mode, one-time preference defaults,
 * night mode, theme, navigation bar colour and a layout chosen by screen size. It then fills
 * shared static state: the display formatter, the history stores, and a fresh AdLifecycleRegistry
 * listener list holding the calculator settings and the interstitial manager. onStart, onResume,
 * onPause and onDestroy pass the activity to each registered listener. onResume also rebuilds the
 * shared PrecisionConfig from preferences, and onStart paints theme backgrounds and clear-key
 * drawables. The overflow popup and the options menu share one item handler.
 */
package com.brinedor.dentak;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ads2.AdLifecycleRegistry;
import app.ads2.InterstitialManager;
import app.ads2.LifecycleListener;
import app.ads2.ItemList;
import app.ads2.ScreenInfo;

import calculator.AboutDialog;
import app.calculator.ui.CalcPreferences;
import app.calculator.ui.CalculatorPresenter;
import app.calculator.ui.CalculatorSettings;
import calculator.FirstRunDialog;
import calculator.HistoryProvider;
import calculator.PlainFormatter;
import app.calculator.ui.RoundingOption;

import app.history.HistoryLayoutConfig;
import app.history.HistoryController;
import app.history.MemoryEntry;
import app.history.MemoryHistoryController;
import app.history.MemoryHistoryStore;

import history.HistoryLoader;
import history.HistoryPresenter;
import history.HistoryStore;

import format.GroupingFormatter;
import basic.DefaultHistoryProvider;

import app.calculator.ui.ClearKeyDrawables;
import history.DbAdapterHolder;
import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak2.R;
import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;

import java.lang.ref.WeakReference;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;

import app.format.PrecisionConfig;

/**
 * Main calculator screen. onCreate picks the theme, layout and history source and sets up the
 * shared calculator state. Lifecycle events go out to the listeners held in
 * AdLifecycleRegistry.listeners.
 */
public class MainActivity extends app.base.BaseActivity {
    /**
     * Preference wrapper created first in onCreate. onCreate, getPopup and onStart read it for
     * launch defaults, theme name, memory-history flag, popup menu choice and first-run dialog
     * flag.
     */
    public CalcPreferences prefs;
    /**
     * Created in onCreate and registered as a lifecycle listener, so it receives every start,
     * resume, pause and destroy dispatch of this activity.
     */
    public InterstitialManager adHelper;
    /**
     * HistoryController only when memory history is both used and unlocked in the default shared
     * preferences; DefaultHistoryProvider in every other case.
     */
    public HistoryProvider historyProvider;
    public MemoryDBAdapter memoryDbAdapter;
    /**
     * Its screenSize value chooses the content layout in onCreate.
     */
    public HistoryLayoutConfig layoutHelper;
    public CalculatorPresenter navigationHelper;
    /**
     * Starts true and is cleared by the first updateDrawer call that finds the drawer closed, so
     * the history list is refreshed and scrolled to the top at most once per activity instance.
     */
    public boolean isFirstRun = true;
    /**
     * Built during construction with this instance, so it holds the activity before onCreate runs.
     */
    public final ActivityHolder activityHolder = new ActivityHolder(this);

    /**
     * Gives the calculator engine the activity whose views the keypad changes.
     */
    public static final class ActivityHolder {
        public final MainActivity activity;

        public ActivityHolder(MainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Chooses the full menu when is_rewarded is true and menu_no_clock otherwise, shows it
     * anchored at the tapped view, and sends item clicks to onOptionsItemSelected.
     */
    public void getPopup(View view) {
        int menuResId;
        PopupMenu popupMenu = new PopupMenu(this,view);
        menuResId = (prefs.getBoolean("is_rewarded",false))
                ?R.menu.main
                :R.menu.menu_no_clock;
        // Inflates straight into the popup's own menu object, so the items exist before the helper
        // is shown.
        new SupportMenuInflater(this).inflate(menuResId,popupMenu.mMenu);
        MenuPopupHelper popupHelper = popupMenu.mPopup;
        boolean isPopupShown = popupHelper.isShowing();
        // show the popup only when it is not showing yet and has an anchor
        if (!isPopupShown && popupHelper.mAnchorView != null) {
            popupHelper.showPopup(0, 0, false,false);
            isPopupShown = true;
        }
        // Still false only when the popup was not showing and had no anchor view; that case fails
        // with IllegalStateException.
        if (!isPopupShown) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        // Registered after the popup is shown. Every click goes through the same handler as the
        // action-bar options menu.
        popupMenu.mMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        };
    }

    @SuppressLint("MissingPermission")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ScreenInfo screenInfo = new ScreenInfo(this);
        // Landscape check: a screen wider than it is tall, for example 800 by 480 dp, gets
        // fullscreen with hidden navigation and sticky immersive mode. Portrait or square screens
        // keep the normal bars.
        if (screenInfo.heightDp < screenInfo.widthDp) {
            // The platform accepts window features only before content is set, so this must stay
            // ahead of setContentView further down.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        prefs = new CalcPreferences(this);

        // A missing key also reads as 0, so these defaults are written whenever no launch count is
        // stored.
        int launchCount = prefs.getInt("mLaunchCount", 0);
        if (launchCount == 0) {
            SharedPreferences.Editor editor = prefs.preferences.edit();
            // Storing 2 here makes the night-mode block below force MODE_NIGHT_NO on the first
            // launch.
            editor.putInt("dark_mode_setting", 2);
            editor.apply();
            prefs.setString("keypad_digits", "0");
            prefs.setString("character2", "0");
            prefs.setString("separators2", String.valueOf('0'));
            prefs.setString("group_separation_pattern2", "0");
        }

        // switch the default night mode to MODE_NIGHT_NO and re-apply it to every live delegate
        if (prefs.getInt("dark_mode_setting", 0) == 2 && AppCompatDelegate.sDefaultNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.sDefaultNightMode = AppCompatDelegate.MODE_NIGHT_NO;
            // The walk runs under the monitor of AppCompatDelegate.sActivityDelegatesLock. References
            // whose referent has been collected return null and are skipped.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                Iterator<WeakReference<AppCompatDelegate>> iterator = AppCompatDelegate.sActivityDelegates.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = iterator.next().get();
                    if (delegate != null) {
                        delegate.applyDayNight();
                    }
                }
            }
        }

        SharedPreferences spHelper = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored value of 0, or no value, means this block has not run yet. Writing 248
        // afterwards keeps it from running again, while the memory-history unlock flag stays set.
        // Any exception is ignored and the activity goes on.
        int appliedPatchNum = spHelper.getInt("applied_patch_number", 0);
        if (appliedPatchNum == 0) {
            try {
                SharedPreferences.Editor editor = spHelper.edit();
                editor.putBoolean("is_unlock_memory_history", true);
                editor.apply();
                SharedPreferences.Editor patchEditor = spHelper.edit();
                patchEditor.putInt("applied_patch_number", 248);
                patchEditor.apply();
            } catch (Exception e) {
            }
        }

        // Any name not in the list below, including a missing preference, keeps the Black style.
        String colorThemeName = prefs.getString("themeColor", "themeBlack");
        int themeId = R.style.Black;
        if ("themeBlack".equals(colorThemeName)) {
            themeId = R.style.Black;
        } else if ("themeWhite".equals(colorThemeName)) {
            themeId = R.style.White;
        } else if ("themePink".equals(colorThemeName)) {
            themeId = R.style.Pink;
        } else if ("themeBlue".equals(colorThemeName)) {
            themeId = R.style.Blue;
        } else if ("themeRed".equals(colorThemeName)) {
            themeId = R.style.Red;
        } else if ("themePurple".equals(colorThemeName)) {
            themeId = R.style.Purple;
        } else if ("themeGreen".equals(colorThemeName)) {
            themeId = R.style.Green;
        } else if ("themeGold".equals(colorThemeName)) {
            themeId = R.style.Gold;
        }

        // Applied before setContentView so that the layout inflated below uses this theme's
        // attributes.
        this.setTheme(themeId);

        // setNavigationBarColor exists only from API 21. On API 23 and up the colour is resolved
        // through ResourcesCompat with a null theme; older versions use the deprecated
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each style maps to its own colour resource. Black, and any unmatched id, keep
            // colorPrimaryDark.
            int navigationColor = R.color.colorPrimaryDark;
            if (themeId == R.style.Black) {
                navigationColor = R.color.colorPrimaryDark;
            } else if (themeId == R.style.White) {
                navigationColor = R.color.status_bar_color_theme_white;
            } else if (themeId == R.style.Pink) {
                navigationColor = R.color.navigation_color_pink;
            } else if (themeId == R.style.Blue) {
                navigationColor = R.color.status_bar_color_theme_blue;
            } else if (themeId == R.style.Red) {
                navigationColor = R.color.status_bar_color_theme_red;
            } else if (themeId == R.style.Purple) {
                navigationColor = R.color.status_bar_color_theme_purple;
            } else if (themeId == R.style.Green) {
                navigationColor = R.color.status_bar_color_theme_green;
            } else if (themeId == R.style.Gold) {
                navigationColor = R.color.status_bar_color_theme_gold;
            }

            Resources resources = getResources();
            int navigationBarColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? ResourcesCompat.Api23Impl.getColor(resources, navigationColor, null)
                    : resources.getColor(navigationColor);
            getWindow().setNavigationBarColor(navigationBarColor);
        }

        layoutHelper = new HistoryLayoutConfig(this);
        // screenSize 1 to 6 selects a layout. Any other value falls back to
        // activity_main_too_small.
        int layoutResId = R.layout.activity_main_too_small;
        if (layoutHelper.screenSize == 1) {
            layoutResId = R.layout.activity_main;
        } else if (layoutHelper.screenSize  == 2) {
            layoutResId = R.layout.activity_main_large;
        } else if (layoutHelper.screenSize  == 3) {
            layoutResId = R.layout.activity_main_multi;
        } else if (layoutHelper.screenSize  == 4) {
            layoutResId = R.layout.activity_main_land_under_bunner;
        } else if (layoutHelper.screenSize  == 5) {
            layoutResId = R.layout.activity_main_land;
        } else if (layoutHelper.screenSize  == 6) {
            layoutResId = R.layout.activity_main_land_large;
        }

        setContentView(layoutResId);

        SharedPreferences spHelper2 = PreferenceManager.getDefaultSharedPreferences(this);

        // The memory-history provider needs both flags; for example, used but not unlocked still
        // gets DefaultHistoryProvider.
        Boolean isUseMemoryHistory = spHelper2.getBoolean("is_use_memory_history", false);
        if (isUseMemoryHistory) {
            Boolean isUnlockMemoryHistory = spHelper2.getBoolean("is_unlock_memory_history", false);
            if (isUnlockMemoryHistory)
                historyProvider = new HistoryController(this);
            else
                historyProvider = new DefaultHistoryProvider(this);
        } else
            historyProvider = new DefaultHistoryProvider(this);

        adHelper = new InterstitialManager(this);

        // A new empty list replaces any left by an earlier instance, so only registrations made
        // from here on receive this activity's lifecycle calls.
        AdLifecycleRegistry.listeners = null;
        AdLifecycleRegistry.listeners = new ArrayList<LifecycleListener>();

        CalculatorSettings calcSettings = new CalculatorSettings(prefs);
        // Static fields shared with the display code. A groupingStyle of 2 selects
        // GroupingFormatter; every other value selects PlainFormatter.
        DisplayFormat.settings = calcSettings;
        DisplayFormat.formatter = calcSettings.groupingStyle == 2
                ? new GroupingFormatter()
                : new PlainFormatter();

        AdLifecycleRegistry.register(calcSettings);
        AdLifecycleRegistry.register(adHelper);

        // The same MemoryDBAdapter backs both the HistoryStore holder and, when enabled, the
        // memory history store below.
        memoryDbAdapter = new MemoryDBAdapter(this);
        DbAdapterHolder databaseAdapter = new DbAdapterHolder(memoryDbAdapter);
        // The store gets its database holder and an empty item list before the loader is started.
        HistoryStore.INSTANCE.dbHolder = databaseAdapter;
        HistoryStore.INSTANCE.items = new ArrayList<>();
        HistoryLoader historyLoader = new HistoryLoader(this);
        // The flag is cleared before forceLoad is called.
        historyLoader.mAbandoned = false;
        historyLoader.forceLoad();

        // Read through CalcPreferences, while the provider choice above reads the default shared
        // preferences directly.
        Boolean isUseMemoryList = prefs.getBoolean("is_use_memory_history", false);
        if (isUseMemoryList) {
            MemoryHistoryStore memStore = MemoryHistoryStore.INSTANCE;
            memStore.dbAdapter = memoryDbAdapter;
            memStore.reload(this);
        }

        navigationHelper = new CalculatorPresenter(this);

        // While isDialog is false, a FirstRunDialog is built with the application context and this
        // activity on each onCreate.
        if (!prefs.getBoolean("isDialog", false)) {
            Context dialogContext = getApplicationContext();
            FirstRunDialog firstRunDialog = new FirstRunDialog(dialogContext, this);
        }
    }

    public final void onDestroy() {
        super.onDestroy();
        // Each registered listener is told first. Then the list is replaced, so later dispatches
        // find it empty until a new onCreate registers again.
        for (LifecycleListener listener : AdLifecycleRegistry.listeners) {
            listener.onDestroy(this);
        }
        AdLifecycleRegistry.listeners = null;
        AdLifecycleRegistry.listeners = new ArrayList<LifecycleListener>();
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * When drawer.isDrawerOpen() holds, a DrawerCloseTask is posted to the main looper with a 300 ms delay.
     * Otherwise, only while isFirstRun is set, the history list is scrolled to position 0. The
     * memory list is scrolled on every call. A missing drawer_layout makes findViewById return
     * null, and the resulting NullPointerException is swallowed.
     */
    @SuppressLint("SuspiciousIndentation")
    public final void updateDrawer() {
        DrawerLayout drawer;
        Handler handler;
        try {
            drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen()) {
                handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DrawerCloseTask(drawer), 300L);
            } else if (isFirstRun) {
                // scroll the history list back to the top
                HistoryPresenter historyPresenter = HistoryStore.INSTANCE.presenter;
                if (historyPresenter != null) {
                    historyPresenter.adapter.notifyDataSetChanged();
                    historyPresenter.recyclerView.scrollToPosition(0);
                }
                isFirstRun = false;
            }
            // scroll the memory history list back to the top
            ItemList<MemoryEntry> memoryPresenter = MemoryHistoryStore.INSTANCE.listener;
            if (memoryPresenter != null) {
                MemoryHistoryController memoryController = (MemoryHistoryController) memoryPresenter;
                memoryController.adapter.notifyDataSetChanged();
                memoryController.recyclerView.scrollToPosition(0);
            }
            drawer.openDrawer();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Returns true only for action_settings; every other item, including the handled ones, returns
     * false.
     */
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_settings) {
            // Opens settings and finishes this activity. SettingActivity starts a new MainActivity
            // when its back stack is empty.
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else if (itemId == R.id.action_settings2 || itemId == R.id.action_settings3) {
            // Both ids open the same store-page intent. A failure to start it, such as no app that
            // handles the link, is printed and ignored.
            Intent marketIntent = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.brinedor.dentak2"));
            try {
                startActivity(marketIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (itemId == R.id.action_settings4) {
            try {
                // The calling package is stored under both the support-library key and the
                // androidx key.
                String CALLING_PACKAGE = "android.support.v4.app.EXTRA_CALLING_PACKAGE";
                String key2 = "androidx.core.app.EXTRA_CALLING_PACKAGE";
                Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
                shareIntent.putExtra(key2, this.getPackageName());
                shareIntent.putExtra(CALLING_PACKAGE, this.getPackageName());
                shareIntent.addFlags(524288);
                // find the hosting activity by unwrapping the context
                Context context = this;
                Activity activity;
                // Walks base contexts until one is an Activity or a non-wrapper is reached.
                // MainActivity is itself both a ContextWrapper and an Activity, so the first pass
                // picks this.
                while (true) {
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Adds the calling activity's component under both keys whenever an activity was
                // found.
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    String key3 = "androidx.core.app.EXTRA_CALLING_ACTIVITY";
                    String key4 = "android.support.v4.app.EXTRA_CALLING_ACTIVITY";
                    shareIntent.putExtra(key3, componentName).putExtra(key4, componentName);
                }
                CharSequence chooserTitle_q = getText(R.string.chooser_app_shaer_title);
                // Shared text is the first message string, a space, then the store link string.
                CharSequence textToShare = getText(R.string.app_shaer_message1) + " " + getText(R.string.market_url_calculator);
                shareIntent.putExtra("android.intent.extra.TEXT", textToShare);
                shareIntent.setType("text/plain");
                shareIntent.setAction("android.intent.action.SEND");
                // Removes any stream extra and clip data so the chooser receives plain text only.
                shareIntent.removeExtra("android.intent.extra.STREAM");
                ShareCompat.Api16Impl.removeClipData(shareIntent);
                startActivity(Intent.createChooser(shareIntent, chooserTitle_q));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (itemId == R.id.about) {
            AboutDialog aboutDialog = new AboutDialog();
            // The dialog is shown through the support fragment manager under the tag "test".
            aboutDialog.show(getSupportFragmentManager(), "test");
        }
        return false;
    }

    public final void onPause() {
        super.onPause();

        // Unlike onStart and onResume, this loop has no try block, so an exception from one
        // listener ends the dispatch and reaches the caller.
        for (LifecycleListener listener : AdLifecycleRegistry.listeners) {
            listener.onPause(this);
        }

    }

    public final void onResume() {
        super.onResume();

        // All fields of the shared INSTANCE are rewritten while the PrecisionConfig class monitor
        // is held. A missing calc_setting_scale gives precision and digits of 12.
        PrecisionConfig calcContext = PrecisionConfig.INSTANCE;
        synchronized (PrecisionConfig.class) {
            SharedPreferences spHelper = PreferenceManager.getDefaultSharedPreferences(this);
            calcContext.precision = spHelper.getInt("calc_setting_scale", 12);
            // Runs before the rounding mode and MathContext are replaced. The second pair of calls
            // below runs once all new values are in place.
            calcContext.initMaxValue();
            calcContext.initMinValue();
            int roundingModeParam = spHelper.getInt("rounding_mode", 2);
            // Maps the stored code to one of five options by comparing each option's code. A code
            // matching none of them falls back to ROUND_DOWN.
            RoundingOption roundingOption = RoundingOption.ROUND_DOWN.code == roundingModeParam
                    ? RoundingOption.ROUND_DOWN
                    : RoundingOption.ROUND_UP.code == roundingModeParam
                    ? RoundingOption.ROUND_UP
                    : RoundingOption.ROUND_HALF_EVEN.code == roundingModeParam
                    ? RoundingOption.ROUND_HALF_EVEN
                    : RoundingOption.ROUND_HALF_UP.code == roundingModeParam
                    ? RoundingOption.ROUND_HALF_UP
                    : RoundingOption.ROUND_HALF_DOWN.code == roundingModeParam
                    ? RoundingOption.ROUND_HALF_DOWN
                    : RoundingOption.ROUND_DOWN;
            calcContext.roundingMode = roundingOption.roundingMode;
            calcContext.digits = spHelper.getInt("calc_setting_scale", 12);
            // For example, a scale of 12 gives new MathContext(12, mode) with the rounding mode
            // just chosen.
            calcContext.mathContext = new MathContext(calcContext.precision, calcContext.roundingMode);
            calcContext.initMinValue();
            calcContext.initMaxValue();
        }

        // Each listener call is wrapped separately, so a failing listener is logged and the rest
        // still run.
        for (LifecycleListener listener : AdLifecycleRegistry.listeners) {
            try {
                listener.onResume(this);
                Log.d("Lifecycle", listener.getClass().toString());
            } catch (Exception e) {
                Log.d("Lifecycle", listener.getClass().toString());
            }
        }
    }

    public final void onStart() {
        super.onStart();

        for (LifecycleListener listener : AdLifecycleRegistry.listeners) {
            try {
                listener.onStart(this);
                Log.d("Lifecycle", listener.getClass().toString());
            } catch (Exception e) {
                Log.d("Lifecycle", listener.getClass().toString());
            }
        }

        // Named colorThemeName but holds the all-clear drawable id. Both values stay 0 only if no
        // case ran, and the default case also sets them.
        int clearButtonDrawable = 0;
        int colorThemeName = 0;
        String string = prefs.getString("themeColor", "themeBlack");
        // Each theme sets the toolbar colour, the display_space background and the container
        // background, and picks its clear and all-clear drawables. Unknown names get the same set
        // as themeBlack.
        switch (string) {
            case "themeWhite":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.action_bar_color_theme_white));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.white_display);
                findViewById(R.id.container).setBackgroundResource(R.drawable.white_bg);
                clearButtonDrawable = R.drawable.white_c;
                colorThemeName = R.drawable.white_ca;
                break;
            case "themePink":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.action_bar_color_theme_pink));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.pink_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_pink));
                clearButtonDrawable = R.drawable.pink_c;
                colorThemeName = R.drawable.pink_ca;
                break;
            case "themeBlue":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.blue_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_blue));
                clearButtonDrawable = R.drawable.blue_c;
                colorThemeName = R.drawable.blue_ca;
                break;
            case "themeRed":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.red_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_red));
                clearButtonDrawable = R.drawable.red_c;
                colorThemeName = R.drawable.red_ca;
                break;
            case "themePurple":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.purple_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_purple));
                clearButtonDrawable = R.drawable.purple_c;
                colorThemeName = R.drawable.purple_ca;
                break;
            case "themeGreen":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.action_bar_color_theme_green));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.green_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_green));
                clearButtonDrawable = R.drawable.green_c;
                colorThemeName = R.drawable.green_ca;
                break;
            case "themeGold":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.action_bar_color_theme_gold));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.gold_display);
                findViewById(R.id.container).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.background_gold));
                clearButtonDrawable = R.drawable.gold_c;
                colorThemeName = R.drawable.gold_ca;
                break;
            case "themeBlack":
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.black_display);
                findViewById(R.id.container).setBackgroundResource(R.drawable.black_bg);
                clearButtonDrawable = R.drawable.black_c;
                colorThemeName = R.drawable.black_ca;
                break;
            default:
                findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this.getApplicationContext(), R.color.colorPrimary));
                findViewById(R.id.display_space).setBackgroundResource(R.drawable.black_display);
                findViewById(R.id.container).setBackgroundResource(R.drawable.black_bg);
                clearButtonDrawable = R.drawable.black_c;
                colorThemeName = R.drawable.black_ca;
                break;
        }

        // Stored in static fields for other code to read. Only the clear drawable is applied here.
        ClearKeyDrawables.clear = clearButtonDrawable;
        ClearKeyDrawables.allClear = colorThemeName;

        int backgroundResId = ClearKeyDrawables.clear;
        AppCompatButton clearButton = findViewById(R.id.button_clear);
        // Layouts without button_clear skip this step.
        if (clearButton != null)
            clearButton.setBackgroundResource(backgroundResId);
    }

    /**
     * Click handler that sends a view tap to the same back handling as the system back key.
     */
    public void backButton(View view) {
        onBackPressed();
    }

    /**
     * When drawer_layout exists and dl.isDrawerOpen() holds, back calls dl.closeDrawers() and stops there. Otherwise the
     * default back handling runs, and any IllegalStateException it throws is printed.
     */
    public final void onBackPressed() {
        try {
            getResources().getConfiguration();
            if ((DrawerLayout) findViewById(R.id.drawer_layout) != null) {
                DrawerLayout dl = findViewById(R.id.drawer_layout);
                if (dl.isDrawerOpen()) {
                    dl.closeDrawers();
                    return;
                }
            }
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
