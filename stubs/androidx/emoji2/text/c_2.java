// Stand-in for emoji2 DefaultEmojiCompatConfig's API-28 signature helper (library not available here): reads the signing certificates.
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import app.security.SignatureChecker;

public class c_2 extends SignatureChecker {
    public c_2(int kind) {
        super(kind);
    }

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
    }
}
