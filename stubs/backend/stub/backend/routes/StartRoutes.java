package stub.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import stub.backend.Backend;
import stub.backend.Routes;
import stub.backend.Store;

/**
 * Backend stand-in, the main screen's own calls: a distributor with its unfinished
 * (upgrade/renewal) orders, whether the user has contracts left to sign, and the area list the app's
 * AddressService fetches. Seed: distributors (id, roleLevel), distributorOrders (distributorId, id,
 * orderType, price, payState, orderState, financialState, enterpriseState, userSignState: 0 = not
 * signed, null = no contract), areas (id, pid, level 1 province / 2 city / 3 district, name).
 */
public class StartRoutes implements Routes {
    static final String DISTRIBUTORS = "distributors";
    static final String DISTRIBUTOR_ORDERS = "distributorOrders";

    @Override
    public void register(Backend b) {
        Store s = b.store();

        // DistributorFullBean: {distributor, unfinishedOrderList}
        b.get("/api/app/distributor/info/app/{distributorId}", r -> {
            int id = DealerRoutes.agentOf(r, r.intPath("distributorId"));   // 0: the user's own (main) account
            JsonObject full = new JsonObject();
            full.add("distributor", s.require(DISTRIBUTORS, id));
            full.add("unfinishedOrderList", Store.array(s.find(DISTRIBUTOR_ORDERS, o -> Store.eq(o.get("distributorId"), id))));
            return full;
        });

        // true when an order of the user's distributor (the main account's for a sub-account) has an unsigned contract
        b.get("/api/app/order/contract/unsigned", r -> {
            JsonObject u = r.user();
            int distributorId = u.get("mid").getAsInt() != 0 ? u.get("mid").getAsInt() : u.get("id").getAsInt();
            List<JsonObject> unsigned = s.find(DISTRIBUTOR_ORDERS, o -> Store.eq(o.get("distributorId"), distributorId)
                    && Store.eq(o.get("userSignState"), 0));
            return !unsigned.isEmpty();
        });

        b.get("/api/app/area", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject a : s.list("areas")) all.add(a);
            return all;
        });
    }
}
