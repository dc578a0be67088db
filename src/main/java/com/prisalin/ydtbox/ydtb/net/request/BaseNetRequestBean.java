/*
 * Empty serializable base type for request beans.
 */
package com.prisalin.ydtbox.ydtb.net.request;

import java.io.Serializable;

public class BaseNetRequestBean implements Serializable {
}
