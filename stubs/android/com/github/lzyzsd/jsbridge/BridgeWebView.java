// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView whose page calls the registered handlers with window.WebViewJavascriptBridge.callHandler(name, data).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            // Called on the WebView's own thread; handlers run on the main thread. The app's
            // handlers send no answer, so the page gets none.
            @JavascriptInterface
            public void callHandler(String handlerName, String data) {
                mainHandler.post(() -> {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler != null) handler.handler(data, response -> { });
                });
            }
        }, "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }
}
