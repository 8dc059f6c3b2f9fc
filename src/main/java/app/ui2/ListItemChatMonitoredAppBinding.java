package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;

import app.model.MonitoredAppNotificationItem;

import com.talredor.iquitos.mainapp.R;

import format.DateTextAdapters;

/**
 * A kept notification of another app (list_item_chat_monitored_app): title, content, subtext, date,
 * and the title's first character as its avatar.
 */
public final class ListItemChatMonitoredAppBinding extends RelativeItemBinding {

  /** Built by hand on an inflated list_item_chat_monitored_app: its views are looked up by id. */
  public ListItemChatMonitoredAppBinding(View view) {
    super(view, (RelativeLayout) view, view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView),
        view.findViewById(R.id.detailView), view.findViewById(R.id.priceView), view.findViewById(R.id.footerView));
  }

  @Override
  public void setData(MonitoredAppNotificationItem data) {
    this.data = data;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    MonitoredAppNotificationItem item = this.data;
    if (item == null) return;
    titleView.setText(item.title);
    subtitleView.setText(item.content);
    detailView.setText(item.subtext);
    detailView.setVisibility(item.subtext.isEmpty() ? View.GONE : View.VISIBLE);
    DateTextAdapters.setDate(priceView, item.date);
    // The first code point, so an emoji is not split; an empty title shows "*".
    footerView.setText(item.title.isEmpty() ? "*" : new String(Character.toChars(item.title.codePointAt(0))));
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
