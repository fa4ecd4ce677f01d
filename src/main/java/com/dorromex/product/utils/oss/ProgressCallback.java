/*
 * Single-file upload callback, generic over request and result types. onSuccess also receives the
 * uploaded object's public URL.
 */
package com.dorromex.product.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * OSS 上传回调。Java 接口：Kotlin 实现可按需把参数声明为可空或非空。
 */
public interface ProgressCallback<Request, Result> {
    void onSuccess(Request request, Result result, String url);

    void onFailure(Request request, ClientException clientException, ServiceException serviceException);

    void onProgress(Request request, long currentSize, long totalSize);
}
