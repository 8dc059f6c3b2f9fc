/*
 * Gives Kodein the full RestrictedMediaDao type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import app.data.repository.RestrictedMediaDao
import org.kodein.di.TypeReference

class RestrictedMediaDaoInstanceType : TypeReference<RestrictedMediaDao>()
