/*
 * One VIP package row as shown: date, name and price text.
 */
package com.velvono.tech.PopPark.vip.finally_vip

class VipPayPackage(var date: String, var packageName: String, var price: String)
