package dao;

import androidx.room.Dao;

/**
 * Access to the User table of AppDatabase ("instadp"); no query is used yet.
 */
@Dao
public interface UserDao {
}
