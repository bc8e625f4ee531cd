/*
 * Keeps a single shared, mutable list of Listener objects; adding the same one twice keeps both.
 */
package app.bridge

object ListenerRegistry {
    val listeners = mutableListOf<Listener>()

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        // Removes only the first entry equal to the argument.
        listeners.remove(listener)
    }
}
