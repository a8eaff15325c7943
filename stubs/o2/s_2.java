// Stand-in for Google Mobile Ads FullScreenContentCallback (renamed; SDK not available here): a() dismissed, c() failed to show, e() shown.
package o2;

public abstract class s_2 {
    public void a() {
    }

    public void c() {
    }

    public void e() {
    }
}
