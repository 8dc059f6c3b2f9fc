/*
 * Pairs a linear-layout root with a material button, both supplied by the caller; nothing is
 * looked up here.
 */
package app.ui2;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {

  public final LinearLayout rootView;

  public final MaterialButton button;

  public ButtonBarBinding(LinearLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }
}
