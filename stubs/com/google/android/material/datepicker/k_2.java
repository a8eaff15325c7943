// Stand-in for Material MaterialCalendar (library not available here): o0 is the selector mode (1 day grid, 2 year list).
package com.google.android.material.datepicker;

public class k_2 {
    public int o0 = 1;

    // setSelector
    public void E(int mode) {
        o0 = mode;
    }
}
