/*
 * No-argument action that reads the item spacing from the LazyListState's measure source again on
 * each call.
 */
package app.core;

import functions.ClickAction;

public final class ScrollStateReader implements ClickAction {
    public final LazyListState this$0;

    public ScrollStateReader(LazyListState lazyListState) {
        this.this$0 = lazyListState;
    }

    @Override
    public final Object invoke() {
        return this.this$0.measureSource.getItemSpacing();
    }
}
