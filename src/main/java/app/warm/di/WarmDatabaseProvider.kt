package app.warm.di

import android.content.Context
import androidx.room.Room
import app.monitordb.MonitorDbCallback
import app.monitordb.MonitoredAppMigration
import app.monitordb.RestrictedMediaMigration
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Builds the Room database and caches it in a static field, so even a second container gets the
 * same instance.
 */
class WarmDatabaseProvider : (DKodein) -> WarmDatabase {
    override operator fun invoke(kodein: DKodein): WarmDatabase {
        val context: Context = kodein.instance()
        // Double-checked locking around the shared database instance
        return WarmDatabase.INSTANCE ?: synchronized(WarmDatabase.LOCK) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases. Migrations run in order, so a version 1 database goes 1→2
            // then 2→3.
            WarmDatabase.INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                WarmDatabase::class.java,
                "database.db"
            )
                .addCallback(MonitorDbCallback())
                .addMigrations(MonitoredAppMigration(1, 2), RestrictedMediaMigration(2, 3))
                .enableMultiInstanceInvalidation()
                .build()
                .also { WarmDatabase.INSTANCE = it }
        }
    }
}
