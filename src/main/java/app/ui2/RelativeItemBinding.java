/*
 * Base for a relative-layout item that shows a MonitoredAppNotificationItem through title,
 * subtitle, detail, price and footer text views. The item data lives in a public field, and
 * setData is left to subclasses. As in the other item bindings here, the constructor passes 0 and
 * null to the data-binding base.
 */
package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.MonitoredAppNotificationItem;

import binding.DataBindingBase;

public abstract class RelativeItemBinding extends DataBindingBase {
    public final RelativeLayout layout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView priceView;
    public final TextView footerView;

    public MonitoredAppNotificationItem data;


    public RelativeItemBinding(View itemview, RelativeLayout layout, TextView titleView, TextView subtitleView, TextView detailView, TextView priceView, TextView footerView) {
        super(itemview,0,null);
        this.layout = layout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.footerView = footerView;
    }

    public abstract void setData(MonitoredAppNotificationItem data);

}
