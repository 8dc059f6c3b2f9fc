/*
 * Lists the two premium screen variants: START_LIKE_PRO and RELAUNCH.
 */
package premium

enum class PremiumScreenType {
    START_LIKE_PRO,
    RELAUNCH
}
