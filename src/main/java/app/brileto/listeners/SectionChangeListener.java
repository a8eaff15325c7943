package app.brileto.listeners;

import android.os.Build;
import android.os.Vibrator;

import com.mitaLio.BrileTo.PhoneCallActivity.FavoritePhoneCall;

import compat.VibrationCompat;

import sections.SectionInfo;
import sections.SectionListener;

/**
 * Scrolls the contact list to a newly selected index section and vibrates once for each change.
 */
public final class SectionChangeListener implements SectionListener {
    public final FavoritePhoneCall call;

    public SectionChangeListener(FavoritePhoneCall favoritePhoneCall) {
        this.call = favoritePhoneCall;
    }

    @Override // sections.SectionListener
    public void onSectionChanged(SectionInfo sectionInfo) {
        int section = sectionInfo.index;
        // Index -1 means no section and is ignored. lastSectionIndex holds the last index seen here, so
        // a repeated index neither scrolls nor vibrates.
        if (section != -1) {
            FavoritePhoneCall favoritePhoneCall = this.call;
            // Jump to the new section and give a short haptic tick
            if (favoritePhoneCall.lastSectionIndex != section) {
                favoritePhoneCall.contactListView.setSelection(favoritePhoneCall.contactAdapter.getPositionForSection(section));
                Vibrator vibrator = (Vibrator) favoritePhoneCall.getSystemService("vibrator");
                // API 26 and later need a VibrationEffect. Older devices take a plain 50 ms
                // duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationCompat.defaultEffect());
                } else {
                    vibrator.vibrate(50L);
                }
            }
            favoritePhoneCall.lastSectionIndex = sectionInfo.index;
        }
    }
}
