/*
 * Immutable value holding one purchase's sku, token, time and a possibly-null status.
 */
package com.telriro.premiumhelper

import c.b.a.PurchaseStatus

data class ActivePurchaseInfo(
    val sku: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val status: PurchaseStatus?
)
