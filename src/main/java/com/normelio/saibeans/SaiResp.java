/*
 * Common envelope that Gson fills for every ApiClient answer; AppConfig.isSuccess tests its code.
 */
package com.normelio.saibeans;

/**
 * A server answer: its code (10000 for success) and its result.
 */
public class SaiResp<T> {
    private int code;
    private T result;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
