/*
 * Registers a LiveData observer tied to the activity's lifecycle and returns without suspending.
 */
package com.talredor.iquitos.mainapp.ui.status.preview

import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the preview its list (available or saved, as the activity's statusType says) and opens it
 * once at the status that was tapped, found by name.
 */
class StatusLoadCoroutine(val activity: StatusPreviewActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.getStatuses(activity.statusType).observe(activity) { list ->
            val start = list.indexOfFirst { it.name == activity.statusName }
            activity.updateMediaList(list, if (start >= 0) start else null, true)
        }
    }
}
