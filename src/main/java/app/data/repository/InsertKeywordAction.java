/*
 * Inserts one watched keyword through the keyword DAO's insertion adapter and returns the
 * adapter's row id, which insertKeyword casts to Long.
 */
package app.data.repository;

import app.model.WAWatcherKeyword;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class InsertKeywordAction implements Function1 {
    public final WatcherKeywordDaoImpl dao;
    public final WAWatcherKeyword keyword;


    public InsertKeywordAction(WatcherKeywordDaoImpl watcherKeywordDaoImpl, WAWatcherKeyword waWatcherKeyword) {
        this.dao = watcherKeywordDaoImpl;
        this.keyword = waWatcherKeyword;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;

        // A skipped OR IGNORE insert gives -1.
        return this.dao.insertionAdapter.insertAndReturnId(connection, this.keyword);
    }
}
