package de.melteza.mobilesecurity.persistence.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.melteza.mobilesecurity.scan.results.infection.AppInfection;
import de.melteza.mobilesecurity.scan.results.infection.FileInfection;

/**
 * The app's database of the infections scans found. Changing an entity's columns requires raising
 * version.
 */
@Database(entities = {AppInfection.class, FileInfection.class}, version = 1)
public abstract class AppRoomDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "app-room-db";

    private static volatile AppRoomDatabase instance;

    public abstract InfectionDao getInfectionDao();

    /**
     * Returns the cached database, building it on the first call.
     */
    public static AppRoomDatabase getDatabase(final Context context) {
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return instance;
    }
}
