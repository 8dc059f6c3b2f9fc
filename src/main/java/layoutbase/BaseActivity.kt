/*
 * Base for screens that take their dependencies from the nearest Kodein and set their layout on
 * creation.
 */
package layoutbase

import android.os.Bundle
import app.ui.CoroutineActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

/**
 * An activity with a coroutine scope and the app's Kodein, whose content is [getLayoutResId].
 */
abstract class BaseActivity : CoroutineActivity(), KodeinAware {

    override val kodein by closestKodein()

    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so subclasses find their views once it returns.
        setContentView(getLayoutResId())
    }
}
