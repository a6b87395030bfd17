/*
 * A data holder with a version name and a link to an APK, each with a getter.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 版本更新
 */
public class VersionUpdateBean {

  public String versionName;
  public String apkLink;

  public String getVersionName() {
    return versionName;
  }

  public String getApkLink() {
    return apkLink;
  }
}
