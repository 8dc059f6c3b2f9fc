/*
 * Captures the Context type as a Kodein TypeReference, keeping it at runtime.
 */
package com.talredor.iquitos.warm;

import android.content.Context;

import org.kodein.di.TypeReference;

public final class WarmInitProvider$Companion$kodeinModule$1$7$invoke$$inlined$instance$default$1 extends TypeReference<Context> {
}
