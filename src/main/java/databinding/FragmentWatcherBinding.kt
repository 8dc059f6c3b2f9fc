package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of the Watcher tab (layout fragment_watcher), looked up by WhatsWatcherFragment.
 */
class FragmentWatcherBinding(
    val root: ConstraintLayout,
    val animationView: LottieAnimationView,
    val learnHowButton: MaterialButton,
    val fab: FloatingActionButton,
    val recyclerView: RecyclerView,
    val shimmerLayout: ShimmerFrameLayout,
    val headingText: TextView,
    val subHeadingText: TextView
)
