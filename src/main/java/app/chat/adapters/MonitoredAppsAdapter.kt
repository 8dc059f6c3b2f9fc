/*
 * Lists monitored apps with their name and icon, and marks the one whose appId equals
 * selectedPackage with a visible check box. Icons come from the package manager; an app that is
 * not installed gets a default icon. Each row gets an AppClickListener holding its position. apps
 * and selectedPackage are set from outside, and changes show only after rows are rebound.
 */
package app.chat.adapters

import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.talredor.iquitos.mainapp.R
import app.model.MonitoredApp
import com.google.android.material.checkbox.MaterialCheckBox
import com.talredor.iquitos.mainapp.ui.dialogs.MonitoredAppsSelectorDialog

class MonitoredAppsAdapter(val context: Context?) :RecyclerView.Adapter<MonitoredAppsAdapter.AppViewHolder>(){
    lateinit var apps: List<MonitoredApp>
    /**
     * Empty by default, so no row is marked until it is set to an appId.
     */
    var selectedPackage=""
    var dialog:MonitoredAppsSelectorDialog?=null

    init {
        apps= emptyList()
    }



    /**
     * Callback contract that receives a chosen MonitoredApp and answers with a Boolean.
     */
    interface AppFilter{
        fun onAppSelected(app:MonitoredApp):Boolean

    }

    override fun getItemCount(): Int {
       return apps.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.app_item,parent,false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.nameView.text=apps[position].name
        try {
            // With a null context, appInfo stays null and the icon is cleared rather than set to
            // the default, because the catch branch is never reached.
            val appInfo: PackageItemInfo? = context?.packageManager?.getApplicationInfo(apps[position].appId, PackageManager.GET_META_DATA)
            holder.iconView.setImageDrawable(appInfo?.loadIcon(context?.packageManager))
        } catch (e: PackageManager.NameNotFoundException) {
            // Package is not installed: show the default icon instead
            if (context != null) {
                holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_default_app))
            }
        }
        // Only an exact appId match marks the row; no other comparison is made. A recycled row
        // that was marked before is unmarked.
        holder.checkBox.visibility = if (apps[position].appId==selectedPackage) View.VISIBLE else View.INVISIBLE
        holder.rowView.setOnClickListener(AppClickListener(this,position))

    }




    /**
     * Looks up the four row views once per holder so later binds reuse them without searching
     * again.
     */
    inner class AppViewHolder(view: View) :RecyclerView.ViewHolder(view){
        val nameView: TextView =view.findViewById(R.id.nameView)
        val iconView: ImageView =view.findViewById(R.id.iconView)
        val checkBox: MaterialCheckBox =view.findViewById(R.id.checkBox)
        val rowView: LinearLayout =view.findViewById(R.id.rowView)

    }
}
