// Stand-in for the performance SDK's result callback.
package com.sy.perfermence.callback;

public interface ResultCallback {
    void callBack(boolean success);
}
