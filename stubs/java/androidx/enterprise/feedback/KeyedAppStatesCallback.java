// Stand-in for androidx.enterprise:enterprise-feedback (KeyedAppStatesCallback), not served by the
// package registry here.
package androidx.enterprise.feedback;

public interface KeyedAppStatesCallback {
    int STATUS_SUCCESS = 0;

    void onResult(int state, Throwable throwable);
}
