// Stand-in for RxAndroid AndroidSchedulers (library not available here): posts tasks to the main looper.
package mainthread;

import android.os.Handler;
import android.os.Looper;

import o4.f_2;

public final class MainThreadSchedulers {
    private static final f_2 MAIN = new f_2(task -> new Handler(Looper.getMainLooper()).post(task));

    public static f_2 mainThread() {
        return MAIN;
    }

    public static f_2 a() {
        return MAIN;
    }

    public static f_2 get() {
        return MAIN;
    }
}
