/*
 * Gets a single location fix for subclasses and delivers it to their onLocationReceived.
 * requestLocation first makes sure fine location permission is granted, then checks the device
 * location settings, then connects a GoogleApiClient and asks the fused provider for one
 * high-accuracy update. A denied permission or unmet settings leave the flow, which re-enters
 * requestLocation from onRequestPermissionsResult or onActivityResult once the user resolves them.
 * The progress dialog, the client and the pending callback are shared state. They are released
 * when the fix arrives, in onStop and in onDestroy.
 */
package cl.quaravel.autoventa.view.activities

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

abstract class GeolocatableActivity : AppCompatActivity() {

    /**
     * Matched in onActivityResult after the settings resolution dialog.
     */
    private val RC_SETUP_LOCATION = 2323
    /**
     * Matched in onRequestPermissionsResult.
     */
    val LOCATION_PERMISSION_REQUEST_CODE = 2323
    internal var gApiClient: GoogleApiClient? = null
    var locationDialog: ProgressDialog? = null
    /**
     * Holds the update callback while a fix is pending so onDestroy can unregister it. It is
     * cleared as soon as the fix arrives.
     */
    private var activeLocationCallback: LocationCallback? = null

    interface GeolocatableHostActivity {
        fun requestLocationAndSendTo(locationReceiver: LocationReceiver)
    }

    interface LocationReceiver {
        fun onLocationReceived(location: Location)
    }

    abstract fun onLocationReceived(location: Location)

    /**
     * Subclasses return false to fetch the location without a progress dialog.
     */
    open fun shouldShowDialogOnRequestingLocation(): Boolean = true

    fun requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The permission request is asynchronous, so this call ends here and the flow resumes
            // in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        } else {

            if (shouldShowDialogOnRequestingLocation()) {
                locationDialog = ProgressDialog.show(this, null, "Obteniendo ubicación...")
                locationDialog?.show()
            }

            val mLocationRequest = LocationRequest.create()
            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // With numUpdates set to 1, the provider stops after the first result. The interval
            // only sets the desired rate until that fix arrives.
            mLocationRequest.interval = 1000
            mLocationRequest.numUpdates = 1

            val builder = LocationSettingsRequest.Builder().setAlwaysShow(true).addLocationRequest(mLocationRequest)
            val result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

            // On failure both listeners fire. This one shows the toast, while the complete
            // listener below sees the error through getResult.
            result.addOnFailureListener {
                locationDialog?.dismiss()
                Toast.makeText(this, "No es posible obtener su ubicación. Verifique que no esté el modo avión activado.", Toast.LENGTH_LONG).show()
            }
            result.addOnCompleteListener { task ->
                try {
                    // Throws ApiException when the settings check failed, which jumps to the catch
                    // block.
                    task.getResult(ApiException::class.java)
                    //activado

                    gApiClient = GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {

                        override fun onConnected(connectionHint: Bundle?) {
                            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this@GeolocatableActivity)
                            fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, object : LocationCallback() {
                                override fun onLocationResult(locationResult: LocationResult?) {
                                    super.onLocationResult(locationResult)
                                    // Only the most recent location in the result is used.
                                    val location = locationResult!!.lastLocation
                                    locationDialog?.dismiss()
                                    // Unregisters this callback and clears the field so onDestroy
                                    // does not try to remove it again.
                                    fusedLocationProviderClient.removeLocationUpdates(this)
                                    activeLocationCallback = null
                                    gApiClient?.disconnect()
                                    onLocationReceived(location)
                                }
                            }.also { activeLocationCallback = it }, null)
                        }

                        override fun onConnectionSuspended(cause: Int) {
                        }
                    }).build()
                    gApiClient?.connect()

                } catch (e: ApiException) {
                    when (e.statusCode) {
                        // Only RESOLUTION_REQUIRED is handled. Any other status leaves just the
                        // failure toast.
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                val resolvable = e as ResolvableApiException
                                // Shows the system dialog for changing location settings. Its
                                // outcome comes back to onActivityResult with RC_SETUP_LOCATION.
                                resolvable.startResolutionForResult(this, RC_SETUP_LOCATION)
                            } catch (sie: IntentSender.SendIntentException) {
                            } catch (cce: ClassCastException) {
                            }
                        }
                    }
                }
            }


        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            } else {
                Toast.makeText(this, "Es necesario otorgar permisos.", Toast.LENGTH_SHORT).show()
                // permission denied
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SETUP_LOCATION -> {
                if (resultCode == RESULT_OK) {
                    // Restarts the whole flow, which checks permission and settings again.
                    requestLocation()
                } else {
                    Toast.makeText(this, "No es posible obtener la ubicación.", Toast.LENGTH_LONG).show()
                }
                locationDialog?.isShowing ?: locationDialog?.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A dialog left showing would outlive the visible screen, so it is dismissed on stop.
        if (locationDialog != null && locationDialog?.isShowing == true) {
            locationDialog?.dismiss()
        }
        // The fused update registered in onConnected is not tied to this client, so a pending
        // callback stays registered after this disconnect until it fires or onDestroy removes it.
        if (gApiClient != null && gApiClient?.isConnected == true) {
            gApiClient?.disconnect()
        }
    }

    override fun onDestroy() {
        // Removes a callback still waiting for a fix, so onLocationReceived is not called after
        // the activity is destroyed.
        activeLocationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        activeLocationCallback = null
        super.onDestroy()
    }

}
