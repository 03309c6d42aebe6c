/*
 * Maps button resource ids to their views; callers do their own locking.
 */
package app.calculator.ui;

import android.view.View;

import java.util.HashMap;

public final class ButtonViewMap extends HashMap<Integer, View> {}
