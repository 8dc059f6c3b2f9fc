/*
 * Builds a NamedList by wrapping every item of the given list in a NamedEntry that carries the
 * same name, a shared converter and a true flag.
 */
package app.model.factory;

import collect.IterableUtils;

import named.EntryConverter;
import named.NamedEntry;

import text.NamedList;
import text.TextLayoutResult;

import java.util.ArrayList;
import java.util.List;

public final class DefaultNamedListFactory implements NamedListFactory {
    public final EntryConverter converter = new EntryConverter(0);

    @Override
    public NamedList create(String str, List list) {
        // Every failure is caught here, printed and reported as a null return rather than thrown;
        // this includes the empty-name check below and a null name.
        try {
            if (str.length() <= 0) {
                throw new IllegalArgumentException("name cannot be empty");
            }
            Iterable<TextLayoutResult> iterable = list;
            // Initial capacity comes from IterableUtils.sizeOrDefault, with 10 as the fallback.
            ArrayList entries = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
            for (TextLayoutResult item : iterable) {
                entries.add(new NamedEntry(str, this.converter, item, true));
            }
            return new NamedList(entries);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
