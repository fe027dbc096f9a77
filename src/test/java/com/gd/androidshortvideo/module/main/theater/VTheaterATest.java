/*
 * Drives the theater screen through Robolectric and checks what it lists and opens: the category
 * tabs, the banner, the film list, the category filter dialog, and the fallback when the
 * categories fail to load. Each test builds VTheaterA with setup() and then polls with waitUntil
 * until the asynchronous loads have filled the adapters. The helpers titles and startedFilm turn
 * the film list and the last started activity into plain strings. The assertions can then check a
 * whole title order, or a film id, as a single value.
 */
package com.gd.androidshortvideo.module.main.theater;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gd.androidshortvideo.AppTestBase;
import com.gd.androidshortvideo.R;
import com.gd.androidshortvideo.module.theater.TheaterVideoA;
import com.gd.androidshortvideo.view.VTheaterCategoryDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class VTheaterATest extends AppTestBase {

    /**
     * Joins every film row's title, each followed by ';', in adapter order. One film yields
     * "Title;" and an empty adapter yields an empty string. Each row's view comes from the base
     * class's row helper.
     */
    private static String titles(RecyclerView films) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < films.getAdapter().getItemCount(); i++) {
            all.append(((TextView) row(films, i).findViewById(R.id.id_v_film_list_title)).getText()).append(';');
        }
        return all.toString();
    }

    /**
     * Takes the next activity started from the theater, fails unless it is TheaterVideoA, and
     * returns its filmId extra. Each call consumes one started intent, so a second call sees the
     * next start.
     */
    private static String startedFilm(VTheaterA theater) {
        Intent intent = shadowOf(theater).getNextStartedActivity();
        assertEquals(TheaterVideoA.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("filmId");
    }

    @Test
    public void browsesCategoriesBannerAndFilmsAndOpensAFilm() {
        VTheaterA theater = Robolectric.buildActivity(VTheaterA.class).setup().get();
        RecyclerView categories = theater.id_v_theater_category_list;
        RecyclerView films = theater.id_v_theater_film_list;
        // The lists fill asynchronously, so no adapter is read until the film list has at least
        // one row.
        waitUntil(() -> films.getAdapter().getItemCount() > 0);
        assertEquals(3, categories.getAdapter().getItemCount());
        // Row 1 is the second of the three category tabs.
        assertEquals("Revenge", ((TextView) row(categories, 1).findViewById(R.id.id_v_theater_list_text)).getText().toString());
        assertEquals("The CEO's Secret Bride;", titles(films));

        // Two banner films: the pager shows the first one; a tap opens it.
        ViewPager banner = (ViewPager) theater.id_v_theater_banner.getChildAt(0);
        // The pager's adapter fills only after the banner data arrives, so its page count is
        // polled before any page is touched.
        waitUntil(() -> banner.getAdapter().getCount() > 0);
        // Measuring the banner at 1080 by 480 makes the pager build its page views, so
        // getChildAt(0) below has a first page to click.
        theater.id_v_theater_banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        banner.getChildAt(0).performClick();
        assertEquals("101", startedFilm(theater));

        // Tapping the second tab reloads the film list with that category's two films, in the
        // order asserted.
        row(categories, 1).performClick();
        waitUntil(() -> films.getAdapter().getItemCount() == 2);
        assertEquals("Return of the Heiress;Midnight Delivery;", titles(films));
        // Row 1 is the second film of that category, which opens with id 104.
        row(films, 1).performClick();
        assertEquals("104", startedFilm(theater));
    }

    @Test
    public void filterDialogShowsTheChosenCategorysFilms() {
        VTheaterA theater = Robolectric.buildActivity(VTheaterA.class).setup().get();
        RecyclerView films = theater.id_v_theater_film_list;
        waitUntil(() -> films.getAdapter().getItemCount() > 0);
        theater.id_v_theater_down.performClick();
        // The dialog appears asynchronously, so the test polls until the latest dialog is the
        // category dialog instead of reading it at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VTheaterCategoryDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the third tile of the filter grid and confirms it. The film list then holds that
        // category's two films.
        row(dialog.findViewById(R.id.id_v_filter_recycler), 2).performClick();
        dialog.findViewById(R.id.id_v_filter_confirm).performClick();
        waitUntil(() -> films.getAdapter().getItemCount() == 2);
        assertEquals("Dragon Gate Academy;Midnight Delivery;", titles(films));
    }

    /** Opens the category filter and returns its dialog. */
    private static Dialog filter(VTheaterA theater) {
        // Uses the base class's click, and returns whatever dialog ShadowDialog recorded last.
        click(theater.id_v_theater_down);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a filter tile's background colour, which marks whether the tile is chosen:
     * color_1aeb6d3c when chosen and color_f3f3f5 when not, as the test below asserts. The cast
     * fails if the background is not a plain ColorDrawable.
     */
    private static int tileColor(Dialog filter, int position) {
        return ((ColorDrawable) row(filter.findViewById(R.id.id_v_filter_recycler), position).getBackground()).getColor();
    }

    @Test
    public void filterDialogKeepsOnlyTheLastChosenCategoryAndClearDropsIt() {
        VTheaterA theater = Robolectric.buildActivity(VTheaterA.class).setup().get();
        RecyclerView films = theater.id_v_theater_film_list;
        // On open the list holds one film. Confirming with no category chosen lists all 11.
        waitUntil(() -> films.getAdapter().getItemCount() == 1);
        // A category chosen then cleared filters nothing: every film is listed.
        Dialog cleared = filter(theater);
        row(cleared.findViewById(R.id.id_v_filter_recycler), 1).performClick();
        click(cleared.findViewById(R.id.id_v_filter_clear));
        // After clear, the tile chosen at position 1 is back to the unchosen colour.
        assertEquals(theater.getColor(R.color.color_f3f3f5), tileColor(cleared, 1));
        click(cleared.findViewById(R.id.id_v_filter_confirm));
        waitUntil(() -> films.getAdapter().getItemCount() == 11);

        // Of two tiles tapped, only the last one is highlighted and filters.
        Dialog two = filter(theater);
        row(two.findViewById(R.id.id_v_filter_recycler), 0).performClick();
        row(two.findViewById(R.id.id_v_filter_recycler), 2).performClick();
        // Tile 0 was tapped first but tile 2 replaced it, so only tile 2 carries the chosen
        // colour.
        assertEquals(theater.getColor(R.color.color_f3f3f5), tileColor(two, 0));
        assertEquals(theater.getColor(R.color.color_1aeb6d3c), tileColor(two, 2));
        click(two.findViewById(R.id.id_v_filter_confirm));
        waitUntil(() -> films.getAdapter().getItemCount() == 2);
        assertEquals("Dragon Gate Academy;Midnight Delivery;", titles(films));

        // A tile tapped on and off again leaves no choice either.
        Dialog off = filter(theater);
        row(off.findViewById(R.id.id_v_filter_recycler), 1).performClick();
        // Two taps on the same tile choose it and then drop it. The confirm therefore filters
        // nothing and all 11 films come back.
        row(off.findViewById(R.id.id_v_filter_recycler), 1).performClick();
        click(off.findViewById(R.id.id_v_filter_confirm));
        waitUntil(() -> films.getAdapter().getItemCount() == 11);
    }

    @Test
    public void failedCategoriesFallBackToTheDefaultCategory() {
        // One io thread, held until the server is down: the categories fail, and the fallback
        // request goes out once the server is back.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The latch blocks the single io thread, so every io task the activity submits during
        // setup queues behind it instead of running.
        CountDownLatch held = new CountDownLatch(1);
        io.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // Routes Rx io work onto that one executor. The reset in finally restores the default
        // scheduler handler for later tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        try {
            RecyclerView films = Robolectric.buildActivity(VTheaterA.class).setup().get().id_v_theater_film_list;
            // Inside whileServerDown the latch is released, letting the queued category request
            // run and fail. The empty task submitted next completes only after everything queued
            // before it. Spinning on it therefore guarantees the failure has happened before the
            // server comes back.
            whileServerDown(() -> {
                held.countDown();
                Future<?> failed = io.submit(() -> { });
                while (!failed.isDone()) {
                    Thread.yield();
                }
            });
            // With the server back, the fallback request fills the list with the default
            // category's single film.
            waitUntil(() -> films.getAdapter().getItemCount() > 0);
            assertEquals("The CEO's Secret Bride;", titles(films));
        } finally {
            RxJavaPlugins.reset();
            // shutdown lets the executor's thread end once its queue is empty.
            io.shutdown();
        }
    }
}
