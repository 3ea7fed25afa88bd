// Stands in for the aircon's Wi-Fi unit and its local web interface (POST /beaver/command/<cmd> on
// port 51443, the port MakeBeaverApi fixes). Plain HTTP on 127.0.0.1 only: the app reaches it at the
// address it stores for the unit (127.0.0.1, stored as HTTP-only). Each unit keeps what it is sent;
// from a status command it takes what a command sets and keeps what it measures (StatusCommand).
package jp.co.solvirel.smartmair.standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AirconUnitStandIn {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 51443;
    private static final String PATH = "/beaver/command/";

    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        CloudServiceStandIn.endSlowRequests();
    }

    private final HttpServer server;
    /** Each connection on its own thread: one that hangs does not hold up the others. */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Unit> units = new LinkedHashMap<>();

    /** One unit behind the interface. Tests read and change the fields directly. */
    public static class Unit {
        public final String airconId;
        public String macAddress;
        public String airconStat;
        public int apMode = 0;
        public String ssid;
        public String netPass;
        public int ledStat = 0;
        public int autoHeating = 0;
        public String firmType = "1";
        public String wirelessFirmVer = "1.0.0";
        public String mcuFirmVer = "1.0.0";
        public String timezone;
        /** Registered accounts: accountId -> remote (0 home only, 1 remote too). */
        public final Map<String, Integer> accounts = new LinkedHashMap<>();
        public int maxAccounts = 8;
        public int updateFirmwareCount = 0;
        /** The unit refuses operation: setAirconStat answers 12 and keeps its status. */
        public boolean operationProhibited = false;

        Unit(String airconId, String macAddress, String airconStat) {
            this.airconId = airconId;
            this.macAddress = macAddress;
            this.airconStat = airconStat;
        }
    }

    private AirconUnitStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), PORT), 0);
        server.createContext(PATH, this::handle);
        server.setExecutor(executor);
    }

    /** Starts listening on 127.0.0.1:51443. */
    public static AirconUnitStandIn start() throws IOException {
        AirconUnitStandIn unit = new AirconUnitStandIn();
        unit.server.start();
        return unit;
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** Adds a unit with the status blob (AirconStatCoder's Base64 layout) it starts with. */
    public synchronized Unit addUnit(String airconId, String macAddress, String airconStat) {
        Unit unit = new Unit(airconId, macAddress, airconStat);
        units.put(airconId, unit);
        return unit;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String command = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, Object> reply;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, Object> request = MAPPER.readValue(in, LinkedHashMap.class);
            reply = answer(command, request);
        } catch (IOException e) {
            reply = null;
        }
        if (reply == null) {
            exchange.sendResponseHeaders(400, -1);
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

    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> answer(String command, Map<String, Object> request) {
        Map<String, Object> contents = (Map<String, Object>) request.get("contents");
        if (contents == null) {
            contents = new LinkedHashMap<>();
        }
        Object id = contents.get("airconId");
        Unit unit = id != null ? units.get(id.toString())
                : units.isEmpty() ? null : units.values().iterator().next();

        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("command", command);
        reply.put("apiVer", request.get("apiVer"));
        reply.put("operatorId", request.get("operatorId"));
        reply.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        if (unit == null) {
            // 対象の空調なし
            reply.put("result", 99);
            return reply;
        }

        int result = 0;
        switch (command) {
            case "getDeviceInfo":
            case "getAirconStat":
                break;
            case "setAirconStat":
                if (unit.operationProhibited) {
                    // 操作禁止
                    result = 12;
                    break;
                }
                if (contents.get("airconStat") != null) {
                    unit.airconStat = StatusCommand.apply(unit.airconStat, contents.get("airconStat").toString());
                }
                if (contents.get("ledStat") != null) {
                    unit.ledStat = ((Number) contents.get("ledStat")).intValue();
                }
                if (contents.get("autoHeating") != null) {
                    unit.autoHeating = ((Number) contents.get("autoHeating")).intValue();
                }
                break;
            case "updateAccountInfo": {
                String accountId = (String) contents.get("accountId");
                if (!unit.accounts.containsKey(accountId) && unit.accounts.size() >= unit.maxAccounts) {
                    // 登録数上限
                    result = 2;
                    break;
                }
                Object remote = contents.get("remote");
                unit.accounts.put(accountId, remote == null ? 0 : ((Number) remote).intValue());
                if (contents.get("timezone") != null) {
                    unit.timezone = contents.get("timezone").toString();
                }
                break;
            }
            case "deleteAccountInfo":
                // 1: 登録なし
                result = unit.accounts.remove((String) contents.get("accountId")) != null ? 0 : 1;
                break;
            case "setNetworkInfo":
                unit.ssid = (String) contents.get("ssid");
                unit.netPass = (String) contents.get("netPass");
                // The unit leaves AP mode and joins the given network.
                unit.apMode = 0;
                break;
            case "updateFirmware": {
                Map<String, Object> wireless = (Map<String, Object>) contents.get("wireless");
                Map<String, Object> mcu = (Map<String, Object>) contents.get("mcu");
                if (wireless != null && wireless.get("firmVer") != null) {
                    unit.wirelessFirmVer = wireless.get("firmVer").toString();
                }
                if (mcu != null && mcu.get("firmVer") != null) {
                    unit.mcuFirmVer = mcu.get("firmVer").toString();
                }
                unit.updateFirmwareCount++;
                break;
            }
            default:
                return null;
        }
        reply.put("result", result);
        reply.put("contents", describe(unit));
        return reply;
    }

    private static Map<String, Object> describe(Unit unit) {
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("airconId", unit.airconId);
        contents.put("macAddress", unit.macAddress);
        contents.put("apMode", unit.apMode);
        contents.put("airconStat", unit.airconStat);
        contents.put("ledStat", unit.ledStat);
        contents.put("autoHeating", unit.autoHeating);
        contents.put("firmType", unit.firmType);
        Map<String, Object> wireless = new LinkedHashMap<>();
        wireless.put("firmVer", unit.wirelessFirmVer);
        contents.put("wireless", wireless);
        Map<String, Object> mcu = new LinkedHashMap<>();
        mcu.put("firmVer", unit.mcuFirmVer);
        contents.put("mcu", mcu);
        contents.put("timezone", unit.timezone);
        List<String> remoteList = new ArrayList<>();
        unit.accounts.forEach((accountId, remote) -> {
            if (remote == 1) {
                remoteList.add(accountId);
            }
        });
        contents.put("remoteList", remoteList);
        contents.put("numOfAccount", unit.accounts.size());
        return contents;
    }
}
