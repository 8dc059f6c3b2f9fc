/*
 * Captures MediaRepositoryImpl as a generic supertype for building a type token.
 */
package com.talredor.iquitos.cleaner;

import org.kodein.di.TypeReference;

import repository.MediaRepositoryImpl;

public final class MediaInstanceTypeReference extends TypeReference<MediaRepositoryImpl> {
}
