package com.brivavik.zst.base;

import android.os.Bundle;
import android.view.View;

/**
 * 基类接口
 */
interface IBaseView {
  /**
   * 渲染视图View
   */
  int bindLayout();

  /**
   * 处理传入的bundle数据
   */
  void initData(Bundle intent);

  /**
   * View控件的事件
   */
  void initView(Bundle savedInstanceState, View contentView);

  /**
   * 页面跳转 业务逻辑处理代码
   */
  void doBusiness();


}
