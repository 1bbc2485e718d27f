// Stand-in for the Aliyun OSS Android SDK (not served; a storage server): an upload PUTs the bytes to <endpoint>/oss/<objectKey>
// over HTTP (the endpoint is the backend stand-in's base URL), where the object is served back by key.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient implements OSS {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, null);
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? ClientConfiguration.getDefaultConf() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()), r -> {
            Thread t = new Thread(r, "oss-upload");
            t.setDaemon(true);
            return t;
        });
    }

    /**
     * The bucket name is ignored here, and the key goes under the endpoint's /oss/ path, unlike
     * the SDK, which builds the URL on the bucket's own host as bucketName.endpoint/objectKey.
     */
    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        StringBuilder path = new StringBuilder();
        for (String part : objectKey.split("/", -1)) {
            if (path.length() > 0) path.append('/');
            try {
                path.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return endpoint + "/oss/" + path;
    }

    /**
     * A failed upload is tried only once here, unlike the SDK, which retries up to the
     * configuration's getMaxErrorRetry count.
     */
    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        if (request.getObjectKey() == null || request.getObjectKey().isEmpty()) {
            throw new ClientException("object key is empty");
        }
        InputStream in;
        long total;
        try {
            if (request.getUploadData() != null) {
                in = new ByteArrayInputStream(request.getUploadData());
                total = request.getUploadData().length;
            } else {
                File file = new File(String.valueOf(request.getUploadFilePath()));
                if (!file.isFile()) throw new ClientException("file does not exist: " + file);
                in = new FileInputStream(file);
                total = file.length();
            }
        } catch (IOException e) {
            throw new ClientException(e);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", contentType(request));
            // Only the bare access key id is sent, with no signature, unlike the SDK, which signs
            // each request with the secret key and also sends the security token of an STS
            // provider.
            if (credentialProvider != null && credentialProvider.getAccessKeyId() != null) {
                connection.setRequestProperty("Authorization", "OSS " + credentialProvider.getAccessKeyId());
            }
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[64 * 1024];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (Thread.currentThread().isInterrupted()) throw new ClientException("upload canceled", null, true);
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) progress.onProgress(request, sent, total);
                }
            }
            int status = connection.getResponseCode();
            String requestId = connection.getHeaderField("x-oss-request-id");
            if (status / 100 != 2) {
                String body = read(connection.getErrorStream());
                throw new ServiceException(status, "upload refused: HTTP " + status, String.valueOf(status), requestId, endpoint, body);
            }
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(status);
            result.setRequestId(requestId);
            result.setETag(connection.getHeaderField("ETag"));
            result.setServerCallbackReturnBody(read(connection.getInputStream()));
            return result;
        } catch (IOException e) {
            throw new ClientException("upload failed: " + e.getMessage(), e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
                                                        final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(executor.submit(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (callback != null) callback.onSuccess(request, result);
                return result;
            } catch (ClientException e) {
                System.err.println("[oss] upload of " + request.getObjectKey() + " failed: " + e.getMessage());
                if (callback != null) callback.onFailure(request, e, null);
                throw e;
            } catch (ServiceException e) {
                System.err.println("[oss] upload of " + request.getObjectKey() + " refused: " + e.getMessage());
                if (callback != null) callback.onFailure(request, null, e);
                throw e;
            }
        }));
    }

    private static String contentType(PutObjectRequest request) {
        if (request.getMetadata() != null && request.getMetadata().getContentType() != null) {
            return request.getMetadata().getContentType();
        }
        String ext = MimeTypeMap.getFileExtensionFromUrl(request.getObjectKey());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = s.read(b)) > 0) out.write(b, 0, n);
            return out.toString("UTF-8");
        }
    }
}
