/*
 * Holds the logged-in user's profile and mirrors it into the key-value store reached through
 * SharedParamsUtil. saveUserInfo writes the whole object under "user_info" and each field under
 * its own key. deleteUserInfo writes null or false back to those same keys. The update and get
 * helpers read or change single keys. getUserIdentity turns the role name and post into one
 * identity string, which is stored under "user_identity".
 */
package com.belvovex.bean;

import com.belvovex.util.Logger;
import com.belvovex.util.SharedParamsUtil;

import lombok.Data;

/**
 * 描述：登录后的用户信息
 */
@Data
public class UserInfoEntity {

    private String id;//用户id
    private String mobile;//手机号
    private String companyId;//所属公司id
    private String username;//用户名称
    /**
     * Only these three values are recognised by getUserIdentity; any other post, including null,
     * yields an empty identity.
     */
    private String postId;//ADMIN 公司管理员 MAINTENANCE_STAFF 公司普通员工 GENERAL 平台普通用户
    private String signature;//用户签名
    private String realName;//真实姓名
    private String idCard;//身份证
    private String photo;//用户头像
    private String token;
    private String expert;//是否是专家用户
    private Integer sex;
    private Boolean member;//是否是维保人员
    private String sipPhone;//视讯账号
    /**
     * May be null; saveUserInfo then skips writing "user_identity" and only logs.
     */
    private RoleBean role;//所属角色

    @Data
    public static class RoleBean {
        private String id;
        private String name;
        private String menuIds;
    }


    /**
     * 登录成功后，将登录信息保存，方便再次使用
     */
    public static void saveUserInfo(UserInfoEntity user) {
        // user must be non-null, since every following line calls its getters.
        SharedParamsUtil.getInstance().putObject("user_info", user);//保存用户信息
        SharedParamsUtil.getInstance().putStr("user_id", user.getId());//ID
        SharedParamsUtil.getInstance().putStr("sip_id", user.getSipPhone());//ID
        SharedParamsUtil.getInstance().putStr("user_phone", user.getMobile());//phone
        SharedParamsUtil.getInstance().putStr("companyId", user.getCompanyId());//companyId
        SharedParamsUtil.getInstance().putStr("signature", user.getSignature());//signature
        SharedParamsUtil.getInstance().putStr("photo", user.getPhoto());//photo
        SharedParamsUtil.getInstance().putStr("username", user.getUsername());
        SharedParamsUtil.getInstance().putStr("expert", user.getExpert());
        SharedParamsUtil.getInstance().putStr("session_token", user.getToken());
        // With no role the identity key is not written, so it keeps whatever value it held before
        // this call.
        if (user.getRole() != null) {
            String userIdentity = getUserIdentity(user.getRole().getName(), user.getPostId());
            SharedParamsUtil.getInstance().putStr("user_identity", userIdentity);
        } else {
            Logger.d("UserInfoEntity", "为获取到身份信息，保存身份信息失败");
        }
        SharedParamsUtil.getInstance().putBoolean("user_member", user.getMember());
        // The login flag is written last, after every profile key has been stored.
        SharedParamsUtil.getInstance().putBoolean("is_login", true);
    }

    /**
     * 注销登陆，将保存的登录信息全部删除
     */
    public static void deleteUserInfo() {
        // Clears the same keys saveUserInfo writes; the two boolean keys are reset to false rather
        // than null.
        SharedParamsUtil.getInstance().putObject("user_info", null);//用户信息
        SharedParamsUtil.getInstance().putStr("user_id", null);//ID
        SharedParamsUtil.getInstance().putStr("sip_id", null);//ID
        SharedParamsUtil.getInstance().putStr("user_phone", null);//phone
        SharedParamsUtil.getInstance().putStr("companyId", null);//companyId
        SharedParamsUtil.getInstance().putStr("signature", null);//signature
        SharedParamsUtil.getInstance().putStr("photo", null);//photo
        SharedParamsUtil.getInstance().putStr("username", null);//username
        SharedParamsUtil.getInstance().putStr("session_token", null);//token
        SharedParamsUtil.getInstance().putStr("user_identity", null);//用户身份
        SharedParamsUtil.getInstance().putStr("expert", null);//是否为专家
        SharedParamsUtil.getInstance().putBoolean("user_member", false);//是否为维保人员
        SharedParamsUtil.getInstance().putBoolean("is_login", false);//是否登录
    }

    /**
     * 修改某一单独的key-value
     */
    public static void updateUserInfo(String key, String value) {
        // Any key is accepted, and the object under "user_info" is not rewritten, so getUser can
        // disagree with a key changed here.
        SharedParamsUtil.getInstance().putStr(key, value);
    }

    public static void updateUserInfo(String key, boolean value) {
        SharedParamsUtil.getInstance().putBoolean(key, value);
    }


    public static String getUserInfo(String key, String defValue) {
        return SharedParamsUtil.getInstance().getStr(key, defValue);
    }

    /**
     * A missing boolean key reads as false, so "is_login" is false before any save.
     */
    public static Boolean getUserInfo(String key) {
        return SharedParamsUtil.getInstance().getBoolean(key, false);
    }

    public static UserInfoEntity getUser() {
        return SharedParamsUtil.getInstance().getObject("user_info", UserInfoEntity.class);
    }

    // 根据角色名称和岗位得出用户身份
    private static String getUserIdentity(String roleName, String postId) {
        // Example: post "ADMIN" with role "ROLE_SUPERVISE" gives "role_supervise", while an
        // unknown role under ADMIN gives "".
        if ("ADMIN".equals(postId)) {
            if ("ROLE_MAINTENANCE".equals(roleName)) {
                return "maintain_admin";
            } else if ("ROLE_SUPERVISE".equals(roleName)) {
                return "role_supervise";
            } else {
                return "";
            }
        } else if ("MAINTENANCE_STAFF".equals(postId)) {
            // Both maintenance and tourist roles map to the same "maintain_normal" identity for
            // staff.
            if ("ROLE_MAINTENANCE".equals(roleName)) {
                return "maintain_normal";
            } else if ("ROLE_TOURIST".equals(roleName)) {
                return "maintain_normal";
            } else {
                return "";
            }
        } else if ("GENERAL".equals(postId)) {
            // For GENERAL posts the role name is ignored entirely.
            return "general";
        } else {
            return "";
        }
    }

}
