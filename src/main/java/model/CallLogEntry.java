/*
 * Built by RequestHelper.addToGroup, which always adds one record before storing the entry and
 * always sets typeIcon to the outgoing-call icon.
 */
package model;

import java.util.ArrayList;

import calllog.CallEntry;

/**
 * One row of the recents lists: the calls of one number (name and number from CallEntry) grouped
 * together, newest first. It travels to DetailPhoneCall as the "contact" extra, so it and its
 * records must stay Serializable (CallEntry is).
 */
public class CallLogEntry extends CallEntry {
    private static final long serialVersionUID = 1L;

    /** Drawable resource of the call type icon. */
    public int typeIcon;
    /** CallLogRecord items; records.get(0) stands for the whole entry. */
    public ArrayList records = new ArrayList();
}
