// Stand-in for Play Billing's BillingResult (the billing library is not served); only its type is
// named here, by app/ui2/ResultHolder.java. Nothing is bought in this build.
package com.android.billingclient.api

/**
 * This class has no members, whereas the billing library's BillingResult carries a response code
 * and a debug message.
 */
class BillingResult
