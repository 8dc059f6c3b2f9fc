/*
 * Each invocation builds a new ApiClient over a new HttpClient.
 */
package engine.provider

import api.ApiClient
import io.ktor.client.HttpClient

class EngineProvider : () -> ApiClient {
    override fun invoke(): ApiClient {
        return ApiClient(HttpClient())
    }
}
