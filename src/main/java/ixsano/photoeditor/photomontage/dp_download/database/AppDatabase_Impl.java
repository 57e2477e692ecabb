package ixsano.photoeditor.photomontage.dp_download.database;

import android.annotation.SuppressLint;
import android.content.Context;

import f1.j_2;
import f1.p_2;
import f1.w_2;
import f1.x_2;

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
    public volatile UserDao_Impl userDao;

    @Override
    @SuppressLint("RestrictedApi")
    public final i1.d_2 e(j_2 configuration) {
        i1.d_2.c_2 factory = configuration.a;
        Context context = configuration.b;
        String name = configuration.c;
        // The identity string written into room_master_table below must stay identical to the
        // string passed after this callback.
        x_2 openHelperCallback = new x_2(configuration, new x_2.a_2(8) {
            @Override
            public final void a(i1.b_2 db) {
                j1.a_2 sQLiteDatabase = (j1.a_2) db;
                // Columns here must match the expectations built in h(). Any difference in name,
                // type, NOT NULL or primary-key position makes h() throw.
                sQLiteDatabase.s("CREATE TABLE IF NOT EXISTS `User` (`description` TEXT, `dp` TEXT, `hd_dp` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `is_private` INTEGER NOT NULL, `is_verified` INTEGER NOT NULL, `name` TEXT, `user_id` TEXT, `username` TEXT)");
                sQLiteDatabase.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                sQLiteDatabase.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f312b79bf3260ccf9f1354659b94ab88\")");
            }

            @Override
            public final void b(i1.b_2 db) {
                j1.a_2 database = (j1.a_2) db;
                // Drops the User table, so every stored row is lost.
                database.s("DROP TABLE IF EXISTS `User`");
            }

            @Override
            public final void c() {
                List<w_2.b_2> g = AppDatabase_Impl.this.g;
                if (g != null) {
                    int size = g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override
            public final void d(i1.b_2 db) {
                // The database is stored and i(db) runs before any entry of g receives it.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.i(db);
                List<w_2.b_2> g = AppDatabase_Impl.this.g;
                if (g != null) {
                    int size = g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override
            public final void h(i1.b_2 db) {
                // Nine entries, one per User column. Only id has primary-key position 1, and id,
                // is_private and is_verified are the only NOT NULL columns.
                HashMap<String, h1.d_2.a_2> hashMap = new HashMap<>(9);
                hashMap.put("description", new h1.d_2.a_2("description", "TEXT", false, 0));
                hashMap.put("dp", new h1.d_2.a_2("dp", "TEXT", false, 0));
                hashMap.put("hd_dp", new h1.d_2.a_2("hd_dp", "TEXT", false, 0));
                hashMap.put("id", new h1.d_2.a_2("id", "INTEGER", true, 1));
                hashMap.put("is_private", new h1.d_2.a_2("is_private", "INTEGER", true, 0));
                hashMap.put("is_verified", new h1.d_2.a_2("is_verified", "INTEGER", true, 0));
                hashMap.put("name", new h1.d_2.a_2("name", "TEXT", false, 0));
                hashMap.put("user_id", new h1.d_2.a_2("user_id", "TEXT", false, 0));
                hashMap.put("username", new h1.d_2.a_2("username", "TEXT", false, 0));
                h1.d_2 tableInfo = new h1.d_2("User", hashMap, new HashSet<>(0), new HashSet<>(0));
                h1.d_2 existing = h1.d_2.a(db, "User");
                // A mismatch throws IllegalStateException that lists the expected and the found
                // table, with no attempt to repair it.
                if (!tableInfo.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle User(com.candy.instaprofile.models.User).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
            }
        }, "f312b79bf3260ccf9f1354659b94ab88");
        // The null-context check comes after the callback is built but before the factory is
        // called, so no helper is created without a context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return factory.a(new i1.d_2.b_2(context, name, openHelperCallback, false));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public final p_2 d() {
        Object k = p_2.k;
        HashMap<String, String> shadowTablesMap = new HashMap<>();
        Map<String, Set<String>> viewTables = Collections.emptyMap();
        // "User" is the only table passed, with empty shadow-table and view maps.
        return new p_2(this, shadowTablesMap, viewTables, new String[] { "User" });
    }

    @Override
    public final UserDao userDao() {
        UserDao_Impl _UserDao_Impl;
        // Double-checked locking on the volatile field yields one UserDao_Impl per database
        // object, even under concurrent first calls.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            _UserDao_Impl = this.userDao;
        }
        return _UserDao_Impl;
    }
}
