// Stand-in for the premium SDK's configuration keys of its support mailer (SDK internals, not served).
package app.analytics

object SupportConfigKeys {
    const val PH_SUPPORT_EMAIL = "support_email"
    const val PH_SUPPORT_VIP_EMAIL = "support_email_vip"
}
