/*
 * Supplies a RandomSource backed by the calling thread's own ThreadLocalRandom generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.random.base.RandomSource

class ThreadLocalRandomSource : RandomSource() {
    override fun currentRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
