/*
 * Captures the WarmDatabase type as a Kodein TypeReference, keeping it at runtime.
 */
package com.talredor.iquitos.warm;

import com.talredor.iquitos.warm.data.db.WarmDatabase;

import org.kodein.di.TypeReference;

public final class WarmInitProvider$Companion$kodeinModule$1$10$invoke$$inlined$instance$default$1 extends TypeReference<WarmDatabase> {
}
