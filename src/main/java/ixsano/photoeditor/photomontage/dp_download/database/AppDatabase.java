/*
 * Room database base class that exposes the User DAO, with a static instance field for a shared
 * copy.
 */
package ixsano.photoeditor.photomontage.dp_download.database;

import androidx.room.RoomDatabase;

import dao.UserDao;

public abstract class AppDatabase extends RoomDatabase
{
    public static AppDatabase instance;

    public abstract UserDao userDao();
}
