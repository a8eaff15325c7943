// Stand-in for AndroidX lifecycle Observer (library not available here).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
