/*
 * Captures the MonitoredAppDao type as a Kodein TypeReference for runtime use.
 */
package com.talredor.iquitos.warm;

import org.kodein.di.TypeReference;

import dao.MonitoredAppDao;

public final class WarmInitProvider$Companion$kodeinModule$1$6$invoke$$inlined$instance$default$2 extends TypeReference<MonitoredAppDao> {
}
