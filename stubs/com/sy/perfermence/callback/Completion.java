// Stand-in for the performance SDK's init completion.
package com.sy.perfermence.callback;

public interface Completion {
    void callBack(boolean success, String msg, Object response);
}
