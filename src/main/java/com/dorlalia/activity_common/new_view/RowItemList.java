/*
 * Holds a package-visible list of items, which starts empty.
 */
package com.dorlalia.activity_common.new_view;

import java.util.ArrayList;
import java.util.List;

public final class RowItemList {
    List items = new ArrayList();
}
