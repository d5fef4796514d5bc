/*
 * Null-tolerant list helpers: null counts as empty, and replaceNull swaps null for a new empty
 * ArrayList but returns a non-null list itself, unchanged.
 */
package com.belvovex.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合工具
 */
public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * 为 null 时返回空集合
     */
    public static <T> List<T> replaceNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }
}
