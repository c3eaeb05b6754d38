// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a handler's answer to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
