/*
 * Declares two row type constants, HOT_TYPE_1 and HOT_TYPE_2.
 */
package com.syvafen.information.adapter.multiplerow;

public enum RowType {
    HOT_TYPE_1,
    HOT_TYPE_2
}
