/*
 * Declares an ActivityGroup subclass that adds nothing to ActivityGroup.
 */
package com.elvabex.banche56.group;

import android.app.ActivityGroup;

public class MySearchGroup extends ActivityGroup {
}
