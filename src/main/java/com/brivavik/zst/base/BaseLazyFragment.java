/*
 * Fragment base that defers doBusiness until the view exists and the fragment has been shown, and
 * runs it at most once per instance. onCreateView sets isPrepared. setUserVisibleHint and
 * onHiddenChanged set isVisible. Each of these, along with onActivityCreated, calls lazyLoad,
 * which goes on only when every flag allows it.
 */
package com.brivavik.zst.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * fragment父类 加上懒加载（viewpage切换不调用初始化方法
 */
public abstract class BaseLazyFragment extends Fragment implements IBaseView {
  /**
   * 当前Fragment渲染的视图View
   **/
  protected View mContentView;
  protected String TAG;
  protected FragmentActivity mActivity;

  private boolean isPrepared;
  private boolean isVisible;
  /**
   * Cleared on the first doBusiness and never set back, even when the view is recreated.
   */
  private boolean isFirstLoad = true;
  private Unbinder unbinder;


  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    setBaseView(inflater, bindLayout());
    unbinder = ButterKnife.bind(this, mContentView);
    isPrepared = true;
    TAG = this.getClass().getSimpleName();

    return mContentView;
  }

  @SuppressLint("ResourceType")
  protected void setBaseView(@NonNull LayoutInflater inflater, @LayoutRes int layoutResId) {
    if (layoutResId <= 0) return;
    mContentView = inflater.inflate(layoutResId, null);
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
    mActivity = getActivity();
    initView(savedInstanceState, mContentView);
    lazyLoad();


  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // isVisible is never set back to false once the fragment has been shown.
    if (getUserVisibleHint()) {
      isVisible = true;
      lazyLoad();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      isVisible = true;
      lazyLoad();
    }
  }

  protected void lazyLoad() {
    // Example: a visible hint arrives before onCreateView, so isPrepared is false and this
    // returns. onActivityCreated calls again later with both flags true, and doBusiness runs.
    if (!isPrepared || !isVisible || !isFirstLoad) {
      return;
    }
    isFirstLoad = false;

    doBusiness();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared with the view, so lazyLoad waits for onCreateView again.
    isPrepared = false;
    unbinder.unbind();
  }


  public void hideSoftInput() {
    // Casts the host to BaseActivity, so a host of any other type throws ClassCastException.
    if (getActivity() != null) {
      ((BaseActivity) getActivity()).hideSoftInput();
    }
  }

}
