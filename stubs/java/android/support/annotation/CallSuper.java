// Stand-in for the Support Library annotation android.support.annotation.CallSuper (class retention).
package android.support.annotation;

public @interface CallSuper {
}
