// Stand-in for com.google.gson.FieldNamingPolicy: names the real policy of the same name.
package m5;

public enum b_2 {
    IDENTITY
}
