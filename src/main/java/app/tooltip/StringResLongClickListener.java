/*
 * A long press resolves the stored string resource through the view's context and shows it via
 * TooltipHelper, which returns false for empty text.
 */
package app.tooltip;

import android.view.View;

public final class StringResLongClickListener implements View.OnLongClickListener {

    public final int stringResId;

    public StringResLongClickListener(int stringResId) {
        this.stringResId = stringResId;
    }

    @Override
    public boolean onLongClick(View view) {
        final CharSequence text = view.getContext().getString(this.stringResId);
        return TooltipHelper.showTooltip(view, text);
    }
}
