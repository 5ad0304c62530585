/*
 * A compound view that lets the user pick either "all" of some kind of item or a chosen subset
 * from a searchable multi-select spinner. initialize must run first. It stores the id that stands
 * for all items, labels both radio buttons from selectionFor and wires the radio group. Choosing
 * "all" hides the spinner row and notifies the listener, and choosing the other button shows the
 * row. setItems can replace the spinner's items later. getSelectedIds reads the radio state to
 * return either the all-items id or the spinner's selected ids.
 */
package com.prineren.essms.common.views.multipleSelectItemView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.prineren.essms.R
import com.prineren.essms.common.views.mutlipleSelectSpinner.MultiSpinnerSearch
import com.prineren.essms.common.views.mutlipleSelectSpinner.MultipleSelectSpinnerItem
import com.prineren.shared.utils.makeGone
import com.prineren.shared.utils.makeVisible

class MultipleSelectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as root, so the layout's children join this LinearLayout, and every
     * later findViewById call searches them.
     */
    private val view: View =
        View.inflate(context, R.layout.multiple_selection_item_view, this)
    /**
     * Falls back to "-1" when initialize gets no item or no allItemsId, and is returned by
     * getSelectedIds whenever "all" is checked.
     */
    private var allItemsId: String = "-1"

    fun initialize(item: MultipleSelectItemsItem?, listener: MultiSpinnerSearch.SpinnerListener?, allItemsSelectedListener: MultipleSelectItemViewListeners?) {
        allItemsId = item?.allItemsId ?: "-1"
        val allRadioBtn: RadioButton =
            view.findViewById(R.id.multiple_selection_item_all_radioBtn)
        allRadioBtn.text = "All ${item?.selectionFor}"

        val specificRadioButton: RadioButton =
            view.findViewById(R.id.multiple_selection_items_radioBtn)
        specificRadioButton.text = "Selected ${item?.selectionFor}"

        val multipleSelectTextView: TextView =
            view.findViewById(R.id.multiple_selection_item_for_tv)
        multipleSelectTextView.text = item?.selectionFor


        val radioGrp: RadioGroup = view.findViewById(R.id.multiple_selection_item_radioGroup)

        // The listener reacts only to later changes, so the row's visibility at initialize time is
        // whatever the layout set.
        radioGrp.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.multiple_selection_item_all_radioBtn -> {
                    val multiSelectionItemsLL: LinearLayout = view.findViewById(R.id.multiple_selection_items_ll)
                    multiSelectionItemsLL.makeGone()
                    if (allItemsSelectedListener != null ){
                        // Takes the id from the item again rather than from the stored field, with
                        // the same "-1" fallback.
                        allItemsSelectedListener.onAllItemsRadioBtnSelected(item?.allItemsId ?: "-1")
                    }
                }
                // Showing the subset row notifies no listener, so callers learn the picked ids
                // only through getSelectedIds or the spinner listener.
                R.id.multiple_selection_items_radioBtn -> {
                    val multiSelectionItemsLL: LinearLayout = view.findViewById(R.id.multiple_selection_items_ll)
                    multiSelectionItemsLL.makeVisible()
                }
            }
        }

        // The spinner gets items here only when the item carries a list, and setItems can supply
        // them afterwards.
        if (item?.items != null) {
            val multiSpinnerSearch: MultiSpinnerSearch =
                view.findViewById(R.id.multiple_selection_items_spinner)
            multiSpinnerSearch.setItems(item.items, -1, listener)
        }

        val multiSpinnerSearch: MultiSpinnerSearch =
            view.findViewById(R.id.multiple_selection_items_spinner)

        // The hint is set whether or not items were loaded.
        multiSpinnerSearch.setHintText(item?.searchHintText)

    }

    /**
     * Replaces the spinner's items with the same second argument initialize uses.
     */
    fun setItems(items: List<MultipleSelectSpinnerItem>, listener: MultiSpinnerSearch.SpinnerListener?) {
        val multiSpinnerSearch: MultiSpinnerSearch =
            view.findViewById(R.id.multiple_selection_items_spinner)
        multiSpinnerSearch.setItems(items, -1, listener)
    }

    /**
     * Implemented by callers that need to react at once when the "all" button is chosen, and given
     * the all-items id.
     */
    interface MultipleSelectItemViewListeners {
        fun onAllItemsRadioBtnSelected(allItemsId: String)
    }

    /**
     * For example, with "all" checked this returns the stored id, and with the subset chosen and
     * spinner ids 3 and 7 selected it returns "3,7".
     */
    fun getSelectedIds() : String {
        val allRadioBtn: RadioButton =
            view.findViewById(R.id.multiple_selection_item_all_radioBtn)
        return if (allRadioBtn.isChecked){
            allItemsId
        } else {
            val multiSpinnerSearch: MultiSpinnerSearch =
                view.findViewById(R.id.multiple_selection_items_spinner)
            multiSpinnerSearch.selectedIds.joinToString(",")
        }
    }
}
