package cl.quaravel.autoventa.ws

import android.content.Context

import cl.quaravel.autoventa.db.DaoSession

 abstract class DataDownloader(var ds: DaoSession, var context: Context) {

     /**
      * Descarga los datos desde el servidor
      */
     @Throws(Exception::class)
     abstract fun download()
     /**
      * Actualiza la base de datos local con los datos de la descarga
      */
     abstract fun update()

}
