// Stand-in for the crash SDK's crash callback.
package xcrash;

public interface SYMonitorCrashCallBack {
    void crashCallBack(String stack, String extraInfo, boolean isNativeCrash);
}
