/*
 * Stand-in for the printer maker's native device library libcommon.so, which HDC,
 * DeviceProperties and PrintEngine (melderia.apps.core.device.jni) load with
 * System.loadLibrary("common"). It implements exactly their native methods and answers from
 * files in the folder named by $STUB_DATA (default: stubs/data under the working directory).
 *
 * $STUB_DATA/libcommon-devices: one printer a line, the connection string first
 * ("/dev/usb/lp<N>" or a network address), then key=value fields separated by blanks:
 *   status=N        printer status (property 17: 0 idle, 1 busy, 2 alert, 3 off, 4 cover open)
 *   tech=N          printhead technology (property 25: 0, 1 or 2)
 *   cart1=ID .. cart4=ID                     cartridge id of each slot (e.g. 0x90)
 *   black= cyan= magenta= yellow= photocyan= photomagenta= photoyellow=   ink levels (percent)
 *   NNN=N           any other property by its number
 *   fw=VERSION      firmware version
 *   chars=TEXT      characters the printer supports in a host name
 * A connection with no line does not answer (the calls for it fail).
 *
 * $STUB_DATA/libcommon-log: what the printers were asked to do, appended one a line:
 *   job CONN N                         maintenance job N started (1 align, 2 clean, 3 deep clean,
 *                                      4 test page)
 *   cancel                             maintenance job cancelled
 *   hostname ADDRESS FLAG NAME HOST    host name added or removed (FLAG as given by the caller)
 *   firmware CONN VERSION FILE [FILE]  firmware file(s) to load
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAXPROPS 64

struct device {
    int n;
    int ids[MAXPROPS];
    long values[MAXPROPS];
    char fw[128];
    char chars[256];
};

static const struct { const char *name; int id; } names[] = {
    {"status", 17}, {"tech", 25},
    {"cart1", 272}, {"cart2", 288}, {"cart3", 304}, {"cart4", 320},
    {"black", 1063}, {"cyan", 1064}, {"magenta", 1065}, {"yellow", 1066},
    {"photocyan", 1067}, {"photomagenta", 1068}, {"photoyellow", 1069},
};

/* the properties of the last device queried by jniGetDeviceProperties */
static struct device props;

static FILE *open_data(const char *name, const char *mode)
{
    const char *dir = getenv("STUB_DATA");
    char path[4096];
    snprintf(path, sizeof path, "%s/%s", dir && *dir ? dir : "stubs/data", name);
    return fopen(path, mode);
}

/* Fills d from the line of conn; returns 0 when the device answers, 1 when it does not. */
static int find(const char *conn, struct device *d)
{
    char line[4096];
    int ret = 1;
    FILE *f = open_data("libcommon-devices", "r");
    memset(d, 0, sizeof *d);
    if (f == NULL || conn == NULL) {
        if (f) fclose(f);
        return 1;
    }
    while (ret && fgets(line, sizeof line, f)) {
        char *tok = strtok(line, " \t\r\n");
        if (tok == NULL || strcmp(tok, conn) != 0)
            continue;
        ret = 0;
        while ((tok = strtok(NULL, " \t\r\n")) != NULL) {
            char *val = strchr(tok, '=');
            int id = 0;
            size_t i;
            if (val == NULL)
                continue;
            *val++ = '\0';
            if (strcmp(tok, "fw") == 0) {
                snprintf(d->fw, sizeof d->fw, "%s", val);
                continue;
            }
            if (strcmp(tok, "chars") == 0) {
                snprintf(d->chars, sizeof d->chars, "%s", val);
                continue;
            }
            for (i = 0; i < sizeof names / sizeof names[0]; i++)
                if (strcmp(tok, names[i].name) == 0)
                    id = names[i].id;
            if (id == 0)
                id = atoi(tok);
            if (id > 0 && d->n < MAXPROPS) {
                d->ids[d->n] = id;
                d->values[d->n++] = strtol(val, NULL, 0);
            }
        }
    }
    fclose(f);
    return ret;
}

static void record(const char *fmt, ...)
{
    va_list ap;
    FILE *f = open_data("libcommon-log", "a");
    if (f == NULL)
        return;
    va_start(ap, fmt);
    vfprintf(f, fmt, ap);
    va_end(ap);
    fputc('\n', f);
    fclose(f);
}

/* Copies a Java string into buf ("-" for null). */
static char *cstr(JNIEnv *env, jstring s, char *buf, size_t n)
{
    const char *c;
    if (s == NULL) {
        snprintf(buf, n, "-");
        return buf;
    }
    c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(buf, n, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return buf;
}

static int value(int id, long *v)
{
    int i;
    for (i = 0; i < props.n; i++)
        if (props.ids[i] == id) {
            *v = props.values[i];
            return 1;
        }
    return 0;
}

/* The firmware version (chars 0) or the host name characters (chars 1) of a device, or null. */
static jstring text(JNIEnv *env, jstring conn, int chars)
{
    char s[1024];
    struct device d;
    const char *t = chars ? d.chars : d.fw;
    if (find(cstr(env, conn, s, sizeof s), &d) || *t == '\0')
        return NULL;
    return (*env)->NewStringUTF(env, t);
}

/* DeviceProperties */

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_DeviceProperties_jniCreateDeviceProperties(JNIEnv *env, jclass c)
{
    memset(&props, 0, sizeof props);
    return 0;
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_DeviceProperties_jniDeleteDeviceProperties(JNIEnv *env, jclass c)
{
    memset(&props, 0, sizeof props);
    return 0;
}

JNIEXPORT jbyteArray JNICALL
Java_melderia_apps_core_device_jni_DeviceProperties_jniGetProperty(JNIEnv *env, jclass c, jint id)
{
    long v;
    jbyte b;
    jbyteArray ret;
    if (!value(id, &v))
        return NULL;
    b = (jbyte) v;
    ret = (*env)->NewByteArray(env, 1);
    (*env)->SetByteArrayRegion(env, ret, 0, 1, &b);
    return ret;
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_DeviceProperties_jniGetPropertyValue(JNIEnv *env, jclass c, jint id)
{
    long v;
    return value(id, &v) ? (jint) v : -1;
}

/* HDC */

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_HDC_jniGetDeviceProperties(JNIEnv *env, jclass c, jstring conn)
{
    char s[1024];
    return find(cstr(env, conn, s, sizeof s), &props);
}

JNIEXPORT jstring JNICALL
Java_melderia_apps_core_device_jni_HDC_jniGetFWVersion(JNIEnv *env, jclass c, jstring conn)
{
    return text(env, conn, 0);
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_HDC_jniAddRemoveHostName(JNIEnv *env, jclass c, jstring hostName,
        jint hostNameSize, jstring pin, jstring macIP, jstring hostAddress, jint hostNameFlag)
{
    char name[1024], addr[1024], host[1024];
    struct device d;
    if (find(cstr(env, macIP, addr, sizeof addr), &d))
        return 1;
    cstr(env, hostName, name, sizeof name);
    record("hostname %s %d %.*s %s", addr, hostNameFlag, hostNameSize, name,
           cstr(env, hostAddress, host, sizeof host));
    return 0;
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_HDC_jniUpdateFirmware(JNIEnv *env, jclass c, jstring conn,
        jstring filename, jstring newFWVersion, jboolean waitForRestart, jboolean simulation)
{
    char s[1024], file[1024], version[1024];
    struct device d;
    if (find(cstr(env, conn, s, sizeof s), &d))
        return 1;
    record("firmware %s %s %s", s, cstr(env, newFWVersion, version, sizeof version),
           cstr(env, filename, file, sizeof file));
    return 0;
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_HDC_jniUpdateFirmwares(JNIEnv *env, jclass c, jstring conn,
        jstring halfnetFile, jstring printerFile, jstring newFWVersion, jboolean waitForRestart,
        jboolean simulation)
{
    char s[1024], file1[1024], file2[1024], version[1024];
    struct device d;
    if (find(cstr(env, conn, s, sizeof s), &d))
        return 1;
    record("firmware %s %s %s %s", s, cstr(env, newFWVersion, version, sizeof version),
           cstr(env, halfnetFile, file1, sizeof file1), cstr(env, printerFile, file2, sizeof file2));
    return 0;
}

JNIEXPORT jstring JNICALL
Java_melderia_apps_core_device_jni_HDC_jniGetSupportedCharacters(JNIEnv *env, jclass c, jstring macIP)
{
    return text(env, macIP, 1);
}

/* PrintEngine */

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_PrintEngine_jniStartPrintEngine(JNIEnv *env, jclass c, jstring conn,
        jint job)
{
    char s[1024];
    struct device d;
    if (find(cstr(env, conn, s, sizeof s), &d))
        return 1;
    record("job %s %d", s, job);
    return 0;
}

JNIEXPORT jint JNICALL
Java_melderia_apps_core_device_jni_PrintEngine_jniCancelPrintEngine(JNIEnv *env, jclass c)
{
    record("cancel");
    return 0;
}
