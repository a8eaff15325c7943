// Stand-in for AndroidX ProfileInstaller.DiagnosticsCallback (library not available here).
package profile;

public interface InstallCallback {
    void onProfileCompressed();

    void onInstallResult(int result, Object extra);
}
