/*
 * Drives LocationProvider through a simulated GPS fix and a stubbed geocoder. It checks that the
 * provider calls back with the fix's coordinates and fills its address fields from the first
 * address found. Three rounds change only the geocoder: one address, no addresses, then an
 * IOException. In the last two rounds the callback still fires and the fields keep the earlier
 * values.
 */
package com.prineren.essms.common

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.prineren.stubs.ShadowFusedLocationProviderClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFusedLocationProviderClient::class, LocationProviderTest.ShadowAddressBook::class])
class LocationProviderTest {

    /** Robolectric's own Geocoder shadow keeps addresses per instance, and LocationProvider makes its own. */
    @Implements(Geocoder::class)
    class ShadowAddressBook {
        companion object {
            /**
             * Held in the companion so the test can change, between rounds, what every Geocoder
             * instance returns.
             */
            var addresses: List<Address> = emptyList()
            var unavailable = false
        }

        /**
         * Stands in for Geocoder.getFromLocation: throws like an unavailable service when
         * unavailable is set, and otherwise returns at most maxResults stored addresses.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            if (unavailable) throw IOException("Service not Available") else addresses.take(maxResults)
    }

    @Test
    fun requestLocationGeocodesThenCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The fix every round must report, 27.17 and 78.04, whatever the geocoder does.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 27.17
            longitude = 78.04
            time = System.currentTimeMillis()
        })
        ShadowAddressBook.addresses = listOf(Address(Locale.getDefault()).apply {
            setAddressLine(0, "1 Fort Road")
            locality = "Agra"
            adminArea = "Uttar Pradesh"
            countryName = "India"
            postalCode = "282001"
        })
        val provider = LocationProvider(activity)
        var calledBack: Pair<Double, Double>? = null
        provider.requestLocation { latitude, longitude -> calledBack = latitude to longitude }
        // Runs the main-looper work the request queued, so the callback has fired before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(27.17 to 78.04, calledBack)
        assertEquals(listOf("1 Fort Road", "Agra", "Uttar Pradesh", "India", "282001"),
            listOf(provider.address, provider.city, provider.state, provider.country, provider.pinCode))

        ShadowAddressBook.addresses = emptyList()
        calledBack = null
        provider.requestLocation { latitude, longitude -> calledBack = latitude to longitude }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(27.17 to 78.04, calledBack)
        assertEquals("Agra", provider.city)

        ShadowAddressBook.unavailable = true
        calledBack = null
        provider.requestLocation { latitude, longitude -> calledBack = latitude to longitude }
        shadowOf(Looper.getMainLooper()).idle()
        // Reset before asserting, so a failing assert does not leave the shared stub throwing for
        // later tests.
        ShadowAddressBook.unavailable = false
        assertEquals(27.17 to 78.04, calledBack)
        assertEquals("Agra", provider.city)
    }
}
