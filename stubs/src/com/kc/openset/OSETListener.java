package com.kc.openset;

/** Stand-in for the OSET ad SDK's ad listener (no ad network here). */
public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onClick();
}
