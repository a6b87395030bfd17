/*
 * Public-field holder for an entry with title, content, picture link, timestamps and serial
 * number.
 */
package com.brivavik.zst.bean;

import java.util.Date;

public class HomePicBean {

  public String pid;
  public String title;
  public String content;
  public String pictureLink;
  public Date createTime;
  public Date updateTime;
  public Integer serialNumber;




}
