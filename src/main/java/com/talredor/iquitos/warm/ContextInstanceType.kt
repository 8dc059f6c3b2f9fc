/*
 * Gives Kodein the Android Context type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import android.content.Context
import org.kodein.di.TypeReference

class ContextInstanceType : TypeReference<Context>()
