/*
 * Readable state that holds an index range around a start index inside a MutableState with a
 * structural policy.
 */
package app.core;

import ranges.BufferUtils;
import ranges.IndexRange;
import runtime.MutableState;
import runtime.ReadableState;
import runtime.StructuralPolicy;

public final class ScrollPositionState implements ReadableState {
    public final MutableState positionState;
    public int pageIndex;

    public ScrollPositionState(int startIndex) {
        // Rounds down to a multiple of 30, then spans 100 below to 130 above, floored at 0; for
        // example, start 75 gives 60 and then range(0, 190).
        int i = startIndex / 30 * 30;
        IndexRange range = BufferUtils.range(Math.max(i - 100, 0), i + 130);
        StructuralPolicy policy = StructuralPolicy.INSTANCE;
        this.positionState = new MutableState<>(range, policy);
        // pageIndex keeps the start index before rounding.
        this.pageIndex = startIndex;
    }

    @Override
    public final Object getValue() {
        return (IndexRange) this.positionState.getValue();
    }

    public static final class Marker {
    }
}
