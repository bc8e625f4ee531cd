/*
 * Holds a screen's width and height, both zero until they are set.
 */
package app.bridge

class ScreenSize {
    var width: Number = 0
    var height: Number = 0
}
