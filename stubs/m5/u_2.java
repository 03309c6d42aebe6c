// Stand-in for com.google.gson.LongSerializationPolicy: names the real policy of the same name.
package m5;

public enum u_2 {
    DEFAULT
}
