/*
 * Backs a tabbed pager with two parallel lists: addPage appends a fragment and its title together,
 * so getItem and getPageTitle read the same index and getCount follows the page list.
 */
package app.chat.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.CoroutineFragment

class FragmentTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    val pages = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    fun addPage(fragment: CoroutineFragment, title: String) {
        pages.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
