/*
 * Plain mutable holder; both fields stay null until set, and Serializable lets the entry be stored
 * whole.
 */
package calllog;

import java.io.Serializable;

/**
 * A call-log entry (number and contact name) as read by the missed-call notification and its
 * call-back / message actions.
 */
public class CallEntry implements Serializable {
    public String number;
    public String name;
}
