// Stand-in for the crash SDK's callback run when crash handling starts.
package xcrash.callback;

public interface CrashHandleCallback {
    void onCrashHandleStart();
}
