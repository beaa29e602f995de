/*
 * Robolectric tests that start the app from its launcher intent and follow each control on Welcome
 * through the intent it fires. Each following activity is opened from the intent that was
 * captured. The helpers check that an intent names the expected activity before building it, click
 * a view and run the main looper so posted work finishes, and unwrap chooser intents. The
 * interstitial ad is expected to be loaded at once and used up when shown.
 */
package com.lorvebex.ugc_net_hist_paper_2_3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.*;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.*;

import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * Uses the package's launcher intent, so every test also proves that Welcome is the launcher
     * activity.
     */
    private Welcome launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(Welcome.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /**
     * The component is asserted first, so an intent aimed at the wrong screen fails here instead
     * of quietly building the requested type. setup() drives the activity through create, start,
     * resume and visible.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the next activity intent started since the last query, or null when the click
     * started none. Idling the main looper first lets posted work, such as dialog button handlers,
     * run.
     */
    private static Intent click(Activity activity, View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int id) {
        return click(activity, activity.findViewById(id));
    }

    /**
     * Returns the first child of the content frame, which is the view given to setContentView.
     * This is how the ListView and WebView, which have no ids, are reached.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the intent is a chooser and returns the intent wrapped inside it, which is what
     * the chosen app would receive.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void appStartEnablesPersistence() throws Exception {
        Field enabled = FirebaseDatabase.class.getDeclaredField("persistenceEnabled");
        enabled.setAccessible(true);
        assertTrue(enabled.getBoolean(FirebaseDatabase.getInstance()));
    }

    @Test
    public void startScreenShowsWelcomeAnimatedTitlesAndAds() {
        Welcome welcome = launch();
        assertEquals("W E L C O M E", text(welcome, R.id.tvLastQuiz));
        for (Animation title : new Animation[] {welcome.uptodown, welcome.downtoup, welcome.rotate, welcome.slide_right}) {
            assertTrue(title.hasStarted());
        }
        assertNotNull(welcome.findViewById(R.id.adView));
        assertTrue(welcome.interstitialAd.isLoaded());
        Menu menu = new RoboMenu(welcome);
        assertTrue(welcome.onCreateOptionsMenu(menu));
        assertTrue(welcome.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void chosenPaperIsStoredAndReopened() {
        Welcome welcome = launch();
        // With no paper stored, tapping the last-paper title starts nothing and only shows a
        // toast.
        assertNull(click(welcome, R.id.tvLastQuiz));
        assertEquals("Please Select your Paper", ShadowToast.getTextOfLatestToast());
        Intent select = click(welcome, R.id.btnPran);
        // The select button clears the task, and this first click uses up the interstitial. The
        // second click must still reach the same screen, even though no ad is loaded.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, select.getFlags());
        assertFalse(welcome.interstitialAd.isLoaded());
        assertEquals(select.getComponent(), click(welcome, R.id.btnPran).getComponent());

        MainActivity main = open(MainActivity.class, select);
        ListView papers = (ListView) content(main);
        assertEquals(2, papers.getCount());
        // Position 1 is the second row, so the expected title and URL are the second entries of
        // paper_titles and paper_urls.
        papers.performItemClick(null, 1, 1);
        PaySlipActivity paper = open(PaySlipActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("UGC Net History Paper 3", paper.getTitle());
        assertEquals("https://papers.example/history-paper-3.html", shadowOf((WebView) content(paper)).getLastLoadedUrl());

        // A fresh Welcome reads the same application preferences, so it shows the title that
        // MainActivity stored.
        Welcome again = launch();
        assertEquals("UGC Net History Paper 3", text(again, R.id.tvLastQuiz));
        // Comparing the string form of the extras checks that the reopen intent carries the same
        // Title, UrlPayslip and WhereToOpen values as the list tap.
        assertEquals(paper.getIntent().getExtras().toString(), click(again, R.id.tvLastQuiz).getExtras().toString());
    }

    @Test
    public void paperNotForTheAppOpensInTheBrowser() {
        // commit() writes synchronously, so the launch below sees these values. A where_to_open
        // other than "inapp" sends PaySlipActivity to the browser.
        RuntimeEnvironment.getApplication().getSharedPreferences("Quiz_Used", 0).edit()
                .putString("last_quiz", "X").putString("last_set", "https://x.example").putString("where_to_open", "web").commit();
        PaySlipActivity paper = open(PaySlipActivity.class, click(launch(), R.id.tvLastQuiz));
        Intent view = shadowOf(paper).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://x.example", view.getDataString());
        assertTrue(paper.isFinishing());
    }

    @Test
    public void exitAsksAndNoStays() {
        Welcome welcome = launch();
        click(welcome, R.id.btnExit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The check fails if the negative button left the dialog open or finished Welcome.
        click(welcome, dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing() || welcome.isFinishing());
    }

    @Test
    public void shareFeedbackMoreAppsAndPrivacy() {
        // Share and feedback are checked through the intent inside their chooser. The store search
        // and privacy page are checked by the view URL their click starts.
        Intent share = chosen(click(launch(), R.id.tvTitleNps));
        assertEquals("text/plain", share.getType());
        Intent mail = chosen(click(launch(), R.id.tvTitlePran));
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("https://play.google.com/store/search?q=sample+app+developer+com.lorvebex&c=apps",
                click(launch(), R.id.tvTitleStatement).getDataString());
        assertEquals("https://privacy.example/p/blog-page_81.html", click(launch(), R.id.btnPrivacy).getDataString());
    }

    @Test
    public void requestIsMailedUnlessEmpty() {
        RequestToAddActivity request = open(RequestToAddActivity.class, click(launch(), R.id.tvTitleOnline));
        TextView paper = request.findViewById(R.id.etPaper);
        // The send button is found as the second child of the text field's parent, so this test
        // depends on the child order in activity_request_to_add.
        View send = ((ViewGroup) paper.getParent()).getChildAt(1);
        // An empty field returns before any intent is built, so nothing starts.
        assertNull(click(request, send));
        assertEquals("Please write the Paper you want", ShadowToast.getTextOfLatestToast());
        paper.setText("History Paper 1, 2019");
        Intent mail = chosen(click(request, send));
        assertEquals("History Paper 1, 2019", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
