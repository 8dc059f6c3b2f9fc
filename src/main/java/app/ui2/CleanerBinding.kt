package app.ui2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.material.button.MaterialButton

/**
 * The views of fragment_cleaner. The listeners' names are the same views: loadingView the shimmer,
 * tvTotalSize the found size, tvItemCount the file count, resultLayout the category list and
 * permissionLayout the access button.
 */
class CleanerBinding(
    override val root: ConstraintLayout,
    val progress: ArcProgress,
    val animView: LottieAnimationView,
    val button: MaterialButton,
    val recycler: RecyclerView,
    val shimmer: ShimmerFrameLayout,
    val storageText: TextView,
    val usedFreeSpaceText: TextView,
    val foundCacheSizeText: TextView
) : ViewBinding {
    val loadingView: ShimmerFrameLayout get() = shimmer
    val tvTotalSize: TextView get() = foundCacheSizeText
    val tvItemCount: TextView get() = usedFreeSpaceText
    val resultLayout: View get() = recycler
    val permissionLayout: View get() = button
}
