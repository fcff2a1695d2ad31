/*
 * Robolectric tests of Ai covering the activity's opening move, adding and undoing moves,
 * suggestions, restart, colour assignment and level bounds.
 */
package win.regin.renju

import android.graphics.Point
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.idleMainLooper

@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * JUnit builds a new AiTest for each test, so each test gets a fresh ai.
     */
    private val ai = Ai(MainActivity())

    @Test(timeout = 10000)
    fun startOpensAtCentre() {
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Idles the main looper until the title reads "7,7"; if it never does, the timeout fails
        // the test.
        while (activity.title != "7,7") {
            idleMainLooper()
            Thread.sleep(10)
        }
    }

    @Test
    fun addChessSuggestUndoRestart() {
        ai.addChess(Point(3, 7))
        ai.addChess(Point(3, 8))
        ai.undo()
        // After undoing (3,8), the same point is expected back as the suggestion.
        assertEquals(Point(3, 8), ai.suggest())
        ai.restart()
        assertEquals(Point(7, 7), ai.suggest())
    }

    @Test
    fun userGetsOtherColour() {
        ai.aiChess = 2
        assertEquals(1, ai.getUserChess())
        ai.aiChess = 1
        assertEquals(2, ai.getUserChess())
    }

    @Test
    fun setLevelTakesZeroToFour() {
        ai.setLevel(4)
        assertThrows(IndexOutOfBoundsException::class.java) { ai.setLevel(5) }
    }
}
