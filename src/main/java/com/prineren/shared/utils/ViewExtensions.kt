/*
 * Shorthands that hide a view without keeping its space, or show it.
 */
package com.prineren.shared.utils

import android.view.View

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}
