// Stands in for Google Mobile Ads' AdRequest under its obfuscated name e_2 (builder a_2).
package i2;

public class e_2 extends adcore.Request {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
