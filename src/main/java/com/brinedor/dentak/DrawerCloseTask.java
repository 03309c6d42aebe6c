package com.brinedor.dentak;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Runnable posted with a delay by updateDrawer; it calls closeDrawers() on the held drawer.
 */
public final class DrawerCloseTask implements Runnable {
    public final DrawerLayout drawer;

    public DrawerCloseTask(DrawerLayout drawer) {
        this.drawer = drawer;
    }

    @Override
    public final void run() {
        this.drawer.closeDrawers();
    }
}
