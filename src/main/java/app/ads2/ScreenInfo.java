/*
 * Snapshot of the default display, taken once in the constructor. It holds the density, the full
 * physical width and height in pixels, the area usable by the app in dp, and that usable area in
 * pixels as a Point.
 */
package app.ads2;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;

public final class ScreenInfo {
    public final Point size;
    public final float density;
    public final int realWidth;
    public final int realHeight;
    public final float widthDp;
    public final float heightDp;

    public ScreenInfo(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        this.density = displayMetrics.density;
        display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point(0, 0);
        // getRealSize includes system decorations such as the navigation bar. getMetrics and
        // getSize report only the area the app can use, so realWidth can be larger than size.x.
        display.getRealSize(point);
        this.realWidth = point.x;
        display = activity.getWindowManager().getDefaultDisplay();
        point = new Point(0, 0);
        display.getRealSize(point);
        this.realHeight = point.y;
        // Usable pixels divided by density give dp. For example, 1080 pixels at density 2.625
        // gives about 411.4 dp.
        this.widthDp = ((float)displayMetrics.widthPixels) / density;
        this.heightDp = ((float)displayMetrics.heightPixels) / density;
        Point point2 = new Point();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // size holds the usable area in pixels, matching the widthPixels and heightPixels that the
        // dp values were derived from.
        defaultDisplay.getSize(point2);
        this.size = point2;
    }
}
