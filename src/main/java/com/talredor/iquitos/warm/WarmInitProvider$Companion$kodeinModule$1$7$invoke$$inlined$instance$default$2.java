/*
 * Captures the MediaItemRepository type as a Kodein TypeReference, keeping it at runtime.
 */
package com.talredor.iquitos.warm;

import org.kodein.di.TypeReference;

import repository.MediaItemRepository;

public final class WarmInitProvider$Companion$kodeinModule$1$7$invoke$$inlined$instance$default$2 extends TypeReference<MediaItemRepository> {
}
