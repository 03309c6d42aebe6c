// Stand-in for AndroidX lifecycle's ViewModel (obfuscated name f0).
package androidx.lifecycle;

public abstract class f0 {
}
