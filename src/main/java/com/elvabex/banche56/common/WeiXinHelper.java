/*
 * Declares a helper class with no fields or methods.
 */
package com.elvabex.banche56.common;

public class WeiXinHelper {
}
