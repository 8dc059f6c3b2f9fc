package app.ui2;

import android.text.format.DateUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.model.WAChatMessage;

import bindingadapter.TextViewAdapters;

import com.google.android.material.textview.MaterialTextView;
import com.talredor.iquitos.mainapp.R;

/**
 * One message of a chat: its text as title, its time as subtitle; a deleted message says so in
 * the subtitle and is tinted.
 */
public final class ListItemChatMessageBinding extends ConstraintItemBinding {

    public ListItemChatMessageBinding(View view) {
        super(view, (ConstraintLayout) view, view.findViewById(R.id.titleView), view.findViewById(R.id.subtitleView));
    }

    @Override
    protected final void executeBindings() {
        WAChatMessage data = this.data;
        TextViewAdapters.setText(titleView, data != null ? data.text : null);
        if (data == null) {
            TextViewAdapters.setText(subtitleView, null);
            return;
        }
        String time = DateUtils.formatDateTime(getRoot().getContext(), data.date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
        TextViewAdapters.setText(subtitleView, data.isDeleted
                ? time + " · " + getRoot().getContext().getString(R.string.message_deleted_mark) : time);
        layout.setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                data.isDeleted ? R.color.chat_message_deleted_bg : R.color.chat_message_bg));
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void setData(WAChatMessage data) {
        this.data = data;
        notifyChange();
        requestRebind();
    }
}
