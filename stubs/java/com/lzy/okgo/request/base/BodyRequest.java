// Stands in for com.lzy.okgo.request.base.BodyRequest (OkGo 3, not on Maven Central): a request
// with a body, either the one given to upRequestBody, or the params as a form (multipart when
// asked for or when files are added). Upload progress is reported on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * body() uses the body given to upRequestBody if set; otherwise it builds a multipart form from
 * params and files (content type guessed from the file name, else application/octet-stream) or a
 * URL-encoded form. It always wraps the result in ProgressBody, which counts written bytes and
 * posts uploadProgress only when the whole percent changes; an unknown length gives fraction 1.
 */
@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private boolean isMultipart;
    private RequestBody requestBody;
    private final List<Object[]> files = new ArrayList<>();

    protected BodyRequest(String url, String method) {
        super(url, method);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R addFileParams(String key, List<File> fileList) {
        for (File f : fileList) files.add(new Object[]{key, f});
        return (R) this;
    }

    public R upRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return (R) this;
    }

    @Override
    protected RequestBody body(AbsCallback<T> callback) {
        RequestBody body = requestBody;
        if (body == null && (isMultipart || !files.isEmpty())) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) b.addFormDataPart(e.getKey(), e.getValue());
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                b.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = b.build();
        } else if (body == null) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) b.add(e.getKey(), e.getValue());
            body = b.build();
        }
        return new ProgressBody(body, callback);
    }

    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody body, AbsCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;
                int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float fraction = total > 0 ? (float) written / total : 1f;
                    int percent = (int) (fraction * 100);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(new Runnable() {
                            public void run() {
                                callback.uploadProgress(new Progress(fraction));
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
