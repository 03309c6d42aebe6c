package app.base;

import e.j_2;

/** The app's activity base: the screens that load ads are BaseActivity instances. */
public class BaseActivity extends j_2 {
}
