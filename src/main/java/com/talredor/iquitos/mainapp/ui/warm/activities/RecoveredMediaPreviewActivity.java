/*
 * Extends MediaPreviewBaseActivity with delete, share and save actions enabled. After the base
 * setup, onCreate reads an optional media id from the intent and passes an event name to u_2.b
 * with getAnalytics(). It then gets RecoveredMediasViewModel through the injected factory and
 * hands a RecoveredMediaLoadTask to eh0.d. getRecoveredMediaItem reads the base class's mediaItems
 * by position.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import c6.eh0;

import com.google.android.play.core.assetpacks.u_2;

import mediapreview.MediaPreviewBaseActivity;

import gf.t_2;

import java.util.LinkedHashMap;

import warmtasks.RecoveredMediaLoadTask;

import lg.f0_2;
import lg.p_2;

import media.MediaItem;

import mf.i;

import warmviewmodels.RecoveredMediasViewModel;
import warmviewmodels.RecoveredMediasViewModelFactory;

import org.kodein.di.TypeReference;

import ve.j_2;

import warmdata.RecoveredMediaItem;

public final class RecoveredMediaPreviewActivity extends MediaPreviewBaseActivity {

    public final j_2 viewModelFactory;
    public RecoveredMediasViewModel viewModel;
    /**
     * Null when there is no intent, or when the extra was absent or -1.
     */
    public Long mediaId;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    // Property references used by the delegated properties above
    public static final i<Object>[] delegatedProperties;

    static {
        // Index 0 is the one the constructor passes for viewModelFactory.
        i[] properties = new i[]{new t_2(RecoveredMediaPreviewActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/warm/viewmodels/RecoveredMediasViewModelFactory;")};
        delegatedProperties = properties;
    }

    public RecoveredMediaPreviewActivity() {
        TypeReference<RecoveredMediasViewModelFactory> type = new RecoveredMediaPreviewActivity$special$$inlined$instance$default$1();
        this.viewModelFactory = p_2.a(this, f0_2.a(type.getSuperType())).a(this, delegatedProperties[0]);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        if (intent != null) {
            // -1 marks a missing extra and becomes null; no extra gives null, while 42 stays 42.
            mediaId = intent.getLongExtra("EXTRA_MEDIA_ID", -1L);
            if (mediaId != null && mediaId == -1) {
                mediaId  = null;
            }
        }


        u_2.b(this.getAnalytics(), "RecMediaPrevAct_onCreate", null, null, 14);

        // viewModel is assigned before the load task is handed to eh0.d.
        this.viewModel = ViewModelProviders.of(this, (RecoveredMediasViewModelFactory) this.viewModelFactory.getValue()).get(RecoveredMediasViewModel.class);


        eh0.d(this, null, new RecoveredMediaLoadTask(this, null), 3);
    }

    /**
     * All three action hooks return true for this screen.
     */
    @Override
    public final boolean showDeleteAction() {
        return true;
    }

    @Override
    public final boolean showShareAction() {
        return true;
    }

    @Override
    public final boolean showSaveAction() {
        return true;
    }

    /**
     * Returns null for positions outside the list, and for items that are not RecoveredMediaItem
     * instances.
     */
    public final RecoveredMediaItem getRecoveredMediaItem(int position) {
        if (position < 0 || position >= mediaItems.size()) {
            return null;
        }
        MediaItem item = mediaItems.get(position);
        return item instanceof RecoveredMediaItem ? (RecoveredMediaItem) item : null;
    }

    // Looks up a view by id and caches it
    @Override
    public final View findCachedView(int id) {
        // A missing view is returned as null and is not cached.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view == null) {
                return null;
            } else {
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }
}
