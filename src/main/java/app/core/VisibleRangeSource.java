/*
 * No-argument action with two behaviours by id. Id 0 returns the item count minus the first index
 * from the list's measure source as a Float; for example, 20 items with first index 5 gives 15.0.
 * Any other id returns the stored object cast to its expected type.
 */
package app.core;

import functions.ClickAction;

/** @noinspection unchecked*/
public final class VisibleRangeSource implements ClickAction {
    public final int $$id;
    public final Object $this;

    public VisibleRangeSource(Object obj, int i) {
        this.$$id = i;
        this.$this = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$$id) {
            case 0:
                LazyListState lazyListState = (LazyListState) this.$this;
                return Float.valueOf((float) (lazyListState.measureSource.getItemCount() - lazyListState.measureSource.getFirstIndex()));
            default:
                return (io.ktor.utils.io.f_2) this.$this;
        }
    }
}
