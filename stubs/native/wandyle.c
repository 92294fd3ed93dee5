/*
 * Stand-in for the engine's native game, library wandyle (the cocos2d-x game is not here).
 * It takes the calls that the Java side makes into the game and prints what it receives.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_zalvetro_gamecandy_MainActivity_SetCStrategy(JNIEnv *env, jclass c, jint strategy)
{
	printf("wandyle: SetCStrategy %d\n", (int) strategy);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_zalvetro_gamecandy_MainActivity_setfreemoney(JNIEnv *env, jclass c)
{
	printf("wandyle: setfreemoney\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_zalvetro_sound_MuAuPlayer_continueGame(JNIEnv *env, jclass c)
{
	printf("wandyle: continueGame\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_zalvetro_sound_MuAuPlayer_result(JNIEnv *env, jclass c, jint state, jint index)
{
	printf("wandyle: result %d %d\n", (int) state, (int) index);
	fflush(stdout);
}
