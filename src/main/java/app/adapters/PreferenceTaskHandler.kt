/*
 * Bundles three callbacks over one untyped target, each casting it to the type it needs.
 * onComplete fires for any completed task, success or failure, and cancels the stored future with
 * cancel(false), so a run already in progress is not interrupted.
 */
package app.adapters

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import yads.bw0
import yads.qp
import java.util.concurrent.ScheduledFuture

class PreferenceTaskHandler(val target: Any?) : qp, OnCompleteListener<Any>, Preference.OnPreferenceClickListener {
    override fun a(y: Long): Long {
        return (target as bw0).a(y)
    }

    override fun onComplete(task: Task<Any>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        // Only an AppCompatActivity supplies the support fragment manager used here; any other
        // context does nothing, yet the click is still reported handled.
        val activity: FragmentActivity? = context as? AppCompatActivity
        if (activity != null) {
            val supportFragmentManager = activity.supportFragmentManager
            com.telriro.premiumhelper.d_2.a_2.a().t.f(supportFragmentManager, -1, "preferences", null, true)
        }
        return true
    }
}
