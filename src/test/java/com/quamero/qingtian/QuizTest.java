/*
 * Exercises the quiz pages of the main screen, each reached through page() with its tab title. Two
 * answer/practice quizzes share the checks in quiz(). The bank page's three buttons are checked
 * for the mode each hands to AnswerLogActivity. The collection page is checked for numbering,
 * option marking, and a per-question star that depends on who is logged in. Expected topics and
 * answers come from answer_english.json, held in the questions field. Star images are compared
 * before and after taps rather than against a fixed drawable.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer1;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer2;
import com.quamero.qingtian.fragment.main.HomeFragmentAnswer3;
import com.quamero.qingtian.info.AnswerAllInfo;

import org.junit.Test;

import java.util.List;

public class QuizTest extends PageTest {

    /**
     * JUnit builds a new instance for each test, so this asset is read again for every test.
     */
    private final List<AnswerAllInfo.DataBean.ListBean> questions =
            asset("answer_english.json", AnswerAllInfo.class).getData().getList();

    @Test
    public void bothQuizzesMarkTheRightOptionAndStopAtBothEnds() {
        // Both pages are held to the same behaviour. Their titles carry no number, unlike the
        // collection page.
        quiz(page("答题", HomeFragmentAnswer.class));
        quiz(page("练习", HomeFragmentAnswer1.class));
    }

    @Test
    public void entryButtonsOpenTheQuestionBankInTheirModes() {
        HomeFragmentAnswer2 entry = page("题库", HomeFragmentAnswer2.class);
        // These are parallel arrays: the button at index i must start AnswerLogActivity with the
        // mode at index i. For example, the star button asks for "answer".
        int[] buttons = {R.id.img_star_button, R.id.img_tab_log, R.id.img_tab_all};
        String[] modes = {"answer", "log", "question"};
        for (int i = 0; i < buttons.length; i++) {
            click(entry.getView().findViewById(buttons[i]));
            assertEquals(modes[i], next(entry, AnswerLogActivity.class).getStringExtra("from"));
        }
    }

    @Test
    public void collectionQuizNumbersQuestionsMarksAndStopsAtTheLast() {
        View v = page("收藏", HomeFragmentAnswer3.class).getView();
        assertEquals("1. " + questions.get(0).getTopic(), text(v, R.id.tv_answer_title));
        click(v.findViewById(R.id.tv_answer_c));
        assertMarked(v, right(questions.get(0)), R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab);
        int last = questions.size() - 1;
        // last taps on next reach the last question. With 10 questions that is 9 taps, and the
        // title reads "10. " plus the topic at index 9.
        for (int i = 0; i < last; i++) {
            click(v.findViewById(R.id.btn_tv_next));
        }
        String lastTitle = questions.size() + ". " + questions.get(last).getTopic();
        assertEquals(lastTitle, text(v, R.id.tv_answer_title));
        assertMarked(v, -1, 0, R.drawable.drawable_home_tab);
        click(v.findViewById(R.id.btn_tv_next));
        assertEquals("Already the last question", lastToast());
        assertEquals(lastTitle, text(v, R.id.tv_answer_title));
    }

    @Test
    public void collectingWhenLoggedOutAsksForLoginThenWorksOnTheFirstTapAfterIt() throws Exception {
        HomeFragmentAnswer3 quiz = page("收藏", HomeFragmentAnswer3.class);
        View star = quiz.getView().findViewById(R.id.img_tv_collection);
        // The star's image before any tap is kept, so the collected state can be told apart from
        // it.
        int uncollected = image(star);
        click(star);
        // Collecting while logged out shows a dialog whose positive button leads to LoginActivity.
        // After login() the very next tap already collects.
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        next(quiz, LoginActivity.class);
        login("13800000001", "qt123456");
        click(star);
        assertNotEquals(uncollected, image(star));
    }

    @Test
    public void collectionTogglesPerPhoneAndStaysAfterTheScreenIsOpenedAgain() throws Exception {
        login("13800000001", "qt123456");
        View star = collection().findViewById(R.id.img_tv_collection);
        int uncollected = image(star);
        click(star);
        int collected = image(star);
        assertNotEquals(uncollected, collected);

        // Opening the page again still shows the first question as collected, so the state
        // outlives the view. The next question has its own, uncollected state.
        View again = collection();
        assertEquals(collected, image(again.findViewById(R.id.img_tv_collection)));
        click(again.findViewById(R.id.btn_tv_next));
        assertEquals(uncollected, image(again.findViewById(R.id.img_tv_collection)));

        // A second phone sees the first question uncollected, so collections are kept apart per
        // phone.
        login("13800000002", "qt654321");
        assertEquals(uncollected, image(collection().findViewById(R.id.img_tv_collection)));
    }

    private View collection() {
        return page("收藏", HomeFragmentAnswer3.class).getView();
    }

    private void quiz(Fragment page) {
        View v = page.getView();
        assertEquals(questions.get(0).getTopic(), text(v, R.id.tv_answer_title));
        click(v.findViewById(R.id.btn_tv_last));
        assertEquals("Already the first question", lastToast());
        click(v.findViewById(R.id.tv_answer_a));
        // These quizzes mark with the right and error drawables, unlike the tab drawables of the
        // collection page.
        assertMarked(v, right(questions.get(0)), R.drawable.answer_right, R.drawable.answer_error);

        int last = questions.size() - 1;
        for (int i = 0; i < last; i++) {
            click(v.findViewById(R.id.btn_tv_next));
        }
        assertEquals(questions.get(last).getTopic(), text(v, R.id.tv_answer_title));
        // Option C shows the last question's third answer, so the options follow the question as
        // it changes.
        assertEquals(questions.get(last).getAnswer3(), text(v, R.id.tv_answer_c));
        assertMarked(v, -1, 0, R.drawable.answer_default);
        click(v.findViewById(R.id.btn_tv_next));
        assertEquals("Already the last question", lastToast());
        click(v.findViewById(R.id.btn_tv_last));
        assertEquals(questions.get(last - 1).getTopic(), text(v, R.id.tv_answer_title));
    }
}
