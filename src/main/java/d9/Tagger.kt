package d9

/** Another name of logging.Tagger. */
typealias Tagger = logging.Tagger
