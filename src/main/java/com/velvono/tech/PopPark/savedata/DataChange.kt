/*
 * Wraps a single mutable integer status code with no other state.
 */
package com.velvono.tech.PopPark.savedata

class DataChange(var changsStatus: Int) {
}
