/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.velvono.tech.PopPark.savedata;

public class SaveData {
}
