// Stand-in for AndroidX FragmentFactory.
package androidx.fragment.app;

public class FragmentFactory {
    final ClassLoader classLoader;

    FragmentFactory(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /** A new instance of the named fragment class through its no-argument constructor. */
    public Fragment instantiate(String className) {
        try {
            return (Fragment) Class.forName(className, false, classLoader).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }
}
