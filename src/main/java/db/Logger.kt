package db

/** Another name of logging.Logger. */
typealias Logger = logging.Logger
