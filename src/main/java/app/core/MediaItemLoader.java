package app.core;

import converters.CategoryConverters;
import converters.DirectionConverters;
import app.data.repository.MediaItemDaoImpl;
import data.SQLiteConnection;
import data.SQLiteStatement;
import functions.Function1;
import app.model.MediaCategory;
import app.model.MessageDirection;
import app.model.WAMediaItem;
import saveable.PreferenceGetter;
import app.room.Clock2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** @noinspection unchecked*/
public final class MediaItemLoader implements Function1 {
    public final int $$id;
    public final Object $this;

    public MediaItemLoader(Object obj, int i) {
        this.$$id = i;
        this.$this = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$id) {
            // Listed first, but handles every id other than 0 and 1: loads all rows of
            // media_items.
            default:
                SQLiteConnection connection = (SQLiteConnection) obj;
                MediaItemDaoImpl mediaItemDaoImpl = (MediaItemDaoImpl) this.$this;
                String str = "select * from media_items";
                SQLiteStatement prepare = connection.prepare(str);
                try {
                    // Column positions are looked up by name once, so the column order in the
                    // table does not matter.
                    int columnIndex = Clock2.columnIndex(prepare, "id");
                    int columnIndex2 = Clock2.columnIndex(prepare, "full_name");
                    int columnIndex3 = Clock2.columnIndex(prepare, "type");
                    int columnIndex4 = Clock2.columnIndex(prepare, "created_at");
                    int columnIndex5 = Clock2.columnIndex(prepare, "is_recovered");
                    int columnIndex6 = Clock2.columnIndex(prepare, "source");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        // id and full_name may be NULL. type, created_at, is_recovered and source
                        // are read without a null check.
                        Long valueOf = prepare.isNull(columnIndex) ? null : Long.valueOf(prepare.getLong(columnIndex));
                        String text = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                        MediaCategory fromInt = CategoryConverters.fromInt((int) prepare.getLong(columnIndex3));
                        long j = prepare.getLong(columnIndex4);
                        boolean z = true;
                        // Any nonzero value counts as recovered, so 2 gives true.
                        if (((int) prepare.getLong(columnIndex5)) == 0) {
                            z = false;
                        }
                        MessageDirection fromInt2 = DirectionConverters.fromInt((int) prepare.getLong(columnIndex6));
                        arrayList.add(new WAMediaItem(valueOf, text, fromInt, j, z, fromInt2));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement even when a read or a converter throws.
                    prepare.close();
                }
            case 0:
                PreferenceGetter getter = (PreferenceGetter) this.$this;
                // Without a parent store, every value counts as saveable.
                return getter != null ? Boolean.valueOf(getter.canSave(obj)) : Boolean.TRUE;
            case 1:
                // Keeps only elements that are also in the captured collection, and returns
                // whether the list changed.
                return Boolean.valueOf(((List) obj).retainAll((Collection) this.$this));
        }
    }
}
