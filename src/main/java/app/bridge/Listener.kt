package app.bridge

/** A live bridge, kept in ListenerRegistry while it is started. */
interface Listener
