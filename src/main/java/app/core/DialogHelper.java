/*
 * Static builders for AlertDialogs, each wiring its callbacks through a DialogClickListener whose
 * kind and arguments fit the dialog; the listener, not this class, carries out the user's choice.
 * The conference and audio-route dialogs build parallel lists (labels with calls, or labels with
 * route constants and devices), so a picked row index maps back to the right entry. Two unrelated
 * helpers sit alongside: the list over-scroll setup and a blocking HTTP GET that returns the body
 * as text.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.mitaLio.BrileTo.PhoneCallView.AutoRecyviewPhoneCall;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import options.OptionSelectedListener;
import selection.ItemSelectListener;

/**
 * The app's dialogs (choosers, confirmations, the conference and audio-route pickers), plus the
 * list setup shared by the call lists and the theme-list download.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** A list of items under title; the picked index goes to listener. */
    public static void showChoiceDialog(Activity activity, String title, ArrayList<String> items, ItemSelectListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogClickListener(0, listener))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** A list of options under title; the picked index goes to listener.showBlockDialog. */
    public static void showDialog(Activity activity, String title, ArrayList<String> options, OptionSelectedListener listener) {
        // Two wrappers deep: the kind-1 listener becomes showChoiceDialog's ItemSelectListener, so
        // a pick goes from kind 0 onClick to kind 1 onItemSelected and then to showBlockDialog
        // with the same index.
        showChoiceDialog(activity, title, options, new DialogClickListener(1, listener));
    }

    /**
     * message with a positive button that closes the dialog and runs onPositive (given the button
     * view), and a negative button that only closes it; negative may be null for none.
     */
    public static void showConfirmDialog(Activity activity, String message, String positive, String negative, View.OnClickListener onPositive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positive, null);
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        AlertDialog dialog = builder.show();
        // getButton returns the view only after the dialog is shown, hence the call after
        // builder.show(). A listener set directly on the button replaces the dialog's own
        // handling, which would close the dialog, so kind 2 dismisses the dialog itself before it
        // runs onPositive.
        View button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(new DialogClickListener(2, onPositive, dialog, null));
    }

    /** Same dialog as showConfirmDialog. */
    public static void showDialog(Activity activity, String message, String positive, String negative, View.OnClickListener onPositive) {
        showConfirmDialog(activity, message, positive, negative, onPositive);
    }

    /**
     * The calls of a conference: picking one offers to talk to it privately (split it off) or to
     * hang it up. onClose runs (with a null view) when the list closes.
     */
    public static void showChildCalls(Activity activity, List<Call> children, View.OnClickListener onClose) {
        ArrayList<String> labels = new ArrayList<>();
        for (Call child : children) {
            Call.Details details = child.getDetails();
            // Label order is the caller display name, then the scheme-specific part of the handle,
            // then "Unknown". For example, an empty display name with handle tel:555 gives 555.
            String label = details == null ? null : details.getCallerDisplayName();
            if ((label == null || label.isEmpty()) && details != null && details.getHandle() != null) {
                label = details.getHandle().getSchemeSpecificPart();
            }
            labels.add(label == null ? "Unknown" : label);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Conference call")
                .setItems(labels.toArray(new String[0]), new DialogClickListener(3, activity, children, labels))
                .setNegativeButton("Close", null)
                .create();
        // Set on the created dialog rather than the builder, and fires on every close: the Close
        // button, back, an outside tap, or picking a row.
        dialog.setOnDismissListener(new DialogClickListener(6, onClose));
        dialog.show();
    }

    /** One call of a conference, under label: talk to it privately (split it off) or hang it up. */
    static void showChildCall(Activity activity, Call child, String label) {
        new AlertDialog.Builder(activity)
                .setTitle(label)
                .setPositiveButton("Private", new DialogClickListener(4, child))
                .setNegativeButton("End call", new DialogClickListener(5, child))
                .show();
    }

    /**
     * Audio outputs of the ongoing call: the phone earpiece (or the wired headset when one is
     * plugged in), the speaker and Bluetooth (each device by name when the list is known). The
     * current route is checked; picking one switches the call's audio to it.
     */
    public static void showAudioRoutes(Activity activity, Collection<BluetoothDevice> devices, boolean wiredHeadset,
                                       InCallService service, int currentRoute, BluetoothDevice activeDevice) {
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> routes = new ArrayList<>();
        ArrayList<BluetoothDevice> routeDevices = new ArrayList<>();
        if (wiredHeadset) {
            labels.add("Wired headset");
            routes.add(CallAudioState.ROUTE_WIRED_HEADSET);
        } else {
            labels.add("Phone");
            routes.add(CallAudioState.ROUTE_EARPIECE);
        }
        // Every non-device row gets a null in routeDevices, keeping the three lists the same
        // length and aligned by index.
        routeDevices.add(null);
        labels.add("Speaker");
        routes.add(CallAudioState.ROUTE_SPEAKER);
        routeDevices.add(null);
        // With no known devices a single generic Bluetooth row is offered; otherwise there is one
        // row per device, all with ROUTE_BLUETOOTH, and the stored device tells them apart.
        if (devices == null || devices.isEmpty()) {
            labels.add("Bluetooth");
            routes.add(CallAudioState.ROUTE_BLUETOOTH);
            routeDevices.add(null);
        } else {
            for (BluetoothDevice device : devices) {
                labels.add(deviceName(device));
                routes.add(CallAudioState.ROUTE_BLUETOOTH);
                routeDevices.add(device);
            }
        }
        // -1 leaves no row checked when nothing matches. A null on either side counts as a device
        // match. For example, with rows [earpiece, speaker, BT a, BT b], currentRoute
        // ROUTE_BLUETOOTH and b active, index 3 is checked; with activeDevice null, index 2 is
        // checked.
        int checked = -1;
        for (int i = 0; i < routes.size(); i++) {
            boolean sameRoute = routes.get(i) == currentRoute;
            boolean sameDevice = routeDevices.get(i) == null || activeDevice == null || routeDevices.get(i).equals(activeDevice);
            if (sameRoute && sameDevice) {
                checked = i;
                break;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("Audio")
                .setSingleChoiceItems(labels.toArray(new String[0]), checked,
                        new DialogClickListener(7, service, routes, routeDevices))
                .show();
    }

    /**
     * getName can throw SecurityException when the Bluetooth connect permission is missing; both
     * that case and a null name fall back to the generic label.
     */
    private static String deviceName(BluetoothDevice device) {
        try {
            String name = device.getName();
            return name == null ? "Bluetooth" : name;
        } catch (SecurityException e) {
            return "Bluetooth";
        }
    }

    /** Common setup of the call lists: no over-scroll glow at the ends. */
    public static void setupList(AutoRecyviewPhoneCall list) {
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Downloads the theme list (JSON) from address. Null when no address is configured; throws on
     * a network error or a non-2xx answer.
     */
    public static String fetchResponse(String address) throws IOException {
        if (address == null || address.isEmpty()) {
            return null;
        }
        // Blocking network I/O; on the main thread Android throws NetworkOnMainThreadException.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // 15 s each for connecting and for any single read wait; a timeout surfaces as an
        // IOException to the caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // getResponseCode sends the request; for example, 200 and 299 pass, while 199, 301 and
            // 404 throw.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The whole body is buffered before decoding, so a multi-byte UTF-8 character
                // split across two reads stays intact.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the status error, after try-with-resources has closed
            // the stream.
            connection.disconnect();
        }
    }
}
