/*
 * Handler.Callback whose kind picks the target: kind 0 hands the message to a pf1, and any other
 * kind treats the message as a signal to flush a ListenerSet. In the flush case it reads the set's
 * listeners, listener and state, and resets each holder's builder and needsSync flag as it
 * delivers.
 */
package app.adapters;

import android.os.Handler;
import android.os.Message;

import core.Snapshot;

import java.util.Iterator;

import util.ListenerSet;

import yads.pf1;

public final class HandlerDispatcherA implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerDispatcherA(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return ((pf1) this.target).a(message);
            default:
                // Flush pending events of every live listener, stopping early when the state says so.
                ListenerSet listenerSet = (ListenerSet) this.target;
                Iterator it = listenerSet.listeners.iterator();
                while (it.hasNext()) {
                    ListenerSet.ListenerHolder listenerHolder = (ListenerSet.ListenerHolder) it.next();
                    // Released holders are skipped, and holders with nothing marked since the last
                    // flush get no snapshot.
                    if (!listenerHolder.released && listenerHolder.needsSync) {
                        Snapshot snapshot = listenerHolder.builder.build();
                        // A fresh builder is installed before onEvent is called, so anything added
                        // during the callback goes into the next snapshot, not the one being
                        // delivered.
                        listenerHolder.builder = new Snapshot.Builder();
                        listenerHolder.needsSync = false;
                        Object obj = listenerHolder.key;
                        listenerSet.listener.onEvent(obj, snapshot);
                    }
                    // The state is checked after each holder, skipped or not, so the first holder
                    // is always considered before any early stop.
                    if (listenerSet.state.isFull()) {
                        break;
                    }
                }
                // Returning true tells the Handler the message is handled.
                return true;
        }
    }
}
