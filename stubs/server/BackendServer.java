/*
 * Stand-in for the app's backend server (the endpoints of the api/*Api interfaces, under
 * business/api/ and upload/) and for the storage service the Qiniu SDK uploads to: a plain JDK
 * HTTP server on 127.0.0.1, for runs and tests. Not the real server: it answers from JSON files,
 * kept in memory with what the app saves until the next start.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 后台服务替身。
 * <p>
 * Each POST is logged to stdout and kept (see {@link #requests()}, {@link #lastRequest(String)}).
 * An endpoint answers a JsonResult {code, msg, data, curPage, totalPage}:
 * <ul>
 * <li>the account endpoints and the shop switches from {@link Accounts}, the uploads from
 * {@link Storage};</li>
 * <li>a few lookups (a goods by barcode, an order by id, an article by type, a chat user by
 * hxId) with the one item of their data file (an array) that the request names, or an error;</li>
 * <li>every other endpoint from the file {@code <dir>/data/<path>.json}, path as in the Api
 * interface (e.g. {@code data/business/api/shop/shopIndex.json}); the file's whole content is
 * the data. An array answered to a request with a "page" field is paged ({@link #PAGE_SIZE}
 * items a page, pages from 1). No file: error {@link #CODE_NO_DATA}.</li>
 * <li>endpoints outside business/api/common/ need the token of an account ("token" field or
 * query parameter), else error 40001 (用户未登录).</li>
 * </ul>
 * The port of main: system property stub.server.port (8080).
 */
public final class BackendServer {

    /**
     * 成功的状态码（JsonResult.isOk()）
     */
    static final int CODE_OK = 200;
    /**
     * 用户未登录
     */
    private static final int CODE_NOT_LOGGED_IN = 40001;
    /**
     * 系统错误：该接口没有数据文件
     */
    private static final int CODE_NO_DATA = 11000;
    /**
     * 分页接口每页条数
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 存放 data/ 与 accounts.json 的目录（相对工作目录）
     */
    static final File DIR = new File("stubs/server");

    /**
     * 无需登录的接口
     */
    private static final String OPEN_PATHS = "business/api/common/";

    /**
     * 由 Java 作答的接口（其余接口读数据文件）
     */
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();

    static {
        ENDPOINTS.put("business/api/common/getValidateCode", Accounts::sendCode);
        ENDPOINTS.put("business/api/common/loginAccount", Accounts::login);
        ENDPOINTS.put("business/api/common/registerAccount", Accounts::register);
        ENDPOINTS.put("business/api/common/ResetPasswordAccount", Accounts::resetPassword);
        ENDPOINTS.put("upload/uploadImages", Storage::uploadImages);
        ENDPOINTS.put("upload/uploadImagesOfqiniu", Storage::uploadToken);
        ENDPOINTS.put("business/api/shop/SellerShopEnterApply", Accounts::enterApply);
        ENDPOINTS.put("business/api/shop/shopIndex", Accounts::shopIndex);
        ENDPOINTS.put("business/api/shop/SetShopStatus", Accounts::setShopStatus);
        ENDPOINTS.put("business/api/shop/noticeStatus", Accounts::noticeStatus);
        ENDPOINTS.put("business/api/shop/SetUpNotifications", Accounts::setUpNotifications);
        ENDPOINTS.put("business/api/shop/ApplyOpenStores", Accounts::applyOpenStores);
        ENDPOINTS.put("business/api/employees/getJudgeStatus", Accounts::judgeStatus);
        ENDPOINTS.put("business/api/employees/applyAssetsWithDraw", Accounts::applyWithdraw);
        ENDPOINTS.put("business/api/shop/loginStoreByMobile", Accounts::loginStore);
        ENDPOINTS.put("business/api/common/getContent", r -> item(r, "type", "type", 10003, "请求参数不正确"));
        Cashier.register(ENDPOINTS);
        Goods.register(ENDPOINTS);
        Orders.register(ENDPOINTS);
        Clerks.register(ENDPOINTS);
        Promotions.register(ENDPOINTS);
        Shops.register(ENDPOINTS);
    }

    private static final List<Request> REQUESTS = new CopyOnWriteArrayList<>();

    /**
     * 读过的数据文件内容，按接口路径；接口的增删改都改这一份，start 时清空
     */
    private static final Map<String, Object> DATA = new HashMap<>();

    /**
     * 各接口的数组中删去过的最大 id（新 id 不再用它），start 时清空
     */
    private static final Map<String, Long> REMOVED = new HashMap<>();

    /**
     * 计数与合计（领取、使用、售出、参与、完成、提成、销量、浏览量、发放、营业额、出货）：新增的一项从 0 开始
     */
    private static final List<String> COUNTS = Arrays.asList("sendQuantity", "uesdQuantity", "salesCount", "joined",
            "joinPeople", "finishPeople", "totalPrice", "canPrice", "showQuantity", "viewVount", "rewardTotalPrice",
            "businessPrice", "total");
    /**
     * 建立、修改时间：新增的一项为请求的时间（格式同原值的长度）
     */
    private static final List<String> TIMES = Arrays.asList("createdTime", "createDate", "createTime", "modified_time");

    private static HttpServer server;

    private BackendServer() {
    }

    /**
     * 命令行启动：端口取系统属性 stub.server.port（默认 8080）
     */
    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("stub.server.port", 8080));
    }

    /**
     * 在 127.0.0.1 上启动（0 = 任一空闲端口）；账号、验证码、上传的文件和请求记录都从头开始。
     * 已启动时先停止。
     */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        REQUESTS.clear();
        DATA.clear();
        REMOVED.clear();
        Accounts.reset();
        Storage.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        log("listening on " + url() + " (data: " + new File(DIR, "data").getAbsolutePath() + ")");
    }

    /**
     * 服务地址，如 http://127.0.0.1:8080/（即 app.server.url 应取的值）
     */
    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * 收到的全部 POST 请求，按先后
     */
    public static List<Request> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /**
     * 最后一次发到 path 的请求（path 前的 "/" 可有可无），没有则为 null
     */
    public static Request lastRequest(String path) {
        String wanted = trim(path);
        for (int i = REQUESTS.size() - 1; i >= 0; i--) {
            if (REQUESTS.get(i).path.equals(wanted)) {
                return REQUESTS.get(i);
            }
        }
        return null;
    }

    /**
     * 最后发给该手机号、尚未用掉的验证码，没有则为 null
     */
    public static String validateCode(String mobile) {
        return Accounts.codeOf(mobile);
    }

    /**
     * 按 key 取上传的文件内容，没有则为 null
     */
    public static byte[] uploadedFile(String key) {
        return Storage.file(key);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = trim(exchange.getRequestURI().getPath());
            if (!"POST".equals(exchange.getRequestMethod())) {
                byte[] file = Storage.file(path.startsWith("files/") ? path.substring(6) : path);
                log(exchange.getRequestMethod() + " /" + path + (file == null ? " -> 404" : " -> " + file.length + " bytes"));
                if (file == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(exchange, 200, type == null ? "application/octet-stream" : type, file);
                }
                return;
            }
            Request request = read(exchange, path);
            REQUESTS.add(request);
            log("POST /" + path + " " + request.form);
            if (Storage.isStorage(path)) {
                Storage.Reply reply = Storage.store(request);
                String json = Json.write(reply.body);
                log("  -> " + reply.status + " " + json);
                exchange.getResponseHeaders().set("X-Reqid", "stub" + System.nanoTime());
                send(exchange, reply.status, "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json = Json.write(envelope(answer(request), request));
            log("  -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(exchange, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            log("failed: " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "text/plain", new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private static Result answer(Request request) throws IOException {
        if (!request.path.startsWith(OPEN_PATHS) && Accounts.byToken(request.get("token")) == null) {
            log("  token \"" + request.get("token") + "\" belongs to no account");
            return Result.error(CODE_NOT_LOGGED_IN, "用户未登录");
        }
        Endpoint endpoint = ENDPOINTS.get(request.path);
        if (endpoint != null) {
            return endpoint.answer(request);
        }
        return dataFile(request.path);
    }

    /**
     * 数据文件 {@code data/<path>.json} 的内容（作为 data，内存中的那一份）；没有或有误时为错误
     * {@link #CODE_NO_DATA}
     */
    static synchronized Result dataFile(String path) throws IOException {
        if (DATA.containsKey(path)) {
            return Result.ok(DATA.get(path));
        }
        File file = new File(DIR, "data/" + path + ".json");
        if (!file.isFile()) {
            log("  no data file for this endpoint: " + file.getPath());
            return Result.error(CODE_NO_DATA, "系统错误：该接口暂无数据（" + path + "）");
        }
        try {
            // {server} in a data file stands for this server's own address (pictures, files)
            Object data = Json.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("{server}", url()));
            log("  data from " + file.getPath());
            DATA.put(path, data);
            return Result.ok(data);
        } catch (IllegalArgumentException e) {
            log("  bad JSON in " + file.getPath() + ": " + e.getMessage());
            return Result.error(CODE_NO_DATA, "系统错误：数据文件有误（" + path + "）");
        }
    }

    /**
     * 数据文件 {@code data/<path>.json} 中的数组（内存中的那一份，可增删改）
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(String path) throws IOException {
        Result file = dataFile(path);
        if (file.code != CODE_OK || !(file.data instanceof List)) {
            throw new IOException("no array in data/" + path + ".json");
        }
        return (List<Map<String, Object>>) file.data;
    }

    /**
     * 数据文件为数组的接口：答出其中 field 的值等于请求字段 param 的那一项（如按条码取商品），
     * 没有这一项时答错误 code、msg
     */
    static Result item(Request request, String field, String param, int code, String msg) throws IOException {
        return item(request, request.path, field, param, code, msg);
    }

    /**
     * 同上，取自另一接口 path 的数组（如详情取自列表）
     */
    static Result item(Request request, String path, String field, String param, int code, String msg)
            throws IOException {
        Result file = dataFile(path);
        if (file.code != CODE_OK) {
            return file;
        }
        for (Map<String, Object> item : list(path)) {
            if (String.valueOf(item.get(field)).equals(request.get(param))) {
                return Result.ok(item);
            }
        }
        log("  no item with " + field + " = " + request.get(param));
        return Result.error(code, msg);
    }

    /**
     * 数据文件（数组）中与请求相符的各项（可为空）：pairs 为成对的 字段, 请求字段，字段值须等于请求值；
     * 字段名前加 "~" 时只须包含请求值（搜索）；请求没有该字段或为空时不按它筛
     */
    static Result items(Request request, String... pairs) throws IOException {
        return itemsIn(request.path, request, pairs);
    }

    /**
     * 同上，取自另一接口 path 的数组
     */
    static Result itemsIn(String path, Request request, String... pairs) throws IOException {
        Result file = dataFile(path);
        if (file.code != CODE_OK) {
            return file;
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : list(path)) {
            if (matches(item, request, pairs)) {
                items.add(item);
            }
        }
        return Result.ok(items);
    }

    private static boolean matches(Map<String, Object> item, Request request, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String wanted = request.get(pairs[i + 1]);
            if (wanted == null || wanted.isEmpty()) {
                continue;
            }
            boolean contains = pairs[i].startsWith("~");
            String value = String.valueOf(item.get(contains ? pairs[i].substring(1) : pairs[i]));
            if (contains ? !value.contains(wanted) : !value.equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 新增一项到 path 的数组最前：以数组的第一项为底（请求没给的字段同其余各项），但没有往事：
     * {@link #COUNTS} 从 0 开始，{@link #TIMES} 为请求的时间；放入请求的字段（pairs 为成对的 字段, 请求字段），
     * idField 高于该数组自 start 以来有过的每个 id；答出新的一项
     */
    static Map<String, Object> add(Request request, String path, String idField, String... pairs) throws IOException {
        return addAbove(request, path, path, idField, pairs);
    }

    /**
     * 同上，新 id 也高于另一接口 other 的数组有过的每个 id（如任务与已结束的任务）
     */
    static Map<String, Object> addAbove(Request request, String path, String other, String idField, String... pairs)
            throws IOException {
        List<Map<String, Object>> list = list(path);
        Map<String, Object> item = new LinkedHashMap<>(list.isEmpty() ? Map.of() : list.get(0));
        for (Map.Entry<String, Object> field : item.entrySet()) {
            if (COUNTS.contains(field.getKey())) {
                field.setValue(BigDecimal.ZERO);
            } else if (TIMES.contains(field.getKey())) {
                String now = now();
                field.setValue(now.substring(0, Math.min(now.length(), String.valueOf(field.getValue()).length())));
            }
        }
        long id = Math.max(highest(path, idField), highest(other, idField));
        item.put(idField, new BigDecimal(id + 1));
        set(item, request, pairs);
        list.add(0, item);
        return item;
    }

    /**
     * 此时（yyyy-MM-dd HH:mm:ss）
     */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * path 的数组自 start 以来有过的最大 idField（含已删去的）
     */
    private static long highest(String path, String idField) throws IOException {
        long id = REMOVED.getOrDefault(path, 0L);
        for (Map<String, Object> item : list(path)) {
            id = Math.max(id, Long.parseLong(String.valueOf(item.get(idField))));
        }
        return id;
    }

    /**
     * 改 path 的数组中 field 等于请求字段 param 的那一项（pairs 同 {@link #add}）；没有时为 null
     */
    static Map<String, Object> update(Request request, String path, String field, String param, String... pairs)
            throws IOException {
        for (Map<String, Object> item : list(path)) {
            if (String.valueOf(item.get(field)).equals(request.get(param))) {
                set(item, request, pairs);
                return item;
            }
        }
        log("  no item with " + field + " = " + request.get(param));
        return null;
    }

    /**
     * 从 path 的数组中删去 field 等于请求字段 param 的各项（param 可为逗号分隔的多个值）；答出删去的项
     */
    static List<Map<String, Object>> remove(Request request, String path, String field, String param)
            throws IOException {
        List<String> ids = Arrays.asList(String.valueOf(request.get(param)).split(","));
        List<Map<String, Object>> removed = new ArrayList<>();
        for (Map<String, Object> item : list(path)) {
            if (ids.contains(String.valueOf(item.get(field)))) {
                removed.add(item);
            }
        }
        list(path).removeAll(removed);
        for (Map<String, Object> item : removed) {
            try {
                REMOVED.merge(path, Long.parseLong(String.valueOf(item.get("id"))), Math::max);
            } catch (NumberFormatException e) {
                // 没有数字 id 的项不影响新 id
            }
        }
        return removed;
    }

    /**
     * 把请求的字段放进 item（pairs 为成对的 字段, 请求字段；请求没有的不放），值的类型随 item 原有的值
     */
    static void set(Map<String, Object> item, Request request, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String value = request.get(pairs[i + 1]);
            if (value != null) {
                item.put(pairs[i], typed(item.get(pairs[i]), value));
            }
        }
    }

    private static Object typed(Object old, String value) {
        try {
            if (old instanceof BigDecimal) {
                return new BigDecimal(value);
            }
        } catch (NumberFormatException e) {
            return value;
        }
        return old instanceof Boolean ? Boolean.valueOf(value) : value;
    }

    /**
     * JsonResult：成功时 data 为数组且请求带 page 则分页，否则 curPage = totalPage = 1；失败时均为 0
     */
    private static Map<String, Object> envelope(Result result, Request request) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("code", result.code);
        json.put("msg", result.msg);
        int curPage = 0;
        int totalPage = 0;
        Object data = result.data;
        if (result.code == CODE_OK) {
            curPage = 1;
            totalPage = 1;
            if (data instanceof List && request.get("page") != null) {
                List<?> list = (List<?>) data;
                curPage = Integer.parseInt(request.get("page"));
                totalPage = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
                int from = Math.min(list.size(), (curPage - 1) * PAGE_SIZE);
                data = new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
            }
        }
        json.put("data", data);
        json.put("curPage", curPage);
        json.put("totalPage", totalPage);
        return json;
    }

    private static Request read(HttpExchange exchange, String path) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Part> files = new LinkedHashMap<>();
        readUrlEncoded(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            readUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), form);
        } else if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (boundary.find()) {
                readMultipart(body, boundary.group(1), form, files);
            }
        }
        return new Request(path, form, files, body, exchange.getRequestHeaders().getFirst("Authorization"));
    }

    private static void readUrlEncoded(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * multipart/form-data：文本部分进 form；文件部分进 files，并把文件名记入 form
     */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, Part> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length;
            if (headers + 1 < body.length && body[headers] == '-' && body[headers + 1] == '-') {
                return;
            }
            int contentStart = indexOf(body, headerEnd, headers);
            if (contentStart < 0) {
                return;
            }
            int contentEnd = indexOf(body, next, contentStart + 4);
            if (contentEnd < 0) {
                return;
            }
            String head = new String(body, headers, contentStart - headers, StandardCharsets.UTF_8);
            String name = param(head, "name");
            String fileName = param(head, "filename");
            byte[] content = Arrays.copyOfRange(body, contentStart + 4, contentEnd);
            if (name != null && fileName == null) {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            } else if (name != null) {
                files.put(name, new Part(fileName, content));
                form.put(name, fileName);
            }
            start = contentEnd + 2;
        }
    }

    private static String param(String head, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - wanted.length; i++) {
            for (int j = 0; j < wanted.length; j++) {
                if (data[i + j] != wanted[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /**
     * 收到的一个 POST 请求
     */
    public static final class Request {
        /**
         * 路径，不带开头的 "/"，如 business/api/common/loginAccount
         */
        final String path;
        /**
         * 表单字段与查询参数；multipart 时为文本部分，文件部分记其文件名
         */
        final Map<String, String> form;
        /**
         * multipart 的文件部分，按部分名
         */
        final Map<String, Part> files;
        /**
         * 原始请求体（七牛分块上传直接发送数据）
         */
        final byte[] body;
        /**
         * Authorization 头（七牛分块上传为 "UpToken <token>"）
         */
        final String authorization;

        Request(String path, Map<String, String> form, Map<String, Part> files, byte[] body, String authorization) {
            this.path = path;
            this.form = form;
            this.files = files;
            this.body = body;
            this.authorization = authorization;
        }

        /**
         * 字段值，没有则为 null
         */
        public String get(String field) {
            return form.get(field);
        }
    }

    /**
     * multipart 的一个文件部分
     */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /**
     * 接口的回答：JsonResult 的 code、msg、data
     */
    static final class Result {
        final int code;
        final String msg;
        final Object data;

        private Result(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Result ok(Object data) {
            return new Result(CODE_OK, "调用成功", data);
        }

        static Result error(int code, String msg) {
            return new Result(code, msg, null);
        }
    }

    /**
     * 由 Java 作答的接口
     */
    interface Endpoint {
        Result answer(Request request) throws IOException;
    }
}
