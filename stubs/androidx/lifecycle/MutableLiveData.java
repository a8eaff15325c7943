// Stand-in for AndroidX MutableLiveData (library not available here): postValue sets the value on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> {
    private volatile T value;

    public void postValue(T newValue) {
        // Only stored; LiveData also dispatches it to active observers.
        new Handler(Looper.getMainLooper()).post(() -> value = newValue);
    }
}
