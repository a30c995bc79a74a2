package com.eltalor.h5shouyougame.db;

/**
 * The logged-in user, as stored locally.
 */
public class DBUser {
    public String id;
    public String token;
    public String account;
    /**
     * Stored as given, in the pass column.
     */
    public String pass;
}
