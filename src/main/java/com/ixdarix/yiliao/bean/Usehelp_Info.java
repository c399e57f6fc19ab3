/*
 * Plain holder for one help entry's title and content text, each read and written through its
 * getter and setter.
 */
package com.ixdarix.yiliao.bean;

/** One help entry of Usehelp_Activity. */
public class Usehelp_Info {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
