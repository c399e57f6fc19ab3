/*
 * Plain holder for a lecture tile: an int image, a name and a title, each with a getter and
 * setter.
 */
package com.ixdarix.yiliao.bean;

/** One health lecture tile of Find_Fragment. */
public class Wenjiankang_Info {
    /**
     * An int, not a picture URL.
     */
    private int img;
    private String name;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
