// Stand-in for the Support Library annotation android.support.annotation.Nullable (class retention).
package android.support.annotation;

public @interface Nullable {
}
