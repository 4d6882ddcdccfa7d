// Stand-in for the QuickPermissions-Kotlin library (com.livinglifetechway.quickpermissions_kotlin,
// not served by any registry here): only the members this app calls.
package com.livinglifetechway.quickpermissions_kotlin

import androidx.activity.ComponentActivity
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest

/**
 * Runs [callback] now if all [permissions] are granted; otherwise asks for the missing ones and runs
 * it once they are granted. On a denial the block does not run and the matching callback of
 * [options] (rationale or permanently denied) gets the request, which it may proceed or cancel.
 */
fun ComponentActivity.runWithPermissions(
    vararg permissions: String,
    options: QuickPermissionsOptions = QuickPermissionsOptions(),
    callback: () -> Unit
) {
    QuickPermissionsRequest(this, permissions.toList(), options, callback).start()
}
