/*
 * Single-argument function with two behaviours chosen by id. Id 0 checks an index against the
 * list's current item count, launches ScrollToIndexAction on the list's coroutine scope and
 * returns TRUE. Any other id tests whether the stored collection contains the argument.
 */
package app.core;

import checks.Logger;
import coroutines.CoroutineLauncher;
import functions.Function1;
import text.Messages;

import java.util.Collection;

/** @noinspection unchecked*/
public final class ScrollToIndexOrContains implements Function1 {
    public final int $$id;
    public final Object $this;

    public ScrollToIndexOrContains(Object obj, int i) {
        this.$$id = i;
        this.$this = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$id) {
            case 0:
                int intValue = (Integer) obj;
                LazyListState lazyListState = (LazyListState) this.$this;
                ItemsSnapshot itemsSnapshot = lazyListState.itemProvider.invoke();
                // Valid indices run from 0 to count - 1; for example, with 5 items, index 5 is
                // reported as out of bounds [0, 5).
                if (intValue < 0 || intValue >= itemsSnapshot.getItemCount()) {
                    Logger.illegalArgument(Messages.build(intValue, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(itemsSnapshot.getItemCount()).append(')').toString());
                }
                // The check comes first, so the action is launched only after an in-range index
                // has passed it.
                CoroutineLauncher.launch(lazyListState.getCoroutineScope(), null, null, new LazyListState.ScrollToIndexAction(lazyListState, intValue, null), 3);
                return Boolean.TRUE;
            default:
                return Boolean.valueOf(((Collection) this.$this).contains(obj));
        }
    }
}
