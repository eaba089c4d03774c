/*
 * Subclasses the support FileProvider and adds nothing of its own.
 */
package com.dallafen.highlevel;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
