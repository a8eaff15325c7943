// Stand-in for Material BottomSheetBehavior (library not available here): only its list of state callbacks.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public final ArrayList<Object> W = new ArrayList<>();
}
