/*
 * Uploads local files to an object storage bucket through the OSS SDK, from a lazily created
 * singleton. initOss reads the endpoint, bucket and credentials from string resources and builds
 * the client. putOneByOneFile initializes it on first use, uploads the file under a random name
 * that keeps its extension, and returns a public URL for it. The oss and bucket fields are shared
 * by every caller of the singleton.
 */
package com.belvovex.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belvovex.MineApplication;
import com.belvovex.R;

import java.io.File;
import java.util.UUID;

/**
 * 阿里云 OSS 上传：地址、bucket 和密钥取自 res/values/config.xml。
 * 地址是 IP 时 SDK 使用路径方式访问：{endpoint}/{bucket}/{object}
 */
public class AliOssUtil {

    private static AliOssUtil instance;
    private OSS oss;
    private String bucket;

    public static AliOssUtil getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two threads from each creating one.
        if (null == instance) {
            synchronized (AliOssUtil.class) {
                if (instance == null) {
                    instance = new AliOssUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 OSS 客户端
     */
    public synchronized void initOss(Context context) {
        // The application context is used so the client holds no reference to an Activity.
        Context appContext = context.getApplicationContext();
        String endpoint = appContext.getString(R.string.oss_endpoint);
        bucket = appContext.getString(R.string.oss_bucket);
        OSSCredentialProvider provider = new OSSPlainTextAKSKCredentialProvider(
                appContext.getString(R.string.oss_access_key_id),
                appContext.getString(R.string.oss_access_key_secret));
        oss = new OSSClient(appContext, endpoint, provider);
    }

    /**
     * 同步上传一个本地文件（需在子线程调用）
     *
     * @param filePath 本地文件路径
     * @return 上传后文件的访问地址
     */
    public String putOneByOneFile(String filePath) throws ClientException, ServiceException {
        // The first upload initializes with the application context when initOss was never called.
        if (oss == null) {
            initOss(MineApplication.getApplication());
        }
        // A random UUID without dashes gives a 32-character hex name, so "/sdcard/a/photo.JPG"
        // uploads as that name plus ".JPG", with the case of the extension kept.
        String objectKey = UUID.randomUUID().toString().replace("-", "") + getSuffix(filePath);
        // putObject blocks until the upload ends and throws ClientException for local or network
        // failures, or ServiceException when the service returns an error.
        oss.putObject(new PutObjectRequest(bucket, objectKey, filePath));
        // presignPublicObjectURL builds an unsigned URL, so the link only opens if the bucket
        // allows public reads.
        return oss.presignPublicObjectURL(bucket, objectKey);
    }

    /**
     * 文件后缀（含点），没有后缀时为 ""
     */
    private String getSuffix(String filePath) {
        String name = new File(StringUtil.replaceEmpty(filePath)).getName();
        // Only the file name is searched, so dots in directory names don't count: "a.tar.gz" gives
        // ".gz", and ".bashrc" gives ".bashrc".
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index);
    }
}
