package dao;

import androidx.room.RoomDatabase;

/**
 * The implementation of UserDao that AppDatabase_Impl hands out (room-compiler's output for a DAO
 * without queries).
 */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
