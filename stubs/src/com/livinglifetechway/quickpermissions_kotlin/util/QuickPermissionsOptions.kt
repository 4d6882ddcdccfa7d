// Stand-in for the QuickPermissions-Kotlin library (com.livinglifetechway.quickpermissions_kotlin,
// not served by any registry here): only the members this app calls.
package com.livinglifetechway.quickpermissions_kotlin.util

/**
 * How a denial is handled. [rationaleMethod] gets the request when the system asks for an
 * explanation (only if [handleRationale]); [permanentDeniedMethod] gets it when the system will not
 * ask again. The messages are kept for the caller's own dialogs: this stand-in shows no dialog.
 */
class QuickPermissionsOptions(
    val handleRationale: Boolean = true,
    val rationaleMessage: String = "",
    val permanentlyDeniedMessage: String = "",
    val rationaleMethod: ((QuickPermissionsRequest) -> Unit)? = null,
    val permanentDeniedMethod: ((QuickPermissionsRequest) -> Unit)? = null
)
