/*
 * Captures MediaFileSource as a generic supertype for building a type token.
 */
package com.talredor.iquitos.cleaner;

import org.kodein.di.TypeReference;

import repository.MediaFileSource;

public final class MediaSingletonTypeReference extends TypeReference<MediaFileSource> {
}
