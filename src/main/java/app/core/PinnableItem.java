/*
 * Reference-counted pin for one list item, identified by key. The first pin adds the item to its
 * registry's activeItems and pins the handle held in state, if there is one; each later pin only
 * raises the count. Release lowers the count, and at zero it removes the item and releases the
 * handle it took. Once ItemDisposer has marked the item disposed, release does nothing.
 */
package app.core;

import checks.Logger;
import layout.PinHandle;
import runtime.MutableState;
import app.room.ComposeStateUtil;

public final class PinnableItem implements PinHandle, PinHandle.Ref, ItemRegistry.Marker {
    public final MutableState holder;
    public final ItemRegistry owner;
    public int pinCount;
    public Ref pinnedHandle;
    /**
     * Starts at -1 and is returned unchanged by getIndex.
     */
    public int index = -1;
    public final Object key;
    public boolean disposed = false;

    public PinnableItem(Object obj, ItemRegistry itemRegistry) {
        this.key = obj;
        this.owner = itemRegistry;
        // Starts as null, so a first pin made before a handle is stored records a null
        // pinnedHandle.
        this.holder = ComposeStateUtil.createState(null);
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final PinnableItem pin() {
        PinHandle.Ref ref;
        if (this.disposed) {
            Logger.illegalState("Pin should not be called on an already disposed item ");
        }
        // Only the step up from zero pins touches the registry and the held handle.
        if (this.pinCount == 0) {
            this.owner.activeItems.add(this);
            PinHandle pinHandle = (PinHandle) this.holder.getValue();
            if (pinHandle != null) {
                ref = pinHandle.pin();
            } else {
                ref = null;
            }
            this.pinnedHandle = ref;
        }
        this.pinCount++;
        return this;
    }

    @Override
    public final void release() {
        if (this.disposed) {
            return;
        }
        // Reports an illegal state when release is called more times than pin.
        if (this.pinCount <= 0) {
            Logger.illegalState("Release should only be called once");
        }
        int i = this.pinCount - 1;
        this.pinCount = i;
        if (i == 0) {
            this.owner.activeItems.remove(this);
            Ref ref = this.pinnedHandle;
            Ref ref2 = ref;
            if (ref != null) {
                ref2.release();
            }
            // Cleared so that the next first pin takes a fresh handle.
            this.pinnedHandle = null;
        }
    }
}
