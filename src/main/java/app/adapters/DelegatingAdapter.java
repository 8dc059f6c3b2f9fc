/*
 * Wraps one delegate used in three roles: a DataSource when mapping items, an EventListener from
 * which Util.a derives a listener per call, and a ye_2 passed with each af_2 to kb0.d.
 */
package app.adapters;

import app.util.ValueMapper;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;

import data.DataItem;
import data.DataSource;

import yads.af_2;
import yads.kb0;
import yads.mf1;
import yads.ye_2;

public final class DelegatingAdapter implements mf1, EventListener.Factory, ValueMapper {
    public final Object delegate;

    public DelegatingAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object value) {
        // The item is returned unchanged; the cast and getClass call on the delegate throw only if
        // it is null or not a DataSource.
        DataItem source = (DataItem) value;
        ((DataSource) delegate).getClass();
        return source;
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) delegate, call);
    }

    @Override
    public void invoke(Object value) {
        kb0.d((ye_2) delegate, (af_2) value);
    }
}
