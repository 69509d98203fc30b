package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the home, editor and sticker screens: androidx's AppCompatActivity. */
public class BaseActivity extends AppCompatActivity {
}
