/*
 * Registers the warm module's types with a Kodein builder when invoke receives that builder as its
 * single argument. The database comes first, then each DAO, repository and the media manager, each
 * paired with its own creator singleton. DAO and database blocks get a registrar from
 * receiver.d(null, null). Repository and manager blocks call receiver.f with a token for the
 * interface and then bind a token built from the matching Impl class. Every token comes from an
 * anonymous TypeReference, so the full generic type survives to runtime.
 */
package com.talredor.iquitos.warm;

import com.talredor.iquitos.warm.data.db.WarmDatabase;

import dao.ChatMessageDao;
import dao.MediaItemDao;
import dao.MonitoredAppDao;
import dao.RestrictedMediaDao;
import dao.WatcherKeywordDao;

import gf.l_2;

import lg.f0_2;

import og.n_2;
import og.p_2;
import og.x;

import org.kodein.di.ClassTypeToken;
import org.kodein.di.JVMTypeToken;
import org.kodein.di.TypeReference;

import ve.m_2;

// Builder of the "warm" module: registers the database, its DAOs, the repositories and the media manager.
public final class KodeinBindings extends l_2 implements ff.l_2 {

    /**
     * WarmInitProvider passes this shared instance, under the name "warm", to build its
     * warmModule.
     */
    public static final KodeinBindings INSTANCE = new KodeinBindings();

    public KodeinBindings() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so passing anything other than an lg.j_2.b_2
        // throws ClassCastException before anything is registered.
        lg.j_2.b_2 receiver = (lg.j_2.b_2) obj;
        // Each database or DAO block asks for a fresh registrar and hands it exactly one x.
        pg.c_2.a_2 registrar = receiver.d(null, null);
        WarmDatabaseCreator scope = WarmDatabaseCreator.INSTANCE;
        n_2 owner = receiver.b();
        ClassTypeToken classToken = receiver.a();
        // The empty anonymous subclass keeps WarmDatabase as its generic supertype. getSuperType
        // reads it back, and f0_2.a yields the JVMTypeToken that goes into x.
        TypeReference<WarmDatabase> typeRef = new TypeReference<WarmDatabase>() {
        };
        ve.j_2 kotlinType = f0_2.a_5;
        JVMTypeToken jvmToken = f0_2.a(typeRef.getSuperType());
        // Every block except the manager builds x the same way: owner, class token, JVM token,
        // null, true and the creator singleton for that type.
        registrar.a(new x<>(owner, classToken, jvmToken, null, true, scope));

        registrar = receiver.d(null, null);
        WatcherKeywordDaoCreator scope1 = WatcherKeywordDaoCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken1 = receiver.a();
        TypeReference<WatcherKeywordDao> typeRef1 = new TypeReference<WatcherKeywordDao>() {
        };
        JVMTypeToken jvmToken1 = f0_2.a(typeRef1.getSuperType());
        registrar.a(new x<>(owner, classToken1, jvmToken1,
                null, true, scope1));

        // The key token is made from the WatcherKeywordRepository interface, while the token bound
        // below is made from WatcherKeywordRepositoryImpl. The interface and the concrete class
        // must therefore stay in step.
        pg.c_2.b_2 binding = receiver.f(f0_2.a(new TypeReference<repository.WatcherKeywordRepository>() {
        }.getSuperType()), null, null);
        WatcherKeywordRepositoryCreator scope2 = WatcherKeywordRepositoryCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken2 = receiver.a();
        TypeReference<repository.WatcherKeywordRepositoryImpl> typeRef2 =
                new TypeReference<repository.WatcherKeywordRepositoryImpl>() {
        };
        JVMTypeToken jvmToken2 = f0_2.a(typeRef2.getSuperType());
        binding.a(new x<>(owner, classToken2, jvmToken2, null, true, scope2));

        registrar = receiver.d(null, null);
        MediaItemDaoCreator scope3 = MediaItemDaoCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken3 = receiver.a();
        TypeReference<MediaItemDao> typeRef3 = new TypeReference<MediaItemDao>() {
        };
        JVMTypeToken jvmToken3 = f0_2.a(typeRef3.getSuperType());
        registrar.a(new x<>(owner, classToken3, jvmToken3,
                null, true, scope3));

        registrar = receiver.d(null, null);
        MonitoredAppDaoCreator scope4 = MonitoredAppDaoCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken4 = receiver.a();
        TypeReference<MonitoredAppDao> typeRef4 = new TypeReference<MonitoredAppDao>() {
        };
        JVMTypeToken jvmToken4 = f0_2.a(typeRef4.getSuperType());
        registrar.a(new x<>(owner, classToken4, jvmToken4,
                null, true, scope4));

        // This block is keyed by the MediaItemRepository interface and bound to the
        // MediaItemRepositoryImpl token, the same as the other repositories.
        binding = receiver.f(f0_2.a(new TypeReference<repository.MediaItemRepository>() {
        }.getSuperType()), null, null);
        MediaItemRepositoryCreator scope5 = MediaItemRepositoryCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken5 = receiver.a();
        TypeReference<repository.MediaItemRepositoryImpl> typeRef5 =
                new TypeReference<repository.MediaItemRepositoryImpl>() {
        };
        JVMTypeToken jvmToken5 = f0_2.a(typeRef5.getSuperType());
        binding.a(new x<>(owner, classToken5, jvmToken5, null, true, scope5));

        // MediaItemManager is keyed by its interface, and the Impl token is what gets bound.
        binding = receiver.f(f0_2.a(new TypeReference<manager.MediaItemManager>() {
        }.getSuperType()), null, null);
        MediaItemManagerCreator scope6 = MediaItemManagerCreator.INSTANCE;
        ClassTypeToken classToken6 = receiver.a();
        TypeReference<manager.MediaItemManagerImpl> typeRef6 = new TypeReference<manager.MediaItemManagerImpl>() {
        };
        JVMTypeToken jvmToken6 = f0_2.a(typeRef6.getSuperType());

        // Unlike every other block, no owner is fetched here. The bound value is a p_2 built only
        // from the class token, the JVM token and the creator.
        binding.a(new p_2<>(classToken6, jvmToken6, scope6));

        registrar = receiver.d(null, null);
        RestrictedMediaDaoCreator scope7 = RestrictedMediaDaoCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken7 = receiver.a();
        TypeReference<RestrictedMediaDao> typeRef7 = new TypeReference<RestrictedMediaDao>() {
        };
        JVMTypeToken jvmToken7 = f0_2.a(typeRef7.getSuperType());
        registrar.a(new x<>(owner, classToken7, jvmToken7,
                null, true, scope7));

        // The restricted-media repository is keyed by its interface, like the others.
        binding = receiver.f(f0_2.a(new TypeReference<repository.RestrictedMediaRepository>() {
        }.getSuperType()), null, null);
        RestrictedMediaRepositoryCreator scope8 = RestrictedMediaRepositoryCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken8 = receiver.a();
        TypeReference<repository.RestrictedMediaRepositoryImpl> typeRef8 =
                new TypeReference<repository.RestrictedMediaRepositoryImpl>() {
        };
        JVMTypeToken jvmToken8 = f0_2.a(typeRef8.getSuperType());
        binding.a(new x<>(owner, classToken8, jvmToken8,
                null, true, scope8));

        registrar = receiver.d(null, null);
        ChatMessageDaoCreator scope9 = ChatMessageDaoCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken9 = receiver.a();
        TypeReference<ChatMessageDao> typeRef9 = new TypeReference<ChatMessageDao>() {
        };
        JVMTypeToken jvmToken9 = f0_2.a(typeRef9.getSuperType());
        registrar.a(new x<>(owner, classToken9, jvmToken9,
                null, true, scope9));

        // This chat repository is the last registration and follows the same interface-to-Impl
        // pattern.
        binding = receiver.f(f0_2.a(new TypeReference<repository.ChatMessageRepository>() {
        }.getSuperType()), null, null);
        ChatMessageRepositoryCreator scope10 = ChatMessageRepositoryCreator.INSTANCE;
        owner = receiver.b();
        ClassTypeToken classToken10 = receiver.a();
        TypeReference<repository.ChatMessageRepositoryImpl> typeRef10 =
                new TypeReference<repository.ChatMessageRepositoryImpl>() {
        };
        JVMTypeToken jvmToken10 = f0_2.a(typeRef10.getSuperType());
        binding.a(new x<>(owner, classToken10, jvmToken10,
                null, true, scope10));

        // Returns the shared m_2.a value, so the registrations reach the caller only through the
        // calls made on receiver.
        return m_2.a;
    }
}
