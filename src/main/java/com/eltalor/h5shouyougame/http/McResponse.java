package com.eltalor.h5shouyougame.http;

/** The server's answer envelope {code, msg, data}; success is {@code code == 200}. */
public class McResponse<T> {
    public int code;
    public String msg;
    /**
     * This is null when the answer has no data field, even with code 200.
     */
    public T data;
}
