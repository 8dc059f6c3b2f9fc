/*
 * A long press shows the view's content description via TooltipHelper, and empty text returns
 * false, leaving the event unconsumed.
 */
package app.tooltip;

import android.view.View;

public final class ContentDescriptionLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return TooltipHelper.showTooltip(view, view.getContentDescription());
    }
}
