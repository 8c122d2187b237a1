/*
 * An observable type with no members of its own beyond BaseObservable.
 */
package com.velvono.tech.PopPark.home;

import android.databinding.BaseObservable;

public class PlayerChoseModule extends BaseObservable {
}
