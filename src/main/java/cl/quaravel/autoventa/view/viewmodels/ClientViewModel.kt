/*
 * Holds the state of one client screen as LiveData: the client, its dispatch addresses, debts,
 * product replacements and a flag for showing debts. Each update method pushes a value with
 * setValue, which notifies active observers and must be called on the main thread. Values stay
 * null until their first update.
 */
package cl.quaravel.autoventa.view.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cl.quaravel.autoventa.db.dao.Client
import cl.quaravel.autoventa.db.dao.Debt
import cl.quaravel.autoventa.db.dao.DispatchAddress
import cl.quaravel.autoventa.db.dao.ProductReplacement

class ClientViewModel: ViewModel() {
    val client: MutableLiveData<Client> = MutableLiveData()
    var addresses: MutableLiveData<List<DispatchAddress>> = MutableLiveData()
    var debts: MutableLiveData<List<Debt>> = MutableLiveData()
    var replacements: MutableLiveData<List<ProductReplacement>> = MutableLiveData()

    var showDebts: MutableLiveData<Boolean> = MutableLiveData()

    fun updateDispatchAddresses(addrs: List<DispatchAddress>) {
        addresses.setValue(addrs)
    }

    fun updateClient(c: Client) {
        client.setValue(c)
    }

    fun updateDebts(d: List<Debt>) {
        debts.setValue(d)
    }

    fun updateReplacements(r: List<ProductReplacement>) {
        replacements.setValue(r)
    }

    fun updateShowDebts(show: Boolean) {
        showDebts.setValue(show)
    }
}
