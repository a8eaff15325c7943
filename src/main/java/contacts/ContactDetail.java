/*
 * Plain mutable record; the empty constructor leaves value and label null and blocked false, for
 * callers that fill the fields afterwards.
 */
package contacts;

/**
 * One phone number or e-mail address of a contact, with its type label. blocked tells whether the
 * number is on the system block list.
 */
public class ContactDetail {
    public String value;
    public String label;
    public boolean blocked;

    public ContactDetail() {
    }

    public ContactDetail(String value, String label, boolean blocked) {
        this.value = value;
        this.label = label;
        this.blocked = blocked;
    }
}
