package com.ixdarix.yiliao.ui.trade;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static com.ixdarix.yiliao.UiHarness.*;
import static com.ixdarix.yiliao.ui.trade.WalletSteps.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpTest {
    static void shot(Activity a, String name) throws Exception {
        settle();
        System.out.println("== " + name + ": " + screen(a));
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void shotDialog(String name) throws Exception {
        View root = dialog().getWindow().getDecorView();
        System.out.println("== " + name + ": " + dialogText());
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/shots/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }

    @Test
    public void shots() throws Exception {
        resetClickGuards();
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        int card = bindCard(uid, phone, cardNumber(phone));
        topUp(uid, "100");
        post("mobile/order/money_carry", "type_id", uid, "type_user", 1, "money", "15", "cardid", card, "pwd", PWD);
        MyAccountActivity a = account();
        shot(a, "account");
        click(a, R.id.base2_right);
        MingxiActivity m = next(a, MingxiActivity.class);
        settle();
        shot(m, "mingxi");
        RecyclerView rv = m.findViewById(R.id.rv_mingxi);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        Mingxi2Activity d = next(m, Mingxi2Activity.class);
        shot(d, "mingxi2");
        click(a, R.id.bt_invest);
        RechargeActivity r = next(a, RechargeActivity.class);
        type(r, R.id.et_money, "100");
        WalletTest.pickMethod(r, R.id.ll_payfangshi, 0);
        shot(r, "recharge");
        later();
        click(a, R.id.bt_draws);
        DrawCashActivity dc = next(a, DrawCashActivity.class);
        settle();
        type(dc, R.id.et_money, "20");
        shot(dc, "drawcash");
        later();
        click(dc, R.id.bt_next);
        shotDialog("paydialog");
        later();
        click(a, R.id.ll_myyhk);
        MyBankcardActivity mb = next(a, MyBankcardActivity.class);
        shot(mb, "mybankcard");
        RecyclerView cards = mb.findViewById(R.id.rv_cardlist);
        cards.getLayoutManager().findViewByPosition(0).performClick();
        shot(next(mb, MyBankcardXQActivity.class), "cardxq");
        click(mb, R.id.bt_addcard);
        AddBankcardActivity add = next(mb, AddBankcardActivity.class);
        type(add, R.id.et_card, "621226001");
        shot(add, "addcard");
        click(add, R.id.base2_right);
        shot(next(add, SelectYinhangCardActivty.class), "banks");
        shot(PayPasswordTest.safeSet(), "safeset");
    }
}
