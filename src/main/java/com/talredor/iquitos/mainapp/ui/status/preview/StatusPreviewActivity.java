/*
 * Shows a list of MediaFile items in a ViewPager2 and wires click listeners on three ImageViews.
 * The constructor sets up the kodein and view model factory delegates and starts mediaFiles at
 * q_2.c. onCreate reads the intent extras, builds the pager adapter and picks which ImageViews are
 * visible from the status type. It then obtains StatusPreviewViewModel and hands a StatusLoadTask
 * to eh0.d. New lists arrive through setMediaFiles, which keeps the activity and adapter on one
 * list; getMediaFile reads that list with a bounds check, and views are kept in viewCache after
 * their first lookup.
 */
package com.talredor.iquitos.mainapp.ui.status.preview;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import c6.eh0;

import previewactions.StatusPreviewClickListener;

import com.google.android.play.core.assetpacks.u_2;

import pager.MediaPreviewPagerAdapter;

import gf.t_2;

import statusviewmodels.StatusPreviewViewModel;
import statusviewmodels.StatusPreviewViewModelFactory;

import statusloading.StatusLoadTask;

import java.util.LinkedHashMap;
import java.util.List;

import lg.f0_2;
import lg.n_2;
import lg.p_2;
import lg.s_2;

import media.MediaFile;

import mf.i;

import base.BaseActivity;

import org.kodein.di.TypeReference;

import statusactions.StatusPreviewBackClickListener;
import statusactions.StatusPreviewOptionClickListener;

import ve.d_2;
import ve.j_2;

import w2.g0_2;

import we.q_2;

public final class StatusPreviewActivity extends BaseActivity implements n_2 {

    /**
     * Delegate whose value o() returns cast to lg.j_2; built in the constructor from d_2.b.
     */
    public final j_2 kodein;

    /**
     * Resolved from the TypeReference's super type with delegatedProperties[1]; onCreate reads it
     * once to build viewModel.
     */
    public final j_2 viewModelFactory;
    public StatusPreviewViewModel viewModel;

    public MediaPreviewPagerAdapter mediaPreviewPagerAdapter;
    /**
     * After setMediaFiles this is the same list object the adapter holds; until then it is q_2.c.
     */
    public List<MediaFile> mediaFiles;
    public String statusName;
    // Set once the pager has been moved to a requested item
    public boolean pageSelected;

    /**
     * Holds the int read from EXTRA_STATUS_TYPE, accessed with delegatedProperties[2] and read
     * through getStatusType.
     */
    public final if_.a_2 statusType;
    /**
     * Maps boxed view ids to views found by findCachedView; entries are never removed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final s_2.a_2 D() {
        return lg.f_2.a;
    }

    @Override
    public final void n() {}

    @Override
    public final lg.j_2 o() {
        return (lg.j_2) this.kodein.getValue();
    }

    public StatusPreviewActivity() {

        this.kodein = d_2.b(new mg.a_2(this));
        TypeReference<StatusPreviewViewModelFactory> type = new StatusPreviewActivity$special$$inlined$instance$default$1();
        // The index passed must match the viewModelFactory entry in delegatedProperties, which the
        // static initializer fills before any instance is built.
        this.viewModelFactory = p_2.a(this, f0_2.a(type.getSuperType())).a(this, delegatedProperties[1]);

        this.statusType = new if_.a_2<>();
        this.mediaFiles = q_2.c;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so statusName and statusType are already set
        // while it runs; with no intent, statusType is never set.
        Intent intent = getIntent();
        if (intent != null) {
            statusName = intent.getStringExtra("EXTRA_STATUS_NAME");
            statusType.setValue(this, delegatedProperties[2], intent.getIntExtra("EXTRA_STATUS_TYPE", 0));
        }
        super.onCreate(savedInstanceState);

        setContentView(2131558448);


        // The adapter starts on whatever mediaFiles holds now and its pageChangeCallback is
        // registered on the pager. The first ImageView is always shown, the second only for status
        // type 1 and the third only for type 0, so any other type hides both; for example, type 1
        // shows the second and hides the third.
        this.mediaPreviewPagerAdapter = new MediaPreviewPagerAdapter(this, mediaFiles);
        ((ViewPager2) findCachedView(2131363542)).setAdapter(this.mediaPreviewPagerAdapter);

        ((ViewPager2) findCachedView(2131363542)).registerOnPageChangeCallback(this.mediaPreviewPagerAdapter.pageChangeCallback);

        ((ImageView)findCachedView(2131362482)).setVisibility(View.VISIBLE);
        ((ImageView)findCachedView(2131362468)).setVisibility(getStatusType() == 1 ? View.VISIBLE : View.GONE);
        ((ImageView)findCachedView(2131362479)).setVisibility(getStatusType() == 0 ? View.VISIBLE : View.GONE);

        ((ImageView)findCachedView(2131362482)).setOnClickListener(new StatusPreviewBackClickListener(this, 1));
        ((ImageView)findCachedView(2131362468)).setOnClickListener(new StatusPreviewOptionClickListener(this, 1));
        ((ImageView)findCachedView(2131362479)).setOnClickListener(new StatusPreviewClickListener(this, 1));

        u_2.b(getAnalytics(), "StatusPrevActiv_onCreate", null, null, 14);

        // viewModel is assigned before the load task below is handed to eh0.d.
        this.viewModel = ViewModelProviders.of(this, (StatusPreviewViewModelFactory) this.viewModelFactory.getValue()).get(StatusPreviewViewModel.class);

        eh0.d(this, null, new StatusLoadTask(this, null), 3);
    }

    public final int getStatusType() {
        return (int)statusType.getValue(this, delegatedProperties[2]);
    }

    /**
     * Returns null for any position outside 0 to size minus one; with three files, positions -1
     * and 3 both give null.
     */
    public final MediaFile getMediaFile(int position) {
        if (position >= 0 && position < mediaFiles.size()) {
            return mediaFiles.get(position);
        }
        return null;
    }

    /**
     * Needs onCreate to have run, since the adapter is created there. The pager moves to
     * currentIndex when it is non-null and either forceIndex is false or no move has happened yet.
     * With forceIndex true only the first such call moves it, while false always moves it, and
     * both set pageSelected.
     */
    public final void setMediaFiles(List<MediaFile> mediaFilesList, Integer currentIndex, boolean forceIndex) {
        mediaFiles = mediaFilesList;

        MediaPreviewPagerAdapter adapter = this.mediaPreviewPagerAdapter;
        // The adapter gets the same list reference, so both sides read one list.
        adapter.mediaFiles = mediaFilesList;
        // Reset the players the adapter keeps per page before showing the new list
        SparseArray<g0_2> players = adapter.players;
        int size = players.size();
        for (int index = 0; index < size; index++) {
            players.valueAt(index).j();
        }
        // Cleared only after each stored player has had j() called.
        adapter.players.clear();
        // Rebinds the pages against the new list before any jump to currentIndex.
        adapter.notifyDataSetChanged();
        if (currentIndex != null && (!forceIndex || !pageSelected) ) {
            ((ViewPager2) findCachedView(2131363542)).setCurrentItem(currentIndex, false);
            pageSelected = true;
        }
    }

    // Looks up a view by id and caches it
    public final View findCachedView(int id) {
        // Ids that are not found are not cached, so a later call looks them up again.
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found == null) {
                return null;
            } else {
                this.viewCache.put(id, found);
                return found;
            }
        } else {
            return view;
        }
    }

    // Property references used by the delegated properties above
    public final static i<Object>[] delegatedProperties;
    static {
        // Order is fixed: 0 kodein, 1 viewModelFactory, 2 statusType, matching the indices the
        // constructor and getStatusType pass.
        i[] tmpArr;
        t_2 arr0 = new t_2(StatusPreviewActivity.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;");
        tmpArr = new i[]{arr0, new t_2(StatusPreviewActivity.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/status/viewmodels/StatusPreviewViewModelFactory;"), new gf.n_2(StatusPreviewActivity.class, "statusType", "getStatusType()I")};
        delegatedProperties = tmpArr;
    }
}
