/*
 * Registers the contacts, call-log and blocked-number providers under their platform authorities
 * for the current Robolectric test, and seeds each of them from one JSON document.
 */
package support;

import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

import device.BlockedNumberProvider;
import device.CallLogProvider;
import device.ContactsProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Puts the device's own data in place for the app under Robolectric: registers the stand-in
 * contacts, call log and blocked-number providers (stubs/device/) and seeds them. Call it in a
 * test (or a start harness run by the Robolectric runner) before the app's code reads them; the
 * registration lasts for that test.
 */
public final class DeviceData {
    /** The data file, relative to the project directory (the working directory under surefire). */
    public static final Path FILE = Path.of("stubs/device/device-data.json");

    /**
     * No instances are made; install is the only entry point.
     */
    private DeviceData() {
    }

    /**
     * Registers the three providers and seeds them from {@code json} (the shape of
     * device-data.json; missing parts stay empty), or from the data file when it is null.
     */
    public static void install(String json) {
        try {
            // A null argument reads FILE as UTF-8; a given string is parsed as it is, so a test
            // can supply its own data.
            JSONObject data = new JSONObject(json != null ? json : Files.readString(FILE, StandardCharsets.UTF_8));
            // Contacts first: the call log takes the names of known numbers from them.
            Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY).seed(data);
            Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY).seed(data);
            Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY).seed(data);
        } catch (Exception e) {
            // A missing file, bad JSON or a failing seed all surface as this one exception, with
            // the cause kept.
            throw new IllegalStateException("Device data not installed", e);
        }
    }
}
