/*
 * Plain mutable record whose fields all start null until a loader fills them.
 */
package model;

import android.net.Uri;

/**
 * One row of the block list. name is null when the number belongs to no contact.
 */
public class BlockedContact {
    public String name;
    public String number;
    public Uri photoUri;
}
