/*
 * Maps an index to the CacheNode whose range holds it. It checks the node returned last before
 * searching the buckets list.
 */
package app.core;

import checks.Logger;
import lists.NodeList;
import text.Messages;

public final class NodeCache<T> {
    public CacheNode<? extends T> last;
    public final NodeList<CacheNode<T>> buckets = new NodeList<>(new CacheNode[16]);
    public int size;

    public final CacheNode<T> findNode(int i) {
        // Valid indices are 0 to size - 1.
        if (i < 0 || i >= this.size) {
            Logger.indexOutOfBounds(Messages.build(i, "Index ", ", size ").append(this.size).toString());
        }
        CacheNode cVar = this.last;
        if (cVar != null) {
            int i3 = cVar.start;
            // A hit needs start <= i < start + count; for example, start 10 and count 5 covers 10
            // to 14.
            if (i < cVar.count + i3 && i3 <= i) {
                return cVar;
            }
        }
        NodeList nodeList = this.buckets;
        int findIndexByKey = CommonUtils.findIndexByKey(i, nodeList);
        CacheNode node = (CacheNode) nodeList.content[findIndexByKey];
        // The found node is kept, so repeated lookups within one range skip the search.
        this.last = node;
        return node;
    }
}
