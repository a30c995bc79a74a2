package com.eltalor.h5shouyougame.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's local database: the logged-in user (one at a time), the guest account and the search
 * history, one table each.
 */
public class SQLiteDbHelper {

    private static final String DB_NAME = "h5shouyougame.db";
    /**
     * onUpgrade is empty, so raising DB_VERSION on its own changes no table.
     */
    private static final int DB_VERSION = 1;
    private static final String T_USER = "login_user";
    private static final String T_YK_USER = "yk_user";
    private static final String T_SREACH = "sreach_record";

    /**
     * Shared by all callers. init must run before any other method, or db() throws
     * NullPointerException.
     */
    private static SQLiteOpenHelper helper;

    /** Opens the database on the app context. */
    public static void init(Context context) {
        // Calling init again closes the earlier helper first, so only one stays open.
        if (helper != null) {
            helper.close();
        }
        // The application context keeps the static helper from holding on to an Activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + T_USER + " (id TEXT, token TEXT, account TEXT, pass TEXT)");
                db.execSQL("CREATE TABLE " + T_YK_USER + " (id TEXT, account TEXT, pass TEXT)");
                // name as PRIMARY KEY is what lets addSreachRecord replace a repeated search.
                db.execSQL("CREATE TABLE " + T_SREACH + " (name TEXT PRIMARY KEY, sreach_time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static SQLiteDatabase db() {
        // The first call opens the file and runs onCreate if the file is new; later calls return
        // the same open database.
        return helper.getWritableDatabase();
    }

    /** Makes the values the table's only row. */
    private static void replace(String table, ContentValues v) {
        // Clearing the table first keeps at most one row. The two steps run outside a transaction.
        db().delete(table, null, null);
        db().insert(table, null, v);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static DBUser getUser() {
        // A limit of "1", matching the single row that replace keeps.
        try (Cursor c = db().query(T_USER, new String[]{"id", "token", "account", "pass"}, null, null, null, null, null, "1")) {
            // An empty table means nobody is logged in.
            if (!c.moveToFirst()) {
                return null;
            }
            DBUser user = new DBUser();
            user.id = c.getString(0);
            user.token = c.getString(1);
            user.account = c.getString(2);
            user.pass = c.getString(3);
            return user;
        }
    }

    /** Stores the logged-in user, replacing the one stored before. */
    public static void addUser(DBUser user) {
        ContentValues v = new ContentValues();
        v.put("id", user.id);
        v.put("token", user.token);
        v.put("account", user.account);
        v.put("pass", user.pass);
        replace(T_USER, v);
    }

    /** Logs out: deletes the stored user. */
    public static void deleteLoginUser() {
        db().delete(T_USER, null, null);
    }

    /** The guest account of this device, or null. */
    public static DBYkUser getYKUser() {
        try (Cursor c = db().query(T_YK_USER, new String[]{"id", "account", "pass"}, null, null, null, null, null, "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            DBYkUser user = new DBYkUser();
            user.id = c.getString(0);
            user.account = c.getString(1);
            user.pass = c.getString(2);
            return user;
        }
    }

    /** Stores the guest account, replacing the one stored before. */
    public static void addYKUser(DBYkUser user) {
        ContentValues v = new ContentValues();
        v.put("id", user.id);
        v.put("account", user.account);
        v.put("pass", user.pass);
        replace(T_YK_USER, v);
    }

    /** Adds a search; searching the same name again moves it to the top. */
    public static void addSreachRecord(DBSreachRecord record) {
        ContentValues v = new ContentValues();
        v.put("name", record.name);
        v.put("sreach_time", record.sreachTime);
        // On a duplicate name the old row is dropped and this one inserted. Searching "x" at time
        // 2 and again at 5 leaves one row with time 5.
        db().insertWithOnConflict(T_SREACH, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The search history, newest first. */
    public static ArrayList<DBSreachRecord> getSreachRecords() {
        ArrayList<DBSreachRecord> list = new ArrayList<>();
        // Rows with equal times come back in no set order.
        try (Cursor c = db().query(T_SREACH, new String[]{"name", "sreach_time"}, null, null, null, null, "sreach_time DESC")) {
            while (c.moveToNext()) {
                DBSreachRecord record = new DBSreachRecord();
                record.name = c.getString(0);
                record.sreachTime = c.getLong(1);
                list.add(record);
            }
        }
        // Empty, never null, when there is no history.
        return list;
    }

    /** Clears the search history. */
    public static void deleteAllSreachRecord() {
        db().delete(T_SREACH, null, null);
    }
}
