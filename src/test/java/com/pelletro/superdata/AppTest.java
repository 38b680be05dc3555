package com.pelletro.superdata;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric and drives its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * FileProvider keeps each authority's folders for the whole process, while Robolectric gives
     * every test new ones.
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets background work and the main looper run until done holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            later(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static String toast() {
        later(0);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(EditText edit, String text) {
        edit.requestFocus();
        edit.setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type((EditText) activity.findViewById(id), text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        later(0);
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scrolls a list that is longer than the screen to its last row and back, so that its rows'
     * holders are bound again at other positions.
     */
    static void scrollToEndAndBack(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        later(100);
        list.scrollToPosition(0);
        later(100);
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Types text into the latest input dialog and confirms it.
     */
    static void answer(String text) {
        ((EditText) shadowOf(alert()).getView()).setText(text);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(0);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        later(0);
        return activity;
    }

    static MainActivity main() {
        return open(MainActivity.class, null);
    }
}
