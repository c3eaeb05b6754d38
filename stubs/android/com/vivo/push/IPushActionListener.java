// Stand-in for vivo push (com.vivo.push): the answer to a push request (state 0 is success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
