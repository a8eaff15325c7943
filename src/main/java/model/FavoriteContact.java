/*
 * Filled by RequestHelper.readContacts; a starred contact is the same object in both the contacts
 * and the favourites lists.
 */
package model;

/**
 * One contact of the contact list and of the favourites tab. contactId holds the Contacts _id; the
 * photo is read by that id, photoUri only tells whether the contact has one.
 */
public class FavoriteContact {
    public String name;
    public String photoUri;
    public String contactId;
    public String label;
    public String number;
}
