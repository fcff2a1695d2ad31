/* Stand-in for the native engine renju-lib, with no search: it plays (7, 7), then the first
   free point after the last move. */
#include <jni.h>
#include <stdlib.h>

typedef struct { char board[256]; int moves[225], count; } Game;

#define GAME(type, name, ...) JNIEXPORT type JNICALL \
    Java_win_regin_renju_Ai_##name(JNIEnv *env, jobject ai, jlong game, ##__VA_ARGS__)
#define G ((Game *) game)

static jint play(Game *g, int move) { g->board[move] = 1; return g->moves[g->count++] = move; }

static int pick(Game *g) {
    if (!g->count) return 7 * 16 + 7;
    int move = g->moves[g->count - 1];
    do move = (move + 1 + ((move & 15) == 14)) % (15 * 16);
    while (g->board[move]);
    return move;
}

JNIEXPORT jlong JNICALL Java_win_regin_renju_Ai_getAiObject(JNIEnv *env, jobject ai) {
    return (jlong) calloc(1, sizeof(Game));
}

GAME(jint, getBestPoint, jint move) {
    if (move != -1) play(G, move);
    return play(G, pick(G));
}

GAME(void, aiMove, jint move) { play(G, move); }

GAME(jint, getSuggest) { return pick(G); }

GAME(void, aiUndo) { if (G->count) G->board[G->moves[--G->count]] = 0; }

GAME(void, aiRestart) { *G = (Game) {0}; }

GAME(void, setStepTime, jint stepTime) {}
