/*
 * Formats a message timestamp as a localized date and time in a list item's text view.
 */
package format;

import android.text.format.DateUtils;
import android.widget.TextView;

import bindingadapter.TextViewAdapters;

/**
 * Date setters used by the item bindings.
 */
public final class DateTextAdapters {
    private DateTextAdapters() {
    }

    /** Shows the date and time of a message; 0 (no message) shows nothing. */
    public static void setDate(TextView view, long date) {
        // The stamp is in milliseconds since the epoch, and 0 hands null to
        // TextViewAdapters.setText instead of being formatted as the epoch.
        TextViewAdapters.setText(view, date == 0L ? null : DateUtils.formatDateTime(view.getContext(), date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
    }
}
