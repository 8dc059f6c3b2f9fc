package databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView

/** The main screen: drawer, content container, drawer menu, content layout and toolbar. */
class ActivityMainBinding(
    val root: DrawerLayout,
    val drawerLayout: DrawerLayout,
    val fragmentContainer: FrameLayout,
    val navigationView: NavigationView,
    val contentLayout: ConstraintLayout,
    val toolbar: MaterialToolbar
)
