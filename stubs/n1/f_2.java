// Stand-in for Glide RequestListener (library not available here).
package n1;

import Y0.w_2;

public interface f_2 {
    void a(Object resource);

    void l(w_2 error);
}
