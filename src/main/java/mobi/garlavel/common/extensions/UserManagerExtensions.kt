/*
 * Reports the current process user as admin when its user serial number is 0, takes the handle
 * from the uid on N and later, and returns false if the lookup throws SecurityException.
 */
package mobi.garlavel.common.extensions

import android.os.Build
import android.os.Process
import android.os.UserHandle
import android.os.UserManager

private fun currentUserHandle(): UserHandle {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        UserHandle.getUserHandleForUid(Process.myUid())
    } else {
        Process.myUserHandle()
    }
}

val UserManager.isAdmin: Boolean
    get() {
        return try {
            getSerialNumberForUser(currentUserHandle()) == 0L
        } catch (securityException: SecurityException) {
            false
        }
    }
