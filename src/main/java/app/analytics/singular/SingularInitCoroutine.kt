/*
 * Initializes the Singular SDK once a user id is known: it suspends on the manager's
 * userIdProvider, builds a SingularConfig from two string resources with that id as the custom
 * user id, then calls Singular.init with the manager's context.
 */
package app.analytics.singular

import app.R
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig

internal class SingularInitCoroutine(
    private val manager: SingularManager,
) {

    suspend fun initialize() {
        Hg.a_2.a.a("[SingularManager] Starting to fetch userId")
        val userId: String = manager.userIdProvider.fetchUserId()
        Hg.a_2.a.a("[SingularManager] userId fetched, value=$userId")
        val singularConfig: SingularConfig = SingularConfig(
                manager.context.getString(R.string.single_api_key),
                manager.context.getString(R.string.single_secret_key),
        ).withCustomUserId(userId)
        Singular.init(manager.context, singularConfig)
        Hg.a_2.a.a("[SingularManager] SDK initialized successfully")
    }
}
