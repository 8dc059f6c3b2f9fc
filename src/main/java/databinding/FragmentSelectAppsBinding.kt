package databinding

import android.widget.RelativeLayout

/** Views of the intro's app selection slide. */
class FragmentSelectAppsBinding(val root: RelativeLayout, val appListSelector: AppListSelectorBinding)
