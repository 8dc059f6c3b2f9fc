/*
 * Opens HelpActivity and checks its expandable FAQ list: nine groups from the NFC permission title
 * to the "other" title, with the second answer naming the app. The last answer carries a single
 * SupportEmailSpan over the text "here.", and clicking it starts an ACTION_SENDTO intent with a
 * mailto URI. A second test checks that the Up item finishes the screen.
 */
package com.talredor.iquitos.mainapp.ui

import android.content.Intent
import android.widget.ExpandableListView
import app.chat.adapters.HelpExpandableListAdapter
import app.help.SupportEmailSpan
import com.talredor.iquitos.mainapp.R
import com.talredor.iquitos.mainapp.ui.help.HelpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {

    @Test
    fun listsTheFaqAndItsLastAnswerLinksToSupportMail() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.expandable_list)
        val adapter = list.expandableListAdapter as HelpExpandableListAdapter
        assertEquals(9, adapter.groupCount)
        assertEquals(activity.getString(R.string.help_title_permission_nfc), adapter.getGroup(0))
        assertEquals(activity.getString(R.string.help_title_other), adapter.getGroup(8))
        // The answers are read through the adapter's groups, whose text holds the spans checked
        // below.
        assertTrue(adapter.groups[1].text.toString().contains(activity.getString(R.string.app_name)))

        val last = adapter.groups[8].text
        // single() fails if the last answer carries no span or more than one.
        val span = last.getSpans(0, last.length, SupportEmailSpan::class.java).single()
        assertEquals("here.", last.substring(last.getSpanStart(span), last.getSpanEnd(span)))
        // The span's click is called directly with the list as its view, and the started intent is
        // then read from the activity's shadow.
        span.onClick(list)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
    }

    @Test
    fun upLeavesTheScreen() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        // android.R.id.home is the id the action bar gives its Up button.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
