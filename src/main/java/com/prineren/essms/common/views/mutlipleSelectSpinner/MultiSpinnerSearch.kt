/*
 * Selection lives on the items themselves. setItems marks at most one item, and the dialog edits a
 * set of checked ids that is written back to the items only when OK is pressed. The text is
 * rebuilt from the selected items after each setItems and each OK, and the listener hears only on
 * OK. Cancelling or dismissing the dialog leaves items and text as they were.
 */
package com.prineren.essms.common.views.mutlipleSelectSpinner

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

/**
 * A searchable multi-select spinner: it shows the picked names, or its hint; a tap opens a dialog
 * whose search field narrows the items by name, and confirming keeps the checked ones.
 */
class MultiSpinnerSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    interface SpinnerListener {
        fun onItemsSelected(items: List<MultipleSelectSpinnerItem>)
    }

    private var items: List<MultipleSelectSpinnerItem> = emptyList()
    private var listener: SpinnerListener? = null

    val selectedIds: List<Long>
        get() = items.filter { it.isSelected }.map { it.id }

    init {
        setOnClickListener { showDialog() }
    }

    /**
     * position is the index of the item picked beforehand, -1 for none.
     */
    fun setItems(items: List<MultipleSelectSpinnerItem>, position: Int, listener: SpinnerListener?) {
        this.items = items
        this.listener = listener
        // Every other item is unselected, so -1 or a position past the end selects none; with
        // three items, position 1 selects only the second.
        items.forEachIndexed { index, item -> item.isSelected = index == position }
        showPicked()
    }

    private fun showPicked() {
        // Names are joined with ", " in list order; with none selected the text is empty and the
        // hint shows.
        text = items.filter { it.isSelected }.joinToString(", ") { it.name }
    }

    fun setHintText(hintText: String?) {
        hint = hintText
    }

    private fun showDialog() {
        // Working copy of the choice, keyed by id so checks survive refiltering; items that share
        // an id are checked and unchecked together.
        val checkedIds = selectedIds.toMutableSet()
        val listView = ListView(context).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        // Rebuilds the adapter for the items whose name contains the query, ignoring case, and
        // restores their checks from checkedIds because positions change with each filter; Maths,
        // Science and Music with "m" show Maths at 0 and Music at 1.
        fun showMatching(query: String) {
            val shown = items.filter { it.name.contains(query, ignoreCase = true) }
            listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_multiple_choice, shown.map { it.name })
            shown.forEachIndexed { index, item -> listView.setItemChecked(index, item.id in checkedIds) }
            // A clicked row is mapped back through the current filter's list, and its new checked
            // state adds or removes that item's id.
            listView.setOnItemClickListener { _, _, index, _ ->
                if (listView.isItemChecked(index)) checkedIds += shown[index].id else checkedIds -= shown[index].id
            }
        }
        val searchField = EditText(context).apply {
            // The search field reuses the spinner's own hint.
            hint = this@MultiSpinnerSearch.hint
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) = showMatching(s.toString())
            })
        }
        // An empty query shows every item when the dialog opens.
        showMatching("")
        AlertDialog.Builder(context)
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(searchField)
                addView(listView)
            })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                items.forEach { it.isSelected = it.id in checkedIds }
                showPicked()
                // Only the selected items are reported, in list order.
                listener?.onItemsSelected(items.filter { it.isSelected })
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
