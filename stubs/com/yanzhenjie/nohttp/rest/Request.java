// Stand-in for NoHttp (not served by any registry here): a form request sent with HttpURLConnection.
// POST sends application/x-www-form-urlencoded (UTF-8), or multipart/form-data when a file part is present;
// GET puts the parameters in the query string. A status outside 2xx counts as a failure.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public abstract class Request<T> {

    private static final int TIMEOUT = 10 * 1000;
    private static final String CHARSET = "UTF-8";

    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, FileBinary binary) {
        params.put(key, binary);
    }

    /**
     * Turns the response body into the result type.
     */
    protected abstract T parseResponse(String body);

    /**
     * Sends the request on the calling thread (never the main thread) and waits for the reply.
     */
    public Response<T> execute() {
        HttpURLConnection current = null;
        try {
            String query = encodeForm();
            String address = url;
            if (method == RequestMethod.GET && query.length() > 0) {
                address = url + (url.contains("?") ? "&" : "?") + query;
            }
            current = (HttpURLConnection) new URL(address).openConnection();
            connection = current;
            if (canceled) {
                throw new IOException("Request canceled");
            }
            current.setConnectTimeout(TIMEOUT);
            current.setReadTimeout(TIMEOUT);
            current.setRequestMethod(method.name());
            if (method == RequestMethod.POST) {
                current.setDoOutput(true);
                if (hasFile()) {
                    String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
                    current.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream output = current.getOutputStream();
                    writeMultipart(output, boundary);
                    output.close();
                } else {
                    current.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
                    OutputStream output = current.getOutputStream();
                    output.write(query.getBytes(CHARSET));
                    output.close();
                }
            }
            int code = current.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + current.getResponseMessage());
            }
            String body = readText(current.getInputStream());
            if (canceled) {
                throw new IOException("Request canceled");
            }
            return new Response<>(parseResponse(body), null);
        } catch (Exception e) {
            return new Response<>(null, canceled ? new IOException("Request canceled", e) : e);
        } finally {
            if (current != null) {
                current.disconnect();
            }
            connection = null;
        }
    }

    /**
     * Stops the request; a running execute() returns a failed response.
     */
    public void cancel() {
        canceled = true;
        HttpURLConnection current = connection;
        if (current != null) {
            current.disconnect();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    private boolean hasFile() {
        for (Object value : params.values()) {
            if (value instanceof FileBinary) {
                return true;
            }
        }
        return false;
    }

    private String encodeForm() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof FileBinary) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), CHARSET))
                    .append('=')
                    .append(URLEncoder.encode((String) entry.getValue(), CHARSET));
        }
        return builder.toString();
    }

    private void writeMultipart(OutputStream output, String boundary) throws IOException {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append('"');
            if (entry.getValue() instanceof FileBinary) {
                File file = ((FileBinary) entry.getValue()).getFile();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head.append("; filename=\"").append(file.getName()).append("\"\r\n");
                head.append("Content-Type: ").append(type == null ? "application/octet-stream" : type).append("\r\n\r\n");
                output.write(head.toString().getBytes(CHARSET));
                InputStream input = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                } finally {
                    input.close();
                }
            } else {
                head.append("\r\n\r\n").append((String) entry.getValue());
                output.write(head.toString().getBytes(CHARSET));
            }
            output.write("\r\n".getBytes(CHARSET));
        }
        output.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
    }

    private static String readText(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString(CHARSET);
        } finally {
            input.close();
        }
    }
}
