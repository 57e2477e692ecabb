package ixsano.photoeditor.photomontage.dp_download.database;

import f1.w_2;

import dao.UserDao;

/**
 * Database whose only table, User, is reached through userDao().
 */
public abstract class AppDatabase extends w_2
{
    public static AppDatabase instance;

    public abstract UserDao userDao();
}
