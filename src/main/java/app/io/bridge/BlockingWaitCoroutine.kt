/*
 * Wraps the single suspending call channel.g(1) for ChannelInputStream.
 */
package app.io.bridge

internal class BlockingWaitCoroutine(
    private val channel: io.ktor.utils.io.f_2,
) {
    suspend fun waitForChannel() {
        channel.g(1)
    }
}
