/*
 * Builds the injection bindings for the status saver feature when the injector applies this module
 * to its builder. invoke reads two directories once and shares them between two singleton
 * bindings. One is a StatusRepository tagged "default" and built from the primary directory. The
 * other is StatusSource, served by a DefaultStatusSource built from both directories. Each binding
 * takes the builder's current scope and context type.
 */
package com.talredor.iquitos.status_saver;

import runtime.Checks;
import runtime.LambdaBase;

import java.io.File;

import injection.Injector;
import injection.TypeTokens;

import bindings.BindingScope;
import bindings.SingletonBinding;

import org.kodein.di.ClassTypeToken;
import org.kodein.di.JVMTypeToken;
import org.kodein.di.TypeReference;

import binders.BindingBuilder;

import core.CachedValue;
import core.UnitValue;

import functions.UnaryFunction;

import paths.Directories;

import statuses.DefaultStatusSource;
import statuses.StatusRepository;
import statuses.StatusSource;

public final class StatusSaverKodeinModule extends LambdaBase implements UnaryFunction {

    /**
     * Single shared instance, handed to the injector through
     * StatusSaverInitProvider.statusSaverKey.
     */
    public static final StatusSaverKodeinModule INSTANCE = new StatusSaverKodeinModule();

    public StatusSaverKodeinModule() {
        super(1);
    }

    // Registers the repository and the status source as singletons.
    @Override
    public final Object invoke(Object receiver) {
        // A receiver of the wrong type fails here with ClassCastException, and a null one is
        // rejected by the next check.
        Injector.ModuleBuilder builder = (Injector.ModuleBuilder) receiver;
        Checks.checkParameterNotNull(builder, "$this$$receiver");
        // getDirectory(false) gives the primary directory and getDirectory(true) the secondary
        // one; both factories receive these same File objects.
        final File primaryDirectory = Directories.getDirectory(false);
        final File secondaryDirectory = Directories.getDirectory(true);

        BindingBuilder.TaggedBinder defaultBinder = builder.bindTagged("default", null);
        StatusRepositoryFactory repositoryFactory = new StatusRepositoryFactory(primaryDirectory);
        BindingScope repositoryScope = builder.getScope();
        ClassTypeToken repositoryContextType = builder.getContextType();
        // The empty anonymous subclass keeps StatusRepository as its generic superclass, and
        // getSuperType reads it back so the binding keys on the exact type despite erasure.
        TypeReference<StatusRepository> repositoryReference = new TypeReference<StatusRepository>() {
        };
        CachedValue cache = TypeTokens.cache;
        JVMTypeToken repositoryType = TypeTokens.typeToken(repositoryReference.getSuperType());
        defaultBinder.from(new SingletonBinding<>(repositoryScope, repositoryContextType, repositoryType, null, true,
            repositoryFactory));

        // Requests for StatusSource are answered by the binding below, whose produced type is
        // DefaultStatusSource.
        BindingBuilder.TypedBinder sourceBinder = builder.bindType(TypeTokens.typeToken(new TypeReference<StatusSource>() {
        }.getSuperType()), null, null);
        StatusSourceFactory sourceFactory = new StatusSourceFactory(primaryDirectory, secondaryDirectory);
        BindingScope sourceScope = builder.getScope();
        ClassTypeToken sourceContextType = builder.getContextType();
        JVMTypeToken sourceType = TypeTokens.typeToken(new TypeReference<DefaultStatusSource>() {
        }.getSuperType());
        sourceBinder.with(new SingletonBinding<>(sourceScope, sourceContextType, sourceType, null, true, sourceFactory));

        // The bindings now live in the builder, so the only result returned is the unit value.
        return UnitValue.INSTANCE;
    }
}
