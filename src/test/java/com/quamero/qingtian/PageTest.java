package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.info.AnswerAllInfo;
import com.qingtian.mylibrary.utils.FileManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Opens the pages of the main screen as a user does and reads what they show. */
abstract class PageTest extends AppTestBase {

    /**
     * Answer options a to c, in the order that right() and assertMarked() index them.
     */
    protected static final int[] OPTIONS = {R.id.tv_answer_a, R.id.tv_answer_b, R.id.tv_answer_c};

    /** Starts Main2Activity, taps the tab with this title and returns the page it shows. */
    protected <F extends Fragment> F page(String tab, Class<F> type) {
        Main2Activity main = start(Main2Activity.class);
        click(withText(main.findViewById(R.id.main_tablayout), tab));
        return fragment(main.getSupportFragmentManager(), type);
    }

    protected static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        // Only the manager's own fragments are searched, not their children. The first one of the
        // type wins.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the screen");
    }

    /**
     * Depth-first search for the first view whose whole text equals text. Returns null when none
     * matches.
     */
    protected static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent that `from` started last, checked to open the expected activity. */
    protected static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Names are compared so that a missing intent fails as a null class name instead of
        // throwing. getNextStartedActivity also consumes the intent.
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    protected static Intent next(Fragment from, Class<?> expected) {
        return next(from.getActivity(), expected);
    }

    /** The title bar that BaseActivity puts above the content. */
    protected static View header(Activity activity) {
        // Takes the first child of the content's first child as the header.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Rows that are not laid out, such as those scrolled off screen, have no holder.
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    protected static <T> T asset(String name, Class<T> type) {
        return JSON.parseObject(FileManager.getAssetsJson(name, RuntimeEnvironment.getApplication()), type);
    }

    /** The option (0 to 2) whose text is the question's answer. */
    protected static int right(AnswerAllInfo.DataBean.ListBean question) {
        // Returns -1 when the answer matches none of the three options.
        return Arrays.asList(question.getAnswer1(), question.getAnswer2(), question.getAnswer3()).indexOf(question.getAnswer());
    }

    /** Option `right` has the background `rightRes`, every other option `otherRes`. */
    protected static void assertMarked(View view, int right, int rightRes, int otherRes) {
        for (int i = 0; i < OPTIONS.length; i++) {
            assertEquals(i == right ? rightRes : otherRes, res(view.findViewById(OPTIONS[i]).getBackground()));
        }
    }

    /** The drawable resource a background or an image was made from. */
    protected static int res(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    protected static int image(View view) {
        return res(((ImageView) view).getDrawable());
    }
}
