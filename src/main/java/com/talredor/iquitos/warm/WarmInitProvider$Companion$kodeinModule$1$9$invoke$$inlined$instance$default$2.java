/*
 * Captures the RestrictedMediaDao type as a Kodein TypeReference for runtime use.
 */
package com.talredor.iquitos.warm;

import org.kodein.di.TypeReference;

import dao.RestrictedMediaDao;

public final class WarmInitProvider$Companion$kodeinModule$1$9$invoke$$inlined$instance$default$2 extends TypeReference<RestrictedMediaDao> {
}
