/*
 * Describes a logged-in user as public fields with getters, plus one static slot that setLoginBean
 * fills and getLoginBean reads. Any code can reach the current user through that slot without
 * passing the object around, and getLoginBean returns null until something has set it.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 登录用户（学生或老师）
 */
public class LoginBean {

  /**
   * Shared by the whole process; setLoginBean(null) empties it again.
   */
  private static LoginBean loginBean;

  public String pid;
  public int role;//1 学生 2 老师
  public String headImg;
  public String nickname;
  /**
   * Boxed, so unlike role and sex, which default to 0, this can be null when no value was set.
   */
  public Integer isArts;//1 文科
  public String name;
  public String age;
  public String entryTime;
  public String phone;
  public String campusName;
  public int sex;//0 女 1 男
  public String school;
  public String identity;

  public static LoginBean getLoginBean() {
    return loginBean;
  }

  public static void setLoginBean(LoginBean bean) {
    loginBean = bean;
  }

  public String getPid() {
    return pid;
  }

  public int getRole() {
    return role;
  }

  public String getHeadImg() {
    return headImg;
  }

  public String getNickname() {
    return nickname;
  }

  public Integer getIsArts() {
    return isArts;
  }

  public String getName() {
    return name;
  }

  public String getAge() {
    return age;
  }

  public String getEntryTime() {
    return entryTime;
  }

  public String getPhone() {
    return phone;
  }

  public String getCampusName() {
    return campusName;
  }

  public int getSex() {
    return sex;
  }

  public String getSchool() {
    return school;
  }

  public String getIdentity() {
    return identity;
  }
}
