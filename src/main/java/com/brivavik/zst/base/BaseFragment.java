/*
 * Base class for plain fragments. onCreateView inflates bindLayout and binds ButterKnife to it.
 * onViewCreated passes the arguments bundle to initData. onActivityCreated records the host
 * activity and runs initView, then doBusiness. The views are unbound in onDestroyView.
 */
package com.brivavik.zst.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment父类
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
  /**
   * 当前Fragment渲染的视图View
   **/
  protected View mContentView;
  protected String TAG;
  protected Activity mActivity;
  private Unbinder unbinder;


  @SuppressLint("ResourceType")
  protected void setBaseView(@NonNull LayoutInflater inflater, @LayoutRes int layoutResId) {
    // Zero or less leaves mContentView null, and onCreateView passes that null on to the binding
    // and returns it.
    if (layoutResId <= 0) return;
    // The layout is inflated with no parent, so its root layout parameters are not applied here;
    // the container attaches the view later.
    mContentView = inflater.inflate(layoutResId, null);
  }



  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    setBaseView(inflater, bindLayout());
    unbinder = ButterKnife.bind(this, mContentView);
    TAG = this.getClass().getSimpleName();

    return mContentView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    //处理传入的bundle数据
    initData(getArguments());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // mActivity is only set here, so it is null in initData and in anything that runs before
    // onActivityCreated.
    mActivity = getActivity();
    initView(savedInstanceState, mContentView);
    doBusiness();


  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }



}
