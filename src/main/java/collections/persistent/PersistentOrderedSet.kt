/*
 * Keeps elements in insertion order as a doubly linked chain held in a map: each element is a key
 * whose node names its previous and next element, and the set records its first and last element.
 * add appends a node at the end and remove unlinks a node by relinking its neighbours; each builds
 * and returns a new set. The iterator starts at firstElement and follows next links.
 */
package collections.persistent

import kotlin.collections.h_2
import p0.f_2
import q0.d_2
import s0.c_2

/**
 * Persistent set that keeps the insertion order of its elements.
 *
 * Every element is stored as a key of a [d_2] whose value links it to the
 * previous and the next element.
 */
internal class PersistentOrderedSet internal constructor(
    public val firstElement: Any?,
    public val lastElement: Any?,
    internal val map: d_2<Any?, PersistentOrderedSetNode>
) : h_2<Any?>(), f_2<Any?> {

    companion object {
        /**
         * add checks isEmpty before it reads lastElement, so these end values are never looked up.
         */
        internal val EMPTY = PersistentOrderedSet(
            c_2.a, c_2.a, d_2.f0.a()
        )

        public fun empty(): f_2<Any?> {
            return EMPTY
        }
    }

    override val size: Int
        get() = map.size

    /**
     * A duplicate returns this set, so its position stays unchanged. Example: adding c to [a, b]
     * makes c last and links b forward to c and c back to b.
     */
    override fun add(element: Any?): f_2<Any?> =
        if (map.containsKey(element)) this
        else if (isEmpty()) {
            PersistentOrderedSet(element, element, map.r(element, PersistentOrderedSetNode()))
        } else {
            // The !! holds because a non-empty set always has lastElement as a key.
            val lastElementValue = map.get(lastElement)!!
            PersistentOrderedSet(
                firstElement, element,
                map
                    .r(lastElement, lastElementValue.withNext(element))
                    .r(element, PersistentOrderedSetNode(lastElement))
            )
        }


    /**
     * Returns `true` if this set contains the specified [element].
     */
    override fun contains(element: Any?): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<Any?> = PersistentOrderedSetIterator(firstElement, map)

    /**
     * Example: removing b from [a, b, c] links a to c in both directions and keeps a first and c
     * last. An absent element returns this set.
     */
    override fun remove(element: Any?): f_2<Any?> {
        val removedElement = map.get(element) ?: return this
        var newMap = map.s(element)

        if (removedElement.hasPrevious()) {
            // The neighbour differs from the removed element, so it is still in newMap after the
            // removal.
            val previousNodeVlue = newMap.get(removedElement.previousKey)!!
            newMap = newMap.r(removedElement.previousKey, previousNodeVlue.withNext(removedElement.nextKey))
        }

        if (removedElement.hasNext()) {
            val nextNodeValue = newMap.get(removedElement.nextKey)!!
            newMap = newMap.r(removedElement.nextKey, nextNodeValue.withPrevious(removedElement.previousKey))
        }

        // Removing the first element promotes its successor, and removing the last promotes its
        // predecessor.
        val newFirstElement =
            if (!removedElement.hasPrevious()) removedElement.nextKey else firstElement

        val newLastElement =
            if (!removedElement.hasNext()) removedElement.previousKey else lastElement

        return PersistentOrderedSet(
            newFirstElement,
            newLastElement,
            newMap
        )
    }
}
