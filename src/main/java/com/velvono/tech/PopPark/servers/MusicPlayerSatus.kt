/*
 * Pairs a mutable integer status code with a seek time that starts at zero.
 */
package com.velvono.tech.PopPark.servers

class MusicPlayerSatus(var mps: Int) {

    var seekTime: Int = 0
}
