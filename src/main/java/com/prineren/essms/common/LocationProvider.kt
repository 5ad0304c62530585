/*
 * Fetches the device's last known location through the fused location client and turns it into
 * address fields kept on this instance. It then passes the coordinates to the caller's callback.
 * getProperAddress runs before the callback, so the callback can already read address, city,
 * state, country and pinCode. Those values stay null until a lookup succeeds.
 */
package com.prineren.essms.common

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Geocoder
import android.location.Location
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.OnSuccessListener
import java.util.Locale

class LocationProvider(private val activity: Activity) {
    private var mAddress: String? = null
    private var mCity: String? = null
    private var mState: String? = null
    private var mCountry: String? = null
    private var mPinCode: String? = null


    /**
     * Built lazily, so the client is created on the first requestLocation call and reused after
     * that.
     */
    private val fusedLocationClient by lazy {
        FusedLocationProviderClient(activity)
    }

    /**
     * The lint check for location permission is silenced here, so the caller must hold that
     * permission before calling.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(callBack: (latitude: Double, longitude: Double) -> Unit) {
        fusedLocationClient.lastLocation.addOnSuccessListener(object : OnSuccessListener<Location?> {
            /**
             * Called when the Task completes
             * successfully.
             *
             * @param location the result of the Task.
             */
            override fun onSuccess(location: Location?) {
                // When no last location is cached the result is null, and then neither the address
                // lookup nor the callback runs.
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude

                    // The address lookup comes first so the fields are updated by the time the
                    // callback reads them.
                    getProperAddress(latitude, longitude)
                    callBack(latitude, longitude)
                }
            }
        })
    }

    private fun getProperAddress(lat: Double, lng: Double) {
        val geocoder = Geocoder(activity, Locale.getDefault())

        // A failed lookup or an empty or null result throws inside this block and is caught,
        // leaving the fields unchanged rather than cleared.
        try {
            // Only one result is asked for, and only the first entry is read.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            mAddress = addresses!![0].getAddressLine(0)
            mCity = addresses[0].locality
            mState = addresses[0].adminArea
            mCountry = addresses[0].countryName
            mPinCode = addresses[0].postalCode
            Log.e("Address: ", "Adreess: $mAddress , City: $mCity, State: $mState, Country: $mCountry, postalCode: $mPinCode" )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These getters return the last values the lookup stored, or null if no lookup has succeeded.
     */
    val address: String?
        get() = mAddress

    val city: String?
        get() = mCity

    val state: String?
        get() = mState

    val country: String?
        get() = mCountry

    val pinCode: String?
        get() = mPinCode

}
