/*
 * A data holder with one public string field, content, and its getter.
 */
package com.brivavik.zst.bean;

/**
 * @Describle 关于我们、用户协议
 */
public class AboutUsBean {

  public String content;

  public String getContent() {
    return content;
  }
}
