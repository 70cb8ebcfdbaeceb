package com.kc.openset;

/** Stand-in for the OSET ad SDK's ad listener. */
public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onClick();
}
