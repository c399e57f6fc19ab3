/*
 * Stand-in for the CartLayout library: the base of a group row (e.g. a shop), which heads the
 * TYPE_CHILD rows that follow it in the list.
 */
package com.ocnyang.cartlayout.bean;

public class GroupItemBean extends CartItemBean {

    public GroupItemBean() {
        setItemType(TYPE_GROUP);
    }
}
