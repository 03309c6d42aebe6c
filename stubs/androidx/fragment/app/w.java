// Stand-in for AndroidX FragmentFactory.
package androidx.fragment.app;

public class w {
    final ClassLoader classLoader;

    w(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** instantiate: a new instance of the named fragment class through its no-argument constructor. */
    public o_2 a(String className) {
        try {
            return (o_2) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
