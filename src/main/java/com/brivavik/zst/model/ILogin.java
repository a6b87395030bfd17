/*
 * Contract for login, user lookup, profile update and file upload, answered through LoginImpl's
 * callback hooks.
 */
package com.brivavik.zst.model;

import java.io.File;

public interface ILogin {
    void login(String account, String password);

    void selectBeanByUid(String pid);

    void updateById(String pid, String nickname, String headImg, int role);

    void upload(File file);
}
