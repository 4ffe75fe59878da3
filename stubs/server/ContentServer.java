// Stand-in for the app's content server: a small loopback-only HTTP server (JDK HttpServer + Gson) that
// serves config, users, books, chapters, rewards, ad events, author videos, PNGs and video files from a JSON
// data file.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ContentServer {
  private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private static final String NO_MORE = "没有更多数据", LIMIT = "今日解锁次数已用完";
  private final JsonObject config;
  private final JsonArray bannerIds, index;
  private final Map<String, JsonObject> books = new LinkedHashMap<>(), authors = new LinkedHashMap<>();
  private final File imgDir, videoDir;
  private final Map<String, String> deviceUsers = new HashMap<>();
  private final Set<String> vips = new HashSet<>();
  private final Map<String, Set<String>> unlocked = new HashMap<>(), read = new HashMap<>();
  private final Map<String, Integer> unlocksPerDay = new HashMap<>();
  private final List<JsonObject> adEvents = new ArrayList<>(), rewardReports = new ArrayList<>();
  private HttpServer http;
  private ExecutorService pool;
  private volatile String base = "http://localhost";

  public ContentServer(File dataFile) throws IOException {
    JsonObject root;
    try (Reader r = new InputStreamReader(new FileInputStream(dataFile), UTF_8)) {
      root = JsonParser.parseReader(r).getAsJsonObject();
    } catch (JsonParseException | IllegalStateException e) {
      throw new IOException("invalid data file " + dataFile, e);
    }
    config = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
    bannerIds = arr(root, "banners");
    index = arr(root, "index");
    for (JsonElement e : arr(root, "books")) books.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
    for (JsonElement e : arr(root, "authors")) authors.put(str(e.getAsJsonObject(), "userid"), e.getAsJsonObject());
    imgDir = new File(dataFile.getAbsoluteFile().getParentFile(), "img");
    videoDir = new File(imgDir.getParentFile(), "video");
  }

  public synchronized void start(int port) throws IOException {
    if (http != null) throw new IllegalStateException("already started");
    HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "content-server"); t.setDaemon(true); return t; });
    h.setExecutor(pool);
    h.createContext("/", this::handle);
    h.start();
    http = h;
    base = "http://localhost:" + h.getAddress().getPort();
  }

  public void stop() {
    HttpServer h; ExecutorService p;
    synchronized (this) { h = http; p = pool; http = null; pool = null; }
    if (h != null) h.stop(0);
    if (p != null) p.shutdownNow();
  }

  /** Bound port (useful after start(0)); -1 if stopped. */
  public synchronized int getPort() { return http == null ? -1 : http.getAddress().getPort(); }

  public synchronized void setVip(String userId, boolean vip) { if (vip) vips.add(userId); else vips.remove(userId); }

  public synchronized List<JsonObject> getAdEvents() { return copy(adEvents); }

  /** /user/reward queries as received (incl. verify), in order. */
  public synchronized List<JsonObject> getRewardReports() { return copy(rewardReports); }

  private static List<JsonObject> copy(List<JsonObject> src) {
    List<JsonObject> l = new ArrayList<>();
    for (JsonObject o : src) l.add(o.deepCopy());
    return l;
  }

  public synchronized boolean isUnlocked(String userId, String chapterId) {
    return unlocked.getOrDefault(userId, Set.of()).contains(chapterId);
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String path = ex.getRequestURI().getPath();
      if (path.startsWith("/img/")) { serveFile(ex, imgDir, path.substring(5), "image/png"); return; }
      if (path.startsWith("/video/")) { serveFile(ex, videoDir, path.substring(7), "video/mp4"); return; }
      JsonObject out;
      try {
        out = "GET".equals(ex.getRequestMethod()) ? route(path, query(ex.getRequestURI().getRawQuery()))
            : env(-1, "仅支持GET", null);
      } catch (RuntimeException e) {
        out = env(-1, "参数错误", null);
      }
      send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).replace("{base}", base).getBytes(UTF_8));
    }
  }

  private synchronized JsonObject route(String path, Map<String, String> q) {
    String u = q.getOrDefault("userid", "");
    switch (path) {
      case "/config": return ok(config.deepCopy());
      case "/user": return user(q.getOrDefault("device_id", ""));
      case "/book/index": return index();
      case "/book/category": return page(booksOfType(""), q, 10);
      case "/book/list": return page(booksOfType(q.getOrDefault("data_type", "")), q, 12);
      case "/book/detail": return detail(q.get("book_id"), u);
      case "/book/chapter": return chapter(q.get("book_id"), q.get("chapter_id"), u);
      case "/user/reward": return reward(q, u);
      case "/ad/event": return adEvent(q.get("data"));
      case "/user/medias": return medias(authors.get(u), q);
      default: return env(-1, "未知接口", null);
    }
  }

  private JsonObject user(String device) {
    if (device.isEmpty()) return env(-1, "缺少device_id", null);
    String uid = deviceUsers.computeIfAbsent(device, d -> "u" + (deviceUsers.size() + 1));
    String vip = vips.contains(uid) ? "1" : "0";
    JsonObject o = obj("userid", uid, "nickname", "游客" + uid.substring(1), "avatar", "{base}/img/avatar.png",
        "is_book_vip", vip, "is_video_vip", vip, "book_vip", "0", "video_vip", "0");
    o.addProperty("config_book_num", stopNumStr());
    return ok(o);
  }

  private JsonObject index() {
    JsonArray banners = new JsonArray(), cols = new JsonArray();
    for (JsonElement id : bannerIds) { // a book's id, or a banner of its own
      JsonObject b = id.isJsonObject() ? id.getAsJsonObject() : books.get(id.getAsString());
      if (b != null) banners.add(bookObj(b));
    }
    for (JsonElement e : index) {
      JsonObject spec = e.getAsJsonObject();
      if ("2".equals(str(spec, "itemType"))) { cols.add(spec.deepCopy()); continue; }
      String t = str(spec, "data_type");
      JsonObject c = new JsonObject();
      c.addProperty("itemType", 1);
      c.addProperty("title", str(spec, "title"));
      c.addProperty("data_type", t);
      JsonArray l = new JsonArray();
      for (JsonElement b : booksOfType(t)) if (l.size() < 6 && !"2".equals(str(b.getAsJsonObject(), "itemType"))) l.add(b);
      c.add("list", l);
      cols.add(c);
    }
    JsonObject d = new JsonObject();
    d.add("banners", banners);
    d.add("list", cols);
    return ok(d);
  }

  private JsonObject detail(String bid, String u) {
    JsonObject b = bid == null ? null : books.get(bid);
    if (b == null) return env(-1, "书籍不存在", null);
    JsonObject o = bookObj(b);
    JsonArray cs = new JsonArray();
    Set<String> r = read.getOrDefault(u, Set.of());
    for (JsonElement e : arr(b, "chapters")) {
      JsonObject c = e.getAsJsonObject();
      cs.add(obj("id", str(c, "id"), "chapter_name", str(c, "chapter_name"), "free", str(c, "free"),
          "is_read", r.contains(bid + "/" + str(c, "id")) ? "1" : "0"));
    }
    o.add("chapters", cs);
    return ok(o);
  }

  private JsonObject chapter(String bid, String cid, String u) {
    JsonObject b = bid == null ? null : books.get(bid);
    JsonArray cs = b == null ? new JsonArray() : arr(b, "chapters");
    int i = indexOf(cs, cid);
    if (i < 0) return env(-1, "章节不存在", null);
    JsonObject c = cs.get(i).getAsJsonObject();
    String free = str(c, "free");
    if (!free.equals("1") && !vips.contains(u) && !isUnlocked(u, cid)) {
      if (!free.equals("0")) return env(0, "开通VIP阅读本章", null);
      return usedToday(u) >= stopNum() ? env(4100, LIMIT, null) : env(4000, "观看视频解锁本章", null);
    }
    JsonArray pages = new JsonArray();
    for (JsonElement p : arr(c, "pages")) {
      // A page is its image's name or path, or an object whose fields replace the defaults.
      JsonObject pg = obj("img_path", "", "width", "800", "height", "1200", "jump_url", "");
      pg.addProperty("itemType", 1);
      JsonObject given = p.isJsonObject() ? p.getAsJsonObject().deepCopy() : obj("img_path", p.getAsString());
      for (Map.Entry<String, JsonElement> f : given.entrySet()) pg.add(f.getKey(), f.getValue());
      String s = str(pg, "img_path");
      if (!s.isEmpty() && !s.contains("/")) pg.addProperty("img_path", "{base}/img/" + s);
      pages.add(pg);
    }
    JsonObject next = i + 1 < cs.size() ? cs.get(i + 1).getAsJsonObject() : null;
    JsonObject d = obj("chapter_id", cid, "chapter_name", str(c, "chapter_name"));
    d.add("list", pages);
    d.addProperty("next_chapter_id", str(next, "id"));
    d.addProperty("next_chapter_title", str(next, "chapter_name"));
    if (!u.isEmpty()) read.computeIfAbsent(u, k -> new HashSet<>()).add(bid + "/" + cid);
    return ok(d);
  }

  private JsonObject reward(Map<String, String> q, String u) {
    JsonObject rec = new JsonObject();
    q.forEach(rec::addProperty);
    rewardReports.add(rec);
    String t = q.getOrDefault("type", ""), bid = q.get("book_id"), cid = q.get("chapter_id");
    if (t.equals("1")) return ok(up());
    if (!t.equals("2")) return env(-1, "未知奖励类型", null);
    if (u.isEmpty()) return env(-1, "缺少userid", null);
    JsonObject b = bid == null ? null : books.get(bid);
    int i = b == null ? -1 : indexOf(arr(b, "chapters"), cid);
    boolean valid = i >= 0;
    if (valid && !str(arr(b, "chapters").get(i).getAsJsonObject(), "free").equals("0")) return env(0, "开通VIP阅读本章", null);
    if (valid && isUnlocked(u, cid)) return ok(up()); // repeat report: no extra count
    if (usedToday(u) >= stopNum()) return env(4100, LIMIT, null);
    if (!valid) return env(-1, "章节不存在", null);
    unlocked.computeIfAbsent(u, k -> new HashSet<>()).add(cid);
    unlocksPerDay.merge(u + "@" + LocalDate.now(), 1, Integer::sum);
    return ok(up());
  }

  private JsonObject adEvent(String data) {
    JsonElement e = null;
    try { if (data != null) e = JsonParser.parseString(data); } catch (JsonParseException ignored) { }
    if (e == null || !e.isJsonObject()) return env(-1, "data无效", null);
    adEvents.add(e.getAsJsonObject());
    return ok(null);
  }

  private JsonObject medias(JsonObject au, Map<String, String> q) {
    if (au == null) return env(-2, NO_MORE, null);
    JsonArray all = new JsonArray();
    for (JsonElement e : arr(au, "videos")) {
      JsonObject v = e.getAsJsonObject();
      all.add(obj("id", str(v, "id"), "nickname", str(au, "nickname"), "num", str(v, "num"), "title", str(v, "title"),
          "cover_url", str(v, "cover_url"), "avatar", str(au, "avatar"), "url", str(v, "url")));
    }
    return page(all, q, 10);
  }

  private void serveFile(HttpExchange ex, File dir, String name, String type) throws IOException {
    File f = new File(dir, name);
    if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
      send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
    } else {
      send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }
  }

  // ---- helpers ----
  private JsonArray booksOfType(String t) {
    JsonArray l = new JsonArray();
    for (JsonObject b : books.values()) {
      if (t.isEmpty() || Arrays.stream(str(b, "data_type").split(",")).anyMatch(x -> x.trim().equals(t))) l.add(bookObj(b));
    }
    return l;
  }

  private static JsonObject bookObj(JsonObject b) {
    JsonObject o = b.deepCopy();
    o.remove("chapters");
    if (!o.has("itemType")) o.addProperty("itemType", 1);
    return o;
  }

  private static JsonObject page(JsonArray all, Map<String, String> q, int defSize) {
    int p = Math.max(1, num(q.get("page"), 1)), s = num(q.get("size"), defSize);
    if (s < 1) s = defSize;
    long from = (long) (p - 1) * s;
    if (from >= all.size()) return env(-2, NO_MORE, null);
    JsonArray out = new JsonArray();
    for (int i = (int) from; i < all.size() && i < from + s; i++) out.add(all.get(i));
    return ok(out);
  }

  private int usedToday(String u) { return unlocksPerDay.getOrDefault(u + "@" + LocalDate.now(), 0); }

  private String stopNumStr() {
    JsonElement v = config.get("vip_num_config");
    return v != null && v.isJsonObject() ? str(v.getAsJsonObject(), "stop_num") : "";
  }

  private int stopNum() { return num(stopNumStr(), 3); }

  private static int indexOf(JsonArray cs, String cid) {
    for (int i = 0; i < cs.size(); i++) if (str(cs.get(i).getAsJsonObject(), "id").equals(cid)) return i;
    return -1;
  }

  private static JsonObject up() { return obj("up", "1"); }

  private static JsonObject obj(String... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
    return o;
  }

  private static JsonObject ok(JsonElement data) { return env(200, "success", data); }

  private static JsonObject env(int code, String msg, JsonElement data) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("msg", msg);
    o.add("data", data == null ? JsonNull.INSTANCE : data);
    return o;
  }

  private static JsonArray arr(JsonObject o, String k) {
    return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
  }

  private static String str(JsonObject o, String k) {
    return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
  }

  private static int num(String s, int def) {
    try { return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw != null) for (String kv : raw.split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      q.putIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
          i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
    }
    return q;
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length);
    ex.getResponseBody().write(body);
  }

  /** Manual run: java server.ContentServer [dataFile] [port]. */
  public static void main(String[] args) throws IOException {
    ContentServer s = new ContentServer(new File(args.length > 0 ? args[0] : "stubs/server/sample-data.json"));
    s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
    System.out.println("ContentServer listening on " + s.base);
  }
}
