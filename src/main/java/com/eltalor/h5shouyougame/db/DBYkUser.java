package com.eltalor.h5shouyougame.db;

/**
 * The guest account created on this device.
 */
public class DBYkUser {
    public String id;
    public String account;
    /**
     * Stored as given; the table keeps one guest at a time.
     */
    public String pass;
}
