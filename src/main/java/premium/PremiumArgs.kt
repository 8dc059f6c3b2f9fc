/*
 * Holds which premium screen type to show and an optional source.
 */
package premium

data class PremiumArgs(val screenType: PremiumScreenType, val source: String?)
