/*
 * Holds a response's code, a resobj string and a file URL, with getters and setters; toString
 * leaves out fileUrl.
 */
package com.brivavik.zst.http;

public class ResBean {
  private String fileUrl;
  private String code;
  /**
   * resobj is kept as raw text, which FastJsonUtils can then parse into a bean.
   */
  private String resobj;

  public String getFileUrl() {
    return fileUrl;
  }

  public void setFileUrl(String fileUrl) {
    this.fileUrl = fileUrl;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getResobj() {
    return resobj;
  }

  public void setResobj(String resobj) {
    this.resobj = resobj;
  }

  @Override
  public String toString() {
    return "ResBean{" +
        "code='" + code + '\'' +
        ", resobj='" + resobj + '\'' +
        '}';
  }
}
