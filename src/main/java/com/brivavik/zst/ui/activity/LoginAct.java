/*
 * Login screen. doBusiness pre-fills the phone and password fields from SPUtils and requests the
 * user agreement text. Clicks are dispatched by view id: the eye icon toggles password visibility,
 * and the login button validates both fields and sends the request. The agreement link opens H5Act
 * once the agreement text has arrived. A successful login stores the returned user data in
 * LoginBean and SPUtils, opens MainAct and finishes this screen, while three known error codes
 * become toast messages.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseActivity;
import com.brivavik.zst.bean.AboutUsBean;
import com.brivavik.zst.bean.LoginBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.LoginImpl;
import com.brivavik.zst.model.impl.MineImpl;
import com.brivavik.zst.utils.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class LoginAct extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;//手机
    @BindView(R.id.edt_pwd)
    EditText edtPwd;//密码
    @BindView(R.id.img_pwd_eye)
    ImageView imgPwdEye;//显示/隐藏密码

    /**
     * false means the password is masked; each tap on the eye icon flips it.
     */
    private boolean passwordShown;

    /**
     * Null until selectUserProtocol succeeds; the agreement link does nothing until then.
     */
    private String userAgreeContent;



    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle, View view) {

    }

    @Override
    public void doBusiness() {
        if (!TextUtils.isEmpty(SPUtils.getAccount())) {
            edtPhone.setText(SPUtils.getAccount());
        }
        if (!TextUtils.isEmpty(SPUtils.getPwd())) {
            edtPwd.setText(SPUtils.getPwd());
        }
        //获取用户协议
        getUserAgree();
    }

    @OnClick({R.id.img_pwd_eye, R.id.tv_login,  R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pwd_eye://显示隐藏密码
                // Flag, icon and transformation change together. Starting from false, the first
                // tap shows the text with the show icon and sets true, and the next tap masks it
                // again.
                if (passwordShown) {
                    imgPwdEye.setImageResource(R.drawable.login_hide);
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordShown = false;
                } else {
                    imgPwdEye.setImageResource(R.drawable.show);
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordShown = true;
                }
                break;
            case R.id.tv_login://登录
                // Trimming means input made only of spaces counts as empty and is rejected below.
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入登录账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入登录密码");
                    return;
                }
                login(phone, pwd);
                break;

            case R.id.tv_agreement://用户协议
                // Returns silently while the agreement has not loaded or came back empty.
                if(TextUtils.isEmpty(userAgreeContent))return;
                Intent intent=new Intent(mContext,H5Act.class);
                intent.putExtra("titleName","用户协议");
                intent.putExtra("content",userAgreeContent);
                startActivity(intent);
                break;
        }
    }

    private void login(final String phone, final String pwd) {
        new LoginImpl() {

            @Override
            protected void _onSuccess(String result) {
                LoginBean bean = FastJsonUtils.getResult(result, LoginBean.class);
                // A null parse result leaves the user on this screen with no message.
                if (bean != null) {
                    LoginBean.setLoginBean(bean);
                    SPUtils.setRole(bean.getRole());//设置角色信息
                    // Account and password are saved with the returned pid; doBusiness reads them
                    // back to pre-fill the fields on the next visit.
                    SPUtils.setActAndPwd(phone, pwd, bean.getPid());
                    SPUtils.setLoginState(true);
                    SPUtils.setHeadImg(bean.getHeadImg());
                    SPUtils.setNickName(bean.getNickname());
                    // Normalises isArts to 1 or 2. It stores 1 only when the server sent exactly
                    // 1, and null or any other value stores 2; for example, isArts 0 stores 2.
                    SPUtils.setIsWenKe(bean.getIsArts() == null || bean.getIsArts() != 1 ? 2 : 1);
                    Intent intent = new Intent(mContext, MainAct.class);
                    startActivity(intent);
                    // Finishing removes the login screen, so pressing back from MainAct does not
                    // return here.
                    finish();
                }
            }

            @Override
            protected void _onError(Throwable e, String errorMsg) {
                // The error message carries a code string; codes other than these three show
                // nothing.
                if ("40003".equals(errorMsg)) {
                    ToastUtils.showShort("您目前不在学习时间范围内，无法登录");
                } else if ("40005".equals(errorMsg)) {

                    ToastUtils.showShort("账号或密码错误");
                }else if("400103".equals(errorMsg)){
                    ToastUtils.showShort(" 试听已经结束请缴费");
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.login(phone, pwd);
    }

    //获取用户协议
    private void getUserAgree(){
        // A successful result is kept in userAgreeContent. Errors are ignored and leave the
        // agreement link inactive.
        new MineImpl(){

            @Override
            protected void _onError(Throwable e, String errorMsg) {

            }

            @Override
            protected void _onSuccess(String result) {
                AboutUsBean bean=FastJsonUtils.getResult(result,AboutUsBean.class);
                if(bean!=null){
                    userAgreeContent=bean.getContent();
                }
            }

            @Override
            protected void _onFinished() {

            }
        }.selectUserProtocol();
    }
}
