// Stand-in for com.google.gson.ToNumberPolicy: names the real policy of the same name.
package m5;

public enum v_2 {
    DOUBLE,
    LAZILY_PARSED_NUMBER
}
