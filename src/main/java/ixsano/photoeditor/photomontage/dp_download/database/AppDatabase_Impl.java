/*
 * Room implementation of AppDatabase for a single User table. createOpenHelper wraps a delegate
 * that creates, drops and validates the schema at version 8, keyed by an identity hash that Room
 * compares with the stored one. createInvalidationTracker watches only User. clearAllTables
 * deletes its rows. userDao lazily builds a single UserDao_Impl using double-checked locking on a
 * volatile field.
 */
package ixsano.photoeditor.photomontage.dp_download.database;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.UserDao;
import dao.UserDao_Impl;

public class AppDatabase_Impl extends AppDatabase
{
    /**
     * volatile makes the double-checked read in userDao see a fully constructed DAO when another
     * thread has published it.
     */
    public volatile UserDao_Impl userDao;

    @Override
    @SuppressLint("RestrictedApi")
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
        Context context = configuration.context;
        String name = configuration.name;
        // 8 is the schema version. The same hash is passed to the helper and written to
        // room_master_table so that Room can detect a schema mismatch when the database is opened.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase sQLiteDatabase = db;
                // is_private and is_verified are NOT NULL INTEGER columns holding booleans as 0 or
                // 1; id is the auto-incrementing key.
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f312b79bf3260ccf9f1354659b94ab88\")");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                SupportSQLiteDatabase database = db;
                database.execSQL("DROP TABLE IF EXISTS `User`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Each registered callback is passed to requireNonNull, which throws
                // NullPointerException on a null entry.
                List<? extends RoomDatabase.Callback> g = AppDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    int size = g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database handle and the invalidation tracker are set up before callbacks
                // run, so callbacks see a ready database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> g = AppDatabase_Impl.this.mCallbacks;
                if (g != null) {
                    int size = g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void validateMigration(SupportSQLiteDatabase db) {
                // Expected schema for validation. The last Column argument is the primary key
                // position: 1 for id and 0 for every other column, and the third argument marks
                // NOT NULL.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(9);
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                hashMap.put("dp", new TableInfo.Column("dp", "TEXT", false, 0));
                hashMap.put("hd_dp", new TableInfo.Column("hd_dp", "TEXT", false, 0));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                hashMap.put("is_private", new TableInfo.Column("is_private", "INTEGER", true, 0));
                hashMap.put("is_verified", new TableInfo.Column("is_verified", "INTEGER", true, 0));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                hashMap.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", false, 0));
                TableInfo tableInfo = new TableInfo("User", hashMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "User");
                // If the on-disk User table differs from the expected one in any column, type,
                // nullability or key, opening fails with both schemas in the message.
                if (!tableInfo.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.candy.instaprofile.models.User).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
            }
        }, "f312b79bf3260ccf9f1354659b94ab88");
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return factory.create(new SupportSQLiteOpenHelper.Configuration(context, name, openHelperCallback, false, false));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        // There are no shadow tables or views, so only changes to User notify observers.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[] { "User" });
    }

    @Override
    public final void clearAllTables() {
        // Rows are deleted but the table and its schema stay.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `User`");
    }

    @Override
    public final UserDao userDao() {
        UserDao_Impl _UserDao_Impl;
        if (this.userDao != null) {
            return this.userDao;
        }
        // Second null check inside the lock, so two threads racing past the first check still
        // create only one DAO.
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            _UserDao_Impl = this.userDao;
        }
        return _UserDao_Impl;
    }
}
