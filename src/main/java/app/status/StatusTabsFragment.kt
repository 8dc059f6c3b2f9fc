/*
 * Hosts a two-page pager of status fragments, which is shown only once storage access is settled
 * for the running platform level. onCreateView inflates the layout and checks each required child
 * before it builds the binding. onActivityCreated then picks a route: Tiramisu and above checks
 * the saved document tree directly, R up to below Tiramisu first asks for read permission through
 * StoragePermissions, and older versions ask for write permission. The results come back through
 * onRequestPermissionsResult and onActivityResult. Each one either hides the button and leads to
 * setupTabs, or shows the button with a listener that lets the user try again.
 */
package app.status

import adapters.ViewPagerAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import permissions.dispatcher.PermissionUtils
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.status.fragments.AvailableStatusFragment
import com.talredor.iquitos.mainapp.ui.status.fragments.SavedStatusFragment
import app.ui2.TabPagerBinding
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import app.cleaner.ui.AppSettings
import app.ui.AppUtils
import app.ui.CoroutineFragment
import util.ActivityHelper
import util.SafUtils

class StatusTabsFragment : CoroutineFragment(), KodeinAware {
  /* Properties */

  override val kodein: Kodein by closestKodein()

  /**
   * This is set in onCreateView and cleared in onDestroyView, and it is also read by
   * StoragePermissions; every use dereferences it with !!, so those calls must run only while the
   * view exists.
   */
  var binding: TabPagerBinding? = null

  /**
   * This is computed once when the fragment is constructed; when it is false, onActivityResult
   * ignores every result.
   */
  val isAtLeastR: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

  /* Event Handlers */

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The Tiramisu test must come first because isAtLeastR is also true there; on that level no
    // runtime permission is requested before the folder check, and below R the button text is left
    // as it is.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      binding!!.button.text = getString(R.string.files)
      checkStatusFolderAccess()
    } else if (isAtLeastR) {
      binding!!.button.text = getString(R.string.files)
      StoragePermissions.requestReadStorage(this)
    } else {
      StoragePermissions.requestWriteStorage(this)
    }
  }

  @SuppressLint("NewApi")
  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)

    // Below R the folder-access route is never used, so every result is dropped here.
    if (!isAtLeastR) {
      return
    }

    when (requestCode) {
      REQUEST_CODE_FOLDER_ACCESS -> {
        // A result without data leaves the button and its current listener as they were.
        if (intent == null || intent.data == null) {
          return
        }

        // Only a URI that SafUtils accepts is saved to AppSettings.documentTreeLocation with a
        // persisted read and write grant, which is the value checkStatusFolderAccess reads later.
        if (SafUtils.hasPersistableAccess(requireContext(), intent.data!!)) {
          val documentLocation: String = intent.data!!.toString()
          AppSettings.documentTreeLocation = documentLocation
          requireContext().contentResolver.takePersistableUriPermission(
            intent.data!!,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
          )
          binding!!.button.visibility = View.GONE
          setupTabs()
        } else {
          // For a rejected folder, the button is re-armed with FilePickerButtonListener so the
          // user can choose again.
          AppUtils.showToast(getString(R.string.invalid_status_folder_selected))
          binding!!.button.setOnClickListener(FilePickerButtonListener(this))
          binding!!.button.visibility = View.VISIBLE
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view: View = inflater.inflate(R.layout.tab_pager, container, false)

    // Each required view is looked up in turn; id holds the one that is being checked.
    var id = R.id.button
    val button = ViewBindings.findChildViewById(view, R.id.button) as MaterialButton?
    if (button != null) {
      id = R.id.guideline1
      if (ViewBindings.findChildViewById(view, R.id.guideline1) as Guideline? != null) {
        id = R.id.guideline2
        if (ViewBindings.findChildViewById(view, R.id.guideline2) as Guideline? != null) {
          id = R.id.guideline3
          if (ViewBindings.findChildViewById(view, R.id.guideline3) as Guideline? != null) {
            id = R.id.tabLayout
            val tabs = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabs != null) {
              id = R.id.viewPager
              val pager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager?
              if (pager != null) {
                // The inflated root is cast directly, so a layout whose root is not a
                // ConstraintLayout throws here; the three guidelines are only checked for presence
                // and are not kept in the binding.
                val root = view as ConstraintLayout
                binding = TabPagerBinding(root, button, tabs, pager)
                return root
              }
            }
          }
        }
      }
    }
    // When a lookup fails, id still holds the view being checked, so if only tabLayout is absent
    // the message names R.id.tabLayout.
    val resourceName: String = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, any handler that reaches binding!! throws until onCreateView runs again.
    binding = null
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    when (requestCode) {
      StoragePermissions.REQUEST_WRITE_STORAGE -> {
        // There are three outcomes: a grant shows the tabs; otherwise the button is shown with
        // DualActionClickListener when shouldShowRequestPermissionRationale returns false, and
        // with OpenSettingsClickListener when it returns true.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          binding!!.button.visibility = View.GONE
          setupTabs()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *StoragePermissions.writeStoragePermissions)) {
          binding!!.button.visibility = View.VISIBLE
          binding!!.button.setOnClickListener(DualActionClickListener(this, 0))
        } else {
          binding!!.button.visibility = View.VISIBLE
          binding!!.button.setOnClickListener(OpenSettingsClickListener(this))
        }
      }
      StoragePermissions.REQUEST_READ_STORAGE -> {
        // A read grant leads to the folder check rather than straight to the tabs, matching the
        // route that onActivityCreated takes from R up to below Tiramisu.
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          binding!!.button.visibility = View.GONE
          checkStatusFolderAccess()
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *StoragePermissions.readStoragePermissions)) {
          binding!!.button.visibility = View.VISIBLE
          binding!!.button.setOnClickListener(PermissionDeniedClickListener(this, 0))
        } else {
          binding!!.button.visibility = View.VISIBLE
          binding!!.button.setOnClickListener(RationaleClickListener(this, 0))
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    (activity as? TitleListener)?.setTitle2(getString(R.string.page_status_title))
  }

  /* Overridden Methods */

  override val kodeinContext: KodeinContext<*>
    get() = AnyKodeinContext

  interface TitleListener {
    fun setTitle2(title: String)
  }

  /* Public Methods */

  @SuppressLint("NewApi")
  fun checkStatusFolderAccess() {
    val statusFolderUri = AppSettings.documentTreeLocation
    // Both conditions must hold: a persisted grant for the stored URI, and SafUtils confirming the
    // path is reachable.
    if (SafUtils.hasPersistableAccess(
        requireContext(),
        Uri.parse(statusFolderUri)
      ) && SafUtils.hasAccessToPath(requireContext(), statusFolderUri)
    ) {
      binding!!.button.visibility = View.GONE
      setupTabs()
    } else {
      try {
        // The stored location is cleared so that a rejected tree is not checked again, and the
        // button then offers the picker through FilePickerClickListener.
        AppSettings.documentTreeLocation = ""
        binding!!.button.visibility = View.VISIBLE
        binding!!.button.setOnClickListener(FilePickerClickListener(this))
      } catch (e: ActivityNotFoundException) {
        AppUtils.showToast(getString(R.string.no_file_picker_found))
      }
    }
  }

  fun setupTabs() {
    // A new adapter is built on each call; fragments and titles are filled in parallel, so index 0
    // pairs AvailableStatusFragment with its title and index 1 pairs SavedStatusFragment with its
    // title.
    val pagerAdapter = ViewPagerAdapter(childFragmentManager)

    val availableStatusFragment = AvailableStatusFragment()
    val availableTitle = getString(R.string.page_available)
    val fragments = pagerAdapter.fragments
    fragments.add(availableStatusFragment)
    val titles = pagerAdapter.titles
    titles.add(availableTitle)
    val savedStatusFragment = SavedStatusFragment()
    val savedTitle = getString(R.string.page_saved)
    fragments.add(savedStatusFragment)
    titles.add(savedTitle)
    binding!!.pager.adapter = pagerAdapter
    binding!!.tabs.setupWithViewPager(binding!!.pager)
    // setupWithViewPager creates one tab per adapter page, and the texts are then set again by
    // position; getTabAt returns null when a position has no tab, so ?. skips it.
    binding!!.tabs.getTabAt(0)?.setText(R.string.page_available)
    binding!!.tabs.getTabAt(1)?.setText(R.string.page_saved)

    // Selecting a tab hides the soft keyboard; the other callbacks do nothing.
    binding!!.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        ActivityHelper.hideKeyboard(requireActivity())
      }
    })
  }

  companion object {
    val TAG: String = StatusTabsFragment::class.java.simpleName

    /**
     * This code identifies the folder-picker result in onActivityResult.
     */
    const val REQUEST_CODE_FOLDER_ACCESS = 50101
  }
}
