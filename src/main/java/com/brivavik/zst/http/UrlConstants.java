/*
 * Builds each server endpoint from the base address in the http_url string resource plus a fixed
 * path ending in .ph. The base is read once, when the class is first loaded, through
 * MyApp.getInstance(). So the app instance must exist before any field here is touched, and every
 * endpoint shares that one base.
 */
package com.brivavik.zst.http;

import com.brivavik.zst.MyApp;
import com.brivavik.zst.R;

public class UrlConstants {
  /**
   * 地址信息
   */

  public static final String HTTP_URL = MyApp.getInstance().getString(R.string.http_url);

  //用户登录
  public static final String login = HTTP_URL + "/appTeaStudent/login.ph";
  /**
  * 上传图片
  */
  public static final String upload = HTTP_URL + "/appimg/upload.ph";

  /**
   * 检查更新
   */
  public static final String updateVer = HTTP_URL + "/appTeaUpdateVersion/selectDetail.ph";

  /**
   * 首页幻灯片
   */
  public static final String searchAllHome = HTTP_URL + "/appTeaHomeSet/searchAll.ph";
  /**
   * These names are short and close in meaning, so check the path before reusing one; the two
   * selectDetail variants point at different controllers.
   */
  public static final String searchAll = HTTP_URL + "/appTeaSpecialColumnCategory/searchAll.ph";
  public static final String searchForPage = HTTP_URL + "/appTeaSpecialColumn/searchForPage.ph";
  public static final String selectDetail = HTTP_URL + "/appTeaSpecialColumn/selectDetail.ph";
  public static final String selectDetailHome = HTTP_URL + "/appTeaHomeSet/selectDetail.ph";
  /**
   * selectListByCates sits under the video category controller, while selectBeanByPid below sits
   * under the video one.
   */
  public static final String selectListByCates = HTTP_URL + "/appTeaVideoCategory/selectListByCates.ph";
  public static final String selectBeanByUid = HTTP_URL + "/appTeaStudent/selectBeanByUid.ph";
  public static final String selectBeanByPid = HTTP_URL + "/appTeaVideo/selectBeanByPid.ph";
//  资料查询-查询专题
  public static final String selectBeanListByFormal = HTTP_URL + "/appTeaVideoGenre/selectBeanListByFormal.ph";
//  资料查询-查询视频列表by专题，分类，关键字
  public static final String selectBeanListBySearch = HTTP_URL + "/appTeaVideo/selectBeanListBySearch.ph";
//获取我的购买资料的目录
  public static final String selectListByMyBuy = HTTP_URL + "/appTeaVideoCategory/selectListByMyBuy.ph";
//获取我的购买资料父标题的子标题列表
  public static final String selectBeanListByTitle = HTTP_URL + "/appTeaVideoCategory/selectBeanListByTitle.ph";
//获取购买资料目录的子目录
  public static final String selectListByMyBuySubCate = HTTP_URL + "/appTeaVideoCategory/selectListByMyBuySubCate.ph";
//获取购买目录下的视频
  public static final String selectListByMyBuyCatePid = HTTP_URL + "/appTeaVideo/selectListByMyBuyCatePid.ph";
//获取未购买资料的目录的子目录
  public static final String selectBeanListBySubCate = HTTP_URL + "/appTeaVideoCategory/selectBeanListBySubCate.ph";
//获取未购买目录下的视频
  public static final String selectBeanListByCatePid = HTTP_URL + "/appTeaVideo/selectBeanListByCatePid.ph";
//  增加一个学生对该课程的学习视频信息
  public static final String insertSelective =HTTP_URL  + "/appTeaWatchVideoRecord/insertSelective.ph";
  /**
   * insertViewTime and insertSelective share the last path segment but sit under different
   * controllers.
   */
  public static final String insertViewTime =HTTP_URL  + "/appTeaWatchVideoRecordTime/insertSelective.ph";
  public static final String updateById = HTTP_URL  +"/appTeaStudent/updateById.ph";
  public static final String selectUserProtocol =HTTP_URL + "/appTeaSysConfig/selectUserProtocol.ph";
  public static final String selectAboutUs =HTTP_URL + "/appTeaSysConfig/selectAboutUs.ph";

}
