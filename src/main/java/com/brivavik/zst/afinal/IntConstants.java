/*
 * Holds distinct int codes, 1 through 5, so that other code can tell results or cases apart with a
 * switch or a compare.
 */
package com.brivavik.zst.afinal;

public class IntConstants {
  public static final int GET_CACHE_SUCCESS = 1;//获取本地缓存成功
  /**
   * 课程搜索返回左
   */
  public static final int course_search_left = 2;
  public static final int course_search_right = 3;
  /**
   * 课程目录
   */
  public static final int course_list_success = 4;
  public static final int my_buy_video =5;
}
