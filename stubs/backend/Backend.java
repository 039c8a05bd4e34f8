// Stand-in for the app's backend server: in-memory clubs, events, projects and pictures over HTTPS (JDK only).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Usage: java Backend.java SEED_FILE KEYSTORE.p12 STOREPASS [PORT] — listens on 127.0.0.1 (default port 443). */
public class Backend {
    record Club(String id, String name, String formed, String charter, String strengthNow, String strengthJuly) {}
    record Named(String id, String name) {}
    record User(String id, String mobile, String password, String username, String role, String clubId) {}

    /** An event or a project; both kinds share one id sequence. */
    static final class Activity {
        int id;
        String type; // EVENT or PROJECT
        Club club;
        LocalDate date, formDate;
        Named level, committee;
        String title, venue, members, amount, beneficiaries, hours, fav, awns, sheroes, zone, remark;
    }

    static final class Pic {
        final int id, activityId;
        byte[] png;
        Pic(int id, int activityId, byte[] png) { this.id = id; this.activityId = activityId; this.png = png; }
    }

    /** Thrown for a malformed request (bad date, bad encoding): answered with HTTP 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    static final String PIC_URL = "https://api.example/IWC_PROD/pics/";
    static final Pattern PIC_PATH = Pattern.compile(".*/pics/(\\d+)\\.png");
    static final Pattern DATE = Pattern.compile("(\\d{1,4})-(\\d{1,2})-(\\d{1,2})");

    // All data below is guarded by synchronized (DB).
    static final Object DB = new Object();
    static final List<Club> clubs = new ArrayList<>();
    static final List<Named> committees = new ArrayList<>(), levels = new ArrayList<>();
    static final List<User> users = new ArrayList<>();
    static final Map<Integer, Activity> activities = new LinkedHashMap<>();
    static final Map<Integer, Pic> pics = new LinkedHashMap<>();
    static int nextActivityId = 1, nextPicId = 1;

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java Backend.java SEED_FILE KEYSTORE.p12 STOREPASS [PORT]");
            System.exit(2);
        }
        loadSeed(Path.of(args[0]));
        char[] pass = args[2].toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", Backend::exchange);
        server.start();
        System.err.println("Backend listening on https://127.0.0.1:" + port + " (" + clubs.size() + " clubs, "
                + activities.size() + " events/projects, " + pics.size() + " pictures)");
    }

    // ---------------------------------------------------------------- seed

    static void loadSeed(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "club" -> clubs.add(new Club(f[1], f[2], f[3], f[4], f[5], f[6]));
                case "committee" -> committees.add(new Named(f[1], f[2]));
                case "level" -> levels.add(new Named(f[1], f[2]));
                case "user" -> users.add(new User(f[1], f[2], f[3], f[4], f[5], f[6]));
                case "event", "project" -> {
                    Activity a = new Activity();
                    a.id = Integer.parseInt(f[1]);
                    a.type = f[0].toUpperCase(Locale.ROOT);
                    a.club = Objects.requireNonNull(club(f[2]), line);
                    a.date = date(f[3], "date");
                    a.level = Objects.requireNonNull(byName(levels, f[4]), line);
                    a.committee = Objects.requireNonNull(byName(committees, f[5]), line);
                    a.title = f[6]; a.venue = f[7]; a.members = f[8]; a.amount = f[9]; a.beneficiaries = f[10];
                    a.hours = f[11]; a.fav = f[12]; a.awns = f[13]; a.sheroes = f[14]; a.zone = f[15];
                    a.formDate = date(f[16], "form date");
                    a.remark = f[17];
                    activities.put(a.id, a);
                    nextActivityId = Math.max(nextActivityId, a.id + 1);
                }
                case "pic" -> {
                    Pic p = new Pic(Integer.parseInt(f[1]), Integer.parseInt(f[2]), Base64.getMimeDecoder().decode(f[3]));
                    pics.put(p.id, p);
                    nextPicId = Math.max(nextPicId, p.id + 1);
                }
                default -> throw new IllegalArgumentException("unknown seed row: " + line);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    static void exchange(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Matcher pic = PIC_PATH.matcher(path);
            if (pic.matches()) {
                byte[] png;
                synchronized (DB) {
                    Pic p = pics.get(intOrZero(pic.group(1)));
                    png = p == null ? null : p.png;
                }
                if (png == null) send(ex, 404, "text/plain; charset=utf-8", ("No picture " + pic.group(1)).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png);
                return;
            }
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            if (endpoint.endsWith(".php")) endpoint = endpoint.substring(0, endpoint.length() - 4);
            Object reply;
            int status = 200;
            try {
                Map<String, String> p = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), p);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                synchronized (DB) {
                    reply = route(endpoint, p);
                }
                if (reply == null) {
                    status = 404;
                    reply = fail("Unknown endpoint: " + path);
                }
            } catch (BadRequest e) {
                status = 400;
                reply = fail(e.getMessage());
            }
            send(ex, status, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", json(fail("Server error: " + t)).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
    }

    /** Adds the pairs of an application/x-www-form-urlencoded string; empty pieces (Volley's trailing '&') are skipped. */
    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw new BadRequest("Malformed form encoding: " + e.getMessage());
            }
        }
    }

    /** Returns the reply for an endpoint, or null if there is no such endpoint. Runs holding DB. */
    static Object route(String endpoint, Map<String, String> p) {
        return switch (endpoint) {
            case "club_list" -> clubs.stream().map(c -> obj("CLB_ID", c.id(), "CLB_NAME", c.name())).toList();
            case "committee_level_list" -> {
                String type = arg(p, "type").toUpperCase(Locale.ROOT);
                List<Named> list = switch (type) {
                    case "COMMITTEE" -> committees;
                    case "LEVEL" -> levels;
                    case "" -> Stream.concat(committees.stream(), levels.stream()).toList();
                    default -> List.of();
                };
                yield list.stream().map(n -> obj("COMM_ID", n.id(), "COMM_NAME", n.name())).toList();
            }
            case "universal_evnt", "event_committee_wise" -> select(p, "EVENT").stream().map(Backend::eventJson).toList();
            case "universal_prjt", "project_committee_wise" -> select(p, "PROJECT").stream().map(Backend::projectJson).toList();
            case "universal_all_data" -> select(p, null).stream().map(Backend::allJson).toList();
            case "add_prjt" -> addActivity(p);
            case "event_fav" -> eventFav(p);
            case "event_prjt_img_list" -> {
                Activity a = activity(arg(p, "ID"));
                if (a == null) yield fail("No event or project with id " + arg(p, "ID"));
                yield pics.values().stream().filter(x -> x.activityId == a.id)
                        .map(x -> obj("PIC_ID", String.valueOf(x.id), "PIC_LINK", PIC_URL + x.id + ".png")).toList();
            }
            case "delete_evnt_prjt" -> {
                Activity a = activity(arg(p, "id"));
                if (a == null) yield fail("No event or project with id " + arg(p, "id"));
                activities.remove(a.id);
                pics.values().removeIf(x -> x.activityId == a.id);
                yield obj("message", "success");
            }
            case "delete_pic" -> {
                Pic x = pics.remove(intOrZero(arg(p, "PIC_ID")));
                yield x == null ? fail("No picture with id " + arg(p, "PIC_ID")) : obj("message", "Picture deleted successfully");
            }
            case "edit_pic" -> {
                Pic x = pics.get(intOrZero(arg(p, "id")));
                if (x == null) yield fail("No picture with id " + arg(p, "id"));
                byte[] png = image(arg(p, "pic"));
                if (png == null) yield fail("No valid base64 picture given in 'pic'");
                x.png = png;
                yield obj("message", "Picture updated successfully");
            }
            case "update_event" -> updateEvent(p);
            case "profile_info" -> {
                User u = users.stream().filter(x -> sameId(x.id(), arg(p, "users_id"))).findFirst().orElse(null);
                if (u == null) yield fail("No user with id " + arg(p, "users_id"));
                Club c = club(u.clubId());
                yield c == null ? fail("User " + u.id() + " has no known club") : clubDetail(c);
            }
            case "club_detail_by_name" -> {
                Club c = clubs.stream().filter(x -> x.name().equalsIgnoreCase(arg(p, "club_name"))).findFirst().orElse(null);
                yield c == null ? fail("No club named " + arg(p, "club_name")) : clubDetail(c);
            }
            case "userLogin" -> {
                User u = users.stream().filter(x -> x.mobile().equals(arg(p, "mobile")) && x.password().equals(p.get("password")))
                        .findFirst().orElse(null);
                if (u == null) yield fail("Invalid mobile number or password");
                Club c = club(u.clubId());
                yield obj("error", false, "message", "Login successful", "id", u.id(), "mobile", u.mobile(),
                        "username", u.username(), "role", u.role(), "clubid", u.clubId(), "clubname", c == null ? "" : c.name());
            }
            default -> null;
        };
    }

    // ---------------------------------------------------------------- queries and updates

    /** Activities of the given type (null: both) matching every non-empty filter, by date then id. */
    static List<Activity> select(Map<String, String> p, String type) {
        String level = arg(p, "level"), committee = arg(p, "committee"), fav = arg(p, "fav"), awns = arg(p, "awns");
        String clubName = arg(p, "clb_name"), clubId = arg(p, "clb_id");
        String key = arg(p, "key").toLowerCase(Locale.ROOT), sheroes = arg(p, "sheroes").toLowerCase(Locale.ROOT);
        LocalDate from = date(arg(p, "date").isEmpty() ? arg(p, "start_date") : arg(p, "date"), "start date");
        LocalDate to = date(arg(p, "end_date"), "end_date");
        List<Activity> out = new ArrayList<>();
        for (Activity a : activities.values()) {
            if (type != null && !a.type.equals(type)) continue;
            if (!level.isEmpty() && !a.level.name().equalsIgnoreCase(level)) continue;
            if (!committee.isEmpty() && !a.committee.name().equalsIgnoreCase(committee)) continue;
            if (!fav.isEmpty() && !a.fav.equalsIgnoreCase(fav)) continue;
            if (!awns.isEmpty() && !a.awns.equalsIgnoreCase(awns)) continue;
            if (!clubName.isEmpty() && !a.club.name().equalsIgnoreCase(clubName)) continue;
            if (!clubId.isEmpty() && !sameId(a.club.id(), clubId)) continue;
            if (from != null && a.date.isBefore(from)) continue;
            if (to != null && a.date.isAfter(to)) continue;
            if (!sheroes.isEmpty() && !a.sheroes.toLowerCase(Locale.ROOT).startsWith(sheroes)) continue;
            if (!key.isEmpty() && Stream.of(a.title, a.venue, a.club.name(), a.committee.name(), a.remark)
                    .noneMatch(s -> s.toLowerCase(Locale.ROOT).contains(key))) continue;
            out.add(a);
        }
        out.sort(Comparator.comparing((Activity a) -> a.date).thenComparingInt(a -> a.id));
        return out;
    }

    static Object addActivity(Map<String, String> p) {
        Club club = club(arg(p, "PRJT_CLB_ID"));
        if (club == null) return fail("Unknown club id: " + arg(p, "PRJT_CLB_ID"));
        Named level = byId(levels, arg(p, "PRJT_LEVEL"));
        if (level == null) return fail("Unknown level id: " + arg(p, "PRJT_LEVEL"));
        Named committee = byId(committees, arg(p, "PRJT_COMMITTEE"));
        if (committee == null) return fail("Unknown committee id: " + arg(p, "PRJT_COMMITTEE"));
        if (arg(p, "PRJT_NAME").isEmpty()) return fail("PRJT_NAME is missing");
        LocalDate date;
        try {
            date = date(arg(p, "PRJT_DATE"), "PRJT_DATE");
        } catch (BadRequest e) {
            return fail(e.getMessage());
        }
        if (date == null) return fail("PRJT_DATE is missing");
        List<byte[]> images = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String img = arg(p, "img" + i);
            if (img.isEmpty() || img.equalsIgnoreCase("nulll")) continue;
            byte[] png = image(img);
            if (png == null) return fail("img" + i + " is not valid base64");
            images.add(png);
        }
        Activity a = new Activity();
        a.id = nextActivityId++;
        a.type = arg(p, "PRJT_BENEFICIARIES").equalsIgnoreCase("MANY") ? "EVENT" : "PROJECT";
        a.club = club; a.level = level; a.committee = committee; a.date = date; a.formDate = LocalDate.now();
        a.title = arg(p, "PRJT_NAME"); a.venue = arg(p, "PRJT_VENUE"); a.members = arg(p, "PRJT_TTL_ATTENDEE");
        a.amount = arg(p, "PRJT_AMT_SPEND"); a.beneficiaries = a.type.equals("EVENT") ? "MANY" : arg(p, "PRJT_BENEFICIARIES");
        a.hours = arg(p, "PRJT_TTL_HOURS"); a.remark = arg(p, "PRJT_REMARKS"); a.sheroes = arg(p, "PRJT_SHEROES");
        a.awns = arg(p, "PRJT_AWNS").equalsIgnoreCase("YES") ? "YES" : "NO";
        a.fav = "NO"; a.zone = "";
        activities.put(a.id, a);
        for (byte[] png : images) {
            Pic x = new Pic(nextPicId++, a.id, png);
            pics.put(x.id, x);
        }
        String kind = a.type.equals("EVENT") ? "Event" : "Project";
        return obj("message", kind + " submitted successfully with " + images.size() + " picture(s)");
    }

    static Object eventFav(Map<String, String> p) {
        Activity a = activity(arg(p, "id"));
        if (a == null || !a.type.equals("EVENT")) return fail("No event with id " + arg(p, "id"));
        String fav = arg(p, "fav").toUpperCase(Locale.ROOT);
        if (!fav.equals("YES") && !fav.equals("NO")) {
            Map<String, Object> r = fail("fav must be YES or NO");
            r.put("fav", a.fav);
            return r;
        }
        a.fav = fav;
        return obj("message", fav.equals("YES") ? "Added to favourites" : "Removed from favourites", "fav", a.fav);
    }

    /** Applies every non-empty EVNT_* field; nothing changes if any given value is invalid. */
    static Object updateEvent(Map<String, String> p) {
        Activity a = activity(arg(p, "EVNT_ID"));
        if (a == null || !a.type.equals("EVENT")) return fail("No event with id " + arg(p, "EVNT_ID"));
        Named level = a.level, committee = a.committee;
        LocalDate date = a.date;
        if (!arg(p, "EVNT_LVL").isEmpty() && (level = byName(levels, arg(p, "EVNT_LVL"))) == null)
            return fail("Unknown level: " + arg(p, "EVNT_LVL"));
        if (!arg(p, "EVNT_COMMITTEE").isEmpty() && (committee = byName(committees, arg(p, "EVNT_COMMITTEE"))) == null)
            return fail("Unknown committee: " + arg(p, "EVNT_COMMITTEE"));
        try {
            if (!arg(p, "EVNT_DT").isEmpty()) date = date(arg(p, "EVNT_DT"), "EVNT_DT");
        } catch (BadRequest e) {
            return fail(e.getMessage());
        }
        for (String f : List.of("EVNT_FAV", "EVNT_AWNS"))
            if (!arg(p, f).isEmpty() && !arg(p, f).equalsIgnoreCase("YES") && !arg(p, f).equalsIgnoreCase("NO"))
                return fail(f + " must be YES or NO");
        a.level = level; a.committee = committee; a.date = date;
        a.title = or(p, "EVNT_NAME", a.title); a.members = or(p, "EVNT_TTL_MEMBER", a.members);
        a.remark = or(p, "EVNT_REMARK", a.remark); a.amount = or(p, "EVNT_AMT", a.amount);
        a.venue = or(p, "EVNT_VENUE", a.venue); a.sheroes = or(p, "EVNT_SHEROES", a.sheroes);
        a.fav = or(p, "EVNT_FAV", a.fav).toUpperCase(Locale.ROOT); a.awns = or(p, "EVNT_AWNS", a.awns).toUpperCase(Locale.ROOT);
        return obj("message", "Event updated successfully");
    }

    // ---------------------------------------------------------------- JSON shapes

    static Map<String, Object> eventJson(Activity a) {
        return obj("EVNT_ID", a.id, "EVNT_NAME", a.title, "EVNT_LVL", a.level.name(), "EVNT_DT", a.date,
                "EVNT_TTL_MEMBER", a.members, "EVNT_REMARK", a.remark, "EVNT_COMMITTEE", a.committee.name(),
                "EVNT_AMT", a.amount, "EVNT_VENUE", a.venue, "EVNT_FAV", a.fav, "EVNT_AWNS", a.awns,
                "EVNT_CLUB_NAME", a.club.name(), "EVNT_FORM_DATE", a.formDate, "COMM_ID", a.committee.id(),
                "EVNT_SHEROES", a.sheroes);
    }

    static Map<String, Object> projectJson(Activity a) {
        return obj("PRJT_ID", a.id, "PRJT_CLB_ID", a.club.id(), "PRJT_DT", a.date, "PRJT_COMMITEE", a.committee.name(),
                "PRJT_TITLE", a.title, "PRJT_TTL_MEMBER_ATTENDED", a.members, "PRJT_AMT_SPEND", a.amount,
                "PRJT_TTL_BNFCRY", a.beneficiaries, "PRJT_ZONE", a.zone, "PRJT_VENUE", a.venue, "PRJT_REMARK", a.remark,
                "PRJT_FAV", a.fav, "PRJT_LEVEL", a.level.name(), "PRJT_AWNS", a.awns, "PRJT_TTL_HOURS", a.hours,
                "PRJT_CLB_NAME", a.club.name(), "PRJT_FORM_DATE", a.formDate, "COMM_ID", a.committee.id(),
                "PRJT_SHEROES", a.sheroes);
    }

    static Map<String, Object> allJson(Activity a) {
        Map<String, Object> m = projectJson(a);
        m.put("TYPE", a.type);
        m.put("PRJT_CLB_CHARTER_NO", a.club.charter());
        m.put("PRJT_CLB_STRENGTH_CURRENT", a.club.strengthNow());
        m.put("PRJT_CLB_STRENGTH_JULY", a.club.strengthJuly());
        return m;
    }

    static Map<String, Object> clubDetail(Club c) {
        return obj("CLB_FORMATION_DT", c.formed(), "CLB_CHARTER_NO", c.charter(),
                "CLB_STRENGTH_CURRENT", c.strengthNow(), "CLB_STRENGTH_JULY", c.strengthJuly());
    }

    static Map<String, Object> fail(String message) {
        return obj("error", true, "message", message);
    }

    // ---------------------------------------------------------------- helpers

    /** The trimmed parameter, "" if absent. */
    static String arg(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    static String or(Map<String, String> p, String name, String current) {
        return arg(p, name).isEmpty() ? current : arg(p, name);
    }

    /** Parses y-M-d (padding optional); null for ""; BadRequest if malformed. */
    static LocalDate date(String s, String what) {
        if (s == null || s.isBlank()) return null;
        Matcher m = DATE.matcher(s.trim());
        try {
            if (m.matches())
                return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (DateTimeException ignored) {
            // falls through to the error below
        }
        throw new BadRequest("Invalid " + what + " '" + s + "', expected y-M-d");
    }

    /** Decodes MIME-style base64 (line breaks allowed); null if empty or not base64. */
    static byte[] image(String b64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(b64);
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static int intOrZero(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Activity activity(String id) {
        return activities.get(intOrZero(id));
    }

    /** Ids compare as text, or as numbers when both are numeric ("001" is 1). */
    static boolean sameId(String a, String b) {
        if (a.equals(b)) return true;
        try {
            return Long.parseLong(a) == Long.parseLong(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static Club club(String id) {
        return id.isEmpty() ? null : clubs.stream().filter(c -> sameId(c.id(), id)).findFirst().orElse(null);
    }

    static Named byId(List<Named> list, String id) {
        return id.isEmpty() ? null : list.stream().filter(n -> sameId(n.id(), id)).findFirst().orElse(null);
    }

    static Named byName(List<Named> list, String name) {
        return list.stream().filter(n -> n.name().equalsIgnoreCase(name.trim())).findFirst().orElse(null);
    }

    /** An ordered JSON object from key/value pairs; null values become "". */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map<?, ?> m) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                sep = ",";
                string(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection<?> c) {
            sb.append('[');
            String sep = "";
            for (Object o : c) {
                sb.append(sep);
                sep = ",";
                write(sb, o);
            }
            sb.append(']');
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            string(sb, v.toString());
        }
    }

    static void string(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                case '\b' -> sb.append("\\b");
                case '\f' -> sb.append("\\f");
                default -> {
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        sb.append('"');
    }
}
