/*
 * An item a MultiSpinnerSearch offers; that spinner sets isSelected in place.
 */
package com.prineren.essms.common.views.mutlipleSelectSpinner

class MultipleSelectSpinnerItem(val id: Long, val name: String, var isSelected: Boolean = false)
