package logging

/** Gives the tag "prefix-suffix", e.g. a module's name and a class's; used as a `Tagged by` delegate. */
open class Tagger(override val prefix: String, override val suffix: String) : Tagged {
    override val logTag: String = "$prefix-$suffix"
}
