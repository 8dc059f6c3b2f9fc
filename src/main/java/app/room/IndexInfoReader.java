package app.room;

import builders.ListBuilder;

import closeables.CloseableUtil;

import collections.CollectionOps;
import collections.CollectionsKt;
import collections.Comparisons;
import collections.ExtensionLists;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IndexInfoReader {

    /**
     * Reads the rows of a foreign key list pragma, sorted.
     */
    public static final List<ForeignKeyWithSequence> readForeignKeys(SqlStatement stmt) {
        int idIdx = StatementColumns.columnIndexOf(stmt, "id");
        int seqIdx = StatementColumns.columnIndexOf(stmt, "seq");
        int fromIdx = StatementColumns.columnIndexOf(stmt, "from");
        int toIdx = StatementColumns.columnIndexOf(stmt, "to");
        ListBuilder builder = ExtensionLists.newListBuilder();
        while (stmt.step()) {
            // ids and sequence numbers from the pragma are small, so narrowing to int is safe
            builder.add(new ForeignKeyWithSequence((int) stmt.getLong(idIdx), (int) stmt.getLong(seqIdx),
                    stmt.getText(fromIdx), stmt.getText(toIdx)));
        }
        return CollectionOps.sorted(ExtensionLists.build(builder));
    }

    /**
     * Reads index information for the given index name.
     *
     * @param connection The connection to the SQLite database.
     * @param name The name of the index to read information for.
     * @param unique Whether the index is unique.
     *
     * @return The index, or {@code null} if the necessary columns are missing in the result set.
     */
    public static final TableInfo.Index readIndex(SqlConnection connection, String name, boolean unique) {
        SqlStatement stmt = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        // Labeled block: breaking out of it skips building the index and falls through to the
        // close-and-return-null path at the end.
        missingColumns: {
            TableInfo.Index index;
            try {
                int oseq = StatementColumns.columnIndexOf(stmt, "seqno");
                int ocid = StatementColumns.columnIndexOf(stmt, "cid");
                int oname = StatementColumns.columnIndexOf(stmt, "name");
                int odesc = StatementColumns.columnIndexOf(stmt, "desc");
                if (oseq == -1 || ocid == -1 || oname == -1 || odesc == -1) {
                    break missingColumns;
                }
                // Both maps are keyed by seqno, so each column name stays paired with its
                // direction; a repeated seqno would overwrite the earlier entry.
                LinkedHashMap columns = new LinkedHashMap<>();
                LinkedHashMap orders = new LinkedHashMap<>();
                while (stmt.step()) {
                    // index_xinfo reports the rowid with a negative cid, and the rowid is not a
                    // named table column.
                    if ((int) stmt.getLong(ocid) < 0) {
                        continue; // do not include rowid
                    }
                    int seq = (int) stmt.getLong(oseq);
                    String columnName = stmt.getText(oname);
                    // Any positive desc value gives DESC, and zero gives ASC; for example, desc=1
                    // yields "DESC".
                    String order = stmt.getLong(odesc) > 0L ? "DESC" : "ASC";
                    columns.put(seq, columnName);
                    orders.put(seq, order);
                }
                Iterable columnEntries = (Iterable) columns.entrySet();
                // Sorting the entries by seqno puts names in index key order whatever the row
                // order was; for example, seqnos 1 and 0 with names b and a give [a, b].
                Iterable sortedColumns = (Iterable) CollectionOps.sortedWith(new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return Comparisons.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
                    }
                }, columnEntries);
                ArrayList columnNames = new ArrayList<>(CollectionsKt.sizeOrDefault(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columnsList = CollectionOps.toList(columnNames);
                Iterable orderEntries = (Iterable) orders.entrySet();
                // Directions go through the same seqno sort, so ordersList[i] is the direction of
                // columnsList[i].
                Iterable sortedOrders = (Iterable) CollectionOps.sortedWith(new Comparator() {
                    @Override
                    public final int compare(Object first, Object second) {
                        return Comparisons.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
                    }
                }, orderEntries);
                ArrayList orderNames = new ArrayList<>(CollectionsKt.sizeOrDefault(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List ordersList = CollectionOps.toList(orderNames);
                index = new TableInfo.Index(name, unique, columnsList, ordersList);
            } catch (Throwable e) {
                // On failure the throwable is passed to closeFinally while the statement is
                // closed, then rethrown unchanged.
                try {
                    throw e;
                } finally {
                    CloseableUtil.closeFinally(stmt, e);
                }
            }
            // Reached once all rows have been read and the index object exists.
            CloseableUtil.closeFinally(stmt, null);
            return index;
        }
        // Reached only through the missing-columns break.
        CloseableUtil.closeFinally(stmt, null);
        return null;
    }
}
