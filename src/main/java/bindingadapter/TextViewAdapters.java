/*
 * Helpers that write text to views only when the text changes.
 */
package bindingadapter;

import android.widget.TextView;

/**
 * Text setters used by the item bindings.
 */
public final class TextViewAdapters {
    private TextViewAdapters() {
    }

    /** Sets the text unless it is already shown; null shows nothing. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // contentEquals compares characters only. Styled text that matches what is shown is
        // therefore not set again; for example, "Hi" with bold spans over a plain "Hi".
        if (text != null && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
