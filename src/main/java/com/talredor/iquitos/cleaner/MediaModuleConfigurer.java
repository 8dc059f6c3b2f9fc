/*
 * Adds two bindings to a dependency-injection module builder, and both depend on one media folder
 * on external storage. On first use it picks between two candidate folders by modification time
 * and caches the choice in MediaDirCache, so later invocations reuse it. The chosen folder goes
 * into a factory paired with the MediaFileSource type token. It also goes into a second factory
 * registered under the MediaRepository token and paired with the MediaRepositoryImpl token.
 */
package com.talredor.iquitos.cleaner;

import android.os.Build;
import android.os.Environment;

import gf.k_2;
import gf.l_2;

import java.io.File;

import lg.f0_2;
import lg.j_2;

import media.MediaDirCache;

import og.n_2;
import og.x;

import org.kodein.di.ClassTypeToken;
import org.kodein.di.JVMTypeToken;

import pg.c_2;

import ve.m_2;

public final class MediaModuleConfigurer extends l_2 implements ff.l_2 {

    public static final MediaModuleConfigurer INSTANCE = new MediaModuleConfigurer();

    public MediaModuleConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        c_2.a_2 directBinder;
        MediaDirSingletonFactory singletonFactory;
        n_2 scope;
        j_2.b_2 builder = (j_2.b_2)receiver;
        k_2.f(builder, "$this$$receiver");
        // Use the media folder modified most recently; on Android 11+ the scoped folder wins a tie
        if (MediaDirCache.mediaDir == null) {
            File media = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media");
            File mediaNew = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media");
            // A folder's time is the latest of its own lastModified and its direct children's;
            // subfolders are not descended. A missing folder yields 0 and a null listing, treated
            // as no children.
            long timeMedia = media.lastModified();
            File[] listed = media.listFiles();
            File[] files = listed == null ? new File[0] : listed;
            int count = files.length;

            File child;
            for(int index = 0; index < count; ++index) {
                child = files[index];
                if (child.lastModified() > timeMedia) {
                    timeMedia = child.lastModified();
                }
            }
            long timeMediaNew = mediaNew.lastModified();
            listed = mediaNew.listFiles();
            files = listed == null ? new File[0] : listed;
            count = files.length;

            for(int index = 0; index < count; ++index) {
                child = files[index];
                if (child.lastModified() > timeMediaNew) {
                    timeMediaNew = child.lastModified();
                }
            }
            // Example: times 400 and 500 pick the scoped folder on any version, and 500 and 400
            // pick the legacy one. A tie at 500 picks the scoped folder on API 30+ but the legacy
            // one below. If neither folder exists, both times are 0 and the version check decides.
            MediaDirCache.mediaDir = timeMedia <= timeMediaNew && (timeMediaNew > timeMedia || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? mediaNew : media;
        }

        File mediaDir = MediaDirCache.mediaDir;
        k_2.c(mediaDir);

        directBinder = builder.d("default", null);
        // Both factories receive the same folder object, so the two bindings share one location.
        singletonFactory = new MediaDirSingletonFactory(mediaDir);
        scope = builder.b();
        ClassTypeToken contextType = builder.a();
        ve.j_2 typeTokenField = f0_2.a_5;
        directBinder.a(new x(scope, contextType, f0_2.a(new MediaSingletonTypeReference().getSuperType()), null, true, singletonFactory));
        c_2.b_2 typeBinder = builder.f(f0_2.a((new MediaBindTypeReference()).getSuperType()), null, null);
        MediaDirBindingFactory bindingFactory = new MediaDirBindingFactory(mediaDir);
        n_2 bindingScope = builder.b();
        ClassTypeToken bindingContextType = builder.a();
        JVMTypeToken createdType = f0_2.a((new MediaInstanceTypeReference()).getSuperType());
        typeBinder.a(new x(bindingScope, bindingContextType, createdType, null, true, bindingFactory));
        return m_2.a;
    }

}
