/*
 * Implements several unrelated validators and callbacks in one stateless class. apply maps a
 * nullable list of stored work records to WorkInfo objects one by one, keeping their order and
 * turning null into null. isValid accepts doubles inside the closed range from 0 to 1 and any
 * non-empty list, and report defers to HistogramFilter's companion. The companion helpers append
 * to a StringBuilder the caller supplies.
 */
package app.adapters

import android.view.View
import androidx.work.Data
import androidx.work.WorkInfo
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import i4.z_2
import view.walk.c0_2
import view.walk.s_2
import yads.ey0
import java.util.UUID

class WorkSpecMapper : s_2, t.a_2, HistogramFilter, ListValidator<Any>, ValueValidator<Double> {
    /**
     * Both ends are included, so 0.0 and 1.0 pass; NaN fails because every comparison with it is
     * false.
     */
    override fun isValid(value: Double): Boolean = value in 0.0..1.0

    override fun a(view: View, insets: c0_2): c0_2 = ey0.b(view, insets)

    override fun isValid(list: List<Any>): Boolean {
        // Rejects only an empty list; the elements themselves are not checked.
        return list.size >= 1
    }

    override fun apply(obj: Any?): Any? {
        val list = obj as List<z_2.c_2>?
        return list?.map { info ->
            val progress = if (info.q.isNotEmpty()) info.q[0] else Data.EMPTY
            // UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
            // mapping of the whole list.
            val id = UUID.fromString(info.a)
            val tags = HashSet(info.p)
            val interval = info.e
            // An interval of 0 yields null periodicity; for example, interval 900000 with f 300000
            // builds PeriodicityInfo(900000, 300000).
            val periodicity = if (interval != 0L) WorkInfo.PeriodicityInfo(interval, info.f) else null
            val enqueued = WorkInfo.State.ENQUEUED
            val runAttemptCount = info.h
            val initialDelay = info.d
            val state = info.b
            // Only enqueued work has a next run time.
            val nextScheduleTime = if (state == enqueued) {
                val isPeriodic = interval != 0L
                // Inside this branch the first argument's state check is already true, so it
                // reduces to runAttemptCount > 0.
                z_2.a_2.a(
                    state == enqueued && runAttemptCount > 0, runAttemptCount, info.i, info.j, info.k,
                    info.l_2, isPeriodic, initialDelay, info.f, interval, info.n
                )
            } else {
                Long.MAX_VALUE
            }
            WorkInfo(
                id, info.b, tags, info.c, progress, runAttemptCount, info.m, info.g,
                initialDelay, periodicity, nextScheduleTime, info.o
            )
        }
    }

    override fun report(histogramName: String): Boolean {
        return HistogramFilter.Companion.b(histogramName)
    }

    companion object {
        @JvmStatic
        fun appendListWithSuffix(builder: StringBuilder, list: List<*>, suffix: Char): String {
            // Returns the builder's whole content, not just the appended part; for example, an
            // empty builder, list [1, 2] and suffix ';' give "[1, 2];".
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongBetween(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }
    }
}
