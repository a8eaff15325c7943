/*
 * Stores the button theme chosen on ButtonPhoneCall in its shared preferences, then confirms it
 * with a toast. Each index writes two keys, the Button_Theme flag and Button_Theme_Number. Indexes
 * 1 to 7 set the flag true and store their own index as the number, while index 0 and every other
 * value set the flag false and store 8. Both keys go through the editor held by activity.prefs,
 * and each put is committed right away, so the values are written before the toast shows.
 */
package app.brileto.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.mitaLio.BrileTo.PhoneCallActivity.ButtonPhoneCall;

public final class ButtonThemeClickListener implements View.OnClickListener {
    /**
     * Its prefs.editor must be a SharedPreferences.Editor, or every branch throws
     * ClassCastException.
     */
    public final ButtonPhoneCall activity;
    /**
     * Only values 1 to 7 are stored as the number themselves; every other value stores 8.
     */
    public final int index;

    public ButtonThemeClickListener(ButtonPhoneCall activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            // Index 0 writes the same values as the default branch, false and 8, so 8 is stored
            // whenever the flag is false.
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.editor;
                editor.putBoolean("Button_Theme", false);
                // commit writes synchronously, so the flag and the number are stored in two
                // separate writes on each click.
                editor.commit();
                // The editor is read from prefs.editor again for the second key.
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) activity.prefs.editor;
                editor2.putInt("Button_Theme_Number", 8);
                editor2.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            // Indexes 1 to 7 follow one pattern: flag true and number equal to the index, so index
            // 3 stores Button_Theme true and Button_Theme_Number 3.
            case 1:
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) activity.prefs.editor;
                editor3.putBoolean("Button_Theme", true);
                editor3.commit();
                SharedPreferences.Editor editor4 = (SharedPreferences.Editor) activity.prefs.editor;
                editor4.putInt("Button_Theme_Number", 1);
                editor4.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                SharedPreferences.Editor editor5 = (SharedPreferences.Editor) activity.prefs.editor;
                editor5.putBoolean("Button_Theme", true);
                editor5.commit();
                SharedPreferences.Editor editor6 = (SharedPreferences.Editor) activity.prefs.editor;
                editor6.putInt("Button_Theme_Number", 2);
                editor6.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                SharedPreferences.Editor editor7 = (SharedPreferences.Editor) activity.prefs.editor;
                editor7.putBoolean("Button_Theme", true);
                editor7.commit();
                SharedPreferences.Editor editor8 = (SharedPreferences.Editor) activity.prefs.editor;
                editor8.putInt("Button_Theme_Number", 3);
                editor8.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                SharedPreferences.Editor editor9 = (SharedPreferences.Editor) activity.prefs.editor;
                editor9.putBoolean("Button_Theme", true);
                editor9.commit();
                SharedPreferences.Editor editor10 = (SharedPreferences.Editor) activity.prefs.editor;
                editor10.putInt("Button_Theme_Number", 4);
                editor10.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                SharedPreferences.Editor editor11 = (SharedPreferences.Editor) activity.prefs.editor;
                editor11.putBoolean("Button_Theme", true);
                editor11.commit();
                SharedPreferences.Editor editor12 = (SharedPreferences.Editor) activity.prefs.editor;
                editor12.putInt("Button_Theme_Number", 5);
                editor12.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                SharedPreferences.Editor editor13 = (SharedPreferences.Editor) activity.prefs.editor;
                editor13.putBoolean("Button_Theme", true);
                editor13.commit();
                SharedPreferences.Editor editor14 = (SharedPreferences.Editor) activity.prefs.editor;
                editor14.putInt("Button_Theme_Number", 6);
                editor14.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                SharedPreferences.Editor editor15 = (SharedPreferences.Editor) activity.prefs.editor;
                editor15.putBoolean("Button_Theme", true);
                editor15.commit();
                SharedPreferences.Editor editor16 = (SharedPreferences.Editor) activity.prefs.editor;
                editor16.putInt("Button_Theme_Number", 7);
                editor16.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
            // Covers negative indexes and any index above 7, storing the same false and 8 as index
            // 0.
            default:
                SharedPreferences.Editor editor17 = (SharedPreferences.Editor) activity.prefs.editor;
                editor17.putBoolean("Button_Theme", false);
                editor17.commit();
                SharedPreferences.Editor editor18 = (SharedPreferences.Editor) activity.prefs.editor;
                editor18.putInt("Button_Theme_Number", 8);
                editor18.commit();
                Toast.makeText(activity, "Button set successfully.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
