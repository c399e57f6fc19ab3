// Stand-in for the app's backend (not the real service): its in-memory state and one handler per
// path. Catalogue data comes from catalog.json; everything else is computed from the requests.
package com.ixdarix.yiliao.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Backend {

    interface Handler {
        Map<String, Object> handle(Req r);
    }

    /** Request parameters (query string and form body merged). */
    static final class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            String v = s(k);
            return !v.isEmpty() && !v.equals("null");
        }

        int i(String k, int def) {
            return toInt(s(k), def);
        }
    }

    // ------------------------------------------------------------------ state

    static final long SMS_TTL = 600, PAY_TTL = 1800, FLOW_TTL = 300;

    final JsonObject cat;
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>(), stores = new LinkedHashMap<>(),
            hospitals = new LinkedHashMap<>(), doctors = new LinkedHashMap<>(), depts = new LinkedHashMap<>(),
            classes = new LinkedHashMap<>(), schedules = new LinkedHashMap<>();
    final Map<Integer, Integer> stock = new HashMap<>(), sold = new HashMap<>(), slotsLeft = new HashMap<>();
    final LocalDate startDay;
    final ZoneId zone = ZoneId.systemDefault();
    final SecureRandom rnd = new SecureRandom();

    boolean billing;
    long clockOffset;
    int seq;

    static final class User {
        int uid;
        String phone = "", openid = "", unionid = "", pic = "", realName = "", idCard = "", payPwd = "";
        boolean real;
        long balance, pwdAuthUntil, failDay;
        int bindFails;
    }

    static final class Sms {
        int code;
        long time;
        boolean used;
    }

    static final class Member {
        int id, uid, status, type, sex;
        String name = "", idCard = "", phone = "", guardian = "", guardianCard = "";
        long birth;
    }

    static final class Address {
        int id, uid, status;
        String name, phone, province, city, county, address;
    }

    static final class CartItem {
        int id, uid, gid, num;
    }

    static final class Line {
        int gid, num, store;
        long price;
    }

    static final class Order {
        String code, text;
        int uid, status;
        long total, addtime, paidAt;
        String addrName, addrPhone, addrText, payVia = "";
        boolean deleted;
        List<Line> lines = new ArrayList<>();
    }

    static final class Registration {
        String code, disease;
        int uid, patient, did, schedule, timeslot, status;
        long amount, addtime, visitDay;
        String payVia = "";
    }

    static final class Card {
        int bindid, uid, bankId, cardtype;
        String number, tel;
        boolean active;
    }

    static final class Flow {
        String id, number, tel;
        int uid;
        long time;
    }

    /** A charge waiting at the outside processor (bank card SMS confirmation, WeChat, Alipay). */
    static final class Charge {
        String code, token;
        int uid, kind, cardid; // kind: 1 goods order, 2 registration, 3 recharge
        long cents, time;
        String tel = "";
        boolean done;
    }

    static final class Entry {
        String code, busitype, method, state;
        int uid;
        long cents, fee, balanceAfter, time;
        boolean in;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, int[]> smsCount = new HashMap<>();
    final Map<Integer, Member> members = new LinkedHashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<Integer, CartItem> cart = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Registration> regs = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<String, String> bankRegistry = new HashMap<>(); // card number -> reserved phone
    final Map<String, Flow> flows = new LinkedHashMap<>();
    final Map<String, Charge> charges = new LinkedHashMap<>(); // by token
    final Map<String, Charge> recharges = new LinkedHashMap<>(); // by order code (wallet top-ups)
    final List<Entry> ledger = new ArrayList<>();
    final List<Map<String, Object>> chats = new ArrayList<>();
    int nextUid = 10001, nextMember = 501, nextAddress = 301, nextCart = 1, nextCard = 1001;

    Backend(JsonObject catalog) {
        this.cat = catalog;
        this.startDay = LocalDate.now(zone);
        index("goods", "id", goods);
        index("stores", "id", stores);
        index("hospitals", "hid", hospitals);
        index("doctors", "did", doctors);
        index("departments", "depid", depts);
        index("custom_classes", "id", classes);
        for (JsonObject g : goods.values()) stock.put(num(g, "id"), num(g, "stock"));
        for (JsonObject d : doctors.values()) {
            for (JsonObject s : list(d, "schedules")) {
                s.addProperty("did", num(d, "did"));
                schedules.put(num(s, "scheduling_id"), s);
                slotsLeft.put(num(s, "scheduling_id"), num(s, "slots"));
            }
        }
    }

    void routes(Map<String, Handler> r) {
        r.put("mobile/alidayu/sendsms", this::sendSms);
        r.put("mobile/common/login", this::login);
        r.put("mobile/common/wxauthorization", this::wxAuthorization);
        r.put("mobile/common/authorizationbinding", this::wxBinding);
        r.put("mobile/mymessage/kaadd", this::kaadd);
        r.put("mobile/common/city", this::city);
        r.put("mobile/common/recommend", this::hotHospitals);
        r.put("mobile/common/typehospital", q -> ok(all("hospital_types")));
        r.put("mobile/common/hospitalgrade", q -> ok(all("hospital_grades")));
        r.put("mobile/common/hospital", this::hospitalList);
        r.put("mobile/common/screen", this::hospitalsOfCity);
        r.put("mobile/common/recommsearch", this::doctorsOfHospital);
        r.put("mobile/common/dolist", q -> ok(doctorItems(doctors.values())));
        r.put("mobile/common/hlist", this::comments);
        r.put("mobile/home/goods", this::homeGoods);
        r.put("mobile/home/doctorlist", this::homeDoctors);
        r.put("mobile/home/doctordata", this::homeDoctors);
        r.put("mobile/home/hospitallist", this::homeHospitals);
        r.put("mobile/home/departmentlist", this::homeDepartments);
        r.put("mobile/home/diseaselist", q -> ok(all("diseases")));
        r.put("mobile/home/homemiddle", this::homeMiddle);
        r.put("mobile/home/title", q -> ok(articles("headline")));
        r.put("mobile/home/articletitle", q -> ok(articles("activity")));
        r.put("mobile/home/articletype", q -> ok(all("article_types")));
        r.put("mobile/home/getads", this::getAds);
        r.put("mobile/department/getarticle", this::getAds);
        r.put("mobile/home/articledata", this::articleData);
        r.put("mobile/home/articlelist", this::searchArticles);
        r.put("mobile/home/homelist", this::searchHospitalsDoctors);
        r.put("mobile/home/homegoods", this::searchGoods);
        r.put("mobile/shop/todaydeal", q -> ok(goodsItems(flagged("today"))));
        r.put("mobile/shop/recommend", q -> ok(goodsItems(page(flagged("recommend"), q, 6))));
        r.put("mobile/shop/brand", this::brandGoods);
        r.put("mobile/shop/goodstype", q -> ok(all("goods_types")));
        r.put("mobile/shop/goodslist", this::mallGoods);
        r.put("mobile/store/customclass", this::customClasses);
        r.put("mobile/store/storegoods", this::classGoods);
        r.put("mobile/store/goodslist", this::storeGoods);
        r.put("mobile/store/goodsinfo", this::goodsInfo);
        r.put("mobile/store/relationgoods", this::relatedGoods);
        r.put("mobile/store/infotwo", this::goodsSpec);
        r.put("mobile/store/near", this::nearStores);
        r.put("mobile/store/storeinfo", this::storeInfo);
        r.put("mobile/cart/countkey", this::cartCount);
        r.put("mobile/cart/addcart", this::addCart);
        r.put("mobile/cart/cartlist", this::cartList);
        r.put("mobile/cart/opcart", this::changeCart);
        r.put("mobile/cart/delcart", this::deleteCart);
        r.put("mobile/cart/cartpay", this::cartPay);
        r.put("mobile/cart/orderlist", this::orderList);
        r.put("mobile/cart/statuskey", this::orderStatus);
        r.put("mobile/cart/orderdel", this::orderDelete);
        r.put("mobile/order/sub_order", this::submitOrder);
        r.put("mobile/order/order_pay", this::orderPay);
        r.put("mobile/order/order_restart", this::orderDetail);
        r.put("mobile/order/buy_again", this::buyAgain);
        r.put("mobile/order/pay_balance", this::payBalance);
        r.put("mobile/order/makey_registration", this::makeRegistration);
        r.put("mobile/order/wechat_unifiedorder", this::wechatOrder);
        r.put("mobile/order/business_bank", this::bankPay);
        r.put("mobile/order/rec_money", this::bankRecharge);
        r.put("mobile/order/check_code", this::checkPayCode);
        r.put("mobile/order/paysms", this::resendPayCode);
        r.put("mobile/order/recharge", this::recharge);
        r.put("mobile/order/get_charge", this::rechargeLimits);
        r.put("mobile/order/get_type", this::withdrawRules);
        r.put("mobile/order/money_carry", this::withdraw);
        r.put("mobile/order/sup_card", this::cardLookup);
        r.put("mobile/order/phone_card", this::cardCheck);
        r.put("mobile/order/close_bank", q -> ok(bankItems()));
        r.put("mobile/userbank/bank_card", q -> ok(bankItems()));
        r.put("mobile/order/code_new", this::bindResend);
        r.put("mobile/order/code_get", this::bindConfirm);
        r.put("mobile/userbank/code_card", this::bindStart);
        r.put("mobile/userbank/tying_bank", this::bindStart);
        r.put("mobile/userbank/my_bankcard", this::myCards);
        r.put("mobile/userbank/untying", this::unbind);
        r.put("mobile/userbank/my_account", this::myAccount);
        r.put("mobile/userbank/users", this::userMoney);
        r.put("mobile/userbank/user_detailed", this::ledgerList);
        r.put("mobile/userbank/uinfo_detailed", this::ledgerDetail);
        r.put("mobile/userbank/set_pwd", this::setPwd);
        r.put("mobile/userbank/setup_pwd", this::hasPwd);
        r.put("mobile/userbank/test_pwd", this::testPwd);
        r.put("mobile/userbank/edit_pwd", this::editPwd);
        r.put("mobile/userbank/retrieve_pwd", this::retrievePwd);
        r.put("mobile/useraddress/useraddress_list", this::addressList);
        r.put("mobile/useraddress/useraddress_add", this::addressAdd);
        r.put("mobile/useraddress/useraddress_edit", this::addressEdit);
        r.put("mobile/useraddress/useraddress_edit_info", this::addressInfo);
        r.put("mobile/useraddress/useraddress_del", this::addressDelete);
        r.put("mobile/mymessage/visitadd", this::memberAdd);
        r.put("mobile/mymessage/patientadd", this::childAdd);
        r.put("mobile/mymessage/visitlis", this::memberList);
        r.put("mobile/mymessage/visitlook", this::memberLook);
        r.put("mobile/mymessage/visidel", this::memberDelete);
        r.put("mobile/mymessage/record", this::registrationRecords);
        r.put("mobile/orderdoctor/order_chat", this::chatOrder);
    }

    // ------------------------------------------------------------------ account

    Map<String, Object> sendSms(Req r) {
        String phone = r.s("telphone");
        if (!phone.matches("1\\d{10}")) return err(0, "手机号码格式不正确");
        long day = now() / 86400;
        int[] c = smsCount.get(phone);
        if (c == null || c[0] != day) {
            c = new int[]{(int) day, 0};
            smsCount.put(phone, c);
        }
        if (++c[1] > 20) return err(0, "短信获取次数过多");
        return res(1, "验证码已发送", issueSms(phone));
    }

    Map<String, Object> login(Req r) {
        String phone = r.s("telphone");
        if (!phone.matches("1\\d{10}")) return err(0, "请输入正确的手机号");
        String bad = checkSms(phone, r.s("code"));
        if (bad != null) return err(0, bad);
        User u = byPhone(phone);
        if (u == null) {
            u = newUser();
            u.phone = phone;
        }
        return ok("登录成功", userData(u));
    }

    Map<String, Object> wxAuthorization(Req r) {
        String openid = r.s("openid");
        if (!r.has("openid")) return err(0, "微信授权失败");
        User u = null;
        for (User x : users.values()) {
            if (openid.equals(x.openid) || (r.has("unionid") && r.s("unionid").equals(x.unionid) && !x.phone.isEmpty())) {
                u = x;
                break;
            }
        }
        if (u == null) u = newUser();
        u.openid = openid;
        if (r.has("unionid")) u.unionid = r.s("unionid");
        String pic = r.has("pic") ? r.s("pic") : r.s("iconurl");
        if (!pic.isEmpty() && !pic.equals("null")) u.pic = pic;
        if (u.phone.isEmpty()) return res(1004, "请绑定手机号", m("uid", u.uid, "openid", u.openid, "pic", u.pic));
        return ok("登录成功", userData(u));
    }

    Map<String, Object> wxBinding(Req r) {
        String phone = r.s("telphone"), openid = r.s("openid");
        User pending = null;
        for (User x : users.values()) {
            if (r.has("openid") && openid.equals(x.openid)) pending = x;
        }
        if (pending == null) return err(0, "微信授权信息无效，请重新授权");
        if (!phone.matches("1\\d{10}")) return err(0, "请输入正确的手机号");
        String bad = checkSms(phone, r.s("code"));
        if (bad != null) return err(0, bad);
        User owner = byPhone(phone);
        if (owner != null && owner != pending) {
            if (!owner.openid.isEmpty() && !owner.openid.equals(openid)) return err(0, "该手机号已绑定其他微信");
            owner.openid = pending.openid;
            owner.unionid = pending.unionid;
            if (owner.pic.isEmpty()) owner.pic = pending.pic;
            if (pending.phone.isEmpty()) users.remove(pending.uid);
            pending = owner;
        }
        pending.phone = phone;
        if (r.has("pic")) pending.pic = r.s("pic");
        return ok("绑定成功", userData(pending));
    }

    Map<String, Object> kaadd(Req r) {
        User u = user(r, "uid");
        if (u == null) return err(0, "请先登录");
        String name = r.s("real_name"), id = r.s("id_card").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}|[A-Za-z ]{2,30}")) return err(0, "请输入正确的姓名");
        if (!validIdCard(id)) return err(0, "请输入正确的身份证号码");
        u.realName = name;
        u.idCard = id;
        u.real = true;
        return ok("实名认证成功", m("real", "1", "real_name", name));
    }

    // ------------------------------------------------------------------ hospitals, doctors, articles

    Map<String, Object> city(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list(cat, "cities")) out.add(m("aid", num(c, "aid"), "aname", str(c, "aname")));
        return ok(out);
    }

    Map<String, Object> hotHospitals(Req r) {
        List<JsonObject> hs = new ArrayList<>(hospitals.values());
        final Map<Integer, Integer> booked = new HashMap<>();
        for (Registration g : regs.values()) {
            if (g.status == 1) {
                int hid = num(doctors.get(g.did), "hid");
                booked.put(hid, booked.getOrDefault(hid, 0) + 1);
            }
        }
        hs.sort(Comparator.comparing((JsonObject h) -> -booked.getOrDefault(num(h, "hid"), 0))
                .thenComparing(h -> -num(h, "hot")));
        List<Object> out = new ArrayList<>();
        for (JsonObject h : hs) out.add(hospitalItem(h, null));
        return ok(out);
    }

    Map<String, Object> hospitalList(Req r) {
        double[] at = coords(r);
        int type = r.i("hid", 0), grade = r.i("gid", 0);
        double dis = r.has("dis") ? toInt(r.s("dis"), 0) / 1000.0 : -1;
        List<Object[]> found = new ArrayList<>();
        for (JsonObject h : hospitals.values()) {
            Double d = at == null ? null : km(at, h);
            if ((type != 0 && num(h, "hospitalType") != type) || (grade != 0 && num(h, "grade") != grade)
                    || (d != null && dis >= 0 && d > dis)) {
                continue;
            }
            found.add(new Object[]{h, d});
        }
        if (at != null) found.sort(Comparator.comparing(o -> (Double) o[1]));
        List<Object> out = new ArrayList<>();
        for (Object[] o : page(found, r, 10)) out.add(hospitalItem((JsonObject) o[0], (Double) o[1]));
        return out.isEmpty() ? err(0, "抱歉没有更多医院了") : ok(out);
    }

    Map<String, Object> hospitalsOfCity(Req r) {
        int aid = r.i("aid", 0);
        JsonObject city = null;
        for (JsonObject c : list(cat, "cities")) {
            if (num(c, "aid") == aid) city = c;
        }
        double[] at = coords(r);
        if (at == null && city != null) at = new double[]{dbl(city, "lat"), dbl(city, "lon")};
        List<Object> out = new ArrayList<>();
        for (JsonObject h : hospitals.values()) {
            if (num(h, "aid") == aid) out.add(hospitalItem(h, at == null ? null : km(at, h)));
        }
        return out.isEmpty() ? err(0, "该城市暂无医院") : ok(out);
    }

    Map<String, Object> doctorsOfHospital(Req r) {
        int hid = r.i("hid", -1);
        List<JsonObject> ds = new ArrayList<>();
        for (JsonObject d : doctors.values()) {
            if (num(d, "hid") == hid) ds.add(d);
        }
        return ds.isEmpty() ? err(0, "抱歉没有更多医生了") : ok(doctorItems(ds));
    }

    Map<String, Object> homeHospitals(Req r) {
        List<JsonObject> hs = new ArrayList<>(hospitals.values());
        hs.sort(Comparator.comparing(h -> -num(h, "hot")));
        List<Object> out = new ArrayList<>();
        for (JsonObject h : hs) out.add(hospitalItem(h, null));
        return ok(out);
    }

    Map<String, Object> homeDoctors(Req r) {
        List<JsonObject> ds = new ArrayList<>();
        for (JsonObject d : doctors.values()) {
            if (bool(d, "recommend")) ds.add(d);
        }
        return ok(doctorItems(ds));
    }

    Map<String, Object> homeDepartments(Req r) {
        Map<String, Object> byName = new LinkedHashMap<>();
        for (JsonObject d : depts.values()) {
            if (!byName.containsKey(str(d, "department_name"))) {
                byName.put(str(d, "department_name"), m("id", num(d, "depid"), "depid", num(d, "depid"),
                        "department_name", str(d, "department_name")));
            }
        }
        return ok(new ArrayList<>(byName.values()));
    }

    Map<String, Object> homeMiddle(Req r) {
        JsonObject ads = cat.getAsJsonObject("ads");
        if (!ads.has(r.s("typeid"))) return err(0, "暂无广告");
        return ok(all(ads.getAsJsonArray(r.s("typeid"))));
    }

    Map<String, Object> getAds(Req r) {
        String type = r.has("type") ? r.s("type") : r.s("tid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : sortedArticles()) {
            if (type.isEmpty() || type.equals("0") || type.equals(str(a, "type"))) found.add(a);
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject a : page(found, r, 10)) out.add(articleItem(a));
        return ok(out);
    }

    Map<String, Object> articleData(Req r) {
        for (JsonObject a : list(cat, "articles")) {
            if (r.has("id") && num(a, "id") == r.i("id", -1)) return ok(articleItem(a));
        }
        return getAds(r);
    }

    Map<String, Object> searchArticles(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : sortedArticles()) {
            if (str(a, "title").contains(r.s("name"))) out.add(articleItem(a));
        }
        return out.isEmpty() ? err(0, "抱歉，没有找到相关的信息") : ok(out);
    }

    Map<String, Object> searchHospitalsDoctors(Req r) {
        String key = r.s("name");
        List<Object> out = new ArrayList<>();
        for (JsonObject h : hospitals.values()) {
            if (str(h, "hospital_name").contains(key)) {
                Map<String, Object> item = hospitalItem(h, null);
                item.put("type", 2);
                item.put("true_name", "");
                item.put("did", 0);
                out.add(item);
            }
        }
        for (JsonObject d : doctors.values()) {
            JsonObject dep = depts.get(num(d, "depid"));
            if (str(d, "true_name").contains(key) || str(d, "good_at").contains(key)
                    || (dep != null && str(dep, "department_name").contains(key))) {
                Map<String, Object> item = doctorItem(d);
                item.put("type", 1);
                out.add(item);
            }
        }
        return out.isEmpty() ? err(0, "没有找到相关医院或医生") : ok(out);
    }

    Map<String, Object> comments(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : list(cat, "comments")) {
            if (!r.has("id") || num(c, "gid") == r.i("id", -1)) out.add(plain(c));
        }
        return ok(out);
    }

    Map<String, Object> chatOrder(Req r) {
        User u = user(r, "user_id");
        JsonObject d = doctors.get(r.i("doctor_id", -1));
        if (u == null) return err(0, "请先登录");
        if (d == null || !bool(d, "chat")) return err(0, "该医生未开通聊天服务");
        Map<String, Object> order = m("order_id", chats.size() + 1, "user_id", u.uid, "doctor_id", num(d, "did"),
                "busitype", r.i("busitype", 3), "addtime", now());
        chats.add(order);
        return ok("问诊订单已提交", order);
    }

    // ------------------------------------------------------------------ shop catalogue

    Map<String, Object> searchGoods(Req r) {
        List<JsonObject> gs = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (str(g, "name").contains(r.s("name")) || str(g, "describe").contains(r.s("name"))) gs.add(g);
        }
        return gs.isEmpty() ? err(0, "没有找到这件商品") : ok(goodsItems(gs));
    }

    Map<String, Object> homeGoods(Req r) {
        List<JsonObject> gs = new ArrayList<>(goods.values());
        gs.sort(Comparator.comparing(g -> -monthly(g)));
        return ok(goodsItems(gs.subList(0, Math.min(6, gs.size()))));
    }

    Map<String, Object> brandGoods(Req r) {
        List<JsonObject> gs = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (!str(g, "brand").isEmpty()) gs.add(g);
        }
        return ok(goodsItems(gs));
    }

    Map<String, Object> mallGoods(Req r) {
        int cid = r.i("cid", -1);
        List<JsonObject> gs = cid <= 0 ? flagged("recommend") : inClass(cid);
        return ok(goodsItems(page(gs, r, 10)));
    }

    Map<String, Object> customClasses(Req r) {
        int pid = r.i("cid", 0);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : classes.values()) {
            if (num(c, "pid") == pid) out.add(plain(c));
        }
        return out.isEmpty() ? err(0, "暂无分类") : ok(out);
    }

    Map<String, Object> classGoods(Req r) {
        List<JsonObject> gs = inClass(r.i("cid", -1));
        int type = r.i("type", 1);
        if (type == 2) {
            gs.sort(Comparator.comparing(g -> -monthly(g)));
        } else if (type == 3) {
            final int dir = r.i("order", 1) == 2 ? -1 : 1;
            gs.sort(Comparator.comparing(g -> dir * cents(str(g, "money"))));
        }
        return ok(goodsItems(page(gs, r, 10)));
    }

    Map<String, Object> storeGoods(Req r) {
        int sid = r.i("id", -1);
        String type = r.s("type");
        List<JsonObject> gs = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            boolean pick = type.equals("1") ? num(g, "recipe") == 1 : type.equals("2") ? num(g, "recipe") == 0
                    : !type.equals("0") || bool(g, "recommend");
            if (num(g, "store") == sid && pick) gs.add(g);
        }
        if (type.isEmpty()) gs.sort(Comparator.comparing(g -> -monthly(g)));
        return ok(goodsItems(page(gs, r, 10)));
    }

    Map<String, Object> goodsInfo(Req r) {
        JsonObject g = goods.get(r.i("id", -1));
        if (g == null) return err(0, "没有该商品");
        List<Object> imgs = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("imgs")) imgs.add(m("img", e.getAsString()));
        if (imgs.isEmpty()) imgs.add(m("img", str(g, "pic")));
        List<Object> info = new ArrayList<>();
        info.add(goodsItem(g));
        return ok(m("goodsinfo", info, "goodsimgs", imgs));
    }

    Map<String, Object> relatedGoods(Req r) {
        JsonObject g = goods.get(r.i("id", -1));
        if (g == null) return err(0, "没有该商品");
        int parent = parentClass(num(g, "cid"));
        List<JsonObject> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject x : goods.values()) {
            if (x != g) {
                (parentClass(num(x, "cid")) == parent ? same : other).add(x);
            }
        }
        other.sort(Comparator.comparing(x -> -monthly(x)));
        same.addAll(other);
        return ok(goodsItems(same.subList(0, Math.min(r.i("number", 3), same.size()))));
    }

    Map<String, Object> goodsSpec(Req r) {
        JsonObject g = goods.get(r.i("id", -1));
        if (g == null) return err(0, "没有该商品");
        Map<String, Object> out = plain(g.getAsJsonObject("info"));
        out.put("packageX", out.remove("package"));
        out.put("recipe", num(g, "recipe"));
        out.put("id", num(g, "id"));
        return ok(out);
    }

    Map<String, Object> nearStores(Req r) {
        double[] at = coords(r);
        double dis = r.has("dis") ? toInt(r.s("dis"), 0) / 1000.0 : -1;
        List<Object[]> found = new ArrayList<>();
        for (JsonObject s : stores.values()) {
            Double d = at == null ? null : km(at, s);
            if (d == null || dis < 0 || d <= dis) found.add(new Object[]{s, d});
        }
        if (at != null) found.sort(Comparator.comparing(o -> (Double) o[1]));
        List<Object> out = new ArrayList<>();
        for (Object[] o : page(found, r, 10)) out.add(storeItem((JsonObject) o[0], (Double) o[1]));
        return out.isEmpty() ? err(0, "附近暂无药店") : ok(out);
    }

    Map<String, Object> storeInfo(Req r) {
        JsonObject s = stores.get(r.i("id", -1));
        return s == null ? err(0, "没有该药店") : ok(storeItem(s, null));
    }

    // ------------------------------------------------------------------ cart

    Map<String, Object> cartCount(Req r) {
        int n = 0, pieces = 0;
        User u = user(r, "uid");
        for (CartItem c : cart.values()) {
            if (u != null && c.uid == u.uid) {
                n++;
                pieces += c.num;
            }
        }
        Map<String, Object> res = ok(m("goodstypes", n, "goodsnum", pieces));
        res.put("goodstypes", n);
        return res;
    }

    Map<String, Object> addCart(Req r) {
        User u = user(r, "uid");
        if (u == null) return err(102, "插入失败，请先登录");
        JsonObject g = goods.get(r.i("gid", -1));
        if (g == null) return err(101, "没有该商品");
        int add = Math.max(1, r.i("num", 1)), gid = num(g, "id");
        CartItem c = cartItem(u.uid, gid);
        if (c != null) {
            if (c.num + add > stock.get(gid)) return err(103, "购物车已存在该商品，库存不足");
            c.num += add;
        } else {
            if (add > stock.get(gid)) return err(104, "商品库存不足");
            c = new CartItem();
            c.id = nextCart++;
            c.uid = u.uid;
            c.gid = gid;
            c.num = add;
            cart.put(c.id, c);
        }
        Map<String, Object> res = ok("加入购物车成功", m("cartid", c.id, "num", c.num));
        res.put("goodstypes", cartRows(u.uid).size());
        return res;
    }

    Map<String, Object> cartList(Req r) {
        User u = user(r, "uid");
        List<CartItem> rows = u == null ? new ArrayList<CartItem>() : cartRows(u.uid);
        return rows.isEmpty() ? err(0, "购物车是空的") : ok(groupByStore(rows));
    }

    Map<String, Object> changeCart(Req r) {
        User u = user(r, "uid");
        CartItem c = u == null ? null : cartItem(u.uid, r.i("gid", -1));
        if (c == null) return err(101, "没有该商品");
        int n = r.i("num", 0);
        if (n < 1 || n > stock.get(c.gid)) return err(104, "商品数量修改失败");
        c.num = n;
        return ok("修改成功", m("cartid", c.id, "num", n));
    }

    Map<String, Object> deleteCart(Req r) {
        User u = user(r, "uid");
        int removed = 0;
        for (String id : r.s("gid").split(",")) {
            CartItem c = u == null ? null : cartItem(u.uid, toInt(id, -1));
            if (c != null) {
                cart.remove(c.id);
                removed++;
            }
        }
        return removed == 0 ? err(101, "没有该商品") : ok("删除成功", m("count", removed));
    }

    Map<String, Object> cartPay(Req r) {
        List<CartItem> rows = new ArrayList<>();
        for (String id : r.s("ids").split(",")) {
            CartItem c = cart.get(toInt(id, -1));
            if (c != null && (rows.isEmpty() || rows.get(0).uid == c.uid)) rows.add(c);
        }
        if (rows.isEmpty()) return err(106, "没有找到结算商品");
        long total = 0;
        for (CartItem c : rows) total += c.num * cents(str(goods.get(c.gid), "money"));
        Address def = null;
        for (Address a : addresses.values()) {
            if (a.uid == rows.get(0).uid && a.status == 2) def = a;
        }
        Map<String, Object> res = ok(groupByStore(rows));
        res.put("total", yuan(total));
        res.put("address", def == null ? null : addressItem(def));
        res.put("sub_type", 1);
        return res;
    }

    // ------------------------------------------------------------------ goods orders

    Map<String, Object> submitOrder(Req r) {
        JsonObject req;
        try {
            req = JsonParser.parseString(r.s("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return err(106, "没有找到结算商品");
        }
        List<CartItem> rows = new ArrayList<>();
        if (req.has("data") && req.get("data").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("data")) {
                CartItem c = cart.get(toInt(str(e.getAsJsonObject(), "cartid"), -1));
                if (c != null && (rows.isEmpty() || rows.get(0).uid == c.uid) && !rows.contains(c)) rows.add(c);
            }
        }
        if (rows.isEmpty()) return err(106, "没有找到结算商品");
        Address a = addresses.get(toInt(str(req, "addrid"), -1));
        if (a == null || a.uid != rows.get(0).uid) return err(107, "请选择收货地址");
        for (CartItem c : rows) {
            if (!goods.containsKey(c.gid)) return err(108, "商品已下架");
            if (c.num > stock.get(c.gid)) return err(109, str(goods.get(c.gid), "name") + "库存不足");
        }
        Order o = new Order();
        o.code = code("SP");
        o.uid = rows.get(0).uid;
        o.status = 1;
        o.addtime = now();
        o.text = str(req, "text");
        o.addrName = a.name;
        o.addrPhone = a.phone;
        o.addrText = addressText(a);
        for (CartItem c : rows) {
            JsonObject g = goods.get(c.gid);
            Line l = new Line();
            l.gid = c.gid;
            l.num = c.num;
            l.store = num(g, "store");
            l.price = cents(str(g, "money"));
            o.lines.add(l);
            o.total += l.price * l.num;
            stock.put(c.gid, stock.get(c.gid) - c.num);
            cart.remove(c.id);
        }
        orders.put(o.code, o);
        return ok("下单成功", m("order_code", o.code, "total", yuan(o.total), "addtime", o.addtime, "pay_type", 1));
    }

    Map<String, Object> orderList(Req r) {
        User u = user(r, "uid");
        String status = r.s("status");
        List<Order> found = new ArrayList<>();
        for (Order o : orders.values()) {
            if (u != null && o.uid == u.uid && !o.deleted
                    && (status.isEmpty() || status.contains(String.valueOf(o.status)))) {
                found.add(0, o);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Order o : page(found, r, 10)) {
            List<Object> lines = new ArrayList<>();
            int count = 0;
            for (Line l : o.lines) {
                lines.add(lineItem(l));
                count += l.num;
            }
            out.add(m("number", o.code, "order_code", o.code, "status", o.status, "stname", storeNames(o),
                    "allnum", count, "allmoney", yuan(o.total), "addtime", o.addtime, "list", lines));
        }
        return ok(out);
    }

    Map<String, Object> orderDetail(Req r) {
        Order o = order(r.has("order_code") ? r.s("order_code") : r.s("number"));
        if (o == null) return err(0, "订单不存在");
        Map<Integer, List<Object>> byStore = new LinkedHashMap<>();
        for (Line l : o.lines) {
            if (!byStore.containsKey(l.store)) byStore.put(l.store, new ArrayList<>());
            byStore.get(l.store).add(lineItem(l));
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byStore.entrySet()) {
            data.add(m("sname", str(stores.get(e.getKey()), "name"), "number", o.code, "goodslist", e.getValue()));
        }
        Map<String, Object> res = ok(data);
        res.put("address", m("name", o.addrName, "phone", o.addrPhone, "address", o.addrText));
        res.put("total", yuan(o.total));
        res.put("addtime", o.addtime);
        res.put("status", o.status);
        res.put("order_code", o.code);
        res.put("text", o.text);
        return res;
    }

    Map<String, Object> orderPay(Req r) {
        Order o = order(r.s("number"));
        if (o == null || o.status != 1) return err(0, "订单已失效");
        Map<String, Object> d = m("order_code", o.code, "total", yuan(o.total), "addtime", o.addtime);
        Map<String, Object> res = ok(d);
        res.putAll(d);
        return res;
    }

    Map<String, Object> orderStatus(Req r) {
        Order o = order(r.has("number") ? r.s("number") : r.s("id"));
        int to = r.i("status", 0);
        if (o == null) return err(0, "订单不存在");
        if (to == 6 && o.status == 1) {
            o.status = 6;
            restock(o);
            return ok("订单已取消", null);
        }
        if (to == 5 && (o.status == 2 || o.status == 3 || o.status == 4)) {
            o.status = 5;
            return ok("确认收货成功", null);
        }
        return err(0, "当前订单状态不能进行此操作");
    }

    Map<String, Object> orderDelete(Req r) {
        Order o = order(r.s("number"));
        if (o == null) return err(0, "订单不存在");
        if (o.status != 5 && o.status != 6) return err(0, "订单未完成，不能删除");
        o.deleted = true;
        return ok("删除成功", null);
    }

    Map<String, Object> buyAgain(Req r) {
        Order o = order(r.s("number"));
        int added = 0;
        for (Line l : o == null ? new ArrayList<Line>() : o.lines) {
            if (!goods.containsKey(l.gid) || stock.get(l.gid) < 1) continue;
            CartItem c = cartItem(o.uid, l.gid);
            if (c == null) {
                c = new CartItem();
                c.id = nextCart++;
                c.uid = o.uid;
                c.gid = l.gid;
                cart.put(c.id, c);
            }
            c.num = Math.min(stock.get(l.gid), c.num + l.num);
            added++;
        }
        return added == 0 ? err(0, "商品已失效") : ok("已加入购物车", m("count", added));
    }

    // ------------------------------------------------------------------ registrations

    Map<String, Object> makeRegistration(Req r) {
        User u = user(r, "user_id");
        if (u == null) return err(0, "请先登录");
        if (!u.real) return err(0, "预约挂号必须进行实名认证");
        Member p = members.get(r.i("patient_id", -1));
        if (p == null || p.uid != u.uid) return err(0, "请选择就诊人员");
        JsonObject s = schedules.get(r.i("scheduling_id", -1));
        if (s == null) { // fall back to the doctor's slot on the given day and half-day
            for (JsonObject x : schedules.values()) {
                if (num(x, "did") == r.i("physician_id", -1) && num(x, "timeslot") == r.i("registration_timeslot", 0)
                        && visitDay(x) == dayOf(r.s("registration_time"))) {
                    s = x;
                }
            }
        }
        if (s == null) return err(0, "该医生没有此排班");
        int sid = num(s, "scheduling_id");
        if (visitDay(s) < today()) return err(0, "该排班已过期");
        for (Registration g : regs.values()) {
            if (g.patient == p.id && g.schedule == sid && (g.status == 0 || g.status == 1)) return err(0, "该就诊人已预约此时段");
        }
        if (slotsLeft.get(sid) <= 0) return err(0, "该时段已约满");
        slotsLeft.put(sid, slotsLeft.get(sid) - 1);
        JsonObject d = doctors.get(num(s, "did"));
        Registration g = new Registration();
        g.code = code("GH");
        g.uid = u.uid;
        g.patient = p.id;
        g.did = num(d, "did");
        g.schedule = sid;
        g.timeslot = num(s, "timeslot");
        g.visitDay = visitDay(s);
        g.amount = cents(str(d, "ask_price"));
        g.disease = r.s("disease");
        g.addtime = now();
        regs.put(g.code, g);
        return ok("预约成功，请支付挂号费", m("out_trade_no", g.code, "total_amount", yuan(g.amount), "addtime", g.addtime,
                "registration_time", g.visitDay, "registration_timeslot", g.timeslot));
    }

    Map<String, Object> registrationRecords(Req r) {
        User u = user(r, "user_id");
        int stat = r.i("registration_stat", 1);
        List<Object> out = new ArrayList<>();
        for (Registration g : regs.values()) {
            int s = g.status == 1 ? (g.visitDay >= today() ? 1 : 2) : g.status;
            if (u != null && g.uid == u.uid && s == stat) {
                JsonObject d = doctors.get(g.did);
                Member p = members.get(g.patient);
                out.add(m("out_trade_no", g.code, "registration_time", g.visitDay, "registration_timeslot", g.timeslot,
                        "registration_amount", yuan(g.amount), "department_name", str(depts.get(num(d, "depid")), "department_name"),
                        "true_name", str(d, "true_name"), "picture", str(d, "picture"),
                        "hospital_name", str(hospitals.get(num(d, "hid")), "hospital_name"),
                        "real_name", p == null ? "" : p.name, "disease", g.disease));
            }
        }
        return out.isEmpty() ? err(0, "暂无挂号记录") : ok(out);
    }

    // ------------------------------------------------------------------ paying orders

    Map<String, Object> payBalance(Req r) {
        String code = r.s("order_code");
        Order o = order(code);
        Registration g = regs.get(code);
        int uid = o != null && o.status == 1 ? o.uid : g != null && g.status == 0 ? g.uid : 0;
        if (uid == 0) return err(4, "未找到待支付订单");
        User u = users.get(uid);
        if (u == null || u.payPwd.isEmpty()) return err(3, "余额支付失败，请先设置交易密码");
        long due = o != null ? o.total : g.amount;
        if (u.balance < due) return err(2, "余额不足");
        u.balance -= due;
        book(u, code, o != null ? "购物消费" : "挂号缴费", false, due, 0, "余额支付", "支付成功");
        markPaid(code, "余额支付");
        return ok("支付成功", m("order_code", code, "money", yuan(due), "money_balance", yuan(u.balance)));
    }

    Map<String, Object> wechatOrder(Req r) {
        String code = r.s("order_code");
        long due = amountDue(code);
        if (due < 0) return err(0, "订单不存在或已支付");
        // Unlike WeChat Pay, which issues the prepay id itself and expects the sign to be computed
        // over the other fields with the merchant key, this stub makes the prepay id from "wx"
        // plus the order code and fills noncestr and sign with random hex. Nothing is recorded
        // here: the order only becomes paid through notifyPaid.
        Map<String, Object> d = m("appid", "wx_standin_app", "partnerid", "1900000000", "prepayid", "wx" + code,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(rnd.nextLong()), "timestamp", String.valueOf(now()),
                "sign", Long.toHexString(rnd.nextLong()).toUpperCase(), "order_code", code, "total", yuan(due));
        Map<String, Object> res = ok(d);
        res.putAll(d);
        return res;
    }

    Map<String, Object> bankPay(Req r) {
        String code = r.s("order_code");
        long due = amountDue(code);
        if (due < 0) return err(0, "未找到待支付订单");
        return startBankCharge(ownerOf(code), code, due, r.i("cardid", -1), recharges.containsKey(code) ? 3 : order(code) != null ? 1 : 2);
    }

    Map<String, Object> bankRecharge(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        long amount = cents(r.s("money"));
        String bad = checkRange(amount, "recharge", "充值");
        if (bad != null) return err(0, bad);
        Charge c = newRecharge(u, amount);
        Map<String, Object> res = startBankCharge(u.uid, c.code, amount, r.i("cardid", -1), 3);
        if (toInt(String.valueOf(res.get("code")), 0) != 1) recharges.remove(c.code);
        return res;
    }

    Map<String, Object> startBankCharge(int uid, String code, long cents, int cardid, int kind) {
        Card card = cards.get(cardid);
        if (card == null || !card.active || card.uid != uid) return err(0, "请选择本人已绑定的银行卡");
        // A real bank does not refuse every charge by default. Here every card charge, and every
        // code check at checkPayCode, is declined unless a test has turned billing on
        // (setBillingAccepts).
        if (!billing) return err(0, "银行拒绝了此次交易");
        Charge c = new Charge();
        c.token = "T" + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        c.code = code;
        c.uid = uid;
        c.kind = kind;
        c.cardid = cardid;
        c.cents = cents;
        c.tel = card.tel;
        c.time = now();
        charges.put(c.token, c);
        issueSms(card.tel);
        return ok("验证码已发送至银行预留手机", m("order_code", code, "token", c.token));
    }

    Map<String, Object> resendPayCode(Req r) {
        Charge c = charges.get(r.s("token"));
        if (c == null || c.done || now() - c.time > PAY_TTL) return err(0, "支付已失效，请重新发起");
        issueSms(c.tel);
        return ok("验证码已发送", null);
    }

    Map<String, Object> checkPayCode(Req r) {
        Charge c = charges.get(r.s("token"));
        if (c == null || c.done || !c.code.equals(r.s("order_code")) || now() - c.time > PAY_TTL) {
            return err(0, "支付已失效，请重新发起");
        }
        String bad = checkSms(c.tel, r.s("code"));
        if (bad != null) return err(0, bad);
        if (!billing) return err(0, "银行拒绝了此次交易");
        if (c.kind != 3 && amountDue(c.code) < 0) return err(0, "订单已失效");
        c.done = true;
        Card card = cards.get(c.cardid);
        String via = str(bank(card.bankId), "name") + "(" + last4(card.number) + ")";
        if (c.kind == 3) {
            creditRecharge(recharges.get(c.code), via);
        } else {
            markPaid(c.code, via);
        }
        return ok("支付成功", m("order_code", c.code, "money", yuan(c.cents)));
    }

    Map<String, Object> recharge(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        long amount = cents(r.s("money"));
        String bad = checkRange(amount, "recharge", "充值");
        if (bad != null) return err(0, bad);
        Charge c = newRecharge(u, amount);
        return ok("充值订单已创建", m("order_code", c.code, "money", yuan(amount)));
    }

    /** The outside processor's "paid" notice for an order, registration or recharge (tests only). */
    boolean notifyPaid(String code) {
        // A payment processor sends its "paid" notice as a signed callback that the backend
        // verifies. This stub takes only the code, with no signature or amount to check, and
        // refuses whenever billing is off.
        if (!billing) return false;
        Charge c = recharges.get(code);
        if (c != null && !c.done) {
            c.done = true;
            creditRecharge(c, "第三方支付");
            return true;
        }
        if (amountDue(code) < 0) return false;
        markPaid(code, "第三方支付");
        return true;
    }

    // ------------------------------------------------------------------ wallet

    Map<String, Object> rechargeLimits(Req r) {
        JsonObject w = cat.getAsJsonObject("wallet");
        return ok(m("min", new BigDecimal(str(w, "recharge_min")), "max", new BigDecimal(str(w, "recharge_max"))));
    }

    Map<String, Object> withdrawRules(Req r) {
        User u = user(r, "id");
        JsonObject w = cat.getAsJsonObject("wallet");
        BigDecimal rate = new BigDecimal(str(w, "withdraw_fee_rate"));
        return ok(m("avoid", num(w, "withdraw_free_per_month"), "count", u == null ? 0 : withdrawalsThisMonth(u.uid),
                "min", new BigDecimal(str(w, "withdraw_min")), "max", new BigDecimal(str(w, "withdraw_max")),
                "user_carry", rate, "real_carry", rate, "money", yuan(u == null ? 0 : u.balance)));
    }

    Map<String, Object> withdraw(Req r) {
        User u = user(r, "type_id");
        if (u == null) return err(0, "请先登录");
        if (u.payPwd.isEmpty()) return err(0, "请先设置交易密码");
        if (!u.payPwd.equals(r.s("pwd"))) return err(146, "交易密码错误");
        Card card = cards.get(r.i("cardid", -1));
        if (card == null || !card.active || card.uid != u.uid) return err(0, "请选择银行卡");
        long amount = cents(r.s("money"));
        String bad = checkRange(amount, "withdraw", "提现");
        if (bad != null) return err(0, bad);
        JsonObject w = cat.getAsJsonObject("wallet");
        long fee = 0;
        if (withdrawalsThisMonth(u.uid) >= num(w, "withdraw_free_per_month")) {
            fee = new BigDecimal(amount).multiply(new BigDecimal(str(w, "withdraw_fee_rate")))
                    .setScale(0, RoundingMode.CEILING).longValue();
            if (amount <= u.balance && amount + fee > u.balance) {
                fee = u.balance - amount; // the app pays out what is left after the fee
            }
        }
        if (amount + fee > u.balance) return err(0, "可用余额不足");
        u.balance -= amount + fee;
        String code = code("TX");
        book(u, code, "提现", false, amount, fee, str(bank(card.bankId), "name") + "(" + last4(card.number) + ")", "处理中");
        return ok("提现申请已提交", m("order_code", code, "money", yuan(amount), "fee", yuan(fee), "money_balance", yuan(u.balance)));
    }

    Map<String, Object> myAccount(Req r) {
        User u = user(r, "uid");
        if (u == null) return err(0, "请先登录");
        return ok(m("money_balance", yuan(u.balance), "bank_count", activeCards(u.uid).size(),
                "type", u.payPwd.isEmpty() ? 0 : 1));
    }

    Map<String, Object> userMoney(Req r) {
        User u = user(r, "id");
        return ok(m("money", yuan(u == null ? 0 : u.balance), "uid", u == null ? 0 : u.uid));
    }

    Map<String, Object> ledgerList(Req r) {
        User u = user(r, "id");
        List<Entry> mine = new ArrayList<>();
        for (Entry e : ledger) {
            if (u != null && e.uid == u.uid) mine.add(0, e);
        }
        List<Object> out = new ArrayList<>();
        for (Entry e : page(mine, r, 10)) {
            out.add(m("order_code", e.code, "busitype", e.busitype, "addtime", fmt(e.time), "state", e.in ? "+" : "-",
                    "money", yuan(e.cents).toPlainString()));
        }
        return ok(out);
    }

    Map<String, Object> ledgerDetail(Req r) {
        for (Entry e : ledger) {
            if (e.code.equals(r.s("order_code"))) {
                return ok(m("order_code", e.code, "busitype", e.busitype, "money", yuan(e.cents).toPlainString(),
                        "time", fmt(e.time), "money_balance", yuan(e.balanceAfter).toPlainString(), "type", e.method,
                        "fee", yuan(e.fee).toPlainString(), "state", e.state));
            }
        }
        return err(0, "没有该交易记录");
    }

    Map<String, Object> setPwd(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        if (!r.s("tel").equals(u.phone)) return err(0, "手机号与账户不一致");
        // after retrieve_pwd or test_pwd the account is already verified for a while
        String bad = now() <= u.pwdAuthUntil ? null : checkSms(u.phone, r.s("code"));
        if (bad != null) return err(0, bad);
        if (!r.s("pwd").matches("\\d{6}")) return err(0, "交易密码须为6位数字");
        u.payPwd = r.s("pwd");
        return ok("交易密码设置成功", null);
    }

    Map<String, Object> hasPwd(Req r) {
        User u = user(r, "id");
        return u != null && !u.payPwd.isEmpty() ? ok("已设置交易密码", null) : err(2, "未设置交易密码");
    }

    Map<String, Object> testPwd(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        if (u.payPwd.isEmpty()) return err(3, "请先设置交易密码");
        if (!u.payPwd.equals(r.s("pwd"))) return err(2, "密码错误");
        u.pwdAuthUntil = now() + 600;
        return ok("密码正确", null);
    }

    Map<String, Object> editPwd(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        String old = r.has("oldpwd") ? r.s("oldpwd") : r.has("old_pwd") ? r.s("old_pwd") : null;
        String neu = r.has("newpwd") ? r.s("newpwd") : r.has("new_pwd") ? r.s("new_pwd") : r.s("pwd");
        if (old != null && !old.equals(u.payPwd)) return err(2, "原密码错误");
        if (old == null && now() > u.pwdAuthUntil) return err(0, "请先验证原交易密码或手机号");
        if (!neu.matches("\\d{6}")) return err(0, "交易密码须为6位数字");
        u.payPwd = neu;
        u.pwdAuthUntil = 0;
        return ok("交易密码修改成功", null);
    }

    Map<String, Object> retrievePwd(Req r) {
        User u = user(r, "id");
        if (u == null) return err(0, "请先登录");
        String bad = checkSms(u.phone, r.s("code"));
        if (bad != null) return err(0, bad);
        u.pwdAuthUntil = now() + 600;
        return ok("验证成功，请设置新的交易密码", null);
    }

    // ------------------------------------------------------------------ bank cards

    Map<String, Object> cardLookup(Req r) {
        JsonObject[] b = bankFor(r.s("cnumber"));
        if (b == null) return err(0, "未识别的银行卡");
        return ok(m("bank_id", num(b[0], "id"), "name", str(b[0], "name"), "img", str(b[0], "img"),
                "state", cardKind(b[1]), "mark", num(b[0], "mark"), "cardtype", cardtype(b[1])));
    }

    Map<String, Object> cardCheck(Req r) {
        String number = r.s("cnumber").replace(" ", "");
        JsonObject[] b = bankFor(number);
        if (!number.matches("\\d{15,19}") || b == null || num(b[0], "mark") != 1) return err(0, "请认真填写信息");
        return ok(m("name", str(b[0], "name") + " " + cardKind(b[1]), "numberu", number, "bank_id", num(b[0], "id"),
                "cardtype", cardtype(b[1])));
    }

    Map<String, Object> bindStart(Req r) {
        User u = user(r, "id");
        String number = r.s("cnumber").replace(" ", ""), tel = r.s("tel");
        if (u == null || !tel.matches("1\\d{10}")) return err(0, "请输入正确的手机号码");
        if (u.failDay != now() / 86400) {
            u.failDay = now() / 86400;
            u.bindFails = 0;
        }
        if (u.bindFails >= 3) return err(147, "超过失败次数，请明日再试");
        JsonObject[] b = bankFor(number);
        if (!number.matches("\\d{15,19}") || b == null || num(b[0], "mark") != 1) return err(110, "该银行卡不支持绑定");
        Card previous = null;
        for (Card c : cards.values()) {
            if (c.number.equals(number)) {
                if (c.active) return err(119, "该卡号已经绑定");
                if (c.uid == u.uid && c.tel.equals(tel)) previous = c;
            }
        }
        // A real bank checks the card against the phone it holds for it. This stub has no such
        // records: the first phone sent for a card number becomes its reserved phone at the next
        // line, so any card number the catalogue's prefixes recognise can be bound with whatever
        // phone comes first.
        String reserved = bankRegistry.get(number);
        if (reserved != null && !reserved.equals(tel)) {
            u.bindFails++;
            return err(146, "手机号和绑定的银行卡信息不匹配");
        }
        bankRegistry.put(number, tel);
        if (previous != null) { // the bank already knows this card for this user: bound at once
            previous.active = true;
            return res(111, "绑卡成功", m("bindid", previous.bindid));
        }
        for (Flow f : flows.values()) {
            if (f.uid == u.uid && f.number.equals(number) && f.tel.equals(tel) && now() - f.time < FLOW_TTL) {
                return res(200, "验证码已发送，请查收", m("merchantFlowId", f.id));
            }
        }
        Flow f = new Flow();
        f.id = "MF" + now() + (100 + rnd.nextInt(900));
        f.uid = u.uid;
        f.number = number;
        f.tel = tel;
        f.time = now();
        flows.put(f.id, f);
        issueSms(tel);
        return ok("短信发送成功", m("merchantFlowId", f.id));
    }

    Map<String, Object> bindResend(Req r) {
        Flow f = flows.get(r.s("merchantFlowId"));
        if (f == null) return err(112, "请重新获取验证码");
        f.time = now();
        issueSms(f.tel);
        return ok("获取验证码成功", null);
    }

    Map<String, Object> bindConfirm(Req r) {
        Flow f = flows.get(r.s("merchantFlowId"));
        User u = user(r, "id");
        if (f == null || u == null || f.uid != u.uid) return err(112, "请重新获取验证码");
        String bad = checkSms(f.tel, r.s("code"));
        if (bad != null && !bad.equals("验证码错误")) return err(112, "请重新获取验证码");
        if (bad != null) {
            u.bindFails++;
            return err(113, "验证码错误");
        }
        flows.remove(f.id);
        JsonObject[] b = bankFor(f.number);
        Card c = new Card();
        c.bindid = nextCard++;
        c.uid = u.uid;
        c.number = f.number;
        c.tel = f.tel;
        c.bankId = num(b[0], "id");
        c.cardtype = cardtype(b[1]);
        c.active = true;
        cards.put(c.bindid, c);
        return ok("绑卡成功", cardItem(c));
    }

    Map<String, Object> myCards(Req r) {
        User u = user(r, "id");
        List<Object> out = new ArrayList<>();
        for (Card c : u == null ? new ArrayList<Card>() : activeCards(u.uid)) out.add(cardItem(c));
        return out.isEmpty() ? err(0, "暂无银行卡") : ok(out);
    }

    Map<String, Object> unbind(Req r) {
        User u = user(r, "id");
        Card c = cards.get(r.i("cardid", -1));
        if (u == null || c == null || !c.active || c.uid != u.uid) return err(0, "银行卡不存在");
        if (u.payPwd.isEmpty()) return err(3, "请先设置交易密码");
        if (!u.payPwd.equals(r.s("pwd"))) return err(2, "交易密码错误");
        c.active = false;
        return ok("解绑成功", null);
    }

    // ------------------------------------------------------------------ addresses

    Map<String, Object> addressList(Req r) {
        User u = user(r, "uid");
        List<Object> out = new ArrayList<>();
        for (Address a : addresses.values()) {
            if (u != null && a.uid == u.uid) {
                if (a.status == 2) {
                    out.add(0, addressItem(a));
                } else {
                    out.add(addressItem(a));
                }
            }
        }
        return out.isEmpty() ? err(0, "暂无收货地址") : ok(out);
    }

    Map<String, Object> addressAdd(Req r) {
        User u = user(r, "uid");
        if (u == null) return err(0, "请先登录");
        Address a = new Address();
        a.id = nextAddress++;
        a.uid = u.uid;
        String bad = fillAddress(a, r);
        if (bad != null) return err(0, bad);
        boolean first = true;
        for (Address x : addresses.values()) {
            first &= x.uid != u.uid;
        }
        addresses.put(a.id, a);
        if (first) a.status = 2;
        makeDefault(a);
        return ok("添加地址成功", addressItem(a));
    }

    Map<String, Object> addressEdit(Req r) {
        Address a = addresses.get(r.i("id", -1));
        User u = user(r, "uid");
        if (a == null || (u != null && a.uid != u.uid)) return err(0, "地址不存在");
        Address copy = new Address();
        copy.uid = a.uid;
        String bad = fillAddress(copy, r);
        if (!r.has("status")) copy.status = a.status;
        if (bad != null) return err(0, bad);
        copy.id = a.id;
        addresses.put(a.id, copy);
        makeDefault(copy);
        return ok("修改地址成功", addressItem(copy));
    }

    Map<String, Object> addressInfo(Req r) {
        Address a = addresses.get(r.i("id", -1));
        return a == null ? err(0, "地址不存在") : ok(addressItem(a));
    }

    Map<String, Object> addressDelete(Req r) {
        Address a = addresses.get(r.i("id", -1));
        User u = user(r, "uid");
        if (a == null || (u != null && a.uid != u.uid)) return err(0, "地址不存在");
        addresses.remove(a.id);
        if (a.status == 2) {
            for (Address x : addresses.values()) {
                if (x.uid == a.uid) {
                    x.status = 2;
                    break;
                }
            }
        }
        return ok("删除成功", null);
    }

    // ------------------------------------------------------------------ members

    Map<String, Object> memberAdd(Req r) {
        User u = user(r, "user_id");
        if (u == null) return err(0, "请先登录");
        String name = r.s("real_name"), id = r.s("id_card").toUpperCase(), phone = r.s("patient_phone");
        int type = r.i("type", 0);
        if (type < 1 || type > 6) return err(0, "请选择联系人关系");
        if (name.isEmpty()) return err(0, "请输入正确的姓名");
        if (!phone.matches("1\\d{10}")) return err(0, "请输入正确的手机号码");
        if (!validIdCard(id)) return err(0, "请输入正确的身份证号码");
        for (Member x : members.values()) {
            if (x.uid == u.uid && id.equals(x.idCard)) return err(0, "该就诊人已存在");
        }
        Member p = new Member();
        p.id = nextMember++;
        p.uid = u.uid;
        p.status = 1;
        p.type = type;
        p.name = name;
        p.idCard = id;
        p.phone = phone;
        p.sex = (id.charAt(id.length() == 18 ? 16 : 14) - '0') % 2 == 1 ? 1 : 2;
        p.birth = birthOf(id);
        members.put(p.id, p);
        return ok("添加联系人成功", m("patient_id", p.id));
    }

    Map<String, Object> childAdd(Req r) {
        User u = user(r, "user_id");
        if (u == null) return err(0, "请先登录");
        String name = r.s("name"), guardian = r.s("noidcard_user"), gcard = r.s("noidcard_card").toUpperCase();
        if (name.isEmpty()) return err(0, "请输入正确的姓名");
        if (!r.s("noidcard_phone").matches("1\\d{10}")) return err(0, "请输入正确的手机号码");
        if (!r.has("birth") || toLong(r.s("birth")) > now()) return err(0, "请输入出生日期");
        if (r.i("sex", 0) != 1 && r.i("sex", 0) != 2) return err(0, "请输入性别");
        if (guardian.isEmpty()) return err(0, "请输入看护人姓名");
        if (!validIdCard(gcard)) return err(0, "请输入正确的看护人身份证号码");
        Member p = new Member();
        p.id = nextMember++;
        p.uid = u.uid;
        p.status = 2;
        p.type = 5;
        p.name = name;
        p.phone = r.s("noidcard_phone");
        p.sex = r.i("sex", 1);
        p.birth = toLong(r.s("birth"));
        p.guardian = guardian;
        p.guardianCard = gcard;
        members.put(p.id, p);
        return ok("添加联系人成功", m("patient_id", p.id));
    }

    Map<String, Object> memberList(Req r) {
        User u = user(r, "user_id");
        List<Object> out = new ArrayList<>();
        for (Member p : members.values()) {
            if (u != null && p.uid == u.uid) {
                out.add(m("patient_id", p.id, "real_name", p.name, "status", p.status, "type", p.type,
                        "patient_phone", p.phone));
            }
        }
        return out.isEmpty() ? err(0, "暂无就诊人") : ok(out);
    }

    Map<String, Object> memberLook(Req r) {
        Member p = members.get(r.i("patient_id", -1));
        if (p == null) return err(0, "就诊人不存在");
        boolean idCard = p.status == 1;
        return ok(m("patient_id", p.id, "status", p.status, "type", p.type, "real_name", p.name,
                "patient_phone", p.phone, "sex", p.sex, "birth", p.birth, "id_card", p.idCard,
                "noidcard_user", idCard ? "身份证" : p.guardian, "noidcard_card", idCard ? p.idCard : p.guardianCard));
    }

    Map<String, Object> memberDelete(Req r) {
        Member p = members.remove(r.i("patient_id", -1));
        return p == null ? err(0, "删除失败") : ok("删除成功", null);
    }

    // ------------------------------------------------------------------ helpers: users, sms, money

    long now() {
        // Unlike a real server's clock, this time is the wall clock plus clockOffset, so it can be
        // moved forward. Every TTL check, code, ledger time and sweep reads this value.
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    long today() {
        return Instant.ofEpochSecond(now()).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
    }

    long visitDay(JsonObject schedule) {
        return startDay.plusDays(num(schedule, "day")).atStartOfDay(zone).toEpochSecond();
    }

    long dayOf(String s) {
        try {
            if (s.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                return LocalDate.parse(s.substring(0, 10)).atStartOfDay(zone).toEpochSecond();
            }
            long t = Long.parseLong(s);
            t = t > 100000000000L ? t / 1000 : t;
            return Instant.ofEpochSecond(t).atZone(zone).toLocalDate().atStartOfDay(zone).toEpochSecond();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    String fmt(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(new Date(t * 1000));
    }

    String code(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now() * 1000)) + String.format("%04d", ++seq);
    }

    User newUser() {
        User u = new User();
        u.uid = nextUid++;
        users.put(u.uid, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    User user(Req r, String key) {
        return users.get(r.i(key, -1));
    }

    Map<String, Object> userData(User u) {
        int bank = activeCards(u.uid).isEmpty() ? 0 : 1;
        return m("uid", u.uid, "real", u.real ? "1" : "0", "real_name", u.realName, "statusfo", bank, "bank_type", bank,
                "patient_phone", u.phone, "pic", u.pic, "chat_id", "user_" + u.uid, "openid", u.openid);
    }

    int issueSms(String phone) {
        Sms s = new Sms();
        s.code = 1000 + rnd.nextInt(9000);
        s.time = now();
        sms.put(phone, s);
        // No text message leaves the process, unlike an SMS gateway that delivers the code to the
        // phone. The code is only kept in sms and printed to standard error, and tests read it
        // back through lastSmsCode.
        System.err.println("[backend] SMS to " + phone + ": code " + s.code);
        return s.code;
    }

    /** Null when the code is right (and then it is used up), else the message to show. */
    String checkSms(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || s.used) return "请先获取验证码";
        if (now() - s.time > SMS_TTL) return "验证码已过期，请重新获取";
        if (!String.valueOf(s.code).equals(code)) return "验证码错误";
        s.used = true;
        return null;
    }

    String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : String.valueOf(s.code);
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{15}|\\d{17}[\\dX]")) return false;
        String date = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        try {
            LocalDate d = LocalDate.parse(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
            return !d.isAfter(LocalDate.now()) && d.getYear() > 1900;
        } catch (RuntimeException e) {
            return false;
        }
    }

    long birthOf(String id) {
        String date = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        return LocalDate.parse(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8))
                .atStartOfDay(zone).toEpochSecond();
    }

    static BigDecimal yuan(long cents) {
        return BigDecimal.valueOf(cents, 2);
    }

    static long cents(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    String checkRange(long amount, String what, String label) {
        JsonObject w = cat.getAsJsonObject("wallet");
        long min = cents(str(w, what + "_min")), max = cents(str(w, what + "_max"));
        if (amount <= 0) return "请输入正确的" + label + "金额";
        if (amount < min) return "最小" + label + "金额为" + yuan(min) + "元";
        if (amount > max) return "最大" + label + "金额为" + yuan(max) + "元";
        return null;
    }

    void book(User u, String code, String busitype, boolean in, long cents, long fee, String method, String state) {
        Entry e = new Entry();
        e.uid = u.uid;
        e.code = code;
        e.busitype = busitype;
        e.in = in;
        e.cents = cents;
        e.fee = fee;
        e.method = method;
        e.state = state;
        e.time = now();
        e.balanceAfter = u.balance;
        ledger.add(e);
    }

    int withdrawalsThisMonth(int uid) {
        LocalDate today = Instant.ofEpochSecond(now()).atZone(zone).toLocalDate();
        int n = 0;
        for (Entry e : ledger) {
            LocalDate d = Instant.ofEpochSecond(e.time).atZone(zone).toLocalDate();
            if (e.uid == uid && e.busitype.equals("提现") && d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) {
                n++;
            }
        }
        return n;
    }

    Charge newRecharge(User u, long amount) {
        Charge c = new Charge();
        c.code = code("CZ");
        c.uid = u.uid;
        c.kind = 3;
        c.cents = amount;
        c.time = now();
        recharges.put(c.code, c);
        return c;
    }

    void creditRecharge(Charge c, String via) {
        c.done = true;
        User u = users.get(c.uid);
        u.balance += c.cents;
        book(u, c.code, "充值", true, c.cents, 0, via, "充值成功");
    }

    /** Amount still to pay for a pending order, registration or recharge; -1 when none is pending. */
    long amountDue(String code) {
        Order o = order(code);
        if (o != null) return o.status == 1 ? o.total : -1;
        Registration g = regs.get(code);
        if (g != null) return g.status == 0 ? g.amount : -1;
        Charge c = recharges.get(code);
        return c != null && !c.done && now() - c.time <= PAY_TTL ? c.cents : -1;
    }

    int ownerOf(String code) {
        Order o = order(code);
        Registration g = regs.get(code);
        Charge c = recharges.get(code);
        return o != null ? o.uid : g != null ? g.uid : c != null ? c.uid : 0;
    }

    void markPaid(String code, String via) {
        Order o = order(code);
        if (o != null) {
            o.status = 4; // the stand-in's stores ship paid orders at once
            o.paidAt = now();
            o.payVia = via;
            for (Line l : o.lines) sold.put(l.gid, sold.getOrDefault(l.gid, 0) + l.num);
        }
        Registration g = regs.get(code);
        if (g != null) {
            g.status = 1;
            g.payVia = via;
        }
    }

    /** Unpaid orders and registrations lapse after 30 minutes (run before every request). */
    void sweep() {
        for (Order o : orders.values()) {
            if (o.status == 1 && now() - o.addtime > PAY_TTL) {
                o.status = 6;
                restock(o);
            }
        }
        for (Registration g : regs.values()) {
            if (g.status == 0 && now() - g.addtime > PAY_TTL) {
                g.status = 3;
                slotsLeft.put(g.schedule, slotsLeft.get(g.schedule) + 1);
            }
        }
        for (Iterator<Flow> it = flows.values().iterator(); it.hasNext(); ) {
            if (now() - it.next().time > 3600) it.remove();
        }
    }

    void restock(Order o) {
        for (Line l : o.lines) stock.put(l.gid, stock.get(l.gid) + l.num);
    }

    Order order(String code) {
        Order o = orders.get(code);
        return o == null || o.deleted ? null : o;
    }

    // ------------------------------------------------------------------ helpers: items

    List<CartItem> cartRows(int uid) {
        List<CartItem> out = new ArrayList<>();
        for (CartItem c : cart.values()) {
            if (c.uid == uid) out.add(c);
        }
        return out;
    }

    CartItem cartItem(int uid, int gid) {
        for (CartItem c : cart.values()) {
            if (c.uid == uid && c.gid == gid) return c;
        }
        return null;
    }

    List<Object> groupByStore(List<CartItem> rows) {
        Map<Integer, List<Object>> byStore = new LinkedHashMap<>();
        for (CartItem c : rows) {
            JsonObject g = goods.get(c.gid);
            int sid = num(g, "store");
            if (!byStore.containsKey(sid)) byStore.put(sid, new ArrayList<>());
            byStore.get(sid).add(m("cartid", c.id, "oid", c.gid, "gid", c.gid, "name", str(g, "name"),
                    "money", new BigDecimal(str(g, "money")), "num", c.num, "img", str(g, "pic"), "recipe", num(g, "recipe")));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> e : byStore.entrySet()) {
            out.add(m("sid", e.getKey(), "sname", str(stores.get(e.getKey()), "name"), "goodslist", e.getValue()));
        }
        return out;
    }

    Map<String, Object> lineItem(Line l) {
        JsonObject g = goods.get(l.gid);
        return m("gid", l.gid, "sname", str(g, "name"), "name", str(g, "name"), "money", yuan(l.price), "num", l.num,
                "img", str(g, "pic"));
    }

    String storeNames(Order o) {
        Set<String> names = new java.util.LinkedHashSet<>();
        for (Line l : o.lines) names.add(str(stores.get(l.store), "name"));
        return String.join("、", names);
    }

    Map<String, Object> hospitalItem(JsonObject h, Double km) {
        return m("hid", num(h, "hid"), "id", num(h, "hid"), "hospital_name", str(h, "hospital_name"),
                "grade", num(h, "grade"), "hospitalType", num(h, "hospitalType"), "address", str(h, "address"),
                "picture", str(h, "picture"), "aid", num(h, "aid"), "distant", km == null ? "" : kmText(km));
    }

    List<Object> doctorItems(Iterable<JsonObject> ds) {
        List<Object> out = new ArrayList<>();
        for (JsonObject d : ds) out.add(doctorItem(d));
        return out;
    }

    Map<String, Object> doctorItem(JsonObject d) {
        JsonObject h = hospitals.get(num(d, "hid")), dep = depts.get(num(d, "depid"));
        return m("did", num(d, "did"), "id", num(d, "did"), "true_name", str(d, "true_name"), "grade", num(d, "grade"),
                "title", str(d, "title"), "ask_price", str(d, "ask_price"), "picture", str(d, "picture"),
                "doctorclinic", num(d, "doctorclinic"), "hid", num(d, "hid"), "hospital_name", str(h, "hospital_name"),
                "depid", num(d, "depid"), "department_name", str(dep, "department_name"), "good_at", str(d, "good_at"),
                "chat_id", bool(d, "chat") ? "doctor_" + num(d, "did") : "null");
    }

    List<Object> goodsItems(List<JsonObject> gs) {
        List<Object> out = new ArrayList<>();
        for (JsonObject g : gs) out.add(goodsItem(g));
        return out;
    }

    Map<String, Object> goodsItem(JsonObject g) {
        JsonObject s = stores.get(num(g, "store"));
        return m("id", num(g, "id"), "gid", num(g, "id"), "name", str(g, "name"), "describe", str(g, "describe"),
                "money", new BigDecimal(str(g, "money")), "marketvalue", new BigDecimal(str(g, "marketvalue")),
                "recipe", num(g, "recipe"), "monthly", monthly(g), "pic", str(g, "pic"), "img", str(g, "pic"),
                "shopname", str(s, "name"), "sid", num(g, "store"), "cid", num(g, "cid"),
                "drname", str(g, "brand"), "stock", stock.get(num(g, "id")));
    }

    Map<String, Object> storeItem(JsonObject s, Double km) {
        Map<String, Object> out = plain(s);
        out.put("distant", km == null ? "" : kmText(km));
        return out;
    }

    List<JsonObject> sortedArticles() {
        List<JsonObject> as = list(cat, "articles");
        as.sort(Comparator.comparing(a -> -toLong(str(a, "created_at"))));
        return as;
    }

    List<Object> articles(String flag) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : sortedArticles()) {
            if (bool(a, flag)) out.add(articleItem(a));
        }
        return out;
    }

    Map<String, Object> articleItem(JsonObject a) {
        JsonArray imgs = a.getAsJsonArray("imgs");
        Map<String, Object> img = new LinkedHashMap<>();
        for (int i = 1; i <= 3; i++) {
            String v = imgs.size() >= i ? imgs.get(i - 1).getAsString() : "";
            img.put("_$" + i, v);
        }
        return m("id", num(a, "id"), "tid", num(a, "id"), "type", num(a, "type"), "title", str(a, "title"),
                "created_at", toLong(str(a, "created_at")), "num", num(a, "num"), "number", Math.min(3, imgs.size()),
                "articleimg", img);
    }

    List<Object> bankItems() {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : list(cat, "banks")) {
            if (num(b, "mark") == 1) {
                out.add(m("id", num(b, "id"), "name", str(b, "name"), "img", str(b, "img"), "doc", str(b, "doc")));
            }
        }
        return out;
    }

    JsonObject bank(int id) {
        for (JsonObject b : list(cat, "banks")) {
            if (num(b, "id") == id) return b;
        }
        return null;
    }

    /** [bank, prefix entry] for a card number (or its first digits), or null. */
    JsonObject[] bankFor(String number) {
        for (JsonObject b : list(cat, "banks")) {
            for (JsonObject p : list(b, "prefixes")) {
                if (number.length() >= 6 && number.startsWith(str(p, "prefix"))) return new JsonObject[]{b, p};
            }
        }
        return null;
    }

    static String cardKind(JsonObject prefix) {
        return str(prefix, "cardtype").equals("CC") ? "信用卡" : "储蓄卡";
    }

    static int cardtype(JsonObject prefix) {
        return str(prefix, "cardtype").equals("CC") ? 1 : 2;
    }

    List<Card> activeCards(int uid) {
        List<Card> out = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.uid == uid && c.active) out.add(c);
        }
        return out;
    }

    Map<String, Object> cardItem(Card c) {
        JsonObject b = bank(c.bankId);
        return m("bindid", c.bindid, "bank_name", str(b, "name"), "numberu", last4(c.number), "img", str(b, "img"),
                "cardtype", c.cardtype, "banktel", c.tel.substring(0, 3) + "****" + c.tel.substring(7));
    }

    static String last4(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    String fillAddress(Address a, Req r) {
        a.name = r.s("name");
        a.phone = r.s("phone");
        a.address = r.s("address");
        a.province = r.s("province");
        a.city = r.s("city");
        a.county = r.s("county");
        a.status = r.i("status", 1) == 2 ? 2 : 1;
        if (a.name.isEmpty()) return "请填写姓名";
        if (!a.phone.matches("1\\d{10}")) return "请输入正确手机号码";
        if (!r.has("province") || !r.has("city")) return "请选择所在地区";
        return a.address.isEmpty() ? "请填写详细地址" : null;
    }

    void makeDefault(Address a) {
        if (a.status == 2) {
            for (Address x : addresses.values()) {
                if (x.uid == a.uid && x != a) x.status = 1;
            }
        }
    }

    Map<String, Object> addressItem(Address a) {
        return m("id", a.id, "uid", a.uid, "name", a.name, "phone", a.phone, "province", idValue(a.province),
                "city", idValue(a.city), "county", idValue(a.county), "province_name", region(a.province), "city_name", region(a.city),
                "county_name", region(a.county), "address", a.address, "status", a.status);
    }

    static Object idValue(String id) {
        return id.matches("\\d{1,9}") ? (Object) Integer.valueOf(id) : id;
    }

    String addressText(Address a) {
        return (region(a.province) + " " + region(a.city) + " " + region(a.county) + " " + a.address).replaceAll(" +", " ").trim();
    }

    /** Region name for an id from the catalogue's region table; anything else is shown as sent. */
    String region(String id) {
        for (JsonObject p : list(cat, "regions")) {
            if (str(p, "id").equals(id)) return str(p, "name");
            for (JsonObject c : list(p, "cities")) {
                if (str(c, "id").equals(id)) return str(c, "name");
                for (JsonObject k : list(c, "counties")) {
                    if (str(k, "id").equals(id)) return str(k, "name");
                }
            }
        }
        return id;
    }

    List<JsonObject> flagged(String flag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (bool(g, flag)) out.add(g);
        }
        return out;
    }

    List<JsonObject> inClass(int cid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (num(g, "cid") == cid || parentClass(num(g, "cid")) == cid) out.add(g);
        }
        return out;
    }

    int parentClass(int cid) {
        JsonObject c = classes.get(cid);
        return c == null || num(c, "pid") == 0 ? cid : num(c, "pid");
    }

    int monthly(JsonObject g) {
        return num(g, "monthly") + sold.getOrDefault(num(g, "id"), 0);
    }

    double[] coords(Req r) {
        try {
            double lat = Double.parseDouble(r.s("lat")), lon = Double.parseDouble(r.s("lon"));
            return Math.abs(lat) <= 90 && Math.abs(lon) <= 180 && (lat != 0 || lon != 0) ? new double[]{lat, lon} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double km(double[] at, JsonObject place) {
        double la1 = Math.toRadians(at[0]), la2 = Math.toRadians(dbl(place, "lat"));
        double dla = la2 - la1, dlo = Math.toRadians(dbl(place, "lon") - at[1]);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String kmText(double km) {
        return BigDecimal.valueOf(km).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static <T> List<T> page(List<T> all, Req r, int defaultSize) {
        int size = Math.max(1, r.i("num", defaultSize)), page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ------------------------------------------------------------------ helpers: json

    void index(String key, String id, Map<Integer, JsonObject> into) {
        for (JsonObject o : list(cat, key)) into.put(num(o, id), o);
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<Object> all(String key) {
        return all(cat.getAsJsonArray(key));
    }

    static List<Object> all(JsonArray a) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : a) out.add(plain(e.getAsJsonObject()));
        return out;
    }

    /** A catalogue object as a plain map (numbers stay numbers, strings strings). */
    static Map<String, Object> plain(JsonObject o) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) out.put(e.getKey(), e.getValue());
        return out;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
    }

    static int num(JsonObject o, String k) {
        return toInt(str(o, k), 0);
    }

    static double dbl(JsonObject o, String k) {
        return o.get(k).getAsDouble();
    }

    static boolean bool(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    static int toInt(String s, int def) {
        try {
            return new BigDecimal(s.trim()).intValue();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long toLong(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, Object> res(int code, String msg, Object data) {
        Map<String, Object> out = m("code", code, "msg", msg);
        if (data != null) out.put("data", data);
        return out;
    }

    static Map<String, Object> ok(Object data) {
        return res(1, "成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return res(1, msg, data);
    }

    static Map<String, Object> err(int code, String msg) {
        return res(code, msg, null);
    }
}
