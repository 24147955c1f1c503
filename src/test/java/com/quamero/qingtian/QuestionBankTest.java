/*
 * Checks the three modes of AnswerLogActivity, picked by the "from" extra that open() puts on the
 * starting intent. In "log" mode the screen lists every question with its answer. In "question"
 * mode the list hides answers until a row is tapped. In "answer" mode the list is hidden and the
 * screen steps through one question at a time. Each test reads the asset the screen should show
 * through questions() and compares counts, topics and answers with the views; "log" and "answer"
 * use answer_english.json, and "question" uses answer_question.json.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.info.AnswerAllInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class QuestionBankTest extends PageTest {

    @Test
    public void logListsEveryQuestionWithItsAnswer() {
        AnswerLogActivity log = open("log");
        List<AnswerAllInfo.DataBean.ListBean> questions = questions("answer_english.json");
        RecyclerView list = log.findViewById(R.id.recy_list_log);
        // In log mode the header carries the bank title and the answer-mode area is gone. The list
        // holds one row per question in the asset.
        assertNotNull(withText(header(log), "选择题库"));
        assertEquals(View.GONE, log.findViewById(R.id.rel_answer_home).getVisibility());
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals(questions.get(1).getTopic(), text(row, R.id.tv_item_log_title));
        assertEquals(questions.get(1).getAnswer(), text(row, R.id.tv_item_log_answer));
        assertTrue(row.findViewById(R.id.tv_item_log_answer).isShown());
        // The header's first child works as the back control: tapping it finishes the activity.
        click(((ViewGroup) header(log)).getChildAt(0));
        assertTrue(log.isFinishing());
    }

    @Test
    public void questionModeHidesAnswersUntilARowIsTapped() {
        AnswerLogActivity bank = open("question");
        List<AnswerAllInfo.DataBean.ListBean> questions = questions("answer_question.json");
        RecyclerView list = bank.findViewById(R.id.recy_list_log);
        assertNotNull(withText(header(bank), "Questions and Answers"));
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals(questions.get(2).getTopic(), text(row, R.id.tv_item_log_title));
        View answer = row.findViewById(R.id.tv_item_log_answer);
        // Answers start hidden. Each tap on the row flips the answer between GONE and VISIBLE, so
        // a second tap hides it again.
        assertEquals(View.GONE, answer.getVisibility());
        click(row);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(questions.get(2).getAnswer(), text(row, R.id.tv_item_log_answer));
        click(row);
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void answerModeStepsThroughQuestionsMarksAndGoesBack() {
        AnswerLogActivity quiz = open("answer");
        List<AnswerAllInfo.DataBean.ListBean> questions = questions("answer_english.json");
        View v = quiz.getWindow().getDecorView();
        // Answer mode hides both the header and the list and shows a single question, numbered
        // from 1.
        assertEquals(View.GONE, header(quiz).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.recy_list_log).getVisibility());
        assertEquals("1. " + questions.get(0).getTopic(), text(v, R.id.tv_answer_title));
        // Going back from the first question only raises a toast; the unchanged title shows the
        // position stays at index 0.
        click(quiz.findViewById(R.id.btn_tv_last));
        assertEquals("Already the first question", lastToast());
        assertEquals("1. " + questions.get(0).getTopic(), text(v, R.id.tv_answer_title));

        click(quiz.findViewById(R.id.tv_answer_a));
        // Tapping option A marks the options through assertMarked, given the option index that
        // right() reports for the first question.
        assertMarked(v, right(questions.get(0)), R.drawable.drawable_home_select_tab, R.drawable.drawable_home_tab);
        // size - 1 taps on next reach the last question. The extra tap after the loop only toasts.
        for (int i = 1; i < questions.size(); i++) {
            click(quiz.findViewById(R.id.btn_tv_next));
        }
        click(quiz.findViewById(R.id.btn_tv_next));
        assertEquals("Already the last question", lastToast());
        click(quiz.findViewById(R.id.btn_tv_last));
        // Going back from the last question lands on index size - 2, titled with its 1-based
        // number. With 10 questions, back is 9 and the title is "9. " plus the topic at index 8.
        int back = questions.size() - 1;
        assertEquals(back + ". " + questions.get(back - 1).getTopic(), text(v, R.id.tv_answer_title));
        // After a move no option is marked: -1 names no right option, and the options are checked
        // against the plain tab drawable.
        assertMarked(v, -1, 0, R.drawable.drawable_home_tab);

        click(quiz.findViewById(R.id.img_answer_log_back));
        assertTrue(quiz.isFinishing());
    }

    private AnswerLogActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerLogActivity.class);
        return start(AnswerLogActivity.class, intent.putExtra("from", from));
    }

    /**
     * Parses the named asset as AnswerAllInfo and returns its data list, in the order the screen
     * is expected to show it.
     */
    private static List<AnswerAllInfo.DataBean.ListBean> questions(String asset) {
        return asset(asset, AnswerAllInfo.class).getData().getList();
    }
}
