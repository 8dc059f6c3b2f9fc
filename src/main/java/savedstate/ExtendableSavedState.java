/*
 * A saved view state that stores named Bundles next to the parent's saved state. Keys map to
 * Bundles in a SimpleArrayMap. writeToParcel and the Parcel constructor must agree on the layout
 * that follows the super state: a count, then a string array of keys, then a typed array of
 * Bundles in the same index order.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

public final class ExtendableSavedState extends AbsSavedState {
  /**
   * The loader-less createFromParcel passes a null ClassLoader to the constructor.
   */
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new Parcelable.ClassLoaderCreator() {

        @Override
        public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
          return new ExtendableSavedState(parcel, loader);
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
          return new ExtendableSavedState(parcel, null);
        }

        @Override
        public final Object[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  public ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // The arrays are pre-sized from the count because readStringArray and readTypedArray fill
    // arrays of the written length.
    final int size = in.readInt();
    final String[] keys = new String[size];
    in.readStringArray(keys);
    final Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);

    // keys[i] is paired with states[i]. This depends on the writer keeping both arrays in the same
    // index order.
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  @Override
  public final String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + '}';
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    final int size = states.size();
    dest.writeInt(size);
    final String[] keys = new String[size];
    final Bundle[] states = new Bundle[size];
    // keyAt and valueAt are read at the same index, which keeps each key next to its Bundle for
    // the reader.
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, 0);
  }
}
