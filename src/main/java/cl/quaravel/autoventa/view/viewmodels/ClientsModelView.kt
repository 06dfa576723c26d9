/*
 * Serves the visible clients that match a search text, ordered by name and read from the greenDAO
 * session.
 */
package cl.quaravel.autoventa.view.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cl.quaravel.autoventa.db.ClientDao
import cl.quaravel.autoventa.db.DaoSession
import cl.quaravel.autoventa.db.dao.Client

class ClientsModelView(): ViewModel() {
    /**
     * Must be assigned before getClients or query is first used, because both load through it.
     */
    lateinit var ds: DaoSession

    /**
     * Renames the getter on the JVM so it does not clash with getClients().
     */
    @get:JvmName("getClientsLiveData")
    private val clients: MutableLiveData<List<Client>> by lazy {
        val cls = MutableLiveData<List<Client>>()
        cls.value = loadClients()
        cls
    }

    fun getClients(): MutableLiveData<List<Client>> {
        return clients
    }

    private fun loadClients(): List<Client> {
        val builder = ds.clientDao.queryBuilder()
        builder.where(
            builder.and(
                builder.or(
                    ClientDao.Properties.Name.like("%$query%"),
                    ClientDao.Properties.Rut.like("%$query%"),
                    ClientDao.Properties.Legal_name.like("%$query%")
                ),
                ClientDao.Properties.Visible.notEq(false))

        )
        builder.orderAsc(ClientDao.Properties.Name)
        return builder.list()
    }

    /**
     * Setting the query reloads the list at once. The empty default gives "%%" patterns, while
     * "12" matches any visible client whose name, rut or legal name contains 12.
     */
    var query = ""
        set(value) {
            field = value
            clients.value = loadClients()
        }
}
