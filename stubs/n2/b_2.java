// Stands in for Google Mobile Ads' OnInitializationCompleteListener (n2.b).
package n2;

public interface b_2 {
    void a();
}
