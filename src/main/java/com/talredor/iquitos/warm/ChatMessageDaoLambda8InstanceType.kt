/*
 * Another TypeReference to ChatMessageDao, identical to the other two.
 */
package com.talredor.iquitos.warm

import app.data.repository.ChatMessageDao
import org.kodein.di.TypeReference

class ChatMessageDaoLambda8InstanceType : TypeReference<ChatMessageDao>()
