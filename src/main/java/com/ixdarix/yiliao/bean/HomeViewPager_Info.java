/*
 * An empty class with no fields or methods.
 */
package com.ixdarix.yiliao.bean;

public class HomeViewPager_Info {
}
