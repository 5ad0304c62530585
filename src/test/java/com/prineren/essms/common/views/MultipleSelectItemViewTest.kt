/*
 * Exercises MultipleSelectItemView with its two radio buttons and its search spinner, checking
 * labels, the item list's visibility, what the listeners receive and the id string getSelectedIds
 * returns. Choosing All reports the configured all-items id. Choosing Selected shows the list, and
 * the spinner dialog then picks items whose ids come back joined with commas. New items clear the
 * picks, and with no all-items id, All reports "-1".
 */
package com.prineren.essms.common.views

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import com.prineren.essms.R
import com.prineren.essms.common.views.multipleSelectItemView.MultipleSelectItemView
import com.prineren.essms.common.views.multipleSelectItemView.MultipleSelectItemsItem
import com.prineren.essms.common.views.mutlipleSelectSpinner.MultiSpinnerSearch
import com.prineren.essms.common.views.mutlipleSelectSpinner.MultipleSelectSpinnerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MultipleSelectItemViewTest {
    /**
     * Last values the two listeners received, checked after each action.
     */
    private var allItemsId: String? = null
    private var picked: List<String>? = null

    private val spinnerListener = object : MultiSpinnerSearch.SpinnerListener {
        override fun onItemsSelected(items: List<MultipleSelectSpinnerItem>) {
            picked = items.map { it.name }
        }
    }

    private val allListener = object : MultipleSelectItemView.MultipleSelectItemViewListeners {
        override fun onAllItemsRadioBtnSelected(allItemsId: String) {
            this@MultipleSelectItemViewTest.allItemsId = allItemsId
        }
    }

    /**
     * Depth-first search for the first view of a type, used to reach the dialog's search field and
     * list, which have no ids.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this) else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    @Test
    fun allOrPickedItemsGiveTheSelectedIds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = MultipleSelectItemView(activity)
        activity.setContentView(view)
        val items = listOf(MultipleSelectSpinnerItem(3, "Maths"), MultipleSelectSpinnerItem(7, "Science"), MultipleSelectSpinnerItem(9, "Music"))
        view.initialize(MultipleSelectItemsItem("Subjects", "0", items, "Search subjects"), spinnerListener, allListener)
        val all: RadioButton = view.findViewById(R.id.multiple_selection_item_all_radioBtn)
        val selected: RadioButton = view.findViewById(R.id.multiple_selection_items_radioBtn)
        val list: View = view.findViewById(R.id.multiple_selection_items_ll)
        val spinner: MultiSpinnerSearch = view.findViewById(R.id.multiple_selection_items_spinner)
        // Both radio labels carry the selectionFor text after their own prefix.
        assertEquals("All Subjects", all.text.toString())
        assertEquals("Selected Subjects", selected.text.toString())
        assertEquals("Subjects", view.findViewById<TextView>(R.id.multiple_selection_item_for_tv).text.toString())
        assertEquals("Search subjects", spinner.hint.toString())

        // All hides the list and reports allItemsId "0", which getSelectedIds then also returns.
        all.performClick()
        assertEquals(View.GONE, list.visibility)
        assertEquals("0", allItemsId)
        assertEquals("0", view.getSelectedIds())

        selected.performClick()
        assertEquals(View.VISIBLE, list.visibility)
        // Opens the search dialog the spinner shows on click.
        spinner.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val search = dialog.window!!.decorView.find(EditText::class.java)!!
        val listView = dialog.window!!.decorView.find(ListView::class.java)!!
        assertEquals("Search subjects", search.hint.toString())
        // "m" matches Maths and Music but not Science, leaving two rows.
        search.setText("m")
        assertEquals(2, listView.adapter.count)
        // Checks both filtered rows, so ids 3 and 9 are picked.
        shadowOf(listView).performItemClick(0)
        shadowOf(listView).performItemClick(1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main-looper work left after pressing OK before asserting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Maths", "Music"), picked)
        assertEquals("Maths, Music", spinner.text.toString())
        // Ids of the picked items in list order, joined by commas without spaces.
        assertEquals("3,9", view.getSelectedIds())

        // New items replace the old ones, so nothing is picked and the id string is empty.
        view.setItems(listOf(MultipleSelectSpinnerItem(5, "Art")), spinnerListener)
        assertEquals("", view.getSelectedIds())

        // With no all-items id and no items, All reports "-1"; a null spinner listener is
        // accepted.
        view.initialize(MultipleSelectItemsItem("Subjects", null, null, null), null, allListener)
        all.performClick()
        assertEquals("-1", allItemsId)
        assertEquals("-1", view.getSelectedIds())
    }
}
