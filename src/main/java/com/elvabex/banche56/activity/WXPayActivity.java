/*
 * Declares an Activity subclass with no members of its own.
 */
package com.elvabex.banche56.activity;

import android.app.Activity;

public class WXPayActivity extends Activity {
}
