// Stand-in for the Peko permission library (com.markodevcic.peko, not served by any registry
// here): only the members this app calls.
package com.markodevcic.peko

/** The outcome of asking for one permission. */
sealed class PermissionResult {

    class Granted(val permission: String) : PermissionResult()

    /** Not granted; the subclass tells whether the system will still show the request again. */
    sealed class Denied(val permission: String) : PermissionResult() {

        /** Denied, and the app should explain why before asking again. */
        class NeedsRationale(permission: String) : Denied(permission)

        /** Denied, and the system will not ask again (only the app settings can grant it). */
        class DeniedPermanently(permission: String) : Denied(permission)
    }

    /** The request ended without an answer (for example the dialog was interrupted). */
    object Cancelled : PermissionResult()
}
