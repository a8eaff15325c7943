// Stand-in for AppCompat AlertDialog.Builder (library not available here): fills params, then create() builds an AppDialog from them.
package dialog;

import android.content.Context;
import android.content.DialogInterface;

public class DialogBuilder {
    private final Context context;
    private final int themeResId;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this(context, 0);
    }

    public DialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public DialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * create() copies only the title, the message, the positive and negative buttons and the
     * cancelable flag; AppCompat's Builder.create() also applies the icon, custom view, items and
     * cancel, dismiss and key listeners.
     */
    public AppDialog create() {
        AppDialog dialog = new AppDialog(context, themeResId);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        dialog.setCancelable(params.cancelable);
        dialog.setCanceledOnTouchOutside(params.cancelable);
        return dialog;
    }
}
