// Stand-in for the app backend's pay server: pay items, orders made before a Google Play purchase,
// the completed-purchase notify and its retry (each Google order id credits the item's points
// once, "2522" for a repeat), and the account's pay records.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.Accounts.Account;
import stubserver.Catalogue.PayItem;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Accounts.RECHARGE;
import static stubserver.StubServer.now;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

final class Payments {

    /** An order, shaped like PayRecordBean.DataBean; status 0 waiting for payment, 1 paid. */
    static final class Order {
        String orderid, partnerOrderid = "", productId, productName, currency, machineid, ipaddr;
        String itemType = "points", channel = "android", platform = "Google", comefrom = "android";
        String createTime = now(), finishTime = "";
        int userid, epoint, status;
        double price;
        transient Account account;
        transient PayItem item;
    }

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Order> byGoogleOrder = new HashMap<>();

    Payments(StubServer server) {
        this.catalogue = server.catalogue;
        this.accounts = server.accounts;
    }

    void routes(Map<String, StubServer.Handler> routes) {
        routes.put("/pay/getPayItemList", r -> {
            accounts.optional(r);
            return ok("", catalogue.payItems);
        });
        routes.put("/google/order", this::order);
        routes.put("/google/completed/notify", this::notify);
        routes.put("/google/completed/retry/notify", this::notify);
        routes.put("/record/getPayRecordList", this::records);
    }

    private Order newOrder(Account account, PayItem item, Req r) {
        Order order = new Order();
        order.orderid = String.format("GD%08d", orders.size() + 1);
        order.account = account;
        order.userid = account.id;
        order.item = item;
        order.epoint = item.point;
        order.price = item.amount;
        order.currency = item.currency;
        order.productId = item.channelProductId;
        order.productName = item.productName;
        order.machineid = r.s("machineid");
        order.ipaddr = r.ip;
        orders.put(order.orderid, order);
        return order;
    }

    /** PayOrderBean: the order id is at the top level, not in data. */
    private Map<String, Object> order(Req r) {
        Account account = accounts.auth(r).account;
        Order order = newOrder(account, catalogue.payItem(r.need("itemid"), null), r);
        Map<String, Object> reply = ok("Order created", null);
        reply.put("orderid", order.orderid);
        return reply;
    }

    /**
     * Credits a completed purchase once per Google order id. The retry may come without our order
     * id (orderid "null"); then the product is taken from the purchase JSON in sdkOriginal.
     */
    private Map<String, Object> notify(Req r) {
        Account account = accounts.auth(r).account;
        String googleOrderId = r.need("partnerOrderid");
        if (byGoogleOrder.containsKey(googleOrderId)) {
            throw new ApiError("2522", "This purchase has already been delivered");
        }
        if (!r.s("sdkStatus").equals("1")) {
            throw new ApiError("2525", "The purchase is not completed");
        }
        JsonObject purchase = purchase(r.s("sdkOriginal"));
        String productId = purchase.has("productId") ? purchase.get("productId").getAsString()
                : purchase.has("productIds") ? purchase.getAsJsonArray("productIds").get(0).getAsString() : "";
        Order order = orders.get(r.s("orderid"));
        if (order == null) {
            if (!r.s("orderid").isEmpty() && !r.s("orderid").equals("null")) {
                throw new ApiError("2521", "Order not found");
            }
            order = newOrder(account, catalogue.payItem(null, productId), r);
        }
        if (order.account != account) {
            throw new ApiError("2523", "This order belongs to another account");
        }
        if (order.status == 1) {
            throw new ApiError("2524", "This order has already been paid");
        }
        if (!productId.isEmpty() && !productId.equals(order.item.channelProductId)) {
            throw new ApiError("2526", "The purchase does not match the order");
        }
        order.status = 1;
        order.partnerOrderid = googleOrderId;
        order.finishTime = now();
        byGoogleOrder.put(googleOrderId, order);
        account.change(RECHARGE, order.item.point, order.item.productName, order.orderid);
        return ok("Recharge successful: " + order.item.point + " points added", null);
    }

    /** The Google purchase JSON inside sdkOriginal (Base64), or an empty object. */
    private static JsonObject purchase(String sdkOriginal) {
        try {
            JsonElement json = JsonParser.parseString(new String(Base64.getDecoder().decode(sdkOriginal), StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The account's orders, newest first. */
    private Map<String, Object> records(Req r) {
        Account account = accounts.auth(r).account;
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.account == account) {
                list.add(0, order);
            }
        }
        return ok("", page(list, r));
    }
}
