package com.selravo.im.core.realm

import com.selravo.im.core.realm.table.Conversation
import com.selravo.im.core.realm.table.Message
import com.selravo.im.core.realm.table.User

import io.realm.annotations.RealmModule

/*
 * applicationModule
 */
@RealmModule(classes = [Conversation::class, Message::class,User::class])
class AppModule
