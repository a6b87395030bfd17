/*
 * Turns a server error code string into a readable message; unknown codes give an empty string.
 */
package com.brivavik.zst.http;

import com.brivavik.zst.MyApp;

/**
 * @Describle 错误码
 */

public class ErrorCode {

  public static String errorStr(String errorCode) {
    String res = "";
    // Switching on a null code throws NullPointerException, so callers must pass a non-null code.
    switch (errorCode) {
      case "40002":
        //系统异常
        res = "系统异常";
        break;
      case "40004":
        //接口请求失败
        res = "接口请求失败";
        break;
      case "40005":
        //数据为空
        res = "数据为空";
        break;
      case "40007":
        //用户不存在
        res = "用户不存在";
        break;
      case "4000102":
        //密码错误
        res = "密码错误";
        break;

    }
    return res;
  }

  private static String getStr(int id) {
    return MyApp.getInstance().getResources().getString(id);
  }

}
