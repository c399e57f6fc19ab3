/*
 * Stand-in for the CartLayout library: the base of the app's cart rows. Its item type tells the
 * row's kind: TYPE_NORMAL (a plain row, never checked), TYPE_GROUP (a shop heading the goods after
 * it) or TYPE_CHILD (a goods row); it keeps the row's id, group and check state.
 */
package com.ocnyang.cartlayout.bean;

public class CartItemBean implements ICartItem {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    private int itemType = TYPE_NORMAL;
    private long itemId;
    private int groupId;
    private boolean checked;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
