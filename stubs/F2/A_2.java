// Stand-in for a Google Mobile Ads internal registry (renamed; SDK not available here): a the names, d its lock, e() ensures it is loaded.
package F2;

import java.util.Collection;

public abstract class A_2 {
    public Collection<String> a;
    public final Object d = new Object();

    public abstract void e();
}
