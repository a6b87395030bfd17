/*
 * Plain public-field holder for a paged list reply: total, records, page and page size, a message
 * and result string, and rows, where each RowsBean carries one entry's title, video link, cover
 * and timestamps.
 */
package com.brivavik.zst.bean;

import java.util.Date;
import java.util.List;

/**
 * @Describle 专栏目录
 */
public class ColumnListBean {


  /**
   * total : 0 rows : [...] records : 0 page : 0 currentPageSize : 0 message :  result : true
   */

  public int total;
  public int records;
  public int page;
  public int currentPageSize;
  public String message;
  public String result;
  public List<RowsBean> rows;

  public static class RowsBean {

      public String pid;
      public String title;
      public String videoLink;
      public String videoLong;
      public String cover;
      public String sccPid;
      public Date createTime;
      public Date updateTime;
      public Integer serialNumber;
      public Integer isDelete;

  }
}
