// Stand-in for AndroidX ActionBar under its obfuscated name: the same class as androidx.appcompat.app.ActionBar.
package e;

import androidx.appcompat.app.ActionBar;

public class a_2 extends ActionBar {
    public a_2(android.app.ActionBar bar) {
        super(bar);
    }
}
