package com.talredor.iquitos.mainapp.ui.intro

import androidx.lifecycle.Observer
import intro.IntroResultHandler
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    private val handler: IntroResultHandler
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }

    /**
     * Adapters wrapping the same callback compare equal with matching hashCode, so LiveData treats
     * them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
               other is FunctionAdapter &&
               handler == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = handler
    override fun hashCode() = handler.hashCode()
}
