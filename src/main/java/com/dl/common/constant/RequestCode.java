/*
 * Request codes for startActivityForResult, to be matched in onActivityResult.
 */
package com.dl.common.constant;

public class RequestCode {
    public /*onActivityResult*/ static final int REFRESH_ACTIVITY = 1314;
}
