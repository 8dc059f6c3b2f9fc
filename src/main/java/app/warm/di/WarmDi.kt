package app.warm.di

import com.talredor.iquitos.mainapp.R

/** Resources of the warm module. */
object WarmDi {
    /** Small icon of the warm module's notifications. */
    val icon: Int = R.drawable.ic_warm_notification
}
