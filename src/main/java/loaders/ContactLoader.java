/*
 * Plain mutable record passed from DetailPhoneCall to its background query and back, with no logic
 * of its own.
 */
package loaders;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * State of one contact-detail load. DetailPhoneCall sets the input (context, contactId); the
 * background query fills details (the contact's numbers as contacts.ContactDetail), loaded (the
 * contact is starred), name (its lookup key) and photoUri (its photo, already decoded).
 */
public class ContactLoader {
    public Activity context;
    public String contactId;
    /**
     * Raw list that starts empty rather than null, so readers can iterate it before the query
     * fills it.
     */
    public ArrayList details = new ArrayList();
    public boolean loaded;
    public String name;
    public Bitmap photoUri;
}
