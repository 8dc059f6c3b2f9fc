/*
 * A second TypeReference to WatcherKeywordDao, the same as the instance type.
 */
package com.talredor.iquitos.warm

import app.data.repository.WatcherKeywordDao
import org.kodein.di.TypeReference

class WatcherKeywordDaoSingletonType : TypeReference<WatcherKeywordDao>()
