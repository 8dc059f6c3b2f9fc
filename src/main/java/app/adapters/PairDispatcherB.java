/*
 * Carries a target and an argument into two callbacks. invoke forwards them with an af_2 to kb0.a.
 * onEvent, used as a ListenerSet holder callback, wraps the snapshot and the Connection's details
 * in a Player.PlayerEvent and passes it to the Player together with the stored Request.
 */
package app.adapters;

import control.Request;

import core.Snapshot;

import events.Connection;
import events.Player;

import util.ListenerSet;

import yads.af_2;
import yads.hm1;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class PairDispatcherB implements mf1, ListenerSet.FragmentListenerHolder {
    public final Object arg;
    public final Object target;

    public PairDispatcherB(Object target, Object arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void invoke(Object obj) {
        kb0.a((ye_2) this.target, (hm1) this.arg, (af_2) obj);
    }

    @Override
    public void onEvent(Object obj, Snapshot snapshot) {
        ((Player) obj).handleEvent((Request) this.arg, new Player.PlayerEvent(snapshot, ((Connection) this.target).details));
    }
}
