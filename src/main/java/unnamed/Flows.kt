package unnamed

import android.content.Context
import androidx.room.Room
import li.gkd.db.AppDb
import li.gkd.db.SubsItemDao

/** The app's one holder of its database, which the App opens at start. */
object Flows {
    private lateinit var db: AppDb

    @JvmStatic
    fun open(context: Context) {
        db = Room.databaseBuilder(context, AppDb::class.java, "app.db").build()
    }

    @JvmStatic
    fun database(): AppDb = db

    @JvmStatic
    fun subsItemDao(): SubsItemDao = db.subsItemDao()
}
