/*
 * Starts an Ai with aiChess set to 1 when created, and shows each point passed to atBell as the
 * window title.
 */
package win.regin.renju

import android.app.Activity
import android.graphics.Point
import android.os.Bundle

class MainActivity : Activity(), RenjuCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Ai(this).apply { aiChess = 1 }.aiBout(null)
    }

    override fun atBell(point: Point, isAi: Boolean, isBlack: Boolean) {
        title = "${point.x},${point.y}"
    }
}
