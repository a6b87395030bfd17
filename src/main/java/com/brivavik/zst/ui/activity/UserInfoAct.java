/*
 * Edits the signed-in user's profile, mainly the avatar and nickname. Role 2 sees the teacher
 * panel, filled from the stored LoginBean; other roles see the student panel, filled by
 * getUserInfo from the server. On confirm, if the avatar came from the server, the nickname goes
 * straight to updateById. Otherwise the cropped image is uploaded first and the returned path is
 * passed to updateById. The isGetAvatarForServer flag, set by getUserInfo and cleared by
 * onActivityResult, picks the path, and avatarList holds the picked image in between.
 */
package com.brivavik.zst.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivavik.zst.R;
import com.brivavik.zst.base.BaseTitleActivity;
import com.brivavik.zst.bean.LoginBean;
import com.brivavik.zst.http.FastJsonUtils;
import com.brivavik.zst.model.impl.LoginImpl;
import com.brivavik.zst.utils.GlideUtils;
import com.brivavik.zst.utils.SPUtils;
import com.brivavik.zst.http.UrlConstants;
import com.blankj.utilcode.util.ToastUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserInfoAct extends BaseTitleActivity {

    /**
     * Request code that ties the picker launched in selectImg to its result in onActivityResult.
     */
    private static final int AVATAR = 1;
    @BindView(R.id.img_avatar) RoundedImageView imgAvatar;
    @BindView(R.id.edt_nickName) EditText edtNickName;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_gender) TextView tvGender;
    @BindView(R.id.tv_school) TextView tvSchool;
    @BindView(R.id.tv_student_id) TextView tvStudentId;
    @BindView(R.id.lin_teacher) LinearLayout linTeacher;
    @BindView(R.id.tv_name_t) TextView tvNameT;
    @BindView(R.id.tv_age_t) TextView tvAgeT;
    @BindView(R.id.tv_school_t) TextView tvSchoolT;
    @BindView(R.id.tv_entry_t) TextView tvEntryT;
    @BindView(R.id.tv_phone_t) TextView tvPhoneT;
    @BindView(R.id.lin_student) LinearLayout linStudent;

    /**
     * Picked media, also handed back to the picker as the preselection. After a pick it is the
     * list returned by the picker.
     */
    private List<LocalMedia> avatarList = new ArrayList<>();
    /**
     * True only while the shown avatar is a non-empty head image loaded by getUserInfo. Role 2
     * never calls getUserInfo, so for that role it stays false and an image must be picked before
     * saving.
     */
    private boolean isGetAvatarForServer;

    @Override
    public int bindLayout() {
        return R.layout.act_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvTitle.setText("个人信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");

        // Role 2 gets the teacher panel; every other role value gets the student panel.
        if (SPUtils.getRole() == 2) {
            linTeacher.setVisibility(View.VISIBLE);
            linStudent.setVisibility(View.GONE);
        } else {
            linTeacher.setVisibility(View.GONE);
            linStudent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doBusiness() {
        if (SPUtils.getRole() == 2) {
            LoginBean loginBean = LoginBean.getLoginBean();
            if (loginBean != null) {
                // The stored head image is a path relative to UrlConstants.HTTP_URL, and icon_user
                // is the placeholder.
                GlideUtils.show(mContext, imgAvatar, UrlConstants.HTTP_URL + SPUtils.getHeadImg(), R.drawable.icon_user);

                tvNameT.setText(loginBean.getName());
                tvAgeT.setText(loginBean.getAge());
                tvEntryT.setText(loginBean.getEntryTime());
                tvPhoneT.setText(loginBean.getPhone());
                tvSchoolT.setText(loginBean.getCampusName());
            }
        } else {
            getUserInfo();
        }
    }

    @OnClick({R.id.img_avatar, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_avatar://选头像
                selectImg();
                break;
            case R.id.tv_right:
                String nickName = edtNickName.getText().toString().trim();
                //必须选择头像
                if (!isGetAvatarForServer && avatarList.size() == 0) {
                    ToastUtils.showShort("请选择头像");
                    return;
                }
                //非老师 昵称必须不为空
                if (SPUtils.getRole() == 1 && TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                //从服务器拿的头像 直接修改昵称
                if (isGetAvatarForServer) {
                    confirm("", nickName);
                } else {
                    // getCutPath is the cropped file, because selectImg enables cropping.
                    uploadImg(avatarList.get(0).getCutPath(), nickName);
                }
                break;
        }
    }

    private void selectImg() {
        // Picks a single image from the gallery or camera, cropped to a 1:1 square, with the
        // current avatarList preselected. The result comes back to onActivityResult under request
        // code AVATAR.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .imageSpanCount(3)
            .previewImage(true)
            .isCamera(true)
            .compress(false)
            .isZoomAnim(true)
            .minimumCompressSize(200)
            .enableCrop(true)
            .showCropFrame(true)
            .showCropGrid(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .withAspectRatio(1, 1)
            .selectionMedia(avatarList)
            .forResult(AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == AVATAR) {
            avatarList.clear();
            // The list is replaced by the picker's result, whose first entry is the chosen image.
            avatarList = PictureSelector.obtainMultipleResult(data);
            String path = avatarList.get(0).getCutPath();
            GlideUtils.show(mContext, imgAvatar, path);
            // Clearing the flag makes the next confirm upload this file instead of keeping the
            // server avatar.
            isGetAvatarForServer = false;
        }
    }

    private void getUserInfo() {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                LoginBean userInfo = FastJsonUtils.getResult(result, LoginBean.class);
                if (userInfo != null) {
                    // An empty head image leaves the flag false, so the user must pick an image
                    // before saving.
                    isGetAvatarForServer = !TextUtils.isEmpty(userInfo.getHeadImg());
                    SPUtils.setHeadImg(userInfo.getHeadImg());
                    GlideUtils.show(mContext, imgAvatar, UrlConstants.HTTP_URL + userInfo.getHeadImg(), R.drawable.icon_user);
                    edtNickName.setText(userInfo.getNickname());
                    tvName.setText(userInfo.getName());
                    // Sex 0 shows 女 and any other value shows 男.
                    tvGender.setText(userInfo.getSex() == 0 ? "女" : "男");
                    tvSchool.setText(userInfo.getSchool());
                    tvStudentId.setText(userInfo.getIdentity());
                }
            }

            @Override
            protected void _onFinished() {

            }

            @Override
            protected void _onError(Throwable throwable, String message) {

            }
        }.selectBeanByUid(SPUtils.getUid());
    }

    private void uploadImg(final String path, final String nickName) {
        final File file = new File(path);
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                // The upload result is the new head image path. It is sent to updateById and also
                // stored in SPUtils, and then the picker's cache directory is cleared.
                confirm(result, nickName);
                SPUtils.setHeadImg(result);
                PictureFileUtils.deleteCacheDirFile(mContext);
            }

            @Override
            protected void _onFinished() {

            }

            @Override
            protected void _onError(Throwable throwable, String message) {

            }
        }.upload(file);
    }

    /**
     * The outer result parameter is the head image sent to updateById; it is an empty string when
     * the server avatar is kept. The result inside _onSuccess shadows it.
     */
    private void confirm(String result, final String nickName) {
        new LoginImpl() {
            @Override
            protected void _onSuccess(String result) {
                // The nickname is stored locally and the screen closes only after the update
                // succeeds.
                SPUtils.setNickName(nickName);
                ToastUtils.showShort("信息修改成功");
                finish();
            }

            @Override
            protected void _onFinished() {

            }

            @Override
            protected void _onError(Throwable throwable, String message) {

            }
        }.updateById(SPUtils.getUid(), nickName, result, SPUtils.getRole());
    }

    @Override
    public void initData(Bundle bundle) {
    }
}
