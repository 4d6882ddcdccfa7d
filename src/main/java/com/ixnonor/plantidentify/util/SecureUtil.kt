/*
 * String extensions that AES-encrypt text into Base64 and reverse it, using the key string's bytes
 * directly as the key.
 */
package com.ixnonor.plantidentify.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class SecureUtil

fun String.encrypt(key: String) : String {
    val cipher = Cipher.getInstance("AES")
    // AES accepts only 16, 24 or 32-byte keys; any other length makes init throw.
    val secretKey = SecretKeySpec(key.toByteArray(), "AES")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

    val encryptedBytes = cipher.doFinal(this.toByteArray())
    return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
}

fun String.decrypt(key: String) : String {
    val cipher = Cipher.getInstance("AES")
    val secretKey = SecretKeySpec(key.toByteArray(), "AES")
    cipher.init(Cipher.DECRYPT_MODE, secretKey)

    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    val decryptedBytes = cipher.doFinal(decodedBytes)
    return String(decryptedBytes)
}
