package warm.di.factories

import app.data.repository.MediaItemDao
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Kind 2 (the warm module's binding): the MediaItemDao of the container's database. The JSON
 * descriptor code merged into this class (kinds 0 and 1) stays out of the build.
 */
class JsonElementDescriptorFactory(@JvmField val kind: Int) : (DKodein) -> MediaItemDao {
    override fun invoke(kodein: DKodein): MediaItemDao {
                // Returns the item DAO of the WarmDatabase resolved by type.
                val database: WarmDatabase = kodein.instance()
                return database.mediaItemsDao()
    }
}
