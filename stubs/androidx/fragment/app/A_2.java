// Stand-in for an AndroidX MenuHostHelper entry (library not available here): wraps one menu provider.
package androidx.fragment.app;

public class A_2 {
    public interface Provider {
        // true when the provider handled the selected item
        boolean p();
    }

    public final Provider a;

    public A_2(Provider provider) {
        this.a = provider;
    }
}
