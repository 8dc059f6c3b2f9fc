/*
 * Builds the two pages of a cleaner category. The position picks a direction from directions, and
 * FileCategories.directionCategories maps that direction to a label. The label serves both as the
 * page title and as the fragment's argument.
 */
package adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.cleaner.data.FileCategories
import app.cleaner.files.ChatDirection
import com.talredor.iquitos.mainapp.ui.cleaner.fragments.CleanerFilesFragment

/**
 * The two tabs of a cleaner category, Received and Sent, each a CleanerFilesFragment of the category
 * label (e.g. "Images").
 */
class CleanerPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val title: String
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * This order fixes the tabs: position 0 is Received and position 1 is Sent.
     */
    private val directions = listOf(ChatDirection.RECEIVED, ChatDirection.SENT)

    override fun getCount(): Int = directions.size

    /**
     * A new fragment is created only when the fragment manager holds none for this position.
     */
    override fun getItem(position: Int): Fragment =
        CleanerFilesFragment.newInstance(title, FileCategories.directionCategories[directions[position]])

    override fun getPageTitle(position: Int): CharSequence? = FileCategories.directionCategories[directions[position]]
}
