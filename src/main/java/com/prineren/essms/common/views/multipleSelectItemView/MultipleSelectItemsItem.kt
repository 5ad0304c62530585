package com.prineren.essms.common.views.multipleSelectItemView

import com.prineren.essms.common.views.mutlipleSelectSpinner.MultipleSelectSpinnerItem

/**
 * What a MultipleSelectItemView offers: the heading, the id reported for "All", the items and the
 * hint of the spinner's search field.
 */
data class MultipleSelectItemsItem(
    val selectionFor: String,
    val allItemsId: String?,
    val items: List<MultipleSelectSpinnerItem>?,
    val searchHintText: String?
)
