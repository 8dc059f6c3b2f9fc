package status.saver

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val function:Function1<Any?,Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(objectValue: Any?) {
        function(objectValue)
    }

    /**
     * Two wrappers count as equal when they wrap equal functions, so the same function cannot be
     * registered twice. hashCode stays consistent with this.
     */
    override fun equals(objectValue: Any?): Boolean {
        return if ((objectValue is Observer<*>) && (objectValue is FunctionAdapter)) {
            function==objectValue.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

}
