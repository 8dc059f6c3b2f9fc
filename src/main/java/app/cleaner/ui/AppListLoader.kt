/*
 * Builds the rows of an app picker on a background thread and hands each row to a RecyclerView as
 * soon as it is made. doInBackground walks three sources in a fixed order: the packages already
 * chosen, then a fixed list of packages marked unselected, then every other installed app that has
 * a launch intent. Every row goes through postToRecycler. Context, view and chosen list are held
 * only weakly, so a step whose referent is gone posts nothing.
 */
package app.cleaner.ui

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.work.PostItemRunnable
import com.talredor.iquitos.mainapp.R
import logging.Logger
import monitoredapps.chats.AppSelectorItem
import java.lang.ref.WeakReference

class AppListLoader(
    context: Context?,
    recyclerView: RecyclerView,
    alreadySelectedApps: List<String>
) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * When this reference has been cleared, postToRecycler drops every row without error.
     */
    val recyclerViewRef: WeakReference<RecyclerView> = WeakReference(recyclerView)
    val selectedAppsRef: WeakReference<List<String>> = WeakReference(alreadySelectedApps)
    val contextRef: WeakReference<Context?> = WeakReference(context)
    /**
     * These packages are offered right after the chosen ones. Each is skipped if already chosen
     * and left out of the installed-app pass, so it is not posted again there.
     */
    val defaultExcludedPackages: List<String> = listOf(
        // WhatsApp
        "com.whatsapp",  // Messenger
        "com.facebook.orca",  // Messenger Lite
        "com.facebook.mlite",  // Instagram
        "com.instagram.android",  // Facebook
        "com.facebook.katana",  // Facebook Lite
        "com.facebook.lite",  // SnapChat
        "com.snapchat.android",  // Telegram & Telegram X
        "org.telegram.messenger",
        "org.thunderdog.challegram",  // Viber
        "com.viber.voip"
    )

    /**
     * View.post queues the runnable on the view's UI thread in call order, so rows arrive in the
     * order doInBackground builds them.
     */
    private fun postToRecycler(item: AppSelectorItem?) {
        val recyclerView = recyclerViewRef.get()
        recyclerView?.post(PostItemRunnable(this, item))
    }

    override fun doInBackground(vararg params: Unit): Unit {
        val context = contextRef.get()
        // With no context left, packageManager is null, every lookup below yields null and no row
        // is posted.
        val packageManager = context?.packageManager
        // create installed apps list
        val installedApplications = packageManager
            ?.getInstalledApplications(PackageManager.GET_META_DATA)
        // put already selected apps to top
        Logger.log(selectedAppsRef.toString(), null)

        // Each entry, duplicates included, yields one selected row. An installed package uses its
        // real label and icon; a null label skips the entry.
        selectedAppsRef.get()?.forEach { packageName ->
            try {
                val applicationInfo = packageManager?.getApplicationInfo(packageName, 0)
                val label = applicationInfo?.loadLabel(packageManager)?.toString() ?: return@forEach
                val icon = applicationInfo?.loadIcon(packageManager)
                postToRecycler(
                    AppSelectorItem(
                        packageName = packageName,
                        label = label,
                        icon = icon,
                        isSelected = true
                    )
                )
            } catch (exception: PackageManager.NameNotFoundException) {
                // A chosen package that is not installed still gets a selected row, labelled with
                // its package name and using a bundled drawable. The row is dropped if the context
                // is gone or the drawable cannot be loaded.
                contextRef.get()?.let {
                    val icon: Drawable? = ContextCompat.getDrawable(it, R.drawable.quick_share_icon)
                    if (icon != null) {
                        postToRecycler(
                            AppSelectorItem(
                                packageName = packageName,
                                label = packageName,
                                icon = icon,
                                isSelected = true
                            )
                        )
                    }
                }
            }
        }
        // add default excluded packages once
        for (packageName in defaultExcludedPackages) {
            // should not be in selected packages
            if (selectedAppsRef.get()?.contains(packageName) == true) continue
            // A listed package that is not installed throws NameNotFoundException and produces no
            // row.
            try {
                val applicationInfo = packageManager?.getApplicationInfo(packageName, 0)
                val label = applicationInfo?.loadLabel(packageManager)?.toString() ?: continue
                val icon = applicationInfo?.loadIcon(packageManager)
                postToRecycler(
                    AppSelectorItem(
                        packageName = packageName,
                        label = label,
                        icon = icon,
                        isSelected = false
                    )
                )
            } catch (ex: PackageManager.NameNotFoundException) {
                // ignore
            }
        }
        // This final pass skips chosen packages and the fixed list, so packages posted above are
        // not repeated, and it keeps only apps that have a launch intent.
        installedApplications?.forEach { installedApplication ->
            if (selectedAppsRef.get()?.contains(installedApplication.packageName) == true) return@forEach
            // add if the app is launchable
            if (installedApplication.packageName !in defaultExcludedPackages && packageManager?.getLaunchIntentForPackage(
                    installedApplication.packageName
                ) != null
            ) {
                // packageManager is non-null here because the launch-intent check above can only
                // pass with one.
                postToRecycler(
                    AppSelectorItem(
                        packageName = installedApplication.packageName,
                        label = packageManager.getApplicationLabel(installedApplication).toString(),
                        icon = installedApplication.loadIcon(packageManager),
                        isSelected = false
                    )
                )
            }
        }
        return Unit
    }

}
