// Stand-in for the AndroidX annotation androidx.annotation.NonNull (class retention).
package androidx.annotation;

public @interface NonNull {
}
