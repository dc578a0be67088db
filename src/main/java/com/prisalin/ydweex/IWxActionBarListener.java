/*
 * Contract for a setter that takes a background int and string value, returning a boolean.
 */
package com.prisalin.ydweex;

public interface IWxActionBarListener {

  boolean setActionBarBackground(int backgroundInt,String value);
}
