/*
 * Stand-in for the app's server (not the original): a small in-memory HTTP server
 * on 127.0.0.1 that answers the app's /apis/ calls for tests, written from a
 * description of the protocol.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern IDCARD = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final String DEPOSIT_AMOUNT = "199";
    private static final String APP_ID = "stub-appid-0001";
    private static final String PARTNER_ID = "stub-partner-0001";
    private static final String NOT_LOGGED_IN = "请先登录";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    // ---- in-memory state (guarded by "this") ----
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, PendingCode> codesByGuid = new HashMap<>();
    private final Map<String, String> guidByMobile = new HashMap<>();
    private final List<Vehicle> fleet = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<Map<String, Object>> agentApplications = new ArrayList<>();
    private final List<Map<String, Object>> unlockHelp = new ArrayList<>();
    private long orderSeq = 0;

    private static final class User {
        String mobile;
        String accessToken = "";
        String accessSecret = "";
        String money = "0.00";
        String avatar = "";
        String score = "100";
        String unickname = "";
        int registerStep = 1;
        String totalJuli = "";
        String totalPaitan = "";
        String totalHaoneng = "";
        String status = "0";
        String truename = "";
        String idcard = "";
        int vtruename = 0;
        String deposit = "0";
        int depositPay = 0;
        final List<String> claimed = new ArrayList<>();
    }

    private static final class PendingCode {
        final String mobile;
        final String code;

        PendingCode(String mobile, String code) {
            this.mobile = mobile;
            this.code = code;
        }
    }

    private static final class Vehicle {
        final String imei;
        final BigDecimal amount;
        final int seconds;
        User owner;
        String verified = "0";

        Vehicle(String imei, String amount, int seconds) {
            this.imei = imei;
            this.amount = new BigDecimal(amount);
            this.seconds = seconds;
        }
    }

    /** Thrown by an endpoint to answer {"status":0,"message":...}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /** Thrown for an unknown path under /apis/. */
    private static final class NotFound extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    private StubServer() throws IOException {
        fleet.add(new Vehicle("863000000000001", "12.50", 3600));
        fleet.add(new Vehicle("863000000000002", "8.30", 2400));
        fleet.add(new Vehicle("863000000000003", "25.00", 7200));
        fleet.add(new Vehicle("863000000000004", "3.75", 900));
        fleet.add(new Vehicle("863000000000005", "17.20", 5100));
        fleet.add(new Vehicle("863000000000006", "0.00", 0));
        unlockHelp.add(help("扫码后车锁没有打开怎么办？",
                "请确认手机网络通畅并已开启蓝牙，稍等片刻后重新扫码；如仍无法开锁，请提交故障反馈。"));
        unlockHelp.add(help("二维码损坏无法扫描怎么办？",
                "可以在开锁页面手动输入车身上的车辆编码进行开锁。"));
        unlockHelp.add(help("开锁后被扣费但车锁未打开？",
                "请在行程结束页面提交反馈，客服核实后会将费用退回到您的账户。"));
        unlockHelp.add(help("提示押金未缴纳无法开锁？",
                "首次用车需先缴纳押金，押金可随时申请退还。"));

        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.server.start();
        return s;
    }

    public String apiUrl() {
        return base() + "/apis/";
    }

    /** The reports that misc/feedback has stored, oldest first. */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** The code last texted to the number and not yet used, as the phone would receive it. */
    public synchronized String sentCode(String mobile) {
        PendingCode pc = codesByGuid.get(guidByMobile.get(mobile));
        return pc == null ? null : pc.code;
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static Map<String, Object> help(String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("content", content);
        return m;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/apis/")) {
                Map<String, String> params = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
                }
                Map<String, Object> env = new LinkedHashMap<>();
                try {
                    Object data = api(path.substring("/apis/".length()), params, ex.getRequestHeaders());
                    env.put("status", 1);
                    env.put("message", "ok");
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("status", 0);
                    env.put("message", f.getMessage());
                    env.put("data", null);
                }
                send(ex, 200, "application/json; charset=utf-8",
                        gson.toJson(env).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/page/fwtk")) {
                send(ex, 200, "text/html; charset=utf-8", page("服务条款",
                        "<p>欢迎使用本服务。注册并使用即表示您同意本条款。</p>"
                        + "<p>用户应妥善保管账户信息，并对账户下的全部行为负责。</p>"
                        + "<p>押金可在无未完成订单时申请退还，退款将原路返回。</p>"
                        + "<p>请文明用车，因违规使用造成的损失由用户承担。</p>"));
            } else if (path.equals("/page/xygzjx")) {
                send(ex, 200, "text/html; charset=utf-8", page("信用规则",
                        "<ol><li>新用户初始信用分为100分。</li>"
                        + "<li>每完成一次正常行程，信用分加1分。</li>"
                        + "<li>违规停车一次，信用分扣5分。</li>"
                        + "<li>信用分低于60分时将暂停用车服务。</li></ol>"));
            } else if (path.equals("/icon/alipay.png")) {
                send(ex, 200, "image/png", icon(new Color(0x16, 0x77, 0xFF)));
            } else if (path.equals("/icon/wechat.png")) {
                send(ex, 200, "image/png", icon(new Color(0x07, 0xC1, 0x60)));
            } else {
                throw new NotFound();
            }
        } catch (NotFound nf) {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] icon(Color color) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- API ----

    private synchronized Object api(String path, Map<String, String> p, Headers h) {
        switch (path) {
            case "verify/mobileCode":
                return mobileCode(p.get("mobile"));
            case "user/login":
                return login(p.get("mobile"), p.get("guid"), p.get("code"));
            case "user/info": {
                String token = p.containsKey("accessToken") ? p.get("accessToken") : h.getFirst("accessToken");
                String secret = p.containsKey("accessSecret") ? p.get("accessSecret") : h.getFirst("accessSecret");
                return userJson(findUser(token, secret));
            }
            case "deposit/info":
                user(h);
                return depositInfo();
            case "deposit/order":
                return depositOrder(user(h), p.get("payment"));
            case "user/vtruename":
                return vtruename(user(h), p.get("truename"), p.get("idcard"));
            case "misc/feedback":
                return feedback(user(h), p);
            case "misc/unlock_help":
                return unlockHelp;
            case "misc/webpage": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("fwtk", base() + "/page/fwtk");
                m.put("xygzjx", base() + "/page/xygzjx");
                return m;
            }
            case "user/lastMonthScore":
                return lastMonthScore(user(h));
            case "Agent/vtrue":
                return agentVtrue(user(h), p);
            case "Agent/buyDevicelist":
                return buyDeviceList(user(h));
            case "Agent/buyDevice":
                return buyDevice(user(h), p.get("imeis"));
            case "Agent/totalAmount":
                return totalAmount(user(h));
            case "Agent/deviceList":
                return deviceList(user(h));
            default:
                throw new NotFound();
        }
    }

    private User user(Headers h) {
        return findUser(h.getFirst("accessToken"), h.getFirst("accessSecret"));
    }

    private User findUser(String token, String secret) {
        if (token != null && secret != null && !token.isEmpty() && !secret.isEmpty()) {
            for (User u : usersByMobile.values()) {
                if (token.equals(u.accessToken) && secret.equals(u.accessSecret)) {
                    return u;
                }
            }
        }
        throw new Fail(NOT_LOGGED_IN);
    }

    private Object mobileCode(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw new Fail("手机号格式错误");
        }
        String old = guidByMobile.remove(mobile);
        if (old != null) {
            codesByGuid.remove(old);
        }
        String guid = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        codesByGuid.put(guid, new PendingCode(mobile, code));
        guidByMobile.put(mobile, guid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("guid", guid);
        return m;
    }

    private Object login(String mobile, String guid, String code) {
        PendingCode pc = guid == null ? null : codesByGuid.get(guid);
        if (pc == null || mobile == null || !pc.mobile.equals(mobile) || !pc.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        codesByGuid.remove(guid);
        guidByMobile.remove(mobile);
        User u = usersByMobile.get(mobile);
        if (u == null) {
            u = new User();
            u.mobile = mobile;
            usersByMobile.put(mobile, u);
        }
        u.accessToken = randomHex(16);
        u.accessSecret = randomHex(16);
        return userJson(u);
    }

    private Object depositInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", DEPOSIT_AMOUNT);
        m.put("deposit_desc", "押金" + DEPOSIT_AMOUNT + "元，无未完成订单时可随时申请退还，原路返回。");
        List<Object> ways = new ArrayList<>();
        ways.add(payWay(base() + "/icon/alipay.png", "支付宝", "alipay"));
        ways.add(payWay(base() + "/icon/wechat.png", "微信支付", "wechat"));
        m.put("payment_method", ways);
        return m;
    }

    private static Map<String, Object> payWay(String icon, String name, String payment) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("icon", icon);
        m.put("name", name);
        m.put("payment", payment);
        return m;
    }

    private Object depositOrder(User u, String payment) {
        if (!"alipay".equals(payment) && !"wechat".equals(payment)) {
            throw new Fail("支付方式错误");
        }
        String orderNo = String.format("D%d%04d", System.currentTimeMillis(), ++orderSeq);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_no", orderNo);
        order.put("mobile", u.mobile);
        order.put("amount", DEPOSIT_AMOUNT);
        order.put("payment", payment);
        orders.add(order);

        long now = System.currentTimeMillis() / 1000L;
        String nonce = randomHex(16);
        String signUrl = "";
        if ("alipay".equals(payment)) {
            signUrl = "out_trade_no=" + orderNo + "&total_amount=" + DEPOSIT_AMOUNT
                    + ".00&subject=deposit&timestamp=" + now;
        }
        String packageStr = "Sign=WXPay";
        String toSign = "appid=" + APP_ID + "&noncestr=" + nonce + "&packagestr=" + packageStr
                + "&partnerid=" + PARTNER_ID + "&prepayid=" + orderNo + "&signUrl=" + signUrl
                + "&timestamp=" + now;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signUrl", signUrl);
        m.put("appid", APP_ID);
        m.put("partnerid", PARTNER_ID);
        m.put("prepayid", orderNo);
        m.put("packagestr", packageStr);
        m.put("noncestr", nonce);
        m.put("timestamp", now);
        m.put("sign", sha256Hex(toSign));
        return m;
    }

    private Object vtruename(User u, String truename, String idcard) {
        if (isEmpty(truename) || idcard == null || !IDCARD.matcher(idcard).matches()) {
            throw new Fail("身份信息有误");
        }
        u.truename = truename;
        u.idcard = idcard;
        u.vtruename = 1;
        u.registerStep = 3;
        return null;
    }

    private Object feedback(User u, Map<String, String> p) {
        if (isEmpty(p.get("imei"))) {
            throw new Fail("请输入车辆编码");
        }
        String type = p.get("type");
        if (!"1".equals(type) && !"2".equals(type) && !"3".equals(type)) {
            throw new Fail("反馈类型错误");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        for (String k : new String[] {"imei", "type", "pic", "checkbox_val", "content"}) {
            f.put(k, p.get(k));
        }
        f.put("mobile", u.mobile);
        feedbacks.add(f);
        return null;
    }

    private Object lastMonthScore(User u) {
        ZoneId zone = ZoneId.systemDefault();
        long dateline = LocalDate.now(zone).minusMonths(1).withDayOfMonth(1)
                .atStartOfDay(zone).toEpochSecond();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dateline", String.valueOf(dateline));
        m.put("last_month_score", u.score);
        return m;
    }

    private Object agentVtrue(User u, Map<String, String> p) {
        String[] keys = {"carnum", "truename", "idcard", "idcardpic1", "idcardpic2", "idcardpic3", "istrust"};
        for (String k : keys) {
            if (isEmpty(p.get(k))) {
                throw new Fail("请完善信息");
            }
        }
        if (!"true".equals(p.get("istrust")) && !"false".equals(p.get("istrust"))) {
            throw new Fail("请完善信息");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        for (String k : keys) {
            a.put(k, p.get(k));
        }
        a.put("mobile", u.mobile);
        agentApplications.add(a);
        u.status = "4";
        return null;
    }

    private Object buyDeviceList(User u) {
        List<Object> list = new ArrayList<>();
        for (Vehicle v : fleet) {
            if (v.owner == null) {
                list.add(imeiOnly(v.imei));
            }
        }
        return list;
    }

    private Object buyDevice(User u, String imeis) {
        Set<String> wanted = new LinkedHashSet<>();
        if (imeis != null) {
            for (String s : imeis.split(",")) {
                if (!s.trim().isEmpty()) {
                    wanted.add(s.trim());
                }
            }
        }
        if (wanted.isEmpty()) {
            throw new Fail("请选择车辆");
        }
        List<Vehicle> picked = new ArrayList<>();
        for (String imei : wanted) {
            Vehicle v = vehicle(imei);
            if (v == null || v.owner != null) {
                throw new Fail("车辆不可认领");
            }
            picked.add(v);
        }
        for (Vehicle v : picked) {
            v.owner = u;
            v.verified = "0";
            u.claimed.add(v.imei);
        }
        return null;
    }

    private Object totalAmount(User u) {
        BigDecimal amount = BigDecimal.ZERO;
        long seconds = 0;
        for (String imei : u.claimed) {
            Vehicle v = vehicle(imei);
            amount = amount.add(v.amount);
            seconds += v.seconds;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalamount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("totaltime", String.valueOf(seconds));
        List<Object> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    private Object deviceList(User u) {
        List<Object> list = new ArrayList<>();
        for (String imei : u.claimed) {
            Map<String, Object> m = imeiOnly(imei);
            m.put("verified", vehicle(imei).verified);
            list.add(m);
        }
        return list;
    }

    private Vehicle vehicle(String imei) {
        for (Vehicle v : fleet) {
            if (v.imei.equals(imei)) {
                return v;
            }
        }
        return null;
    }

    private static Map<String, Object> imeiOnly(String imei) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("imei", imei);
        return m;
    }

    private static Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", u.accessToken);
        m.put("accessSecret", u.accessSecret);
        m.put("money", u.money);
        m.put("avatar", u.avatar);
        m.put("score", u.score);
        m.put("unickname", u.unickname);
        m.put("mobile", u.mobile);
        m.put("register_step", u.registerStep);
        m.put("total_juli", u.totalJuli);
        m.put("total_paitan", u.totalPaitan);
        m.put("total_haoneng", u.totalHaoneng);
        m.put("status", u.status);
        m.put("truename", u.truename);
        m.put("idcard", u.idcard);
        m.put("vtruename", u.vtruename);
        m.put("deposit", u.deposit);
        m.put("deposit_pay", u.depositPay);
        return m;
    }

    // ---- helpers ----

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String sha256Hex(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
