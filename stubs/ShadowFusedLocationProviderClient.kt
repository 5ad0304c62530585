/*
 * Stand-in for the Google Play services app and the GPS behind FusedLocationProviderClient, which
 * this machine doesn't have: a Robolectric shadow whose lastLocation answers with the newest last
 * known location of Android's LocationManager.
 */
package com.prineren.stubs

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = FusedLocationProviderClient::class, isInAndroidSdk = false)
class ShadowFusedLocationProviderClient {
    @SuppressLint("MissingPermission")
    @Implementation
    fun getLastLocation(): Task<Location?> {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // This gives an already completed task, whereas the real client's task completes
        // asynchronously.
        return Tasks.forResult(locationManager.allProviders.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time })
    }
}
