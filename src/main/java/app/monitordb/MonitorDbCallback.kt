package app.monitordb

import androidx.room.RoomDatabase

/**
 * Callback of the warm store's builder. Nothing in the program needs work on create or open yet.
 */
class MonitorDbCallback : RoomDatabase.Callback()
