package com.talredor.iquitos.mainapp;

import G1.b_2;
import G1.e_2;

import databinding.ListItemChatBinding;
import app.ui2.ListItemChatMessageBinding;
import app.ui2.ListItemChatMonitoredAppBinding;
import databinding.ListItemKeywordBinding;
import app.ui2.ListItemKeywordMessageBinding;
import app.ui2.ListItemSavedStatusBinding;
import databinding.RecoveredMediaAudioPlayerControlViewBinding;

import util.TextJoiner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding objects for seven layouts, and lists two further mappers of
 * the same base type.
 */
public class DataBinderMapperImpl extends b_2 {
    /**
     * These codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
     * stay free to mean "not one of these layouts".
     */
    private static final int LAYOUT_LISTITEMCHAT = 1;
    private static final int LAYOUT_LISTITEMCHATMESSAGE = 2;
    private static final int LAYOUT_LISTITEMCHATMONITOREDAPP = 3;
    private static final int LAYOUT_LISTITEMKEYWORD = 4;
    private static final int LAYOUT_LISTITEMKEYWORDMESSAGE = 5;
    private static final int LAYOUT_LISTITEMSAVEDSTATUS = 6;
    private static final int LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW = 7;
    /**
     * Capacity 7 matches the seven puts below. A new layout needs both a constant and a put here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat, LAYOUT_LISTITEMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_message, LAYOUT_LISTITEMCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_monitored_app, LAYOUT_LISTITEMCHATMONITOREDAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_keyword, LAYOUT_LISTITEMKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_keyword_message, LAYOUT_LISTITEMKEYWORDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_saved_status, LAYOUT_LISTITEMSAVEDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recovered_media_audio_player_control_view, LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW);
    }

    @Override
    public final List<b_2> a() {
        // A new list is built on every call, sized for the two entries added.
        ArrayList<b_2> result = new ArrayList<b_2>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talredor.iquitos.core_ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final e_2 b(int layoutId, View view) {
        // An unknown layout id yields 0, so the method returns null rather than throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final java.lang.Object tag = view.getTag();
            // A known layout whose view has no tag is an error here, not a null result.
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_LISTITEMCHAT: {
                    // Only this exact tag, with the _0 suffix, is accepted. Any other tag on a
                    // known layout throws instead of returning null.
                    if ("layout/list_item_chat_0".equals(tag)) {
                        return new ListItemChatBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_chat is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMCHATMESSAGE: {
                    if ("layout/list_item_chat_message_0".equals(tag)) {
                        // Indexes 0 to 2 are read below, so the count passed here must exceed the
                        // highest index used.
                        Object[] bindings = e_2.g(view, 3, null);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialTextView firstText = (MaterialTextView) bindings[1];
                        MaterialTextView secondText = (MaterialTextView) bindings[2];
                        ListItemChatMessageBinding binding = new ListItemChatMessageBinding(view, rootLayout, firstText, secondText);
                        // -1L sets every bit. It is replaced under the binding's lock just before
                        // h() runs.
                        binding.dirtyFlags = -1L;
                        // Only the children handed to the binding have their tags cleared. The
                        // root view is tagged again on the next step under a separate numeric key.
                        binding.rootLayout.setTag(null);
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        // Attaches the binding to its root view
                        view.setTag(2131362165, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.h();
                        return binding;
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_chat_message is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMCHATMONITOREDAPP: {
                    if ("layout/list_item_chat_monitored_app_0".equals(tag)) {
                        Object ids = ListItemChatMonitoredAppBinding.viewsWithIds;
                        // Ten entries, indexes 0 to 9. Only the root and the four text views go to
                        // the binding and have their tags cleared.
                        Object[] bindings = e_2.g(view, 10, ListItemChatMonitoredAppBinding.viewsWithIds);
                        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
                        ImageView imageView = (ImageView) bindings[7];
                        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                        TextView firstText = (TextView) bindings[1];
                        LinearLayout linearLayout = (LinearLayout) bindings[9];
                        Space space = (Space) bindings[5];
                        TextView labelText = (TextView) bindings[8];
                        TextView fourthText = (TextView) bindings[4];
                        TextView secondText = (TextView) bindings[2];
                        TextView thirdText = (TextView) bindings[3];
                        ListItemChatMonitoredAppBinding binding = new ListItemChatMonitoredAppBinding(view, rootLayout, firstText, labelText, fourthText, secondText, thirdText);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        binding.firstText.setTag(null);
                        binding.fourthText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.thirdText.setTag(null);
                        // This is the same key as in the other cases. Changing it in one case
                        // alone would make the cases disagree.
                        view.setTag(2131362165, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.h();
                        return binding;
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_chat_monitored_app is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMKEYWORD: {
                    if ("layout/list_item_keyword_0".equals(tag)) {
                        Object ids = ListItemKeywordBinding.viewsWithIds;
                        Object[] bindings = e_2.g(view, 3, ListItemKeywordBinding.viewsWithIds);
                        MaterialCardView rootCard = (MaterialCardView) bindings[0];
                        ImageView imageView = (ImageView) bindings[2];
                        MaterialTextView textView = (MaterialTextView) bindings[1];
                        ListItemKeywordBinding binding = new ListItemKeywordBinding(view, rootCard, imageView, textView);
                        binding.dirtyFlags = -1L;
                        binding.rootCard.setTag(null);
                        binding.textView.setTag(null);
                        view.setTag(2131362165, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.h();
                        return binding;
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_keyword is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMKEYWORDMESSAGE: {
                    if ("layout/list_item_keyword_message_0".equals(tag)) {
                        // Four entries, indexes 0 to 3, because this layout has a card and three
                        // text views.
                        Object[] bindings = e_2.g(view, 4, null);
                        MaterialCardView rootCard = (MaterialCardView) bindings[0];
                        MaterialTextView firstText = (MaterialTextView) bindings[1];
                        MaterialTextView secondText = (MaterialTextView) bindings[2];
                        MaterialTextView thirdText = (MaterialTextView) bindings[3];
                        ListItemKeywordMessageBinding binding = new ListItemKeywordMessageBinding(view, rootCard, firstText, secondText, thirdText);
                        binding.dirtyFlags = -1L;
                        binding.rootCard.setTag(null);
                        binding.firstText.setTag(null);
                        binding.secondText.setTag(null);
                        binding.thirdText.setTag(null);
                        view.setTag(2131362165, binding);
                        synchronized (binding) {
                            // This layout uses 4L where the others use 2L. Keep the value tied to
                            // its layout rather than copying it between cases.
                            binding.dirtyFlags = 4L;
                        }
                        binding.h();
                        return binding;
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_keyword_message is invalid. Received: "));
                }
                case  LAYOUT_LISTITEMSAVEDSTATUS: {
                    if ("layout/list_item_saved_status_0".equals(tag)) {
                        // This layout and the two below are built from the view alone, with no
                        // child lookup in this class.
                        return new ListItemSavedStatusBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for list_item_saved_status is invalid. Received: "));
                }
                case  LAYOUT_RECOVEREDMEDIAAUDIOPLAYERCONTROLVIEW: {
                    if ("layout/recovered_media_audio_player_control_view_0".equals(tag)) {
                        return new RecoveredMediaAudioPlayerControlViewBinding(view);
                    }
                    throw new java.lang.IllegalArgumentException(TextJoiner.join(tag, "The tag for recovered_media_audio_player_control_view is invalid. Received: "));
                }
            }
        }
        return null;
    }
}
