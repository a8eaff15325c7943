/*
 * UI-thread step that fills one name view and one avatar from values captured at construction.
 */
package caller;

import android.app.Activity;
import android.net.Uri;

import com.google.android.material.textview.MaterialTextView;
import com.mitaLio.BrileTo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Runs on the UI thread and shows a caller's name (or the number when there is no name) and
 * photo (or the default avatar when there is no photo).
 */
public final class CallerDetailsTask implements Runnable {
    public final String name;
    public final MaterialTextView nameText;
    public final String number;
    public final String photoUri;
    public final Activity activity;
    public final CircleImageView photoView;

    public CallerDetailsTask(String name, MaterialTextView nameText, String number, String photoUri, Activity activity, CircleImageView photoView) {
        this.name = name;
        this.nameText = nameText;
        this.number = number;
        this.photoUri = photoUri;
        this.activity = activity;
        this.photoView = photoView;
    }

    @Override
    public void run() {
        // The task may run after the screen has started closing, so a finishing activity is left
        // untouched.
        if (activity.isFinishing()) {
            return;
        }
        // An empty name counts as missing, so name "" with number 555 shows 555; a null number
        // then shows empty text.
        if (name != null && !name.isEmpty()) {
            nameText.setText(name);
        } else {
            nameText.setText(number);
        }
        if (photoUri != null) {
            // The string is parsed as given, and setImageURI loads the image on this thread.
            photoView.setImageURI(Uri.parse(photoUri));
        } else {
            photoView.setImageResource(R.drawable.center_avatar);
        }
    }
}
