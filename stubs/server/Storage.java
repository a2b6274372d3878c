/*
 * Stand-in for the app's backend server (part): its image upload (upload/uploadImages), the
 * Qiniu upload token it hands out (upload/uploadImagesOfqiniu), and the Qiniu storage service the
 * SDK uploads to (form upload "POST /"; block upload mkblk / bput / mkfile). Uploaded files are
 * kept in memory and served back by GET.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import server.BackendServer.Part;
import server.BackendServer.Request;
import server.BackendServer.Result;

/**
 * 上传的文件（内存中，按 key）。GET /files/&lt;key&gt; 与 GET /&lt;key&gt; 取回。
 */
final class Storage {

    /**
     * 七牛上传凭证中的空间名
     */
    private static final String BUCKET = "zallavan-images";
    /**
     * 七牛分块大小
     */
    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    /**
     * 发出的七牛上传凭证
     */
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    /**
     * 分块上传中的块，按 ctx
     */
    private static final Map<String, ByteArrayOutputStream> BLOCKS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Storage() {
    }

    static void reset() {
        FILES.clear();
        TOKENS.clear();
        BLOCKS.clear();
        COUNTER.set(0);
    }

    static byte[] file(String key) {
        return FILES.get(key);
    }

    /**
     * upload/uploadImages（multipart，token 在查询参数）：保存每个文件，答出 [{picUrl}]
     */
    static Result uploadImages(Request request) {
        List<Object> list = new ArrayList<>();
        for (Part part : request.files.values()) {
            int dot = part.fileName.lastIndexOf('.');
            String key = "upload/" + COUNTER.incrementAndGet() + (dot < 0 ? "" : part.fileName.substring(dot));
            FILES.put(key, part.bytes);
            BackendServer.log("  stored " + part.bytes.length + " bytes as " + key);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("picUrl", BackendServer.url() + "files/" + key);
            list.add(item);
        }
        return Result.ok(list);
    }

    /**
     * upload/uploadImagesOfqiniu：一个新的七牛上传凭证，格式同七牛
     * （AccessKey:签名:URL 安全 Base64 的上传策略，策略含 scope 与 deadline），一小时有效
     */
    static Result uploadToken(Request request) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"" + BUCKET + "\",\"deadline\":" + deadline + "}";
        // The middle part is a random hex string, not a signature, unlike Qiniu, which signs the
        // encoded put policy with HMAC-SHA1 under the secret key.
        String token = "stub-access-key:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        TOKENS.add(token);
        return Result.ok(token);
    }

    /**
     * 七牛存储服务的路径：表单上传 "/"，分块上传 mkblk、bput、mkfile
     */
    static boolean isStorage(String path) {
        return path.isEmpty() || path.startsWith("mkblk/") || path.startsWith("bput/") || path.startsWith("mkfile/");
    }

    /**
     * 七牛存储服务：凭证须是 uploadToken 发出的（表单上传在 token 字段，分块上传在
     * Authorization 头 "UpToken &lt;token&gt;"）；不指定 key 时以文件的 hash 为 key
     */
    static Reply store(Request request) {
        String token = request.path.isEmpty() ? request.get("token")
                : request.authorization == null ? null : request.authorization.replaceFirst("^UpToken ", "");
        // Only membership in TOKENS is checked, so the policy's deadline is never enforced, unlike
        // Qiniu, which rejects an expired token.
        if (token == null || !TOKENS.contains(token)) {
            return Reply.error(401, "bad token");
        }
        String[] segments = request.path.split("/");
        if (request.path.isEmpty()) {
            Part part = request.files.get("file");
            if (part == null) {
                return Reply.error(400, "file not specified");
            }
            return stored(request.get("key"), part.bytes);
        } else if ("mkblk".equals(segments[0])) {
            // The block size given in the path after mkblk is ignored, whereas Qiniu's mkblk takes
            // the block's size there.
            String ctx = "ctx" + COUNTER.incrementAndGet();
            BLOCKS.put(ctx, new ByteArrayOutputStream());
            return chunk(ctx, request.body);
        } else if ("bput".equals(segments[0]) && segments.length > 1 && BLOCKS.containsKey(segments[1])) {
            return chunk(segments[1], request.body);
        } else if ("mkfile".equals(segments[0])) {
            String key = null;
            for (int i = 2; i + 1 < segments.length; i += 2) {
                if ("key".equals(segments[i])) {
                    key = new String(Base64.getUrlDecoder().decode(segments[i + 1]), StandardCharsets.UTF_8);
                }
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            for (String ctx : new String(request.body, StandardCharsets.UTF_8).split(",")) {
                ByteArrayOutputStream block = BLOCKS.remove(ctx.trim());
                if (block == null) {
                    return Reply.error(701, "invalid ctx");
                }
                file.write(block.toByteArray(), 0, block.size());
            }
            return stored(key, file.toByteArray());
        }
        return Reply.error(400, "invalid request");
    }

    private static Reply chunk(String ctx, byte[] bytes) {
        ByteArrayOutputStream block = BLOCKS.get(ctx);
        block.write(bytes, 0, bytes.length);
        CRC32 crc = new CRC32();
        crc.update(bytes);
        // The reply holds only ctx, crc32 and offset; Qiniu's block reply also carries fields such
        // as checksum, host and expired_at.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ctx", ctx);
        body.put("crc32", crc.getValue());
        body.put("offset", block.size());
        return new Reply(200, body);
    }

    private static Reply stored(String key, byte[] bytes) {
        String hash = hash(bytes);
        String k = key == null ? hash : key;
        FILES.put(k, bytes);
        BackendServer.log("  stored " + bytes.length + " bytes as " + k);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", k);
        body.put("hash", hash);
        return new Reply(200, body);
    }

    /**
     * 七牛的文件 hash（etag）：不超过 4MB 为 0x16 + SHA-1(内容)，否则为
     * 0x96 + SHA-1(各 4MB 块 SHA-1 之串联)；URL 安全 Base64
     */
    private static String hash(byte[] bytes) {
        try {
            byte[] out;
            if (bytes.length <= BLOCK_SIZE) {
                out = prefix((byte) 0x16, MessageDigest.getInstance("SHA-1").digest(bytes));
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int from = 0; from < bytes.length; from += BLOCK_SIZE) {
                    MessageDigest block = MessageDigest.getInstance("SHA-1");
                    block.update(bytes, from, Math.min(BLOCK_SIZE, bytes.length - from));
                    all.update(block.digest());
                }
                out = prefix((byte) 0x96, all.digest());
            }
            return Base64.getUrlEncoder().encodeToString(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] prefix(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    /**
     * 七牛存储服务的回答：HTTP 状态与 JSON
     */
    static final class Reply {
        final int status;
        final Map<String, Object> body;

        Reply(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }

        static Reply error(int status, String error) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", error);
            return new Reply(status, body);
        }
    }
}
