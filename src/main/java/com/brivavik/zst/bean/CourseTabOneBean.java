/*
 * A data holder with public pid and title strings and a getter for each.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 视频专题
 */
public class CourseTabOneBean {

  public String pid;
  public String title;

  public String getPid() {
    return pid;
  }

  public String getTitle() {
    return title;
  }
}
