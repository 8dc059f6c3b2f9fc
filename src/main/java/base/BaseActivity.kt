/*
 * Gives subclasses the app's Kodein and sets their content view from getLayoutId during onCreate.
 */
package base

import android.os.Bundle
import androidx.annotation.LayoutRes
import app.ui.CoroutineActivity
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein

/**
 * An activity with a coroutine scope and the app's Kodein, showing the layout named by
 * [getLayoutId].
 */
abstract class BaseActivity : CoroutineActivity(), KodeinAware {
    override val kodein by closestKodein()

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set inside this onCreate, so a theme from ActivityHelper must be applied
        // before calling super.onCreate.
        setContentView(getLayoutId())
    }
}
