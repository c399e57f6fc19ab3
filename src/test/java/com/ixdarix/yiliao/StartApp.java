package com.ixdarix.yiliao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, points the app at it, opens the guide pages
 * (First_Activity) as a user does, goes on to the main screen and prints what each screen shows; a PNG
 * of each lands in target/screens/. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + UiHarness.server().url());
        First_Activity first = Robolectric.buildActivity(First_Activity.class).setup().get();
        show(first, "first");
        ViewPager pages = first.findViewById(R.id.mFirst_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        UiHarness.settle();
        show(first, "first-last-page");
        first.findViewById(R.id.mFirst_bg).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        UiHarness.settle();
        UiHarness.settle();
        show(main, "main");
    }

    static void show(Activity activity, String name) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + UiHarness.screen(activity));
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
