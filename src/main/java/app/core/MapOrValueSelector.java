/*
 * Two-argument saver function whose id picks the behaviour. Id 0 saves a SaveableRegistry through
 * saveAll, and any other id unwraps a WrappedValue.
 */
package app.core;

import functions.Function2;
import saveable.SaverScope;
import values.WrappedValue;

import java.util.List;
import java.util.Map;

public final class MapOrValueSelector implements Function2 {
    public final int $$id;

    public MapOrValueSelector(int i) {
        this.$$id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        switch (this.$$id) {
            case 0:
                Map<String, List<Object>> map = ((SaveableRegistry) obj2).saveAll();
                // An empty map becomes null, so the caller gets null when nothing was saved.
                return map.isEmpty() ? null : map;
            default:
                return ((WrappedValue) obj2).value;
        }
    }
}
