/*
 * Contract for building a NamedList from a name and an item list.
 */
package app.model.factory;

import text.NamedList;

import java.util.List;

public interface NamedListFactory {
    NamedList create(String str, List list);
}
