/*
 * Declares internal functions with empty bodies, one on the companion and one per instance.
 */
package com.velvono.tech.PopPark.base.ui

class sss {

    companion object
    {
        internal fun ss()
        {

        }
    }

    internal fun sss()
    {

    }
}
