package com.brivavik.zst.bean;

import java.util.Date;
import java.util.List;

/**
 * @Describle 课程搜索_返回左侧
 */
public class CourseSearchLeftBean {


  /**
   * total : 0 rows : [{"catePid":"string","videoLong":"string","isFormal":0,"title":"string",
   * "videoLink":"string","isDelete":0,"pid":"string","cover":"string","createTime":"2018-05-31T01:09:32.428Z","genrePid":"string","updateTime":"2018-05-31T01:09:32.428Z","serialNumber":0,"subject":0}]
   * records : 0 page : 0 currentPageSize : 0 message :  result : true
   */

  public int total;
  public int records;
  public int page;
  public int currentPageSize;
  public String message;
  public String result;
  public List<RowsBean> rows;

  public static class RowsBean {

    /**
     * catePid : string videoLong : string isFormal : 0 title : string videoLink : string isDelete :
     * 0 pid : string cover : string createTime : 2018-05-31T01:09:32.428Z genrePid : string
     * updateTime : 2018-05-31T01:09:32.428Z serialNumber : 0 subject : 0
     */

      public String catePid;
      public String videoLong;
      public Integer isFormal;
      public String title;
      public String videoLink;
      public Integer isDelete;
      public String pid;
      public String cover;
      public Date createTime;
      public String genrePid;
      public Date updateTime;
      public Integer serialNumber;
      public Integer subject;

  }
}
