// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: marks a screen that is
// not density-scaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
