/*
 * Stand-in for the platform entitlement module's native library libentitlementjni.
 * The real module can't be had here. Being a licence module's stand-in, it refuses every
 * licence: no file, argument, setting or date ever yields an Entitlement. The audit calls
 * do real work.
 */
#include <jni.h>
#include <stdio.h>
#include <time.h>

#define ENTITLE_ERR_ARGUMENT 1
#define ENTITLE_ERR_FILE 2
#define ENTITLE_ERR_NO_ENTITLEMENT 3
#define ENTITLE_ERR_CHECK_REFUSED 4
#define ENTITLE_ERR_NOT_ENOUGH 5
#define ENTITLE_ERR_NONE_IN_USE 6

/* Throws the project's EntitlementException with the given code. */
static void throw_entitlement(JNIEnv *env, int code) {
	jclass cls = (*env)->FindClass(env, "com/platform/entitlement/exception/EntitlementException");
	if (cls == NULL) {
		return;
	}
	jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(I)V");
	if (init != NULL) {
		(*env)->Throw(env, (jthrowable) (*env)->NewObject(env, cls, init, (jint) code));
	}
}

/* Opens the entitlement file and refuses: a file error when it can't be read, else no entitlement. */
static void refuse_entitlement_file(JNIEnv *env, jstring file) {
	if (file == NULL) {
		throw_entitlement(env, ENTITLE_ERR_ARGUMENT);
		return;
	}
	const char *path = (*env)->GetStringUTFChars(env, file, NULL);
	FILE *f = fopen(path, "r");
	int readable = f != NULL && (getc(f), !ferror(f));
	if (f != NULL) {
		fclose(f);
	}
	(*env)->ReleaseStringUTFChars(env, file, path);
	throw_entitlement(env, readable ? ENTITLE_ERR_NO_ENTITLEMENT : ENTITLE_ERR_FILE);
}

JNIEXPORT jobject JNICALL Java_com_platform_entitlement_EntitlementJNI_getEntitlement(
		JNIEnv *env, jobject self, jstring file, jstring app, jstring version) {
	refuse_entitlement_file(env, file);
	return NULL;
}

JNIEXPORT jobject JNICALL Java_com_platform_entitlement_EntitlementJNI_getEntitlementList(
		JNIEnv *env, jobject self, jstring file) {
	refuse_entitlement_file(env, file);
	return NULL;
}

JNIEXPORT jint JNICALL Java_com_platform_entitlement_EntitlementJNI_checkEntitlement(
		JNIEnv *env, jobject self, jobject entitle) {
	throw_entitlement(env, ENTITLE_ERR_CHECK_REFUSED);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_platform_entitlement_EntitlementJNI_useEntitlements(
		JNIEnv *env, jobject self, jobject entitle, jint number) {
	throw_entitlement(env, ENTITLE_ERR_NOT_ENOUGH);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_platform_entitlement_EntitlementJNI_returnEntitlements(
		JNIEnv *env, jobject self, jobject entitle, jint number) {
	throw_entitlement(env, ENTITLE_ERR_NONE_IN_USE);
	return 0;
}

/* The audit record: the local time as yyyy-MM-dd HH:mm:ss, a space, then msg. */
JNIEXPORT jstring JNICALL Java_com_platform_entitlement_EntitlementJNI_generateAuditMsg(
		JNIEnv *env, jobject self, jobject entitle, jstring msg) {
	if (msg == NULL) {
		throw_entitlement(env, ENTITLE_ERR_ARGUMENT);
		return NULL;
	}
	char stamp[32];
	time_t now = time(NULL);
	struct tm local;
	localtime_r(&now, &local);
	strftime(stamp, sizeof stamp, "%Y-%m-%d %H:%M:%S ", &local);
	jstring prefix = (*env)->NewStringUTF(env, stamp);
	jmethodID concat = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, prefix),
			"concat", "(Ljava/lang/String;)Ljava/lang/String;");
	return (jstring) (*env)->CallObjectMethod(env, prefix, concat, msg);
}

/* Appends msg and a newline to the audit file, creating it. */
JNIEXPORT jint JNICALL Java_com_platform_entitlement_EntitlementJNI_appendToAuditFile(
		JNIEnv *env, jobject self, jstring file, jobject entitle, jstring msg) {
	if (file == NULL || msg == NULL) {
		throw_entitlement(env, ENTITLE_ERR_ARGUMENT);
		return 0;
	}
	const char *path = (*env)->GetStringUTFChars(env, file, NULL);
	const char *text = (*env)->GetStringUTFChars(env, msg, NULL);
	FILE *f = fopen(path, "a");
	int written = f != NULL && fputs(text, f) != EOF && fputc('\n', f) != EOF;
	if (f != NULL && fclose(f) != 0) {
		written = 0;
	}
	(*env)->ReleaseStringUTFChars(env, msg, text);
	(*env)->ReleaseStringUTFChars(env, file, path);
	if (!written) {
		throw_entitlement(env, ENTITLE_ERR_FILE);
	}
	return 0;
}
