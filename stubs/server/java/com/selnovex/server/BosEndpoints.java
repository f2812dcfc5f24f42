// Stands in for Baidu BOS object storage (bj.bcebos.com, API v1) as bce-java-sdk's BosClient calls it: bucket exists/create, put object, get object.
package com.selnovex.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Buckets and objects in memory; paths /v1/BUCKET and /v1/BUCKET/KEY. Requests must carry a bce-auth-v1 signature. */
public final class BosEndpoints {

    /** this area's data in the Store */
    public static class BosData {
        final Set<String> buckets = new LinkedHashSet<>();
        /** "bucket/key" -> content */
        final Map<String, byte[]> objects = new LinkedHashMap<>();
        final Map<String, String> types = new LinkedHashMap<>();

        public synchronized byte[] object(String bucket, String key) {
            return objects.get(bucket + "/" + key);
        }

        public synchronized Set<String> keys() {
            return new LinkedHashSet<>(objects.keySet());
        }
    }

    private BosEndpoints() {
    }

    public static BosData data(Store store) {
        return store.area(BosData.class, BosData::new);
    }

    static void register(SelnovexServer server) {
        server.context("/v1/", exchange -> serve(exchange, data(server.store())));
    }

    private static void serve(HttpExchange exchange, BosData data) throws IOException {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                read.write(buf, 0, n);
            }
        }
        byte[] body = read.toByteArray();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String path = exchange.getRequestURI().getPath().substring("/v1/".length());
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        String key = slash < 0 ? null : path.substring(slash + 1);
        String method = exchange.getRequestMethod();
        // Only the prefix of the Authorization header is checked in this stub, whereas the real
        // service verifies the signature and rejects one that does not match.
        if (auth == null || !auth.startsWith("bce-auth-v1/")) {
            error(exchange, 403, "AccessDenied");
            return;
        }
        synchronized (data) {
            if (key == null && "HEAD".equals(method)) {
                send(exchange, data.buckets.contains(bucket) ? 200 : 404, null);
            } else if (key == null && "PUT".equals(method)) {
                if (!data.buckets.add(bucket)) {
                    error(exchange, 409, "BucketAlreadyExists");
                    return;
                }
                exchange.getResponseHeaders().set("Location", "/" + bucket);
                send(exchange, 200, null);
            } else if (!data.buckets.contains(bucket)) {
                error(exchange, 404, "NoSuchBucket");
            } else if (key != null && "PUT".equals(method)) {
                data.objects.put(bucket + "/" + key, body);
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                data.types.put(bucket + "/" + key, type == null ? "application/octet-stream" : type);
                exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(exchange, 200, null);
            } else if (key != null && "GET".equals(method)) {
                byte[] content = data.objects.get(bucket + "/" + key);
                if (content == null) {
                    error(exchange, 404, "NoSuchKey");
                    return;
                }
                exchange.getResponseHeaders().set("ETag", "\"" + md5(content) + "\"");
                exchange.getResponseHeaders().set("Content-Type", data.types.get(bucket + "/" + key));
                send(exchange, 200, content);
            } else {
                error(exchange, 405, "MethodNotAllowed");
            }
        }
    }

    private static void error(HttpExchange exchange, int code, String bceCode) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The requestId is fixed at 0, where the real service gives each request its own id.
        send(exchange, code, ("{\"code\":\"" + bceCode + "\",\"message\":\"" + bceCode + "\",\"requestId\":\"0\"}")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] content) throws IOException {
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, content == null || head ? -1 : content.length);
        if (content != null && !head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        }
        exchange.close();
    }

    private static String md5(byte[] content) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(content)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
