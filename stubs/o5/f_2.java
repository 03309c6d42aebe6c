// Stand-in for com.google.gson.internal.Excluder: m is the default excluder, which the real Gson builder uses.
package o5;

public final class f_2 {
    public static final f_2 m = new f_2();
}
