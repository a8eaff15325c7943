/*
 * Filled by RequestHelper.readCallLog; formatElapsedTime turns a 75-second call into "01:15" and
 * 3725 seconds into "1:02:05".
 */
package model;

import java.io.Serializable;

/**
 * One row of the system call log: its _id (used to delete it), date in ms, CallLog.Calls type code
 * and the duration already formatted for display.
 */
public class CallLogRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public long date;
    public int type;
    public String duration;
}
