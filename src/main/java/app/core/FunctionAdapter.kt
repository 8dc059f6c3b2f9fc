/*
 * Adapts one function type to three bodies chosen by arity: 0 wraps targetFun in an o_2, 1 turns a
 * Float into an index on a g0_2 state, and any other arity wraps targetFun as a File in
 * StatusLiveData.
 */
package app.core

import D.E0_2
import J.o_2
import J.q_2
import K.g0_2
import Q.Q_2
import status.saver.StatusLiveData
import com.talredor.iquitos.status_saver.StatusSaverInitProvider

import java.io.File

// One function object shared by several call sites; [arity] selects the body that runs.
class FunctionAdapter(@JvmField val targetFun: Any?, @JvmField val arity: Int) : (Any?) -> Any? {

    constructor(slider: g0_2, marker: E0_2.a?) : this(slider, 1)

    override operator fun invoke(value: Any?): Any? {
        if (arity == 0) {
            value as Q_2
            return o_2(targetFun as q_2.a_2)
        }
        if (arity == 1) {
            val fl = value as Float
            val slider = targetFun as g0_2
            val state = slider.b
            // Guards against division by zero when state.o() is 0.
            val pct = if (state.o() != 0) fl / state.o() else 0f
            val index = state.i(state.j() + Yd.a_2.b(pct))
            state.s.a(index)
            return Unit
        }
        value as kg.m_2
        val ctx = StatusSaverInitProvider.appContext
        return StatusLiveData(targetFun as File)
    }

}
