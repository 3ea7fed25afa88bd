// Stands in for the maker's cloud REST service that the app reaches through Constants.API_*() URLs.
// A plain HTTP server on 127.0.0.1 at a free port; its base URL is what the app's cloud base-address
// setting is pointed at. Requests are JSON POSTs, answers carry the "result" codes the app checks.
// State is kept from what it is sent (accounts, aircons, status, names, settings, timers, calendars,
// tokens, mail); what only the real world makes (consumption, operation data, notices, firmware list,
// app version) is put in by the test or the start command. Calls that carry the sign-in token are
// refused with HTTP 401 unless the token is one of a current session of the sign-in stand-in's
// user pool or was issued through issueToken(). When an account logs in on another device
// (setLoginManagement with another device id), the tokens its earlier device used are refused.
// It holds the app's demo account with its three aircons from the start; the app's demo mode asks
// for them without a token, and calls that name only those ids are answered so.
package jp.co.solvirel.smartmair.standin;

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import jp.co.solvirel.smartmair.requestTelegram.entity.AirconStat;
import jp.co.solvirel.smartmair.util.AirconStatCoder;

public class CloudServiceStandIn {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    /** Calls made before sign-in: no token is sent and none is checked. */
    private static final Set<String> OPEN_APIS = new HashSet<>(Arrays.asList(
            "getappversion", "getendpoint", "getfirmware", "getnotice"));

    /** The sign-in service's host getEndpoint names; the app picks its bundled pool configuration by its region. */
    private static final String ENDPOINT = "cognito-idp.ap-northeast-1.amazonaws.com";

    private final HttpServer server;
    /** Each connection on its own thread, as the unit's: a slow one does not hold up the others. */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Function<Map<String, Object>, Map<String, Object>>> apis = new LinkedHashMap<>();

    private final Set<String> tokens = new HashSet<>();
    /** Tokens of devices that an account has left by logging in on another one. */
    private final Set<String> refusedTokens = new HashSet<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Aircon> aircons = new LinkedHashMap<>();
    private final List<Map<String, Object>> firmwares = new ArrayList<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private String appVersion = "0";
    private long lastStatReceiveDate = 0;
    /** Hours of operation data sent in one answer; the app asks again for the rest. */
    public int operationDataPageHours = 24 * 31;

    /** An account as the service keeps it. */
    public static class Account {
        public final String accountId;
        public String mailAddress;
        public String userLanguage;
        public final List<String> deviceTokens = new ArrayList<>();
        public boolean mailSuppressed = false;
        public int testMailCount = 0;
        public final Set<String> aircons = new LinkedHashSet<>();
        /** The device the account last logged in on, and the sign-in tokens its calls carried. */
        String loginDeviceId;
        final Set<String> loginDeviceTokens = new HashSet<>();

        Account(String accountId) {
            this.accountId = accountId;
        }
    }

    /** An aircon as the service keeps it. */
    public static class Aircon {
        public final String airconId;
        /** Base64 name per account. */
        public final Map<String, String> names = new LinkedHashMap<>();
        /** Status blob in AirconStatCoder's layout: the last one sent, applied as StatusCommand does. */
        public String airconStat;
        public long statReceiveDate;
        public String firmType = "1";
        public String wirelessFirmVer = "1.0.0";
        public String mcuFirmVer = "1.0.0";
        /** Option settings (autoHeating, forgottenInformation, ledStat, highTemp, ...). */
        public final Map<String, Object> settings = new LinkedHashMap<>();
        /** Weekly timers by weekId: the contents last sent. */
        public final Map<String, Map<String, Object>> weeklyTimers = new LinkedHashMap<>();
        /** Calendar: date -> weekId. */
        public final Map<String, String> calendar = new LinkedHashMap<>();
        /** Monthly consumption, yyyyMM -> kWh (put in by tests). */
        public final Map<String, Double> consumption = new LinkedHashMap<>();
        /** This month's consumption (put in by tests). */
        public Double powerConsumption;
        public String operationDataCollection = "0";
        /** Operation data "aggregateUnitData" list (put in by tests). */
        public List<Map<String, Object>> operationData = new ArrayList<>();
        public String today;

        Aircon(String airconId) {
            this.airconId = airconId;
            settings.put("autoHeating", 0);
            settings.put("forgottenInformation", 0);
            settings.put("errorInformation", 0);
            settings.put("tempInformation", 0);
            settings.put("watchSetting", 0);
            settings.put("ledStat", 0);
            settings.put("highTemp", 35);
            settings.put("lowTemp", 10);
        }
    }

    static {
        endSlowRequests();
    }

    /**
     * Both stand-ins speak plain HTTP: a request not read within a second (such as the app's HTTPS
     * try, whose TLS hello never ends a request line) has its connection closed, so that try fails
     * within two seconds. The JDK's HttpServer reads this once, when the JVM makes its first server.
     */
    static void endSlowRequests() {
        if (System.getProperty("sun.net.httpserver.maxReqTime") == null) {
            System.setProperty("sun.net.httpserver.maxReqTime", "1");
        }
    }

    private CloudServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        register();
        seedDemo();
    }

    /** Starts listening on 127.0.0.1 at a free port. */
    public static CloudServiceStandIn start() throws IOException {
        CloudServiceStandIn cloud = new CloudServiceStandIn();
        cloud.server.start();
        return cloud;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** Base address for the app's cloud setting, e.g. http://127.0.0.1:40123 */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // region seeding and inspection

    /** Issues a sign-in token the service accepts from now on. */
    public synchronized String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    public synchronized Account account(String accountId) {
        return accounts.computeIfAbsent(accountId, Account::new);
    }

    public synchronized Aircon aircon(String airconId) {
        return aircons.computeIfAbsent(airconId, Aircon::new);
    }

    public synchronized Account findAccount(String accountId) {
        return accounts.get(accountId);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public synchronized void addFirmware(String firmType, String wirelessVer, String mcuVer,
                                         List<String> wirelessFiles, List<String> mcuFiles) {
        Map<String, Object> firmware = new LinkedHashMap<>();
        firmware.put("firmType", firmType);
        firmware.put("mFirmVer", wirelessVer);
        firmware.put("cFirmVer", mcuVer);
        firmware.put("mFirmFileList", wirelessFiles);
        firmware.put("cFirmFileList", mcuFiles);
        firmware.put("mChksumList", new ArrayList<>());
        firmware.put("cChksumList", new ArrayList<>());
        firmwares.add(firmware);
    }

    public synchronized void addNotice(String language, String informationNo, String releaseDate,
                                       String subject, String text, String linkName, String linkUrl) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("userLanguage", language);
        notice.put("informationNo", informationNo);
        notice.put("releaseDate", releaseDate);
        notice.put("infoSubject", subject);
        notice.put("infoText", text);
        notice.put("linkName", linkName);
        notice.put("linkUrl", linkUrl);
        notices.add(notice);
    }

    // endregion

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("[^A-Za-z]", "").toLowerCase();
        Function<Map<String, Object>, Map<String, Object>> api = apis.get(name);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        Map<String, Object> reply = null;
        Map<String, Object> request = null;
        try (InputStream in = exchange.getRequestBody()) {
            request = MAPPER.readValue(in, LinkedHashMap.class);
        } catch (IOException | RuntimeException e) {
            status = 400;
        }
        if (api == null) {
            status = 404;
        } else if (request == null) {
            status = 400;
        } else if (!OPEN_APIS.contains(name) && !isSignedIn(token) && !isDemoCall(request)) {
            status = 401;
        } else {
            try {
                synchronized (this) {
                    reply = api.apply(request);
                    Account account = accounts.get(text(contents(request), "accountId"));
                    if (token != null && account != null) {
                        account.loginDeviceTokens.add(token);
                    }
                }
            } catch (RuntimeException e) {
                status = 400;
            }
        }
        if (reply == null) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        byte[] body = MAPPER.writeValueAsBytes(reply);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized boolean isSignedIn(String token) {
        return token != null && !refusedTokens.contains(token)
                && (tokens.contains(token) || AWSCognitoAuthPlugin.isSessionToken(token));
    }

    private static Map<String, Object> result(int code) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", code);
        return reply;
    }

    private static Map<String, Object> result(int code, Object contents) {
        Map<String, Object> reply = result(code);
        reply.put("contents", contents);
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> contents(Map<String, Object> request) {
        Object contents = request.get("contents");
        return contents instanceof Map ? (Map<String, Object>) contents : new LinkedHashMap<>();
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    private long nextStatReceiveDate() {
        lastStatReceiveDate = Math.max(System.currentTimeMillis() / 1000, lastStatReceiveDate + 1);
        return lastStatReceiveDate;
    }

    private boolean isTimerSet(Aircon aircon) {
        for (Map<String, Object> timer : aircon.weeklyTimers.values()) {
            for (Object slot : timer.values()) {
                if (slot instanceof Map && Integer.valueOf(1).equals(((Map<?, ?>) slot).get("timerExecution"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** One aircon's entry as getAirconStat and setAirconStat give it. */
    private Map<String, Object> describe(Aircon aircon) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("airconStat", CloudAirconStat.toMap(aircon.airconStat));
        entry.put("statReceiveDate", aircon.statReceiveDate);
        entry.put("firmType", aircon.firmType);
        Map<String, Object> wireless = new LinkedHashMap<>();
        wireless.put("firmVer", aircon.wirelessFirmVer);
        entry.put("wireless", wireless);
        Map<String, Object> mcu = new LinkedHashMap<>();
        mcu.put("firmVer", aircon.mcuFirmVer);
        entry.put("mcu", mcu);
        entry.put("autoHeating", aircon.settings.get("autoHeating"));
        entry.put("timerSetting", isTimerSet(aircon) ? 1 : 0);
        return entry;
    }

    private static Map<String, Object> defaultTimerSlot() {
        Map<String, Object> slot = new LinkedHashMap<>();
        slot.put("timerExecution", 0);
        slot.put("timerTime", "00:00");
        slot.put("operation", 0);
        slot.put("operationMode", 0);
        slot.put("tempsetting", 25.0);
        slot.put("airFlow", 0);
        slot.put("windDirectionUD", 0);
        slot.put("windDirectionLR", 0);
        slot.put("entrust", 0);
        return slot;
    }

    @SuppressWarnings("unchecked")
    private void register() {
        apis.put("getappversion", request -> {
            Map<String, Object> contents = new LinkedHashMap<>();
            contents.put("osType", contents(request).get("osType"));
            contents.put("version", appVersion);
            return result(0, contents);
        });
        apis.put("getendpoint", request -> {
            Map<String, Object> reply = result(0);
            reply.put("endpoint", ENDPOINT);
            return reply;
        });
        apis.put("getfirmware", request -> {
            String firmType = text(contents(request), "firmType");
            if (firmType == null) {
                return result(0, new ArrayList<>(firmwares));
            }
            for (Map<String, Object> firmware : firmwares) {
                if (firmType.equals(firmware.get("firmType"))) {
                    return result(0, firmware);
                }
            }
            return result(1);
        });
        apis.put("getnotice", request -> {
            Map<String, Object> contents = contents(request);
            String language = text(contents, "userLanguage");
            String informationNo = text(contents, "informationNo");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : notices) {
                if (language != null && !language.equals(notice.get("userLanguage"))) {
                    continue;
                }
                if (informationNo != null && !informationNo.equals(notice.get("informationNo"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>(notice);
                row.remove("userLanguage");
                if (informationNo == null) {
                    row.remove("infoText");
                    row.remove("linkName");
                    row.remove("linkUrl");
                }
                list.add(row);
            }
            return result(0, list);
        });

        // account
        apis.put("makeaccount", request -> {
            Map<String, Object> contents = contents(request);
            Account account = account(text(contents, "accountId"));
            account.mailAddress = text(contents, "mailAddress");
            account.userLanguage = text(contents, "userLanguage");
            return result(0);
        });
        apis.put("setaccount", request -> {
            Map<String, Object> contents = contents(request);
            Account account = accounts.get(text(contents, "accountId"));
            if (account == null) {
                // 1: アカウントなし
                return result(1);
            }
            if (contents.get("userLanguage") != null) {
                account.userLanguage = text(contents, "userLanguage");
            }
            return result(0);
        });
        apis.put("setloginmanagement", request -> {
            Map<String, Object> contents = contents(request);
            Account account = account(text(contents, "accountId"));
            String deviceId = text(contents, "deviceId");
            if (!Objects.equals(account.loginDeviceId, deviceId)) {
                // logged in on another phone: the earlier one is logged out
                refusedTokens.addAll(account.loginDeviceTokens);
                account.loginDeviceTokens.clear();
            }
            account.loginDeviceId = deviceId;
            return result(0);
        });
        apis.put("setdevicetoken", request -> {
            Map<String, Object> contents = contents(request);
            Account account = account(text(contents, "accountId"));
            String token = text(contents, "token");
            if (token != null && !account.deviceTokens.contains(token)) {
                account.deviceTokens.add(token);
            }
            return result(0);
        });
        apis.put("getairconformoving", request -> {
            Account account = accounts.get(text(contents(request), "accountId"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (account != null) {
                for (String airconId : account.aircons) {
                    Aircon aircon = aircon(airconId);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("airconId", airconId);
                    row.put("airconName", aircon.names.get(account.accountId));
                    row.put("forgottenInformation", aircon.settings.get("forgottenInformation"));
                    list.add(row);
                }
            }
            return result(0, list);
        });
        apis.put("getaccountmailaddress", request -> {
            Account account = accounts.get(text(contents(request), "accountId"));
            if (account == null) {
                return result(1);
            }
            Map<String, Object> contents = new LinkedHashMap<>();
            contents.put("mailAddress", account.mailAddress);
            return result(0, contents);
        });
        apis.put("getmailsuppressiontarget", request -> {
            Account account = accounts.get(text(contents(request), "accountId"));
            if (account == null) {
                return result(1);
            }
            Map<String, Object> contents = new LinkedHashMap<>();
            contents.put("status", account.mailSuppressed ? 1 : 0);
            return result(0, contents);
        });
        apis.put("sendtestmail", request -> {
            Account account = accounts.get(text(contents(request), "accountId"));
            if (account == null || account.mailAddress == null) {
                return result(1);
            }
            account.testMailCount++;
            return result(0);
        });
        apis.put("deletemailsuppressiontarget", request -> {
            Account account = accounts.get(text(contents(request), "accountId"));
            if (account == null) {
                return result(1);
            }
            account.mailSuppressed = false;
            return result(0);
        });

        // aircon
        apis.put("setairconaccount", request -> {
            Map<String, Object> contents = contents(request);
            String accountId = text(contents, "accountId");
            Aircon aircon = aircon(text(contents, "airconId"));
            account(accountId).aircons.add(aircon.airconId);
            aircon.names.put(accountId, text(contents, "airconName"));
            return result(0);
        });
        apis.put("deleteairconsetting", request -> {
            Map<String, Object> contents = contents(request);
            Account account = accounts.get(text(contents, "accountId"));
            String airconId = text(contents, "airconId");
            if (account == null) {
                return result(1);
            }
            if (airconId == null) {
                account.aircons.clear();
                return result(0);
            }
            // 94: 登録なし
            return result(account.aircons.remove(airconId) ? 0 : 94);
        });
        apis.put("setairconname", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircons.get(text(contents, "airconId"));
            if (aircon == null) {
                return result(1);
            }
            aircon.names.put(text(contents, "accountId"), text(contents, "airconName"));
            return result(0);
        });
        apis.put("getairconstat", request -> {
            Object ids = contents(request).get("airconId");
            Map<String, Object> contents = new LinkedHashMap<>();
            for (Object id : ids instanceof List ? (List<Object>) ids : Arrays.asList(ids)) {
                Aircon aircon = aircons.get(String.valueOf(id));
                if (aircon != null && aircon.airconStat != null) {
                    contents.put(aircon.airconId, describe(aircon));
                }
            }
            return result(0, contents);
        });
        apis.put("setairconstat", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircons.get(text(contents, "airconId"));
            if (aircon == null) {
                return result(1);
            }
            for (String key : Arrays.asList("autoHeating", "ledStat", "highTemp", "lowTemp")) {
                if (contents.get(key) != null) {
                    aircon.settings.put(key, contents.get(key));
                }
            }
            if (contents.get("airconStat") == null) {
                return result(0);
            }
            aircon.airconStat = StatusCommand.apply(aircon.airconStat, text(contents, "airconStat"));
            aircon.statReceiveDate = nextStatReceiveDate();
            return result(0, describe(aircon));
        });
        apis.put("setoptionsetting", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircons.get(text(contents, "airconId"));
            if (aircon == null) {
                return result(1);
            }
            for (String key : Arrays.asList("autoHeating", "forgottenInformation", "errorInformation",
                    "tempInformation", "watchSetting", "ledStat", "highTemp", "lowTemp")) {
                if (contents.get(key) != null) {
                    aircon.settings.put(key, contents.get(key));
                }
            }
            if (contents.get("airconName") != null) {
                aircon.names.put(text(contents, "accountId"), text(contents, "airconName"));
            }
            if (contents.get("airconStat") != null) {
                aircon.airconStat = StatusCommand.apply(aircon.airconStat, text(contents, "airconStat"));
                aircon.statReceiveDate = nextStatReceiveDate();
            }
            return result(0);
        });
        apis.put("getairconsetting", request -> {
            Map<String, Object> contents = contents(request);
            String airconId = text(contents, "airconId");
            Aircon aircon = aircons.get(airconId);
            if (aircon == null) {
                return result(1);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("accountId", text(contents, "accountId"));
            reply.put("airconId", airconId);
            reply.putAll(aircon.settings);
            int numOfAccount = 0;
            for (Account account : accounts.values()) {
                numOfAccount += account.aircons.contains(airconId) ? 1 : 0;
            }
            reply.put("numOfAccount", numOfAccount);
            return result(0, reply);
        });
        apis.put("sendforgottenmanagement", request -> {
            Aircon aircon = aircons.get(text(contents(request), "airconId"));
            return result(aircon == null ? 1 : 0);
        });

        // timers and calendar
        apis.put("getweeklytimer", request -> {
            Map<String, Object> contents = contents(request);
            String weekId = text(contents, "weekId");
            Map<String, Object> timer = aircon(text(contents, "airconId")).weeklyTimers.get(weekId);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("airconId", text(contents, "airconId"));
            reply.put("weekId", weekId);
            for (int i = 1; i <= 6; i++) {
                Object slot = timer == null ? null : timer.get("timerSetting" + i);
                reply.put("timerSetting" + i, slot != null ? slot : defaultTimerSlot());
            }
            return result(0, reply);
        });
        apis.put("updateweeklytimer", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            Map<String, Object> timer = new LinkedHashMap<>();
            for (int i = 1; i <= 6; i++) {
                timer.put("timerSetting" + i, contents.get("timerSetting" + i));
            }
            aircon.weeklyTimers.put(text(contents, "weekId"), timer);
            return result(0);
        });
        apis.put("checkcalender", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            // 0: カレンダーで使われている(確認が要る) 1: 使われていない
            return result(aircon.calendar.containsValue(text(contents, "weekId")) ? 0 : 1);
        });
        apis.put("getcalendarinfo", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            // the dates (yyyyMMdd) from calendarDate on, the first day the app shows
            String from = text(contents, "calendarDate");
            Map<String, Object> reply = new LinkedHashMap<>();
            aircon.calendar.forEach((date, weekId) -> {
                if (from == null || date.compareTo(from) >= 0) {
                    reply.put(date, weekId);
                }
            });
            return result(0, reply);
        });
        apis.put("setcalendarinfo", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            Object settings = contents.get("settings");
            if (settings instanceof Map) {
                ((Map<String, Object>) settings).forEach((date, weekId) -> {
                    if (weekId == null || weekId.toString().isEmpty()) {
                        aircon.calendar.remove(date);
                    } else {
                        aircon.calendar.put(date, weekId.toString());
                    }
                });
            }
            return result(0);
        });

        // consumption and operation data
        apis.put("getconsumption", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            String start = text(contents, "startYM");
            String end = text(contents, "endYM");
            Map<String, Object> reply = new LinkedHashMap<>();
            aircon.consumption.forEach((month, value) -> {
                if ((start == null || month.compareTo(start) >= 0) && (end == null || month.compareTo(end) <= 0)) {
                    reply.put(month, value);
                }
            });
            // 1: データなし
            return result(reply.isEmpty() ? 1 : 0, reply);
        });
        apis.put("getmonthpowerconsumption", request -> {
            Aircon aircon = aircon(text(contents(request), "airconId"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("powerConsumption", aircon.powerConsumption);
            return result(aircon.powerConsumption == null ? 1 : 0, reply);
        });
        apis.put("getoperationdatainfo", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircon(text(contents, "airconId"));
            long maxDt = contents.get("maxDt") instanceof Number ? ((Number) contents.get("maxDt")).longValue() : 0;
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("operationDataCollection", aircon.operationDataCollection);
            reply.put("today", aircon.today == null ? null : Integer.valueOf(aircon.today));
            boolean[] more = {false};
            reply.put("aggregateUnitData", operationDataPage(aircon, maxDt, more));
            // 1: まだ送っていないデータがある
            reply.put("unobtainedData", more[0] ? 1 : 0);
            return result(0, reply);
        });
        apis.put("updateoperationdatacollection", request -> {
            Map<String, Object> contents = contents(request);
            Aircon aircon = aircons.get(text(contents, "airconId"));
            if (aircon == null) {
                return result(1);
            }
            aircon.operationDataCollection = text(contents, "operationDataCollection");
            return result(0);
        });
    }

    /**
     * One page of operation data newer than maxDt (yyyyMMddHH, 0 = all): at most operationDataPageHours
     * hours, in time order, with the days and months from maxDt's day and month on (sent again, the app
     * replaces them). more[0] tells whether hours are left for a later page.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> operationDataPage(Aircon aircon, long maxDt, boolean[] more) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> unitData : aircon.operationData) {
            String unit = text(unitData, "aggregateUnit");
            // the first period of this unit the page carries
            long from = "0".equals(unit) ? maxDt + 1 : "1".equals(unit) ? maxDt / 100 : maxDt / 10000;
            List<Map<String, Object>> periods = new ArrayList<>();
            for (Map<String, Object> period : (List<Map<String, Object>>) unitData.get("aggregatePeriodData")) {
                if (((Number) period.get("aggregatePeriod")).longValue() >= from) {
                    periods.add(period);
                }
            }
            periods.sort((a, b) -> Long.compare(((Number) a.get("aggregatePeriod")).longValue(), ((Number) b.get("aggregatePeriod")).longValue()));
            if ("0".equals(unit) && periods.size() > operationDataPageHours) {
                periods = new ArrayList<>(periods.subList(0, operationDataPageHours));
                more[0] = true;
            }
            Map<String, Object> pageUnit = new LinkedHashMap<>();
            pageUnit.put("aggregateUnit", unit);
            pageUnit.put("aggregatePeriodData", periods);
            page.add(pageUnit);
        }
        return page;
    }

    // region demo account

    /** The app's demo ids, as its res/values/settings.xml names them (demo_mode_account_id, demo_mode_aircon1..3_info_id). */
    private static final String DEMO_ACCOUNT_ID = "demo-account";
    private static final List<String> DEMO_AIRCON_IDS = Arrays.asList("demo-aircon-1", "demo-aircon-2", "demo-aircon-3");

    /** The demo account the service holds for the app's demo mode: its three aircons, each with a status. */
    private void seedDemo() {
        // operation, operationMode, presetTemp, indoorTemp (outdoor 31.0 for all)
        double[][] states = {{1, 1, 26.0, 27.5}, {0, 1, 27.0, 29.0}, {1, 4, 25.0, 26.5}};
        for (int i = 0; i < DEMO_AIRCON_IDS.size(); i++) {
            AirconStat stat = new AirconStat();
            stat.setModelNo(1);
            stat.setOperation((int) states[i][0]);
            stat.setOperationMode((int) states[i][1]);
            stat.setPresetTemp(states[i][2]);
            stat.setIndoorTemp(states[i][3]);
            stat.setOutdoorTemp(31.0);
            Aircon aircon = aircon(DEMO_AIRCON_IDS.get(i));
            aircon.airconStat = AirconStatCoder.toBase64(stat, null);
            aircon.statReceiveDate = nextStatReceiveDate();
            account(DEMO_ACCOUNT_ID).aircons.add(aircon.airconId);
        }
    }

    /**
     * Whether the call is the app's demo mode asking for the demo account: every account and aircon
     * id it names is a demo one. Those calls carry no sign-in token.
     */
    @SuppressWarnings("unchecked")
    private static boolean isDemoCall(Map<String, Object> request) {
        Map<String, Object> contents = contents(request);
        List<Object> ids = new ArrayList<>(Arrays.asList(request.get("operatorId"), contents.get("accountId")));
        Object airconIds = contents.get("airconId");
        ids.addAll(airconIds instanceof List ? (List<Object>) airconIds : Arrays.asList(airconIds));
        ids.removeIf(id -> id == null);
        return !ids.isEmpty() && ids.stream().allMatch(id -> DEMO_ACCOUNT_ID.equals(id) || DEMO_AIRCON_IDS.contains(id));
    }

    // endregion
}
