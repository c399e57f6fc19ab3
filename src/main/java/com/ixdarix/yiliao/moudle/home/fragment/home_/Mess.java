/*
 * Holds one mutable message string, set by the constructor and read or replaced through getS and
 * setS.
 */
package com.ixdarix.yiliao.moudle.home.fragment.home_;

public class Mess {
    String message;

    public Mess(String message) {
        this.message = message;
    }
    public String getS(){

        return message;
    }
    public void setS(String message){

        this.message=message;
    }
}
