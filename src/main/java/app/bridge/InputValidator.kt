/*
 * Boolean input checks: a null test for a bitmap, whole-string regex matches whose patterns come
 * from StringCipher.b, a digit-count phone check and a trimmed-length name check.
 */
package app.bridge

import android.graphics.Bitmap
import java.io.IOException

object InputValidator {

    fun isBitmapPresent(bitmap: Bitmap?):Boolean{
        return bitmap != null
    }

    fun matchesFormat(str: String): Boolean {
        return Regex(StringCipher.b("", 156)).matches(str)
    }

    @Throws(IOException::class)
    fun isValidPhoneNumber(number: String): Boolean {
        // The raw string must first match as a whole, separators included, before any digits are
        // counted.
        if (!Regex(StringCipher.b("", 61)).matches(number)) {
            return false
        }

        // Every non-digit is removed, so "(555) 123-4567" becomes ten digits and is judged by the
        // 10-digit branch.
        val cleaned = number.filter { it.isDigit() }

        return when {
            // An 11-digit value passing the startsWith test loses its first digit and is then
            // matched against the same pattern as the 10-digit branch.
            cleaned.length == 11 && cleaned.startsWith("") -> {
                val withoutPrefix = cleaned.drop(1)
                val pattern = StringCipher.b("", 4)
                Regex(pattern).matches(withoutPrefix)
            }
            cleaned.length == 10 -> {
                val pattern = StringCipher.b("", 4)
                Regex(pattern).matches(cleaned)
            }
            else -> false
        }
    }

    fun isValidName(name: String): Boolean {
        // Emptiness is judged after trimming but length before it, so " a " passes at length 3;
        // accepted lengths are 2 to 30.
        return name.trim().isNotEmpty() && name.length in 2..<31
    }
}
