package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

/**
 * The ContentProvider `<package>.privilege.handshake`. Created before the app, it gives
 * the privileged runtime its context; the helper process claims its launch here with the
 * correlation id of its launch command (method privilege_user_service_claim).
 */
class PrivilegeHandshakeProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        PrivilegeRuntime.context = context!!.applicationContext
        return true
    }

    /** A claim is answered with a Bundle when its token is the launch's correlation id, else with null. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "privilege_user_service_claim") return super.call(method, arg, extras)
        val token = arg ?: extras?.getString("privilege_user_service_token") ?: return null
        val state = LaunchHandshake.handshakeState
        synchronized(state.lock) {
            if (state.closed || token != state.correlationId) return null
            // One claim per launch: the handshake is in flight until it completes below.
            state.correlationId = null
            state.inFlight += 1
            state.version += 1
        }
        LaunchHandshake.completeHandshake()
        return Bundle()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
