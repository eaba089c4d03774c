// Stand-in for the Support Library annotation android.support.annotation.NonNull (class retention).
package android.support.annotation;

public @interface NonNull {
}
