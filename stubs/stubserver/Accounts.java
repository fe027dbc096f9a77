// Stand-in for the app backend's user server: accounts (tourist per device id, Facebook per
// Facebook id, phone with password), sessions (openid + token per device), SMS codes, password
// change and reset, devices, account closure, plus area codes and app config.
package stubserver;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static stubserver.StubServer.map;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;

final class Accounts {

    static final int RECHARGE = 1;
    static final int BIND = 2;

    static final class Account {
        final int id;
        final String openid = UUID.randomUUID().toString().replace("-", "");
        String nickName, userPicUrl = "", fbId, phone, areacode, password;
        int isCloseStay;
        String closeStayTime = "";
        int rechargePoint, bindPoint, pushStatus = 1, nextStatus;
        final List<Device> devices = new ArrayList<>();
        final List<Ledger> ledger = new ArrayList<>();
        final Set<Integer> unlocked = new HashSet<>();
        /** Film id to the last watch record of that film, least recent first. */
        final Map<Integer, Videos.Record> history = new LinkedHashMap<>();
        final Map<Integer, Videos.Record> collects = new LinkedHashMap<>();
        /** Film id to the ids of its episodes this account has watched. */
        final Map<Integer, Set<Integer>> watched = new HashMap<>();

        Account(int id, String nickName) {
            this.id = id;
            this.nickName = nickName;
        }

        /** Adds (or with a negative amount takes) points of one kind and writes a ledger entry. */
        void change(int pointType, int amount, String itemName, String orderid) {
            if (amount == 0) {
                return;
            }
            if (pointType == RECHARGE) {
                rechargePoint += amount;
            } else {
                bindPoint += amount;
            }
            ledger.add(new Ledger(ledger.size() + 1, orderid, id, now(), amount > 0 ? 1 : 2, itemName, pointType,
                    Math.abs(amount), "Google", "android"));
        }
    }

    /** One ledger entry, shaped like PointsBean.DataBean: type 1 credit, 2 debit. */
    record Ledger(int id, String orderid, int userid, String createTime, int type, String itemName,
                  int pointType, int point, String platform, String comefrom) {
    }

    /** A device logged in to an account, shaped like DevicesBean.DataBean; holds the session. */
    static final class Device {
        int id, userid;
        String machineid, ipaddr, comefrom, machineName;
        transient Account account;
        transient String token, siteCode;
    }

    private record Sms(String code, String type) {
    }

    private final StubServer server;
    private final Random random = new Random();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> byTourist = new HashMap<>();
    private final Map<String, Account> byFacebook = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Device> sessions = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private int deviceIds;

    Accounts(StubServer server) {
        this.server = server;
    }

    void routes(Map<String, StubServer.Handler> routes) {
        routes.put("/appConfig/config", this::config);
        routes.put("/appConfig/getArea", r -> ok("", server.catalogue.areas));
        routes.put("/free/freeLogin", this::freeLogin);
        routes.put("/login/thirdLogin", this::thirdLogin);
        routes.put("/login/passwordLogin", this::passwordLogin);
        routes.put("/login/sendMsg", this::sendMsg);
        routes.put("/login/forgetPwd", this::forgetPwd);
        routes.put("/userOperation/phoneBind", this::phoneBind);
        routes.put("/userOperation/thirdBind", this::thirdBind);
        routes.put("/userOperation/modifyPwd", this::modifyPwd);
        routes.put("/userOperation/getMachine", r -> ok("", auth(r).account.devices));
        routes.put("/userOperation/mMachineids", this::removeDevice);
        routes.put("/userOperation/subCloseAcc", this::closeAccount);
        routes.put("/userOperation/releaseCloseAccount", this::releaseCloseAccount);
    }

    Collection<Account> all() {
        return accounts;
    }

    String lastSmsCode(String phone) {
        Sms sms = smsCodes.get(phone);
        return sms == null ? null : sms.code();
    }

    /** The session of this openid + token, or code 1011. */
    Device auth(Req r) {
        Device device = sessions.get(r.s("token"));
        if (device == null || !device.account.openid.equals(r.s("openid"))) {
            throw new ApiError("1011", "Your login has expired, please log in again");
        }
        return device;
    }

    /** As auth, but a request with neither openid nor token is anonymous (null). */
    Account optional(Req r) {
        return r.s("openid").isEmpty() && r.s("token").isEmpty() ? null : auth(r).account;
    }

    private Map<String, Object> config(Req r) {
        Catalogue.Config c = server.catalogue.config;
        String language = server.catalogue.languages.contains(r.s("language")) ? r.s("language") : "en_US";
        int update = compareVersions(r.first("app", "version"), c.newestVersion) < 0 ? 1 : 0;
        return ok("", map("appVersionStatus", c.appVersionStatus, "newestVersion", c.newestVersion,
                "forcedUpdate", update == 1 ? c.forcedUpdate : 0, "updateContent", c.updateContent,
                "packageUrl", c.packageUrl, "showNotice", c.showNotice, "isAppointLanguage", 0,
                "language", language, "showPackageUpdateView", update));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- login ----

    private static String machine(Req r) {
        return r.first("machineid", "sDeviceName");
    }

    /** Logs the device back in with the token it stored at its last login. */
    private Map<String, Object> freeLogin(Req r) {
        Device device = sessions.get(r.first("fastLoginToken", "token"));
        if (device == null || !device.machineid.equals(machine(r))
                || (!r.s("openid").isEmpty() && !device.account.openid.equals(r.s("openid")))) {
            throw new ApiError("1011", "Your login has expired, please log in again");
        }
        device.ipaddr = r.ip;
        return session(device, "Welcome back");
    }

    private Map<String, Object> thirdLogin(Req r) {
        String siteCode = r.first("siteCode", "logintype");
        String thirdid = r.first("thirdid");
        Account account;
        if (siteCode.equals("tourist")) {
            String deviceId = thirdid.isEmpty() ? machine(r) : thirdid;
            if (deviceId.isEmpty()) {
                throw new ApiError("1001", "machineid is required");
            }
            account = byTourist.computeIfAbsent(deviceId, id -> create("Guest" + (accounts.size() + 1)));
        } else if (siteCode.equals("fb")) {
            account = byFacebook.get(r.need("thirdid"));
            if (account == null) {
                throw new ApiError("2002", "This Facebook account is not linked to any account yet. "
                        + "Log in as a guest and link it in Account Security.");
            }
        } else {
            throw new ApiError("1001", "Unsupported siteCode " + siteCode);
        }
        return login(account, siteCode, r);
    }

    private Map<String, Object> passwordLogin(Req r) {
        Account account = byPhone.get(r.first("phone", "userName"));
        String areaCode = r.first("areaCode", "areacode");
        if (account == null || !account.password.equals(r.s("password"))
                || (!areaCode.isEmpty() && !areaCode.equals(account.areacode))) {
            throw new ApiError("2001", "Wrong phone number or password");
        }
        return login(account, "phone", r);
    }

    private Account create(String nickName) {
        Account account = new Account(accounts.size() + 1, nickName);
        accounts.add(account);
        return account;
    }

    /** Signs this device in to the account with a new token (an older one of the device ends). */
    private Map<String, Object> login(Account account, String siteCode, Req r) {
        Device device = null;
        for (Device d : account.devices) {
            if (d.machineid.equals(machine(r))) {
                device = d;
            }
        }
        if (device == null) {
            device = new Device();
            device.id = ++deviceIds;
            device.userid = account.id;
            device.machineid = machine(r);
            device.account = account;
            account.devices.add(device);
        }
        device.ipaddr = r.ip;
        device.comefrom = r.first("comefrom", "channel");
        device.machineName = r.first("machineName", "sDeviceName");
        device.siteCode = siteCode;
        issueToken(device);
        return session(device, "Login successful");
    }

    private void issueToken(Device device) {
        sessions.remove(device.token);
        device.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(device.token, device);
    }

    /** A LoginBindBean reply for this device's session. */
    private Map<String, Object> session(Device device, String message) {
        Account a = device.account;
        List<Map<String, Object>> binds = new ArrayList<>();
        if (a.phone != null) {
            binds.add(map("areacode", a.areacode, "sitecode", "phone", "userName", a.phone));
        }
        if (a.fbId != null) {
            binds.add(map("areacode", "", "sitecode", "fb", "userName", a.fbId));
        }
        return ok(message, map("token", device.token, "openid", a.openid, "currentSitecode", device.siteCode,
                "nickName", a.nickName, "isCloseStay", a.isCloseStay, "userPicUrl", a.userPicUrl,
                "userPackStatus", 0, "closeStayTime", a.closeStayTime, "bindInfoList", binds));
    }

    // ---- SMS codes, binding and passwords ----

    private Map<String, Object> sendMsg(Req r) {
        String phone = r.need("userName");
        String type = r.s("sendType");
        Account owner = byPhone.get(phone);
        if (type.equals("fgPwd")) {
            if (owner == null) {
                throw new ApiError("2005", "This phone number is not registered");
            }
        } else if (type.equals("bind")) {
            auth(r);
            if (owner != null) {
                throw new ApiError("2004", "This phone number is already bound to an account");
            }
        } else if (type.equals("clsAcc")) {
            if (owner != auth(r).account) {
                throw new ApiError("2006", "This phone number is not bound to your account");
            }
        } else {
            throw new ApiError("1001", "Unknown sendType " + type);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new Sms(code, type));
        // The code is printed to standard output rather than sent as a text message; it can also
        // be read back through lastSmsCode.
        System.out.println("[StubServer] SMS to " + r.s("areacode") + " " + phone + ": your verification code is " + code);
        return ok("The verification code has been sent", null);
    }

    /** Uses up the code last sent to this phone for this purpose, or fails with 2003. */
    private void checkSms(String phone, String type, String code) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || !sms.type().equals(type) || !sms.code().equals(code)) {
            throw new ApiError("2003", "The verification code is wrong or has expired");
        }
        smsCodes.remove(phone);
    }

    private Map<String, Object> forgetPwd(Req r) {
        String phone = r.need("userName");
        String password = r.need("newPwd");
        Account account = byPhone.get(phone);
        if (account == null) {
            throw new ApiError("2005", "This phone number is not registered");
        }
        checkSms(phone, "fgPwd", r.s("validateCode"));
        account.password = password;
        return ok("Your password has been reset", null);
    }

    private Map<String, Object> phoneBind(Req r) {
        Device device = auth(r);
        Account account = device.account;
        String phone = r.need("userName");
        String password = r.need("password");
        if (account.phone != null) {
            throw new ApiError("2007", "A phone number is already bound to this account");
        }
        if (byPhone.containsKey(phone)) {
            throw new ApiError("2004", "This phone number is already bound to another account");
        }
        checkSms(phone, "bind", r.s("validateCode"));
        account.phone = phone;
        account.areacode = r.s("areacode");
        account.password = password;
        byPhone.put(phone, account);
        return bound(device, "phone", "Phone number bound");
    }

    private Map<String, Object> thirdBind(Req r) {
        Device device = auth(r);
        Account account = device.account;
        String fbId = r.need("thirdid");
        if (!r.s("siteCode").equals("fb")) {
            throw new ApiError("1001", "Unsupported siteCode " + r.s("siteCode"));
        }
        if (account.fbId != null) {
            throw new ApiError("2009", "A Facebook account is already linked to this account");
        }
        if (byFacebook.containsKey(fbId)) {
            throw new ApiError("2008", "This Facebook account is already linked to another account");
        }
        account.fbId = fbId;
        byFacebook.put(fbId, account);
        return bound(device, "fb", "Facebook account linked");
    }

    /** After a bind a guest session becomes a session of the bound kind, with a new token. */
    private Map<String, Object> bound(Device device, String siteCode, String message) {
        if (device.siteCode.equals("tourist")) {
            device.siteCode = siteCode;
        }
        issueToken(device);
        return session(device, message);
    }

    private Map<String, Object> modifyPwd(Req r) {
        Account account = auth(r).account;
        if (account.phone == null || !account.phone.equals(r.s("userName"))) {
            throw new ApiError("2006", "This phone number is not bound to your account");
        }
        if (!account.password.equals(r.s("oldPwd"))) {
            throw new ApiError("2001", "The old password is wrong");
        }
        account.password = r.need("newPwd");
        return ok("Your password has been changed", null);
    }

    // ---- devices and account closure ----

    private Map<String, Object> removeDevice(Req r) {
        Account account = auth(r).account;
        for (String id : r.need("ids").split(",")) {
            Device device = account.devices.stream().filter(d -> String.valueOf(d.id).equals(id.trim()))
                    .findFirst().orElseThrow(() -> new ApiError("2010", "Device not found"));
            account.devices.remove(device);
            sessions.remove(device.token);
        }
        return ok("The device has been logged out", null);
    }

    private Map<String, Object> closeAccount(Req r) {
        Account account = auth(r).account;
        String siteCode = r.s("siteCode");
        if (siteCode.equals("phone")) {
            if (account.phone == null) {
                throw new ApiError("2006", "No phone number is bound to your account");
            }
            checkSms(account.phone, "clsAcc", r.s("validateCode"));
        } else if (siteCode.equals("fb")) {
            if (account.fbId == null) {
                throw new ApiError("2011", "No Facebook account is linked to your account");
            }
        } else {
            throw new ApiError("2012", "A guest account cannot be closed");
        }
        if (account.isCloseStay == 1) {
            throw new ApiError("2013", "Account closure is already pending");
        }
        account.isCloseStay = 1;
        account.closeStayTime = now();
        return ok("Account closure requested", null);
    }

    private Map<String, Object> releaseCloseAccount(Req r) {
        Account account = auth(r).account;
        if (account.isCloseStay == 0) {
            throw new ApiError("2014", "No account closure is pending");
        }
        account.isCloseStay = 0;
        account.closeStayTime = "";
        return ok("Account closure cancelled", null);
    }
}
