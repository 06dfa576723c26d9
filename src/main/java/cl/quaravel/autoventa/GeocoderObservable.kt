/*
 * Wraps a one-result reverse-geocoding lookup in an RxJava Observable, so subscribers receive
 * addresses for a coordinate.
 */
package cl.quaravel.autoventa

import android.content.Context
import android.location.Address
import android.location.Geocoder

import io.reactivex.Observable

class GeocoderObservable(private val ctx: Context) {


    fun getGeocoder(lat: Double, lon: Double): Observable<List<Address>> {
        return Observable.create {
            val geocoder = Geocoder(ctx)
            // A null result emits nothing and the stream just completes; a thrown exception
            // becomes onError.
            val addresses = geocoder.getFromLocation(lat, lon, 1)
            if (addresses != null) {
                it.onNext(addresses)
            }
            it.onComplete()
        }
    }

}
