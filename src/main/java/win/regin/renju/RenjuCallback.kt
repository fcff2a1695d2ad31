/*
 * Single callback that takes a point plus isAi and isBlack flags.
 */
package win.regin.renju

import android.graphics.Point

interface RenjuCallback {
    fun atBell(point: Point, isAi: Boolean, isBlack: Boolean)
}
