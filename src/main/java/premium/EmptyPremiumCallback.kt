/*
 * A callback that ignores every loading, success and error state.
 */
package premium

class EmptyPremiumCallback : PremiumUiDelegate.Callback<Any?> {
    override fun onError() = Unit

    override fun onLoading() = Unit

    override fun onSuccess(t: Any?) = Unit
}
