// Stand-in for emoji2 DefaultEmojiCompatConfig's signature helper (library not available here): reads a package's signatures from the PackageManager.
package app.security;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureChecker {
    public SignatureChecker(int kind) {
    }

    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
