/*
 * A second TypeReference to MediaRepository, identical to MediaRepositoryBindType.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.MediaRepository

class MediaRepositoryInstanceType : TypeReference<MediaRepository>()
