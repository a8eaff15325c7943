// Stand-in for AndroidX MutableLiveData (library not available here): nothing reads the value, so postValue only posts an empty task to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> {
    public void postValue(T newValue) {
        new Handler(Looper.getMainLooper()).post(() -> {
        });
    }
}
