/*
 * Walks a set's chain from its first element by following each node's next link, stopping after
 * map.size elements rather than at the end of a link.
 */
package collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Read-only iterator over the elements of a [PersistentOrderedSet] in insertion order.
 */
internal open class PersistentOrderedSetIterator(
    var nextKey: Any?,
    val map: Map<Any?, PersistentOrderedSetNode>
) : Iterator<Any?> {
    var index = 0

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * Counting against the size means the last node's next link is never looked up.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): Any? {
        ensureHasNext()
        // The key is saved first because nextKey moves on to the following element before it is
        // returned.
        val next = nextKey
        index++
        val nextKeyNode = map[nextKey]
            ?: throw ConcurrentModificationException("Hash code of an element ($next) has changed "
                    + "after it was added to the persistent set.")
        // A lookup misses when the element's hash changed after insertion, and that case throws
        // ConcurrentModificationException.
        nextKey = nextKeyNode.nextKey
        return next
    }

}
