package com.brivavik.zst.bean;

/**
 * @Describle 课程目录
 */
public class CourseBean {


  /**
   * pid : 页眉id title : 封面跳转标题 introduction : 简介 cover : 图片链接 parentId : 对应视频 isLast : 是否判断是否是最后一张
   * subject : 所在顶部栏目 serialNumber : 序号
   */

  public String pid;
  public String title;
  public String introduction;
  public String cover;
  public String parentId;
  public Integer isLast;
  public Integer subject;
  public Integer serialNumber;
}
