/*
 * Wraps one int resource id, fixed at construction and read through getResId.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 科目封面
 */
public class Course2Bean {

  private int resId;

  public Course2Bean(int resId) {
    this.resId = resId;
  }

  public int getResId() {
    return resId;
  }
}
