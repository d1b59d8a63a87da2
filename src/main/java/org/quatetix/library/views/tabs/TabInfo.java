/*
 * Holds a tab's fragment tag, class and creation arguments.
 */
package org.quatetix.library.views.tabs;

import android.os.Bundle;

public final class TabInfo {
    String tag;
    Class<?> clazz;
    Bundle args;
}
