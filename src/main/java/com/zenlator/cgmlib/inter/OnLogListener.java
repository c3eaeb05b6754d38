package com.zenlator.cgmlib.inter;

public interface OnLogListener {
    /**
     * @param type android.util.Log priority
     */
    void onLogListener(int type, String msg);
}
