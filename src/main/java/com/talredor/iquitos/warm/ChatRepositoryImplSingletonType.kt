/*
 * Gives Kodein the ChatRepositoryImpl type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.ChatRepositoryImpl

class ChatRepositoryImplSingletonType : TypeReference<ChatRepositoryImpl>()
