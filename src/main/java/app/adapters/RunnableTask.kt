/*
 * Runs one of four actions chosen by type, casting first and second differently for each. Type 2
 * passes the same tracker field e to every listener in list order, and any type other than 0, 1 or
 * 2 takes the last branch with false.
 */
package app.adapters

import com.applovin.impl.w1_2
import work.constraints.h_2
import yads.cj3
import yads.pa0

class RunnableTask(val type: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (type) {
            0 -> (first as cj3).c(second as pa0)
            1 -> w1_2.e(first as com.applovin.impl.adview.g_2, second as Runnable)
            2 -> {
                val listeners = first as List<e4.a_2>
                val tracker = second as h_2
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
            }
            else -> (first as k8.r_2).c(second as String, false)
        }
    }
}
