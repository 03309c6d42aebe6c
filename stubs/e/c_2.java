// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (obfuscated name e.c_2): a drawer listener bound to a drawer.
package e;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
    }

    /** onDrawerOpened */
    @Override
    public void c(View drawerView) {
    }

    /** onDrawerClosed */
    @Override
    public void d(View drawerView) {
    }

    /** syncState: the stand-in draws no indicator, so there is nothing to bring in step. */
    public void f() {
    }
}
