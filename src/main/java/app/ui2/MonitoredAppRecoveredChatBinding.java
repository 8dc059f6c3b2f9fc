/*
 * Carries the views of the monitored-app notification screen so that its code reaches them by
 * field. There is no inflate or bind step here: the caller looks up every view and passes it to
 * the constructor. All fields are final, so the binding refers to the same views for its whole
 * life.
 */
package app.ui2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The other app's notification list (monitored_app_recovered_chat): empty-state animation and
 * texts, the refresh and clear buttons, the list and its loading shimmer.
 */
public final class MonitoredAppRecoveredChatBinding {
  public final ConstraintLayout root;
  public final LottieAnimationView animationView;
  public final MaterialButton refreshButton;
  public final MaterialButton clearChats;
  public final RecyclerView chatList;
  public final ShimmerFrameLayout shimmerView;
  public final TextView swipeRefreshInfoTextView;
  public final TextView swipeRefreshTitleTextView;

  /**
   * Takes the views in the same order as the fields and checks none of them, so it stores whatever
   * it is given, null included.
   */
  public MonitoredAppRecoveredChatBinding(ConstraintLayout root, LottieAnimationView animationView,
      MaterialButton refreshButton, MaterialButton clearChats, RecyclerView chatList,
      ShimmerFrameLayout shimmerView, TextView swipeRefreshInfoTextView, TextView swipeRefreshTitleTextView) {
    this.root = root;
    this.animationView = animationView;
    this.refreshButton = refreshButton;
    this.clearChats = clearChats;
    this.chatList = chatList;
    this.shimmerView = shimmerView;
    this.swipeRefreshInfoTextView = swipeRefreshInfoTextView;
    this.swipeRefreshTitleTextView = swipeRefreshTitleTextView;
  }
}
