/*
 * Null-safe emptiness check: a null list and a size-zero list both count as empty.
 */
package com.zaldarel.superface.util;

import java.util.List;

public class ListUtils {

    /**
     * 判断列表是否为空
     * 
     * @param list
     * @return
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }
}
