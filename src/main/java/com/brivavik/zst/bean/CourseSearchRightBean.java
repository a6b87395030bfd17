package com.brivavik.zst.bean;

import java.util.Date;

/**
 * @Describle 课程搜索_返回右侧
 */
public class CourseSearchRightBean {


  /**
   * pid : string title : string introduction : string cover : string parentId : string
   * isLast : 0 subject : 0 serialNumber : 0 createTime : 2018-05-31T01:10:00.729Z updateTime :
   * 2018-05-31T01:10:00.729Z isDelete : 0
   */

  public String pid;
  public String title;
  public String introduction;
  public String cover;
  public String parentId;
  public Integer isLast;
  public Integer subject;
  public Integer serialNumber;
  public Date createTime;
  public Date updateTime;
  public Integer isDelete;
}
