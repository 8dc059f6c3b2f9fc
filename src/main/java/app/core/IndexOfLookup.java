/*
 * Finds a key's position by taking a fresh snapshot from the LazyListState's item provider and
 * comparing each key with equals, in index order.
 */
package app.core;

import functions.Function1;

public final class IndexOfLookup implements Function1 {
    public final LazyListState this$0;

    public IndexOfLookup(LazyListState lazyListState) {
        this.this$0 = lazyListState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = obj;
        ItemsSnapshot itemsSnapshot = this.this$0.itemProvider.invoke();
        int itemCount = itemsSnapshot.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (itemsSnapshot.getKey(i).equals(obj2)) {
                return Integer.valueOf(i);
            }
        }
        // No match, including an empty snapshot, gives -1; with duplicate keys, the first index
        // wins.
        return -1;
    }
}
