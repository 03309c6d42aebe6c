package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's activity base: the screens that load ads are BaseActivity instances. */
public class BaseActivity extends AppCompatActivity {
}
