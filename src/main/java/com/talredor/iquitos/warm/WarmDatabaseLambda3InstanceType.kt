/*
 * One of six TypeReference classes that all reference WarmDatabase.
 */
package com.talredor.iquitos.warm

import com.talredor.iquitos.warm.data.db.WarmDatabase
import org.kodein.di.TypeReference

class WarmDatabaseLambda3InstanceType : TypeReference<WarmDatabase>()
