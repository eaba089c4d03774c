// Stand-in for the Support Library annotation android.support.annotation.UiThread (class retention).
package android.support.annotation;

public @interface UiThread {
}
