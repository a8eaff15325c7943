// Stand-in for the User Messaging Platform form-loader entry (SDK not available here): no form is available, so loading fails with "no form".
package userconsent;

public final class ConsentRunner {
    public void run(I3.c_2 loadedListener, I3.b_2 failureListener) {
        I3.a_2 error = new ErrorBuilder("No available form can be built.", 3).build();
        MainThread.handler.post(() -> failureListener.h(error));
    }
}
