// Stand-in for AndroidX AppCompatActivity (library not available here): the Activity base of the screens, applying ThemeController's night mode.
package base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import ui.ThemeController;

public class ObserverHost extends Activity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int nightBits = ThemeController.nightModeBits();
        if (nightBits != 0) {
            Configuration override = new Configuration();
            override.uiMode = nightBits | (newBase.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            applyOverrideConfiguration(override);
        }
    }
}
