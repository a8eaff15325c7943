/*
 * One click listener serves three unrelated uses, chosen by the constructor that is called. Mode 0
 * confirms a block toggle on the contact details screen. Mode 1 validates a number typed in the
 * block dialog and then starts a background block job. Mode 2 dispatches an XML onClick handler by
 * reflection. The constructor decides what each untyped field holds, and onClick casts them back
 * by mode, so a field set by one constructor must never be read under another mode's cast.
 */
package app.brileto.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.PhoneCallActivity.BlockCallPhoneCall;
import com.mitaLio.BrileTo.PhoneCallActivity.DetailPhoneCall;
import app.core.DialogHelper;
import contacts.ContactDetail;
import dialog.AppDialog;
import runnables.DispatchRunnable;
import strings.StringConcat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Constructor picks the mode. Mode 0 asks to block or unblock a contact, and mode 1 checks a typed
 * number and blocks it. Mode 2 runs a named android:onClick method. The four Object fields hold
 * different types in each mode.
 */
public final class BlockClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. It selects the onClick branch and so the meaning of every Object
     * field below.
     */
    public final int mode;
    public final Object input;
    public final Object layout;
    /**
     * Not final. In mode 2 it starts null and is filled with the resolved Method on the first
     * click, together with resolvedContext.
     */
    public Object resolvedMethod;
    public Object resolvedContext;

    /**
     * Mode 2: input is the view with the attribute and layout holds the method name; the method is
     * looked up on first click.
     */
    public BlockClickListener(View target, String methodName) {
        mode = 2;
        this.input = target;
        this.layout = methodName;
    }

    /**
     * Mode 1: resolvedMethod and resolvedContext hold the dialog and the holder, not a method and
     * context.
     */
    public BlockClickListener(TextInputEditText input, TextInputLayout layout, AppDialog dialog, BlockCallHolder holder) {
        mode = 1;
        this.input = input;
        this.layout = layout;
        this.resolvedMethod = dialog;
        this.resolvedContext = holder;
    }

    /**
     * Mode 0: resolvedContext holds the screen and resolvedMethod the icon.
     */
    public BlockClickListener(DetailPhoneCall call, ContactDetail contact, MaterialTextView label, AppCompatImageView icon) {
        mode = 0;
        this.resolvedContext = call;
        this.input = contact;
        this.layout = label;
        this.resolvedMethod = icon;
    }

    /**
     * The clicked view is used only in mode 2, where it is the argument passed to the handler;
     * modes 0 and 1 act on their stored fields.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Casts follow the mode 0 constructor. The label and icon are handed to the
                // confirm listener along with the contact.
                DetailPhoneCall call = (DetailPhoneCall) resolvedContext;
                ContactDetail contact = (ContactDetail) input;
                MaterialTextView label = (MaterialTextView) layout;
                AppCompatImageView icon = (AppCompatImageView) resolvedMethod;
                // Prompt includes the number, e.g. "Unblock 12345 ?"; the confirm listener gets
                // mode 1 to unblock or 0 to block.
                if (contact.blocked) {
                    DialogHelper.showConfirmDialog(call, StringConcat.concat("Unblock ", contact.value, " ?"), "Unblock", null, new BlockToggleClickListener(call, contact, label, icon, 1));
                } else {
                    DialogHelper.showConfirmDialog(call, StringConcat.concat("Block ", contact.value, " ?"), "Block", null, new BlockToggleClickListener(call, contact, label, icon, 0));
                }
            }
            break;
            case 1: {
                TextInputEditText editText = (TextInputEditText) input;
                TextInputLayout inputLayout = (TextInputLayout) layout;
                AppDialog dialog = (AppDialog) resolvedMethod;
                BlockCallHolder holder = (BlockCallHolder) resolvedContext;
                // The raw text is used untrimmed, so a leading or trailing space, or an empty
                // field, makes the PHONE match fail.
                String number = editText.getEditableText().toString();
                // The whole input must match Patterns.PHONE; otherwise the error shows and the
                // dialog stays open.
                if (!Patterns.PHONE.matcher(number).matches()) {
                    inputLayout.setError("Please enter valid mobile number");
                } else {
                    dialog.dismiss();
                    // The holder supplies the activity that the block job runs against.
                    BlockCallPhoneCall activity = holder.call;
                    // The dialog is dismissed first, then blocking runs on a new thread.
                    new Thread(new DispatchRunnable(activity, number, 12, false)).start();
                }
            }
            break;
            default: {
                // Resolves the android:onClick handler by walking up the context chain.
                if (resolvedMethod == null) {
                    // A found method and its context are cached, so later clicks skip this search;
                    // it only repeats while nothing has been found.
                    Context context;
                    // Starts at the view's context and follows getBaseContext through
                    // ContextWrapper layers; restricted contexts are skipped.
                    for(context = ((View)input).getContext(); context != null; context = context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : null) {
                        if (!context.isRestricted()) {
                            Method method = null;

                            try {
                                // getMethod finds only public methods taking exactly one View;
                                // anything else counts as not found.
                                method = context.getClass().getMethod(((String)layout), View.class);
                            } catch (NoSuchMethodException e) {
                            }

                            // The outermost context in the chain that has the method wins; deeper
                            // base contexts are not searched once one is found.
                            if (method != null) {
                                resolvedMethod = method;
                                resolvedContext = context;
                                break;
                            }
                        }
                    }

                    // Reaching the end of the chain without a match throws instead of ignoring the
                    // click. The message names the method, the view class and the view's id when
                    // it has one.
                    if (resolvedMethod == null) {
                        int id = ((View)input).getId();
                        String idText;
                        // A view without an id (-1) adds nothing to the message; otherwise its
                        // resource entry name is included.
                        if (id == View.NO_ID) {
                            idText = "";
                        } else {
                            // An id set in code that is not a resource id can make this lookup
                            // throw Resources.NotFoundException.
                            idText = " with id '" + ((View)input).getContext().getResources().getResourceEntryName(id) + "'";
                        }

                        // Example message: Could not find method onSave(View) in a parent or
                        // ancestor Context for android:onClick attribute defined on view class
                        // android.widget.Button with id 'save'.
                        StringBuilder message = StringConcat.concatToBuilder("Could not find method ", (String)layout, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ");
                        message.append(((View)input).getClass());
                        message.append(idText);
                        throw new IllegalStateException(message.toString());
                    }
                }

                // Reflection failures are rethrown as IllegalStateException keeping the cause.
                try {
                    ((Method)resolvedMethod).invoke((Context)resolvedContext, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    // The exception thrown by the handler itself arrives wrapped in
                    // InvocationTargetException, which is kept as the cause.
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            }
        }
    }
}
