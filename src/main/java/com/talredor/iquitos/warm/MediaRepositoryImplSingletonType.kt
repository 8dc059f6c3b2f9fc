/*
 * Gives Kodein the MediaRepositoryImpl type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.MediaRepositoryImpl

class MediaRepositoryImplSingletonType : TypeReference<MediaRepositoryImpl>()
