/*
 * Binds a restricted media entry's id and full name into an insert into restricted_media.
 */
package app.data.repository;

import androidx.room.EntityInsertAdapter;
import app.model.RestrictedMedia;
import androidx.sqlite.SQLiteStatement;

public final class RestrictedMediaInsertionAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        RestrictedMedia entityObj = (RestrictedMedia) entity;

        Long id = entityObj.mediaId;
        // A null id or full name is stored as SQL NULL.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        String fullName = entityObj.fullName;
        if (fullName == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, fullName);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an entry that conflicts with a stored row on a unique or primary key
        // replace that row, rather than fail the batch.
        return "INSERT OR REPLACE INTO `restricted_media` (`id`,`full_name`) VALUES (?,?)";
    }

    public RestrictedMediaInsertionAdapter() {
    }
}
