/*
 * String constants naming stored user and session fields, plus values for the user's level and
 * maintenance role, so code that writes and reads them shares one spelling.
 */
package com.belvovex.common;

public class UserInfoTag {
    public final static String USER_NAME = "username";
    public final static String PHONE = "user_phone";
    public final static String SIGNATURE = "signature";
    public final static String PHOTO = "photo";
    public final static String TOKEN = "session_token";
    public final static String USER_ID = "user_id";
    public final static String MEMBER = "user_member";
    public final static String EXPERT = "expert";//等级
    public final static String GENERAL = "general";//等级
    public final static String USER_IDENTITY = "user_identity";//储存用户身份
    public final static String IS_LOGIN = "is_login";//用来储存用户是否登录
    public final static String ROLE_SUPERVISE = "role_supervise";//用来保存用户的身份（是否是监督员）
    public final static String SIP_ID = "sip_id";//保存用户sip的id
    /**
     * The three MAINTAIN_ literals differ only in their suffix, and comparing a stored role
     * against them relies on this exact spelling.
     */
    public static final String MAINTAIN_EXPERT = "maintain_expert";//标识是什么维保身份
    public static final String MAINTAIN_NORMAL= "maintain_normal";//标识是什么维保身份
    public static final String MAINTAIN_ADMIN= "maintain_admin";//标识是什么维保身份
    /**
     * Unlike most keys here, this literal is camelCase, so it must be written exactly as companyId
     * wherever it is matched.
     */
    public  final static String COMPANY_ID = "companyId";
    public  final static String AGREE_ARGUMENT = "agree_argument";
    public  final static String REFUSE_TIME= "refuse_time";
    public  final static String USER_INFO = "user_info";//用来保存用户信息
}
