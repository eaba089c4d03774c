/*
 * Declares a public class that has no fields or methods.
 */
package com.dallafen.highlevel.tools;

public class NotifierUtils {
}
