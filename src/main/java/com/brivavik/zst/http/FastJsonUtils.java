/*
 * Wraps fastjson parsing of JSON text, or of org.json objects turned back into text, into a given
 * class or a list of it. Parse errors are caught instead of thrown. The single-object methods
 * return null on failure, the list methods keep an empty list, and getResultListMap1 falls back to
 * an empty list of maps.
 */
package com.brivavik.zst.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Describle json转对应的实体类
 */

public class FastJsonUtils {
  public static <T> T getResult(String json, Class<T> clazz) {
    T t = null;
    try {
      t = JSON.parseObject(json, clazz);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }

  public static <T> T getResult(JSONObject jsonObject, Class<T> clazz) {
    T t = null;
    try {
      // A null jsonObject throws inside the try and also yields null.
      t = JSON.parseObject(jsonObject.toString(), clazz);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }

  public static <t> List<t> getResultList(String json, Class<t> clazz) {
    List<t> list = new ArrayList<t>();
    try {
      // Errors are swallowed without a stack trace, so a bad reply looks the same as an empty one.
      list = JSON.parseArray(json, clazz);
    } catch (Exception e) {
    }
    return list;
  }

  public static <t> List<t> getResultList(JSONArray jsonArray, Class<t> clazz) {
    List<t> list = new ArrayList<t>();
    try {
      list = JSON.parseArray(jsonArray.toString(), clazz);
    } catch (Exception e) {
    }
    return list;
  }

  public static <T> List<Map<String, Object>> getResultListMap1(String json) {
    List<Map<String, Object>> resultList = new ArrayList<>();
    List<Map<String, Object>> list = null;
    try {
      list = JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
      }.getType());
    } catch (Exception e) {
      e.printStackTrace();
      list = resultList;
    }
    return list;
  }

  public static String inputStream2String(InputStream in) throws IOException {
    // Uses the default charset and drops line breaks, so multi-line text comes back joined on one
    // line.
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    StringBuffer sb = new StringBuffer();
    String line = null;
    while ((line = reader.readLine()) != null) {
      sb.append(line);
    }
    return sb.toString();
  }
}
