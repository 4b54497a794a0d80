package com.cz.EightKLiveTv.RoomDatabse;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.MDSeries;

/**
 * The favourites database: movies, series and live channels, each stored with its playlist id.
 * Every screen calls the DAO on the UI thread, so main-thread queries are allowed.
 */
@Database(entities = {MDMovies.class, MDSeries.class, MDLIveTv.class}, version = 3, exportSchema = false)
public abstract class RoomDB extends RoomDatabase {

    private static final String DATABASE_NAME = "RoomDB";

    // Built lazily by getInstance and guarded by the class lock.
    private static RoomDB database;

    public static synchronized RoomDB getInstance(Context context) {
        if (database == null) {
            // Uses the application context so the singleton never holds an activity alive. The
            // synchronized getter ensures only one instance is ever built.
            database = Room.databaseBuilder(context.getApplicationContext(), RoomDB.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public abstract MainDao mainDao();
}
