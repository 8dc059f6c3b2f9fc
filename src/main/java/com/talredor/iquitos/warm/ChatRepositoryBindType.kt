/*
 * Gives Kodein the full ChatRepository type through a TypeReference subclass.
 */
package com.talredor.iquitos.warm

import org.kodein.di.TypeReference
import app.data.cache.ChatRepository

class ChatRepositoryBindType : TypeReference<ChatRepository>()
