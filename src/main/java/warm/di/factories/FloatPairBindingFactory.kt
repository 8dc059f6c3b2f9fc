package warm.di.factories

import app.data.repository.RestrictedMediaDao
import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.DKodein
import org.kodein.di.generic.instance

/**
 * Kind 1 (the warm module's binding): the RestrictedMediaDao of the container's database. The
 * float-pair packing merged into this class (kind 0) stays out of the build.
 */
class FloatPairBindingFactory(@JvmField val kind: Int) : (DKodein) -> RestrictedMediaDao {
    override fun invoke(kodein: DKodein): RestrictedMediaDao {
                val database: WarmDatabase = kodein.instance()
                return database.restrictedMediaDao()
    }
}
