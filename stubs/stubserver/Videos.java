// Stand-in for the app backend's data server: categories and films, a film's episodes with the
// account's unlocks, unlocking with points, watch history and collects, points and switches, and
// gift packs (codes issued after giftCondition watched episodes, redeemed once for bind points).
package stubserver;

import com.google.gson.JsonObject;

import stubserver.Accounts.Account;
import stubserver.Catalogue.Episode;
import stubserver.Catalogue.Film;
import stubserver.Catalogue.GiftPack;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.Accounts.BIND;
import static stubserver.Accounts.RECHARGE;
import static stubserver.StubServer.map;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.tree;

/**
 * Serves the data-server paths that routes() registers, using the Catalogue and Accounts of its
 * StubServer. The film list, episode list and recommendation calls use accounts.optional and also
 * work with a null account; every other handler gets its account from accounts.auth. keyVideo
 * spends bind points before recharge points and adds the episode to account.unlocked, which isOpen
 * checks before an episode can be played or recorded, or its play URL returned. A type-1 watch
 * record replaces the film's entry in history and adds the episode to watched. giftPack checks
 * that count against the film's giftCondition before issuing one ten-character code per account,
 * film and pack, and redeem credits a code's pack points as bind points once. The record counter
 * and the gift codes live in this instance, so StubServer.reset, which builds a new Videos,
 * discards them.
 */
final class Videos {

    /** A watch or collect record, shaped like RecordBean.DataBean and MediaUserRecordBean. */
    static final class Record {
        int id, userid, type, filmId, videoId, sequens;
        String filmName, coverUrl, videoName, videoUrl, par = "", createTime = now();
        double ratio;
    }

    private static final class GiftCode {
        String code, useTime = "";
        Account owner, usedBy;
        Film film;
        GiftPack pack;
    }

    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, GiftCode> giftCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int recordIds;

    Videos(StubServer server) {
        this.catalogue = server.catalogue;
        this.accounts = server.accounts;
    }

    void routes(Map<String, StubServer.Handler> routes) {
        routes.put("/record/getFilmCategory", r -> ok("", catalogue.categories));
        routes.put("/video/getFilmList", this::filmList);
        routes.put("/video/getVideoList", r -> ok("", videoList(accounts.optional(r), catalogue.film(r.need("filmId")))));
        routes.put("/video/getRecommendVideo", this::recommend);
        routes.put("/deal/keyVideo", this::keyVideo);
        routes.put("/video/getNextVideo", this::nextVideo);
        routes.put("/deal/setMediaRecord", this::mediaRecord);
        routes.put("/record/getMediaRecord", this::mediaRecords);
        routes.put("/user/getPoint", this::points);
        routes.put("/user/updateStatus", this::updateStatus);
        routes.put("/record/getPointsDetail", this::pointsDetail);
        routes.put("/gift/getGift", this::gifts);
        routes.put("/gift/getPack", this::giftPack);
        routes.put("/gift/getGiftHistory", this::giftHistory);
        routes.put("/gift/addPoints", this::redeem);
    }

    // ---- catalogue ----

    /** queryType 1 recommended, 2 banner, 3 films of categoryId (an id or a code), 4 search by name. */
    private Map<String, Object> filmList(Req r) {
        accounts.optional(r);
        String category = r.s("categoryId");
        String search = r.s("searchName").toLowerCase();
        List<JsonObject> films = new ArrayList<>();
        for (Film film : catalogue.films) {
            boolean match = switch (r.s("queryType")) {
                case "1" -> film.type == 1;
                case "2" -> !film.bannerUrl.isEmpty();
                case "3" -> category.isEmpty() || catalogue.categories.stream().anyMatch(c -> film.categoryIds.contains(c.id)
                        && (String.valueOf(c.id).equals(category) || category.equals(c.code)));
                case "4" -> film.filmName.toLowerCase().contains(search);
                default -> true;
            };
            if (match) {
                JsonObject json = tree(film, "episodes", "categoryIds", "shareTitle", "shareContent", "sharePicUrl");
                json.addProperty("sequens", film.episodes.size());
                json.addProperty("filmPoint", film.episodes.stream().mapToInt(e -> e.locked ? e.videoPoint : 0).sum());
                films.add(json);
            }
        }
        return ok("", page(films, r));
    }

    /** The film the account watched last, else the first recommended film. */
    private Map<String, Object> recommend(Req r) {
        Account account = accounts.optional(r);
        Film film = catalogue.films.stream().filter(f -> f.type == 1).findFirst().orElse(catalogue.films.get(0));
        if (account != null && !account.history.isEmpty()) {
            List<Record> history = new ArrayList<>(account.history.values());
            film = catalogue.film(String.valueOf(history.get(history.size() - 1).filmId));
        }
        return ok("", videoList(account, film));
    }

    /** VideoListBean.DataBean of a film as this account (null: anonymous) sees it. */
    private Map<String, Object> videoList(Account account, Film film) {
        List<JsonObject> episodes = new ArrayList<>();
        for (Episode episode : film.episodes) {
            episodes.add(episodeJson(account, episode));
        }
        long collectors = accounts.all().stream().filter(a -> a.collects.containsKey(film.id)).count();
        return map("collect", account != null && account.collects.containsKey(film.id) ? 1 : 0,
                "mediaUserRecord", account == null ? null : account.history.get(film.id),
                "giftCondition", film.giftCondition, "shareTitle", film.shareTitle, "shareContent", film.shareContent,
                "filmCollectNum", String.valueOf(collectors), "coverUrl", film.coverUrl, "sharePicUrl", film.sharePicUrl,
                "filmId", film.id, "filmName", film.filmName, "videoInfoList", episodes);
    }

    private static boolean isOpen(Account account, Episode episode) {
        return !episode.locked || (account != null && account.unlocked.contains(episode.id));
    }

    /** VideoInfoListBean / NextVideoBean.DataBean; a locked episode carries no play URL. */
    private static JsonObject episodeJson(Account account, Episode episode) {
        JsonObject json = tree(episode, "locked");
        boolean open = isOpen(account, episode);
        json.addProperty("filmId", episode.film.id);
        json.addProperty("videoType", 1);
        json.addProperty("videoExtend", "");
        json.addProperty("par", "");
        json.addProperty("playbackStatus", open ? 1 : 2);
        if (!open) {
            json.addProperty("videoUrl", "");
        }
        return json;
    }

    /** The episode named by videoid / videoId, which must belong to filmId when that is sent. */
    private Episode episode(Req r) {
        Episode episode = catalogue.episode(r.first("videoid", "videoId"));
        if (!r.s("filmId").isEmpty() && !r.s("filmId").equals(String.valueOf(episode.film.id))) {
            throw new ApiError("3002", "This episode is not part of the film");
        }
        return episode;
    }

    // ---- unlocking and playing ----

    /** Spends bind points first, then recharge points. */
    private Map<String, Object> keyVideo(Req r) {
        Account account = accounts.auth(r).account;
        Episode episode = episode(r);
        if (isOpen(account, episode)) {
            throw new ApiError("3014", "This episode is already unlocked");
        }
        int price = episode.videoPoint;
        if (account.bindPoint + account.rechargePoint < price) {
            throw new ApiError("3015", "Not enough points: this episode costs " + price + " points");
        }
        int fromBind = Math.min(account.bindPoint, price);
        String item = episode.film.filmName + " " + episode.videoName;
        account.change(BIND, -fromBind, item, "");
        account.change(RECHARGE, fromBind - price, item, "");
        account.unlocked.add(episode.id);
        return ok("Episode unlocked", map("deductPoint", price, "currentBindPoint", account.bindPoint,
                "currentRechargePoint", account.rechargePoint));
    }

    private Map<String, Object> nextVideo(Req r) {
        Account account = accounts.auth(r).account;
        Episode episode = episode(r);
        if (!isOpen(account, episode)) {
            throw new ApiError("3016", "This episode is locked, unlock it first");
        }
        return ok("", episodeJson(account, episode));
    }

    // ---- history and collects ----

    private Record record(Account account, Episode episode, int type) {
        Record record = new Record();
        record.id = ++recordIds;
        record.userid = account.id;
        record.type = type;
        record.filmId = episode.film.id;
        record.filmName = episode.film.filmName;
        record.coverUrl = episode.film.coverUrl;
        record.videoId = episode.id;
        record.videoName = episode.videoName;
        record.sequens = episode.sequens;
        record.videoUrl = isOpen(account, episode) ? episode.videoUrl : "";
        return record;
    }

    /** type 1 records the episode watched; type 2 with collectType 1 collects the film, 2 un-collects it. */
    private Map<String, Object> mediaRecord(Req r) {
        Account account = accounts.auth(r).account;
        String type = r.s("type");
        if (type.equals("1")) {
            Episode episode = episode(r);
            if (!isOpen(account, episode)) {
                throw new ApiError("3016", "This episode is locked, unlock it first");
            }
            Record record = record(account, episode, 1);
            record.ratio = Math.max(0, Math.min(1, r.d("ratio")));
            account.history.remove(episode.film.id);
            account.history.put(episode.film.id, record);
            account.watched.computeIfAbsent(episode.film.id, id -> new HashSet<>()).add(episode.id);
            return ok("Watch record saved", null);
        }
        if (type.equals("2")) {
            Film film = catalogue.film(r.need("filmId"));
            account.collects.remove(film.id);
            if (r.s("collectType").equals("2")) {
                return ok("Removed from your collection", null);
            }
            Episode episode = r.first("videoid", "videoId").isEmpty() ? film.episodes.get(0) : episode(r);
            account.collects.put(film.id, record(account, episode, 2));
            return ok("Added to your collection", null);
        }
        throw new ApiError("1001", "Unknown record type " + type);
    }

    /** type 1 history, 2 collects; newest first. */
    private Map<String, Object> mediaRecords(Req r) {
        Account account = accounts.auth(r).account;
        String type = r.s("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw new ApiError("1001", "Unknown record type " + type);
        }
        List<Record> records = new ArrayList<>((type.equals("1") ? account.history : account.collects).values());
        Collections.reverse(records);
        return ok("", page(records, r));
    }

    // ---- points and switches ----

    private Map<String, Object> points(Req r) {
        Account account = accounts.auth(r).account;
        return ok("", map("pushStatus", account.pushStatus, "bindPoint", account.bindPoint,
                "rechargePoint", account.rechargePoint, "nextStatus", account.nextStatus));
    }

    /** Empty values leave a setting as it is. */
    private Map<String, Object> updateStatus(Req r) {
        Account account = accounts.auth(r).account;
        account.pushStatus = flag(r, "pushStatus", account.pushStatus);
        account.nextStatus = flag(r, "nextStatus", account.nextStatus);
        if (!r.s("userNickName").isEmpty()) {
            account.nickName = r.s("userNickName");
        }
        if (!r.s("userPicUrl").isEmpty()) {
            account.userPicUrl = r.s("userPicUrl");
        }
        return ok("Settings saved", null);
    }

    private static int flag(Req r, String key, int current) {
        String value = r.s(key);
        if (value.isEmpty()) {
            return current;
        }
        if (!value.equals("0") && !value.equals("1")) {
            throw new ApiError("1001", key + " must be 0 or 1");
        }
        return Integer.parseInt(value);
    }

    /** type 0 all entries, 1 credits, 2 debits; newest first. */
    private Map<String, Object> pointsDetail(Req r) {
        Account account = accounts.auth(r).account;
        int type = r.i("type", 0);
        List<Accounts.Ledger> entries = new ArrayList<>();
        for (Accounts.Ledger entry : account.ledger) {
            if (type == 0 || entry.type() == type) {
                entries.add(0, entry);
            }
        }
        return ok("", page(entries, r));
    }

    // ---- gift packs ----

    /** The packs of this type, each with the account's latest code for it (status 1) if any. */
    private Map<String, Object> gifts(Req r) {
        Account account = accounts.auth(r).account;
        int type = r.i("type", 1);
        List<JsonObject> packs = new ArrayList<>();
        for (GiftPack pack : catalogue.giftPacks) {
            if (pack.type == type) {
                GiftCode last = null;
                int count = 0;
                for (GiftCode code : giftCodes.values()) {
                    if (code.owner == account && code.pack == pack) {
                        last = code;
                        count++;
                    }
                }
                JsonObject json = tree(pack);
                json.addProperty("status", last == null ? 0 : 1);
                json.addProperty("giftNum", last == null ? "" : last.code);
                json.addProperty("num", count);
                packs.add(json);
            }
        }
        if (packs.isEmpty()) {
            throw new ApiError("3020", "No gift pack is available");
        }
        return ok("", packs);
    }

    /** Issues the account one code per film and pack, once it has watched giftCondition episodes. */
    private Map<String, Object> giftPack(Req r) {
        Account account = accounts.auth(r).account;
        GiftPack pack = catalogue.giftPack(r.need("giftpackId"));
        Film film = catalogue.film(r.need("filmId"));
        if (film.giftCondition <= 0) {
            throw new ApiError("3022", "This film has no gift pack");
        }
        if (account.watched.getOrDefault(film.id, Set.of()).size() < film.giftCondition) {
            throw new ApiError("3023", "Watch " + film.giftCondition + " episodes of this film to get its gift pack");
        }
        GiftCode code = giftCodes.values().stream()
                .filter(c -> c.owner == account && c.film == film && c.pack == pack).findFirst().orElse(null);
        if (code == null) {
            code = new GiftCode();
            code.code = newCode();
            code.owner = account;
            code.film = film;
            code.pack = pack;
            giftCodes.put(code.code, code);
        }
        return ok("You received " + pack.giftpackName, map("giftpackNum", code.code, "useTime", code.useTime));
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        while (code.length() < 10 || giftCodes.containsKey(code.toString())) {
            if (code.length() == 10) {
                code.setLength(0);
            }
            code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        }
        return code.toString();
    }

    /** The account's codes, newest first; useTime is empty until the code is redeemed. */
    private Map<String, Object> giftHistory(Req r) {
        Account account = accounts.auth(r).account;
        List<Map<String, Object>> codes = new ArrayList<>();
        for (GiftCode code : giftCodes.values()) {
            if (code.owner == account) {
                codes.add(0, map("icon", code.pack.icon, "giftpackName", code.pack.giftpackName,
                        "giftpackNum", code.code, "useTime", code.useTime));
            }
        }
        return ok("", page(codes, r));
    }

    /** Redeems a code once, for the pack's points as bind points. */
    private Map<String, Object> redeem(Req r) {
        Account account = accounts.auth(r).account;
        GiftCode code = giftCodes.get(r.need("giftpackNum").toUpperCase());
        if (code == null) {
            throw new ApiError("3024", "This gift code does not exist");
        }
        if (code.usedBy != null) {
            throw new ApiError("3025", "This gift code has already been redeemed");
        }
        code.usedBy = account;
        code.useTime = now();
        account.change(BIND, code.pack.point, code.pack.giftpackName, code.code);
        return ok("Redeemed " + code.pack.point + " bonus points", map("addPoint", code.pack.point,
                "currentBindPoint", account.bindPoint, "currentRechargePoint", account.rechargePoint));
    }
}
