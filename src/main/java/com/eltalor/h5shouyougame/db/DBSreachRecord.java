package com.eltalor.h5shouyougame.db;

/**
 * One search history entry.
 */
public class DBSreachRecord {
    /**
     * The primary key of the history table, so a name is stored only once.
     */
    public String name;
    /**
     * Only used for ordering, newest first.
     */
    public long sreachTime;
}
