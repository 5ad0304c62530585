/*
 * Checks that Gson fills ModulesApiModel and its nested types from dashboard JSON by key name. The
 * modules and ticker fragments are joined so the same text is parsed both with and without the
 * Ticker key.
 */
package com.prineren.essms.modules.dashboard

import com.google.gson.Gson
import com.prineren.essms.modules.dashboard.model.ModulesApiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModulesApiModelTest {

    @Test
    fun gsonReadsTheDashboardByItsKeys() {
        // The fragments have no outer braces, so the template on the parse line can put them
        // together in one object.
        val modules = """"BackgroundImages": [{"BackgroundImage": "bg.png"}],
            "UserWiseModules": [{"Count": 2, "ImageURL": "m.png", "IsHO": false, "IsStaff": true, "IsStudent": false,
                "IsTeacher": true, "ModuleName": "Attendance", "RecordID": 7, "UserType": "Teacher"}],
            "Profile": [{"Name": "Asha Rao", "AdmissionNo": "", "ClassName": "", "SectionName": "", "StreamName": "",
                "ImageURL": "p.png", "EmployeeNo": "E1", "Designation": "Teacher", "Department": "Science"}]"""
        val ticker = """"Ticker": [{"ID": 3, "TickerAction": "open", "TickerActionTitle": "Open", "TickerHeading": "Holiday",
            "TickerIcon": "t.png", "TickerSubHeading": "Friday"}]"""

        val model = Gson().fromJson("{$modules, $ticker}", ModulesApiModel::class.java)
        // The comparison relies on the equality of the nested items, so every field, including the
        // empty strings, must match.
        assertEquals(
            ModulesApiModel(
                listOf(ModulesApiModel.BackgroundImage("bg.png")),
                listOf(ModulesApiModel.UserWiseModule(2, "m.png", false, true, false, true, "Attendance", 7, "Teacher")),
                listOf(ModulesApiModel.Ticker(3, "open", "Open", "Holiday", "t.png", "Friday")),
                listOf(ModulesApiModel.Profile("Asha Rao", "", "", "", "", "p.png", "E1", "Teacher", "Science"))
            ),
            model
        )
        // Without a Ticker key Gson leaves tickers null, and the other lists still load.
        assertNull(Gson().fromJson("{$modules}", ModulesApiModel::class.java).tickers)
    }
}
