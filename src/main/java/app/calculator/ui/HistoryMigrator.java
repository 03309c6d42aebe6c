/*
 * Moves calculation history kept as a JSON string in preferences into the given adapter as Formula
 * objects, all inside the constructor. It stores the installed version code under version, then
 * migrates when the saved version is below 27 or the history_updated_v27 flag is unset. The string
 * is parsed leniently into a list of four-element lists, each entry's three numbers are trimmed of
 * trailing zeros and added to the sink, and on success the string is cleared and the flag set. The
 * fields are reset afterwards, so once built the object keeps only sink.
 */
package app.calculator.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import app.ads2.ItemCollection;
import app.ads2.ObjectListHolder;
import com.brinedor.util.GsonConverter;
import gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import history.HistoryAdapter;
import reflect.TypeToken;
import stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class HistoryMigrator {
    public final ItemCollection sink;
    public CalcPreferences preferences;
    public int appVersion;

    public HistoryMigrator(Context context, HistoryAdapter adapter) {
        preferences = new CalcPreferences(context);
        appVersion = 0;
        try {
            // If the package lookup fails, appVersion stays 0.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        sink = adapter;

        // savedVersion keeps the value from before this write, so the threshold test below sees
        // the previous install's version; a fresh install reads 0.
        int savedVersion = preferences.getInt("version", 0);
        if (savedVersion != appVersion) {
            SharedPreferences.Editor editor = preferences.preferences.edit();
            editor.putInt("version", appVersion);
            editor.apply();
        }

        boolean isOldVersion = savedVersion < 27;

        // Same as isOldVersion || the flag is unset.
        if(isOldVersion ? true : !preferences.getBoolean("history_updated_v27", false)) {
            // An absent key yields an empty string, which peek rejects with EOFException while
            // isEmpty is still true, so parsed becomes null.
            String foobar = preferences.getString("history", "");
            ObjectListHolder rootkey = new ObjectListHolder();
            GsonConverter gsonConverter = new GsonConverter();
            Type listType = rootkey.type;
            Gson gson = gsonConverter.gson;
            Object parsed;
            if (foobar == null) {
                parsed = null;
            } else {
                JsonReader reader = new JsonReader(new StringReader(foobar));
                // The reader is made lenient for the read and afterwards set to the gson's lenient
                // setting in finally.
                boolean oldLenient = gson.lenient;
                reader.lenient = true;
                // Tells an empty input, which yields null, from one that ends partway, which
                // throws JsonSyntaxException.
                boolean isEmpty = true;
                try {
                    reader.peek();
                    isEmpty = false;
                    parsed = gson.getAdapter(new TypeToken<>(listType)).read(reader);
                } catch (EOFException e) {
                    // an empty document reads as null
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                    parsed = null;
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.lenient = oldLenient;
                }
                // Extra content after a complete value, such as a second top-level array, is
                // rejected rather than ignored.
                if (parsed != null) {
                    try {
                        // 10 is the token reported at the end of the document
                        if (reader.peek() != 10) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            // Any parse exception thrown above leaves the constructor, so the history string and
            // flag stay as they were.
            ArrayList<ArrayList<Object>> json = (ArrayList<ArrayList<Object>>) parsed;

            // A null parse result makes size() throw, which counts as no entries, so nothing is
            // migrated.
            boolean notEmpty;
            try {
                notEmpty = json.size() != 0;
            } catch (NullPointerException n) {
                notEmpty = false;
            }

            if (notEmpty) {
                history = notEmpty ? json : history;
                // Walks from the last entry to the first, so the sink receives entries in reverse
                // of their stored order.
                for (int foobar_len = (history.size() - 1); foobar_len >= 0; foobar_len--) {
                    try {
                        ArrayList<Object> src = history.get(foobar_len);
                        
                        // Each entry is read as [number1, number2, symbol, result]; null numbers
                        // become zero, and a non-string symbol throws ClassCastException, which
                        // skips only that entry.
                        BigDecimal num1 = src.get(0) == null ? BigDecimal.ZERO : HistoryMigrator.parseDecimal(src.get(0));
                        BigDecimal num2 = src.get(1) == null ? BigDecimal.ZERO : HistoryMigrator.parseDecimal(src.get(1));
                        String symbol = (String) src.get(2);
                        BigDecimal result = src.get(3) == null ? BigDecimal.ZERO : HistoryMigrator.parseDecimal(src.get(3));
                        
                        // drop trailing zeros while the value stays the same
                        try {
                            // Each pass lowers the scale by one and keeps the result only while
                            // the value is unchanged: 1.500 becomes 1.50, then 1.5, and stops
                            // because 1.5 cut to scale 0 is 1. For 100 at scale 0 one step gives
                            // 1E+2 at scale -1, then the scale test ends the loop, and
                            // toPlainString still prints 100.
                            BigDecimal temporary_number = num1.setScale(num1.scale() - 1, RoundingMode.DOWN);
                            while ((num1.compareTo(temporary_number) == 0)
                                    && (num1.scale() >= 0)) {
                                num1 = temporary_number;
                                temporary_number = num1.setScale(num1.scale() - 1, RoundingMode.DOWN);
                            }
                        } catch (ArithmeticException e) {
                            e.printStackTrace();
                        }
                        String num1_str = num1.toPlainString();
                        
                        try {
                            // Same trimming as for num1.
                            BigDecimal temporary_number = num2.setScale(num2.scale() - 1,RoundingMode.DOWN);
                            while ((num2.compareTo(temporary_number) == 0)
                                    && (num2.scale() >= 0)) {
                                num2 = temporary_number;
                                temporary_number = num2.setScale(num2.scale() - 1,RoundingMode.DOWN);
                            }
                        } catch (ArithmeticException e) {
                            e.printStackTrace();
                        }
                        String num2_str = num2.toPlainString();
                        
                        try {
                            BigDecimal temporary_number = result.setScale(result.scale() - 1,RoundingMode.DOWN);
                            while ((result.compareTo(temporary_number) == 0) && (result.scale() >= 0)) {
                                result = temporary_number;
                                temporary_number = result.setScale(result.scale() - 1,RoundingMode.DOWN);
                            }
                        } catch (ArithmeticException e) {
                            e.printStackTrace();
                        }
                        String result_temp = result.toPlainString();

                        // Formula receives the trimmed plain strings, so 2.50 is stored as 2.5.
                        sink.add(
                                new Formula(
                                        num1_str,
                                        num2_str,
                                        symbol,
                                        result_temp
                                )
                        );
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when entries existed, so an empty or null history leaves the flag
                // unset and migration is tried again on the next construction.
                preferences.setString("history", "");
                preferences.setBoolean("history_updated_v27", true);
            }
        }

        // Drops the references to preferences and the parsed list once migration is done.
        preferences = null;
        appVersion = 0;
        history = null;
    }

    public ArrayList<ArrayList<Object>> history = new ArrayList<ArrayList<Object>>();

    /**
     * Converts through toString, so both numbers read by Gson and numeric strings work; text that
     * is not a decimal logs the value and gives zero. Callers pass only non-null values.
     */
    public static BigDecimal parseDecimal(Object value) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(value.toString());
        } catch (NumberFormatException | ClassCastException e) {
            decimal = BigDecimal.ZERO;
            Log.e("getBigDecimal", value.toString());
        }
        return decimal;
    }
}
