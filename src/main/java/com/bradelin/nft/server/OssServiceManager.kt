/*
 * Uploads local files to an Alibaba Cloud OSS bucket through one shared client, which init builds
 * with credentials from an STS token server. The single manager comes from a holder object.
 * Callers must call init and setBucketName before uploading, because uploads read the static oss
 * client and the bucket name. Asynchronous uploads report through onUploadSuccessListener:
 * failures pass null straight to the listener, and successes go through a per-upload UIDisplayer.
 * putFile uploads synchronously and returns a status string instead.
 */
package com.bradelin.nft.server

import android.util.Log
import android.widget.ProgressBar
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bradelin.nft.NftApplication
import com.bradelin.nft.views.UIDisplayer
import java.io.File

class OssServiceManager private constructor() {

    private lateinit var bucketName: String

    fun init(endpoint: String) {
        // The token server address comes from the STS_URL_PROPERTY system property, with the
        // built-in address used when that property is unset.
        val credential = OSSAuthCredentialsProvider(System.getProperty(STS_URL_PROPERTY, "https://sts.example:8443/api/app/oss/sts/token"));
        val conf = ClientConfiguration();
        conf.connectionTimeout = 55 * 1000; // 连接超时
        conf.socketTimeout = 45 * 1000; // socket超时
        conf.maxConcurrentRequest = 5; // 最大并发请求数
        conf.maxErrorRetry = 2; // 失败后最大重试次数

        // Replaces the shared static client, so a second init call sends every later upload,
        // including those of other callers, to the new endpoint.
        oss = OSSClient(NftApplication.getContext(), endpoint, credential, conf)

        OSSLog.enableLog()
    }

    interface onUploadSuccessListener {
        fun onResult(remotePath: String?)
    }

    /**
     * Starts the upload without blocking and moves mProgress as bytes are sent. It returns at
     * once, calling no listener, when the path is empty, no bucket is set or the local file is
     * missing.
     */
    fun asyncPutFile(remotePath: String, localFile: String?, mProgress: ProgressBar?, listener: onUploadSuccessListener) {

        if (remotePath == "" || !this::bucketName.isInitialized) {
            return
        }
        if (!File(localFile).exists()) {
            return;
        }

        // Each upload gets its own displayer, so overlapping uploads keep their own listeners.
        val displayer = UIDisplayer(null,null,null,null)
        displayer.setListener(listener)

        val put = PutObjectRequest(bucketName, remotePath, localFile)
        // 异步上传时可以设置进度回调
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request: PutObjectRequest?, currentSize: Long, totalSize: Long ->
            val progress = (100 * currentSize / totalSize).toInt()
            mProgress?.progress = progress
        }


        // oss is the static client that init creates, so calling this before init makes the !!
        // throw.
        oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.i(TAG, "上传成功")
                displayer.uploadComplete(remotePath);
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                Log.i(TAG, "上传失败")
                // 请求异常
                listener.onResult(null)
                clientExcepion?.printStackTrace()
                // 本地异常如网络异常等
                clientExcepion?.toString()
                // 服务异常
                if (serviceException != null) {
                Log.e("ErrorCode", serviceException.errorCode)
                Log.e("RequestId", serviceException.requestId)
                Log.e("HostId", serviceException.hostId)
                Log.e("RawMessage", serviceException.rawMessage)
                serviceException.toString()
                }
            }
        })
    }

    /**
     * Follows the same flow as the overload above, without a progress bar.
     */
    fun asyncPutFile(remotePath: String, localFile: String?, listener: onUploadSuccessListener) {

        if (remotePath == "" || !this::bucketName.isInitialized) {
            return
        }
        if (!File(localFile).exists()) {
            return;
        }

        val displayer = UIDisplayer(null,null,null,null)
        displayer.setListener(listener)
        val put = PutObjectRequest(bucketName, remotePath, localFile)

        oss!!.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.i(TAG, "上传成功")
                displayer.uploadComplete(remotePath);
            }

            override fun onFailure(request: PutObjectRequest?, clientExcepion: ClientException?, serviceException: ServiceException?) {
                Log.i(TAG, "上传失败")
                // 请求异常
                listener.onResult(null)
                clientExcepion?.printStackTrace()
                // 本地异常如网络异常等
                clientExcepion?.toString()
                // 服务异常
                if (serviceException != null) {
                Log.e("ErrorCode", serviceException.errorCode)
                Log.e("RequestId", serviceException.requestId)
                Log.e("HostId", serviceException.hostId)
                Log.e("RawMessage", serviceException.rawMessage)
                serviceException.toString()
                }
            }
        })
    }

    /**
     * The second upload starts from the first one's listener, which also fires with null on
     * failure, so the second still runs after a failed first upload. If the first returns early on
     * its checks, no listener fires and the second never starts. Only the second upload's outcome
     * reaches listener.
     */
    fun asyncPutFiles(remote1: String, file1: String?, remote2: String, file2: String?, listener: onUploadSuccessListener) {
        // 第一个文件上传结束后再上传第二个
        asyncPutFile(remote1,file1, object : onUploadSuccessListener {
            override fun onResult(remotePath: String?) {
                asyncPutFile(remote2,file2, listener);
            }
        });
    }


    /**
     * Uploads on the calling thread and blocks until done. It returns "success", or an empty
     * string for an empty path, a missing file or any client or service error.
     */
    fun putFile(remotePath: String, localFile: String?): String {

        if (remotePath == "") {
            return ""
        }

        if (!File(localFile).exists()) {
            return ""
        }
        val put = PutObjectRequest(bucketName, remotePath, localFile)

        try {
            oss!!.putObject(put)
            return "success"
        } catch (clientExcepion: ClientException) {
            clientExcepion.printStackTrace()
            Log.i(TAG, clientExcepion.message)
        } catch (serviceException: ServiceException) {
            serviceException.printStackTrace()
            Log.i(TAG, serviceException.message)
        }

        return ""
    }

    private fun getBucketName() :String{
        return bucketName ?: ""
    }

    /**
     * Must be called before any upload, because the async methods do nothing until the bucket name
     * is set.
     */
    fun setBucketName(bucketName: String) {
        this.bucketName = bucketName
    }

    companion object {
        private const val TAG = "OssServiceManager"
        /** A system property of this name points the STS token address at another server. */
        const val STS_URL_PROPERTY = "nft.sts.url"
        private var oss: OSS? = null
        private val conf: ClientConfiguration? = null


        /**
         * The only instance, created inside the private holder object because the constructor is
         * private.
         */
        val instance = Instance.instance
    }

    // 静态内部类持有单例
    private object Instance {
        val instance = OssServiceManager()
    }
}
