// Stand-in for AndroidX AppCompatActivity under its obfuscated name: the same class.
package e;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
}
