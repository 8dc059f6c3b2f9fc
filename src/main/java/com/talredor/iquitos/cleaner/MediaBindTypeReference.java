/*
 * Captures MediaRepository as a generic supertype for building a type token.
 */
package com.talredor.iquitos.cleaner;

import org.kodein.di.TypeReference;

import repository.MediaRepository;

public final class MediaBindTypeReference extends TypeReference<MediaRepository> {
}
