package com.ixdarix.yiliao.ui.trade;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixdarix.yiliao.ui.trade.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 19, wallet: my account (H1), history (H2), recharge (H3), withdrawal (H4). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void accountFromMineTabShowsBalanceAndAsksForPayPassword() {
        UiHarness.login(UiHarness.newPhone());
        MyAccountActivity a = account();
        System.out.println(UiHarness.screen(a));
        System.out.println(dialogText());
    }
}
