/*
 * Public-field holder for a paged list reply: total, records, page and page size, message, result,
 * and a rows list of RowsBean.
 */
package com.brivavik.zst.bean;

import java.util.Date;
import java.util.List;

/**
 * @Describle 视频列表
 */
public class VideoListBean {

  /**
   * total : 0 rows : [{"pid":"string","title":"string","cover":"string","createTime":"2018-06-01T03:25:08.003Z","updateTime":"2018-06-01T03:25:08.003Z","introduction":"string","serialNumber":0,"isDelete":0},{"pid":"string","title":"string","cover":"string","createTime":"2018-06-01T03:25:08.003Z","updateTime":"2018-06-01T03:25:08.003Z","introduction":"string","serialNumber":0,"isDelete":0}]
   * records : 0 page : 0 currentPageSize : 0 message :  result : true
   */

  public int total;
  public int records;
  public int page;
  public int currentPageSize;
  public String message;
  public String result;
  public List<RowsBean> rows;

  /**
   * RowsBean also declares fields absent from the sample above, such as videoLink, videoLong,
   * isFormal, subject, catePid and genrePid; these stay null when a reply has no matching key.
   */
  public static class RowsBean {

    /**
     * pid : string title : string cover : string createTime : 2018-06-01T03:25:08.003Z updateTime :
     * 2018-06-01T03:25:08.003Z introduction : string serialNumber : 0 isDelete : 0
     */

    public String pid;
    public String title;
    public String cover;
    public String videoLink;
    public String videoLong;
    public Date createTime;
    public Date updateTime;
    public String introduction;
    /**
     * Boxed Integer, so a missing number reads as null rather than 0.
     */
    public Integer serialNumber;
    public Integer isDelete;
    public Integer isFormal;
    public Integer subject;
    public String catePid;
    public String genrePid;

  }
}
