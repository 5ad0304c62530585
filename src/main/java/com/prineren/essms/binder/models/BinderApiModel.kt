/*
 * Gson shape of a binder response: a Data array of items, each with an integer ID and a Name.
 */
package com.prineren.essms.binder.models

import com.google.gson.annotations.SerializedName

data class BinderApiModel(
    @SerializedName("Data")
    val data: List<BinderItem>
) {
    data class BinderItem(
        @SerializedName("ID")
        val id: Int,
        @SerializedName("Name")
        val name: String
    )
}
