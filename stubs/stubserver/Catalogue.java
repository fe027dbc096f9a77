// Stand-in for the app backend's catalogue store: loads stubserver/catalogue.json (categories,
// films, episodes with prices and lock state, pay items, gift packs, area codes, app config).
package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Read-only after loading. Field names follow the beans the app parses. */
final class Catalogue {

    static final class Config {
        String newestVersion, updateContent, packageUrl;
        int appVersionStatus, forcedUpdate, showNotice;
    }

    /** Shaped like AreaBean.DataBean and CategoryBean.DataBean. */
    static final class Entry {
        int id, parentId, sequences;
        String code, name, enumType;
    }

    static final class Film {
        int id, type, status, giftCondition;
        String filmName, filmDescription, bannerUrl, coverUrl, shareTitle, shareContent, sharePicUrl;
        List<Integer> categoryIds;
        List<Episode> episodes;
    }

    /** locked: costs videoPoint points to open (per account). */
    static final class Episode {
        int id, sequens, videoPoint;
        String videoName, videoDescription, videoStatus, videoUrl;
        boolean locked;
        transient Film film;
    }

    /** Shaped like PayListBean.DataBean. */
    static final class PayItem {
        int id, status, point, consumeType;
        String productName, channel, channelProductId, productId, currency, des;
        double amount;
    }

    /** Shaped like GiftBean.DataBean. */
    static final class GiftPack {
        int id, type, point, exchangeType, sequences;
        String giftpackName, content, icon;
    }

    Config config;
    List<String> languages;
    List<Entry> areas;
    List<Entry> categories;
    List<Film> films;
    List<PayItem> payItems;
    List<GiftPack> giftPacks;

    static Catalogue load() {
        InputStream in = Catalogue.class.getResourceAsStream("/stubserver/catalogue.json");
        if (in == null) {
            throw new IllegalStateException("stubserver/catalogue.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Catalogue catalogue = StubServer.GSON.fromJson(reader, Catalogue.class);
            for (Film film : catalogue.films) {
                for (Episode episode : film.episodes) {
                    episode.film = film;
                    // The player reads the episode before the one shown, so episode 1 is always open.
                    episode.locked &= episode.sequens != 1;
                }
            }
            return catalogue;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Film film(String id) {
        return find(films.stream(), f -> String.valueOf(f.id).equals(id), "3001", "Film not found");
    }

    Episode episode(String id) {
        return find(films.stream().flatMap(f -> f.episodes.stream()), e -> String.valueOf(e.id).equals(id),
                "3002", "Episode not found");
    }

    /** By our item id, or by the Google product id. */
    PayItem payItem(String id, String productId) {
        return find(payItems.stream(), i -> String.valueOf(i.id).equals(id) || i.channelProductId.equals(productId),
                "2520", "Pay item not found");
    }

    GiftPack giftPack(String id) {
        return find(giftPacks.stream(), p -> String.valueOf(p.id).equals(id), "3021", "Gift pack not found");
    }

    private static <T> T find(Stream<T> items, Predicate<T> match, String code, String message) {
        return items.filter(match).findFirst().orElseThrow(() -> new StubServer.ApiError(code, message));
    }
}
