/*
 * Wraps a MeasureScope for item measurement. Every density, unit-conversion and layout call is
 * forwarded unchanged to the wrapped scope. At construction it also captures the item snapshot
 * from the ItemContentFactory and creates an empty holder for visible layout items.
 */
package app.core;

import collection.MutableHolder;
import collection.Snapshot;
import functions.Function1;
import lang.ErrorReport;
import layout.AlignmentLine;
import layout.LayoutItem;
import layout.MeasureResult;
import layout.MeasureScope;
import unit.LayoutDirection;

import java.util.List;
import java.util.Map;

public final class MeasureScopeDelegate implements androidx.compose.ui.layout.q_2 {
    public final MeasureScope measureScope;
    public final ItemContentFactory parent;
    /**
     * Read once in the constructor, so later provider results are not seen by this delegate.
     */
    public final ItemsSnapshot snapshot;
    /**
     * Created empty; nothing in this class puts items into it.
     */
    public final MutableHolder<List<LayoutItem>> visibleItems;

    public MeasureScopeDelegate(ItemContentFactory source, MeasureScope measureScope) {
        this.parent = source;
        this.measureScope = measureScope;
        // The provider result is cast to ItemsSnapshot, so a provider returning any other type
        // throws ClassCastException here.
        this.snapshot = (ItemsSnapshot) source.itemProvider.invoke();
        // Snapshot.ensureInitialized runs after the snapshot is read and before the holder is
        // created.
        Snapshot.ensureInitialized();
        this.visibleItems = new MutableHolder<>();
    }

    @Override
    public final long B(float f) {
        // This and each conversion method below return the wrapped scope's answer directly, with
        // no change.
        return this.measureScope.B(f);
    }

    @Override
    public final float F(long j) {
        return this.measureScope.F(j);
    }

    @Override
    public final float I0(int i) {
        return this.measureScope.I0(i);
    }

    @Override
    public final float J0(float f) {
        return this.measureScope.J0(f);
    }

    @Override
    public final float M0() {
        return this.measureScope.M0();
    }

    @Override
    public final long P(float f) {
        return this.measureScope.P(f);
    }

    @Override
    public final float P0(float f) {
        return this.measureScope.P0(f);
    }

    @Override
    public final boolean X() {
        return this.measureScope.X();
    }

    /**
     * Passes width, height, alignment map, alignment-line function and placement block straight to
     * the wrapped scope.
     */
    @Override
    public final MeasureResult X0(int i, int i2, Map map, AlignmentLineFn alignmentLineFn, Function1 function1) {
        return this.measureScope.X0(i, i2, map, alignmentLineFn, function1);
    }

    @Override
    public final long a1(long j) {
        return this.measureScope.a1(j);
    }

    @Override
    public final int e0(float f) {
        return this.measureScope.e0(f);
    }

    @Override
    public final float getDensity() {
        return this.measureScope.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.measureScope.getLayoutDirection();
    }

    @Override
    public final float h0(long j) {
        return this.measureScope.h0(j);
    }

    /**
     * The overload without the alignment-line function, also passed straight through.
     */
    @Override
    public final MeasureResult y0(int i, int i2, Map<AlignmentLine, Integer> map,
            Function1<? super androidx.compose.ui.layout.t_2.a_2, ErrorReport> function1) {
        return this.measureScope.y0(i, i2, map, function1);
    }
}
