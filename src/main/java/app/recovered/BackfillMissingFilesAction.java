/*
 * Walks a list of media items and asks ContentCache to re-create each item whose file is absent or
 * zero bytes long, passing the item's full name, type and source. The instance holds the context
 * and the list. create copies both into a new instance bound to the given continuation, and invoke
 * runs that copy's invokeSuspend. That body returns G_2.a after every item has been checked.
 */
package app.recovered;

import Hd.G_2;

import android.content.Context;

import app.model.WAMediaItem;

import java.io.File;
import java.util.List;

import media.ContentCache;

import rf.E_2;

@Nd.e_2(c = "com.talredor.iquitos.mainapp.ui.warm.fragments.RecoveredMediasFragment$backfillMissingMediaFiles$2", f = "RecoveredMediasFragment.kt", l = {}, m = "invokeSuspend")
public final class BackfillMissingFilesAction extends Nd.i_2 implements Wd.p_2 {
    public final List<WAMediaItem> files;
    public final Context context;

    public BackfillMissingFilesAction(Context context, List<WAMediaItem> files, Ld.e_2 continuation) {
        super(2, continuation);
        this.files = files;
        this.context = context;
    }

    @Override
    public final Ld.e_2<G_2> create(Object obj, Ld.e_2<?> continuation) {
        return (Ld.e_2<G_2>) (Ld.e_2) new BackfillMissingFilesAction(this.context, this.files, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BackfillMissingFilesAction) (Object) create((E_2) scope, (Ld.e_2) continuation)).invokeSuspend(G_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Hd.r_2.b(obj);
        // Re-creates media files that are missing or empty on disk
        for (WAMediaItem waMedia : this.files) {
            File resolveFile = waMedia.resolveFile();
            // A file that exists but has length 0 counts as missing, while a file of 12 bytes is
            // left alone.
            if (!resolveFile.exists() || resolveFile.length() == 0) {
                ContentCache.ensureCached(this.context, waMedia.fullName, waMedia.type, waMedia.source);
            }
        }
        return G_2.a;
    }
}
