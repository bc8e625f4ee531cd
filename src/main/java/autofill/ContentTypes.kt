/*
 * Names integer content-type codes 0 to 4; ofValue returns its argument unchanged.
 */
package autofill

object ContentTypes {
    val Text: Int = ofValue(1)

    val List: Int = ofValue(3)

    val Date: Int = ofValue(4)

    val Toggle: Int = ofValue(2)

    val None: Int = ofValue(0)

    fun ofValue(value: Int): Int = value
}
