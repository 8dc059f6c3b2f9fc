/*
 * Runs a three-page onboarding flow on top of IntroActivityBase: a welcome slide, an app-selection
 * page and a permissions slide. onCreate configures a PermissionRequester, observes an
 * IntroViewModel's state, adds the pages to the inherited adapter and sets up the back and next
 * buttons. Back steps to the previous page; from the first page it sets result 0 and lets the
 * dispatcher continue. finishIntro stores false in the intro preference, opens MainActivity with
 * "from_splash" set to true and closes this activity.
 */
package com.talredor.iquitos.mainapp.ui.intro;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import util.ListUtils;

import onboarding.IntroActivityBase;

import introflow.IntroCallback;
import introflow.IntroObserver;
import introflow.IntroViewModel;

import com.talredor.iquitos.mainapp.ui.MainActivity;
import com.telriro.permissions.PermissionRequester;

import slides.IntroAdapter;
import slides.IntroPage;
import slides.IntroSlide;

import tooltips.TooltipListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import setup.IntroPrefs;
import setup.OverlayPermissionAction;
import setup.PermissionCallback;
import setup.PermissionList;
import setup.StoragePermissionAction;

public class AppIntroActivity extends IntroActivityBase {
  public static final int DEFAULT_POSITION = 0;
  
  /**
   * Assigned once onCreate has set up the requester, and null before that.
   */
  public PermissionRequester permissionRequester;

  public AppIntroActivity() {
    new LinkedHashMap();
  }

  public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
    @Override
    public final void handleOnBackPressed() {
        // Any page after the first moves back one page and consumes the press. On page 0 the
        // result is RESULT_CANCELED (0), and the callback disables itself before dispatching again
        // so that it does not catch the same press.
        if (pager.getCurrentItem() > 0) {
            goToPage(pager.getCurrentItem() - 1);
        } else {
            AppIntroActivity.this.setResult(0);
            setEnabled(false);
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
  };
  
  @Override
  public final void finishIntro() {
       // The delegate is written with the first entry of IntroPrefs.properties as its property.
       // This happens before MainActivity is started.
       IntroPrefs.introShown.setValue(IntroPrefs.properties[0], false);
       Intent splashIntent = new Intent(this, MainActivity.class);
       splashIntent.putExtra("from_splash", true);
       startActivity(splashIntent);
       finish();
  }
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // restoring is cleared before super.onCreate, so the base class's creation runs with it false.
    restoring = false;
    int orientation = getResources().getConfiguration().orientation;
    // A current orientation of 1 (portrait) requests screen orientation 1 (portrait). Landscape
    // (2) or undefined (0) requests 0 (landscape), which locks the intro to the orientation it
    // opened in.
    setRequestedOrientation(orientation != 0 && orientation == 1 ? 1 : 0);

    super.onCreate(savedInstanceState);
    getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    ArrayList<String> permissions = PermissionList.permissions;
    // The requester's fields are all set before it is stored, so permissionRequester is never seen
    // half-configured.
    PermissionRequester requester = new PermissionRequester(this);
    requester.g = StoragePermissionAction.INSTANCE;
    requester.f = new PermissionCallback(this);
    requester.h = OverlayPermissionAction.INSTANCE;
    permissionRequester = requester;
    IntroViewModel introViewModel = (IntroViewModel) new ViewModelProvider(this).get(IntroViewModel.class);
    // The observer receives both this activity and the view model. Because observe is tied to this
    // activity's lifecycle, updates arrive only while the activity is at least started.
    introViewModel.state.observe(this, new IntroObserver(this, introViewModel));

    IntroPage[] pages = new IntroPage[3];
    IntroSlide.Builder welcomeSlide = new IntroSlide.Builder();
    welcomeSlide.background = 2131099807;
    welcomeSlide.backgroundDark = 2131099808;
    Bundle welcomeArguments = new Bundle();
    // The welcome slide's fragment reads its layout from these argument keys. 0 is passed as the
    // theme resource.
    welcomeArguments.putInt("com.heinrichreimersoftware.materialintro.SimpleFragment.ARGUMENT_LAYOUT_RES", 2131558519);
    welcomeArguments.putInt("com.heinrichreimersoftware.materialintro.SimpleFragment.ARGUMENT_THEME_RES", 0);
    Fragment welcomeFragment = new IntroSlide.SlideFragment();
    welcomeFragment.setArguments(welcomeArguments);
    welcomeSlide.fragment = welcomeFragment;
    if (welcomeSlide.background == 0) {
      throw new IllegalArgumentException("You must set at least a fragment and background.");
    }
    pages[0] = new IntroSlide(welcomeSlide);

    // The middle page is a fragment that is itself an IntroPage, so it goes into the array
    // directly instead of through IntroSlide.Builder.
    pages[1] = new IntroSelectAppsFragment();
    IntroSlide.Builder permissionSlide = new IntroSlide.Builder();
    permissionSlide.background = 2131099752;
    permissionSlide.backgroundDark = 2131099755;
    permissionSlide.fragment = new IntroPermissionsFragment();
    if (permissionSlide.background == 0) {
      throw new IllegalArgumentException("You must set at least a fragment and background.");
    }
    pages[2] = new IntroSlide(permissionSlide);

    // Adds each page once and refreshes the pager when the activity is ready.
    for (IntroPage page : (List<IntroPage>) ListUtils.toList(pages)) {
      IntroAdapter slideAdapter = this.adapter;
      boolean added;
      // A page already in the adapter is not added again. Only a successful add notifies the
      // adapter and marks the page as added.
      if (slideAdapter.pages.contains(page)) {
        added = false;
      } else {
        added = slideAdapter.pages.add(page);
        if (added) {
          slideAdapter.notifyDataSetChanged();
        }
      }
      // Once the base is initialized, the pager is re-bound to the changed adapter and moved back
      // to the saved currentPosition, because setting the adapter again can change the page. The
      // UI refresh calls run unless shouldSkipUpdate returns true.
      if (added && initialized) {
        int position = this.currentPosition;
        pager.setAdapter(this.adapter);
        pager.setCurrentItem(position);
        if (shouldSkipUpdate()) {
          continue;
        }
        updateBackground();
        updateButtons();
        updateIndicator();
        updateTitle();
        updateSystemBars();
      }
    }
    // 0 is View.VISIBLE, so both buttons are shown. backButtonMode is set before updateButtons so
    // that the refreshed buttons use it.
    buttonBack.setVisibility(0);
    buttonNext.setVisibility(0);
    backButtonMode = 1;
    // A long press on next is handled by a TooltipListener built from a string resource id.
    buttonNext.setOnLongClickListener(new TooltipListener(2131886525));
    updateButtons();
    updateButtonVisibility();
    IntroCallback callback = new IntroCallback(this);
    // The callback joins the base class's navigationBlockedListeners. It is added last, after the
    // pages and buttons are in place.
    navigationBlockedListeners.add(callback);
  }

  /**
   * A one-method callback that receives the selected page's position.
   */
  public static interface OnPageSelectedListener {
    void onPageSelected(int position);
  }
}
