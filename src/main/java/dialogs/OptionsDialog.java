/*
 * Thin Dialog subclass adding no behaviour; its content and dismissal come from its users.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog listing options; CallThemeClickListener closes it after reporting the pick.
 */
public class OptionsDialog extends Dialog {
    public OptionsDialog(Context context) {
        super(context);
    }
}
