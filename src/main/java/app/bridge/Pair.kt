package app.bridge

class Pair(
    var first: Any? = null,
    var second: Any? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Pair) {
            return false
        }

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    /** Returns the string representation of the [Pair] including its [first] and [second] values. */
    override fun toString(): String =
        "${StringUnscrambler.decode(-103, "")}${first}${StringUnscrambler.decode(69, "")}${second})"

    /**
     * Returns a hash code value of the object.
     * Combines the hash codes of [first] and [second], treating null as 0.
     */
    override fun hashCode(): Int = first.hashCode() * 31 + second.hashCode()
}
