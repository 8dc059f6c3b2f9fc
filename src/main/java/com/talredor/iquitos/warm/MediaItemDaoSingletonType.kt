/*
 * A second TypeReference to MediaItemDao, identical to MediaItemDaoInstanceType.
 */
package com.talredor.iquitos.warm

import app.data.repository.MediaItemDao
import org.kodein.di.TypeReference

class MediaItemDaoSingletonType : TypeReference<MediaItemDao>()
