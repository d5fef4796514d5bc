/*
 * Holds app-wide constants: extra keys, the local database and picture directory names, a
 * SharedPreferences key, maintenance state and payload codes, EventBus codes, request codes, a
 * vibration length and the FileProvider authority.
 */
package com.belvovex.common;

/**
 * Title: 全局静态信息类
 */
public class Constant {


    /**
     * Intent参数类型的相关常量
     */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";

    /**
     * 上下文传递 KEY
     */
    public static final String MAINTAIN_RECORD = "maintain_records";

    /**
     * 本地数据库名字
     */
    public static final String LOCAL_DB_NAME = "dtzl.db";

    /**
     * 图片压缩目录名字
     */
    public static final String PIC_SAVE_DIR_NAME = "ztsy";

    /**
     * SharePreference 常量
     */
    public static final String SP_DEVICES_ID = "device_id";

    /**
     * 电梯正常保养状态常量
     */
    public static final int ELEVATOR_NORMAL_TYPE = 1024;
    public static final int ELEVATOR_NORMAL_ONE = 1025;
    public static final int ELEVATOR_NORMAL_TWO = 1026;
    public static final int ELEVATOR_NORMAL_THERE = 1027;

    /**
     * Payload codes form their own block from 1280 (0x500) to 1283, apart from the state codes
     * 1024 to 1027.
     */
    public static final int ELEVATOR_STATUS_PAYLOAD = 1280;
    public static final int ELEVATOR_IMG_PAYLOAD = 1281;
    public static final int ELEVATOR_TEXT_PAYLOAD = 1282;
    public static final int ELEVATOR_CHECK_PAYLOAD = 1283;

    /**
     * EventBus 常量
     */
    public static final int REFRESH_NAME = 768;
    public static final int REFRESH_AUTOGRAPH = 769;
    public static final int REFRESH_AVATAR = 770;

    /**
     * 请求权限相关常量
     */
    public static final int REQ_QR_CODE = 11002;
    public static final int REQ_PERM_CAMERA = 11003;

    /**
     * In hex these are 0x0100 to 0x0104, that is 256 to 260.
     */
    public static final int REQUEST_CODE_SCAN_GALLERY = 0x0100;
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x0101;
    public static final int REQUEST_CROP_PHOTO = 0x0102;
    public static final int REQUEST_SIGN = 0x0103;
    public static final int REQUEST_AVATAR_CROP_PHOTO = 0x0104;

    public static final long VIBRATE_DURATION = 200;

    /**
     * Must equal the authority declared for the FileProvider, or content URIs built with it will
     * not resolve.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.belvovex.fileprovider";

}
