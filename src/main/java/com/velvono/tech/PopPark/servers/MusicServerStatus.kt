package com.velvono.tech.PopPark.servers

/**
 * Posted on EventBus by MusicplayerServer; status 0 says the service is bound.
 */
class MusicServerStatus(var status: Int)
