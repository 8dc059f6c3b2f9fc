// Stand-in for the ad SDK's banner view (not served): an empty view that shows no ad.
package com.telriro.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PhShimmerBannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
