package tagging

/** Another name of logging.Tagged. */
typealias Tagger = logging.Tagged
