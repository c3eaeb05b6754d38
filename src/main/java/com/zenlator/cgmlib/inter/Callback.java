package com.zenlator.cgmlib.inter;

/**
 * Result of an SDK operation; failure codes are those of ErrorCode.
 */
public interface Callback {
    void onSuccess();

    void onFailure(int code);
}
