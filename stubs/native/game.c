/*
 * Stand-in for the native game, the host of CBGameJniCallback: it implements the five native hooks and,
 * as a game's log would, writes each call with all its arguments through android.util.Log.i under the tag
 * "NativeGame". It drives nothing.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void log_call(JNIEnv *env, const char *name, jint code, int n, jstring *args)
{
	size_t size = strlen(name) + 32;
	const char *s[3] = {0};
	for (int i = 0; i < n; i++) {
		s[i] = args[i] ? (*env)->GetStringUTFChars(env, args[i], NULL) : "null";
		size += strlen(s[i]) + 2;
	}
	char *msg = malloc(size);
	int len = snprintf(msg, size, "%s(%d", name, (int) code);
	for (int i = 0; i < n; i++) {
		len += snprintf(msg + len, size - len, ", %s", s[i]);
		if (args[i])
			(*env)->ReleaseStringUTFChars(env, args[i], s[i]);
	}
	snprintf(msg + len, size - len, ")");

	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "NativeGame");
	jstring text = (*env)->NewStringUTF(env, msg);
	(*env)->CallStaticIntMethod(env, log, info, tag, text);
	free(msg);
}

JNIEXPORT void JNICALL Java_com_selrarel_platform_api_CBGameJniCallback_nativeInitResultCallback(
	JNIEnv *env, jclass cls, jint code, jstring msg)
{
	jstring a[] = {msg};
	log_call(env, "init", code, 1, a);
}

JNIEXPORT void JNICALL Java_com_selrarel_platform_api_CBGameJniCallback_nativeLoginResultCallback(
	JNIEnv *env, jclass cls, jint code, jstring loginType, jstring sessionId, jstring msg)
{
	jstring a[] = {loginType, sessionId, msg};
	log_call(env, "login", code, 3, a);
}

JNIEXPORT void JNICALL Java_com_selrarel_platform_api_CBGameJniCallback_nativeLogoutCallback(
	JNIEnv *env, jclass cls, jint code, jstring msg)
{
	jstring a[] = {msg};
	log_call(env, "logout", code, 1, a);
}

JNIEXPORT void JNICALL Java_com_selrarel_platform_api_CBGameJniCallback_nativePayCallback(
	JNIEnv *env, jclass cls, jint code, jstring orderId)
{
	jstring a[] = {orderId};
	log_call(env, "pay", code, 1, a);
}

JNIEXPORT void JNICALL Java_com_selrarel_platform_api_CBGameJniCallback_nativeFloatMenuCallback(
	JNIEnv *env, jclass cls, jint code, jstring msg)
{
	jstring a[] = {msg};
	log_call(env, "float", code, 1, a);
}
