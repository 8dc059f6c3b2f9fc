/*
 * Captures the WatcherKeywordDao type as a Kodein TypeReference for runtime use.
 */
package com.talredor.iquitos.warm;

import org.kodein.di.TypeReference;

import dao.WatcherKeywordDao;

public final class WarmInitProvider$Companion$kodeinModule$1$9$invoke$$inlined$instance$default$1 extends TypeReference<WatcherKeywordDao> {
}
