/*
 * Wraps a native renju engine reached through a handle created when the object is constructed,
 * after the companion object loads the native library. Moves cross the native boundary as single
 * ints packed as x*16+y and are unpacked by shift and mask. aiBout asks the engine for a reply on
 * a background coroutine and hands it to the callback on the UI thread, while the other calls run
 * on the calling thread. isAiThing is true while an engine call is in progress.
 */
package win.regin.renju

import android.graphics.Point
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

class Ai (private val callBack:RenjuCallback) {
    private val aiObject: Long = getAiObject()
    var aiChess = 0
    /**
     * setLevel indexes this list directly, so levels 0 to 4 are accepted and any other value
     * throws.
     */
    private val timeMap:ArrayList<Int> = arrayListOf(2000,5000,10000,30000,60000)
    var isAiThing = false

    var lastPoint:Point?=null


    fun aiBout(p:Point?) {
        launch {
            isAiThing = true
            lastPoint = p
            // -1 is passed when no previous move is known; for example, (3,5) encodes to 53.
            val lastMove = if (lastPoint != null) lastPoint!!.x*16+ lastPoint!!.y else -1
            getBestPoint(aiObject , lastMove).let { best ->
                Point(getPointX(best),getPointY(best)).let {
                    launch(UI) {
                        callBack.atBell(it, true, aiChess == 1)
                        // isAiThing is cleared only after the callback has run on the UI thread.
                        isAiThing = false
                    }
                }

            }
        }

    }

    fun addChess(p:Point) {
        lastPoint = p
        aiMove(aiObject, p.x*16+p.y)
    }

    fun suggest() :Point {
        isAiThing = true
        val p = getSuggest(aiObject)
        isAiThing = false
        return Point(getPointX(p), getPointY(p))
    }

    fun restart () {
        isAiThing = true
        aiRestart(aiObject)
        isAiThing = false
    }

    fun undo () {
        isAiThing = true
        aiUndo(aiObject)
        isAiThing = false
    }


    fun setLevel(level:Int) {
        isAiThing = true
        setStepTime(aiObject, timeMap[level])
        isAiThing = false
    }

    fun getUserChess () : Int {
        return if (aiChess == 2) 1 else 2
    }

    private external fun getAiObject(): Long
    private external fun getBestPoint(aiObject: Long,move:Int): Int
    private external fun aiRestart (aiObject: Long)
    private external fun aiUndo (aiObject: Long)
    private external fun aiMove (aiObject: Long,move:Int)
    private external fun setStepTime (aiObject: Long,stepTime:Int)
    private external fun getSuggest( aiObject: Long) : Int

    // Moves are encoded as x * 16 + y
    private fun getPointX(p:Int): Int {return p shr 4}
    /**
     * Unpacking 53 gives 53 shr 4 = 3 and 53 and 15 = 5, so y must stay within 0..15 to
     * round-trip.
     */
    private fun getPointY(p: Int) : Int {return p and 15}



    companion object {

        // Loads the native 'renju-lib' library
        init {
            System.loadLibrary("renju-lib")

        }
    }
}
