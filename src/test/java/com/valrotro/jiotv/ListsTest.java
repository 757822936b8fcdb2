/*
 * Follows a user through the language, question and answer screens under Robolectric. Checks the
 * catposition each choice sends, the titles read for a language with the native ad placed in front
 * of them, and the position and catposition that a title tap passes on. The answer list is checked
 * for an ad at every sixth row. question.recipeList and answere.catrecipeList are static, so tests
 * read the rows from them directly. Each screen is idled after setup so that its posted ad load
 * runs.
 */
package com.valrotro.jiotv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.ads.Ad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Language choice, question list and answer list, followed as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * increment is not reset here; StartTest.startFromLauncher sets it to 1 for the tests that
     * count taps.
     */
    @After
    public void restoreSettings() {
        splashscrren.fb_interstitial = "interstitial_placement";
        splashscrren.ads = true;
    }

    /**
     * Takes the next started intent off the queue and fails the test unless it targets the
     * expected screen.
     */
    static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The list row at an adapter position, laid out as the screen shows it. */
    static TextView row(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Without a measure and layout pass the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; 5000 pixels of height lets every row of
        // these short lists be bound.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 5000);
        return (TextView) recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static question openQuestions(int choice) {
        // Robolectric does not launch started activities itself, so the question screen is built
        // from the intent that the language screen started.
        langauge language = Robolectric.buildActivity(langauge.class).setup().get();
        language.findViewById(choice).performClick();
        Intent next = nextStarted(language, question.class);
        question questions = Robolectric.buildActivity(question.class, next).setup().get();
        // Idling runs the native ad load, whose onAdLoaded inserts the ad into recipeList.
        HomeTest.idle();
        return questions;
    }

    @Test
    public void languageChoicesOpenQuestionsWithTheirCatposition() {
        assertEquals(0, openQuestions(R.id.txt_english).catposition);
        assertEquals(1, openQuestions(R.id.txt_hindi).catposition);
    }

    @Test
    public void hindiQuestionsListTitlesAndAdAndEveryThirdTapShowsTheInterstitial() {
        // Launcher first, so that splashscrren.interstitialAd exists and is loaded and increment
        // starts at 1.
        StartTest.startFromLauncher();
        question questions = openQuestions(R.id.txt_hindi);

        List<Object> rows = question.recipeList;
        // Four Hindi titles plus one ad: the insertion loop adds at index 0 (0 % 6), the list
        // grows to 5, and no later i from 1 to 4 is a multiple of six.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0) instanceof Ad);
        assertEquals(Arrays.asList("Jio रिचार्ज क्या है?", "ऑफ़र और इंटरनेट बैंडविड्थ", "भुगतान कैसे करे?",
                "भुगतान लंबित"), Arrays.asList(((Recipe) rows.get(1)).getRecipeName(),
                ((Recipe) rows.get(2)).getRecipeName(), ((Recipe) rows.get(3)).getRecipeName(),
                ((Recipe) rows.get(4)).getRecipeName()));

        // Adapter position 3 is the third title because the ad sits at 0.
        TextView title = row(questions, R.id.recycler_question, 3);
        assertEquals("भुगतान कैसे करे?", title.getText().toString());
        for (int tap = 1; tap <= 3; tap++) {
            title.performClick();
            Intent next = nextStarted(questions, answere.class);
            assertEquals(3, next.getIntExtra("position", -1));
            assertEquals(1, next.getIntExtra("catposition", -1));
            // Taps one and two leave the interstitial loaded; tap three shows it, and its reload
            // is only posted, so it reads as unloaded.
            assertEquals(tap < 3, splashscrren.interstitialAd.isAdLoaded());
        }
    }

    @Test
    public void thirdTapOpensTheAnswerWhenTheInterstitialFails() {
        // The failed interstitial load sets splashscrren.ads to false, so the third tap's
        // one-second wait ends by opening the answer anyway.
        splashscrren.fb_interstitial = "";
        StartTest.startFromLauncher();
        question questions = openQuestions(R.id.txt_english);

        TextView title = row(questions, R.id.recycler_question, 2);
        title.performClick();
        title.performClick();
        nextStarted(questions, answere.class);
        nextStarted(questions, answere.class);
        title.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, nextStarted(questions, answere.class).getIntExtra("position", -1));
    }

    @Test
    public void answersListTheQuestionsRowsWithAnAdEverySixth() {
        question questions = openQuestions(R.id.txt_english);
        TextView title = row(questions, R.id.recycler_question, 1);
        assertEquals("What is jio Recharge?", title.getText().toString());
        title.performClick();
        answere answers = Robolectric.buildActivity(answere.class, nextStarted(questions, answere.class))
                .setup().get();
        HomeTest.idle();

        List<Object> rows = answere.catrecipeList;
        // Ten rows with ads at 0 and 6 means eight answer rows. Position 1 echoes the chosen
        // title, and position 9 is the last answer row.
        assertEquals(10, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(i % 6 == 0, rows.get(i) instanceof Ad);
        }
        assertEquals("What is jio Recharge?", row(answers, R.id.recycler_msg, 1).getText().toString());
        assertEquals("Jio Recharge occupies about 40MB space on your device",
                row(answers, R.id.recycler_msg, 9).getText().toString());
    }

    @Test
    public void answersReopenedBeforeTheFirstAdLoadsGetTheirAdsOnce() {
        openQuestions(R.id.txt_english);
        Intent intent = new Intent().putExtra("position", 1).putExtra("catposition", 0);
        // Created and started but not resumed or idled, so this screen's ad load is still pending
        // and the list has no ad yet.
        answere first = Robolectric.buildActivity(answere.class, intent).create().start().get();
        assertFalse(answere.catrecipeList.get(0) instanceof Ad);
        first.finish();
        answere second = Robolectric.buildActivity(answere.class, intent).setup().get();
        HomeTest.idle();

        // Idling runs the loads posted by both screens; ten rows and the title at position 1 show
        // that the ads went into the shared list only once.
        assertEquals(10, answere.catrecipeList.size());
        assertEquals("What is jio Recharge?", row(second, R.id.recycler_msg, 1).getText().toString());
    }

    @Test
    public void offlineAnswersShowRetryAndNoRows() {
        openQuestions(R.id.txt_english);
        HomeTest.setOffline();
        Intent intent = new Intent().putExtra("position", 4).putExtra("catposition", 0);
        answere answers = Robolectric.buildActivity(answere.class, intent).setup().get();
        HomeTest.idle();

        assertEquals("Please check your internet connection.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        RecyclerView recycler = answers.findViewById(R.id.recycler_msg);
        // Offline, no adapter is set and the list gets no ad at its front.
        assertNull(recycler.getAdapter());
        assertFalse(answere.catrecipeList.get(0) instanceof Ad);
    }
}
