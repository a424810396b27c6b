/*
 * Launches MainActivity through the full Robolectric lifecycle. It collects the text of each
 * visible TextView in view-tree order and compares the list with the expected labels. It then
 * draws the decor view into a bitmap and saves it as a PNG. NATIVE graphics mode makes the draw
 * produce real pixels.
 */
package com.norrolio.l4_clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolio.l4_clean.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The start: launches MainActivity, prints the texts it shows and writes a screenshot.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTest {

    @Test
    public void mainActivityShowsItsEntries() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("MainActivity shows: " + texts);
        // The list follows depth-first view order, so moving a view in the layout changes this
        // string even when the texts stay the same.
        assertEquals("[用户中心, 登录, 开不了锁, 发现车辆故障, 举报违停]", texts.toString());

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/main-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-activity.png");
    }

    private static void collectTexts(View view, List<String> texts) {
        // Hidden TextViews are skipped, so only labels currently shown enter the list.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
