/*
 * A data holder pairing a public pid string with a title string, each with a getter.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 专栏分类
 */
public class ColumnTabBean {

  public String pid;
  public String title;

  public String getPid() {
    return pid;
  }

  public String getTitle() {
    return title;
  }
}
