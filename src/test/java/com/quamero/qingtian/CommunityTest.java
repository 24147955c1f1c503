/*
 * Drives the community page of the main screen, opened by its tab. It reads the post list that a
 * child fragment of that page holds. It checks what taps on the banner, the posts, the notice, the
 * chat and the sign-in and write buttons lead to, both before and after a login. It also checks
 * that the bar above the list fades in while the header is dragged. The helpers at the end find
 * the list, read or confirm the newest dialog, and send a vertical drag as raw touch events.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.fragment.main.ProductFragment;
import com.quamero.qingtian.fragment.main.ProductTabFragment;
import com.quamero.qingtian.info.BbsInfo;
import com.qingtian.mylibrary.utils.MySizeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class CommunityTest extends PageTest {

    @Test
    public void postsFollowTheBannerAndATappedPostCopiesItsAddress() {
        ProductFragment community = page("社区", ProductFragment.class);
        assertEquals("Community", text(community.getView(), R.id.text_head_title));
        assertEquals(View.GONE, community.getView().findViewById(R.id.lin_head_left).getVisibility());
        RecyclerView list = posts(community);
        List<BbsInfo.SupermarketBean> posts = asset("bbs_english.json", BbsInfo.class).getSupermarket();
        // The adapter holds one row more than the asset has posts, because position 0 is the
        // banner; post n of the asset is therefore shown at row n + 1, so five posts would give a
        // count of six.
        assertEquals(posts.size() + 1, list.getAdapter().getItemCount());
        assertEquals(R.id.img_bbs_banner, row(list, 0).getId());
        // The banner row must span the whole width of the list.
        assertEquals(list.getWidth(), row(list, 0).getWidth());
        // Because the banner shifts every post by one, row 2 shows posts.get(1), the second post
        // of the asset.
        View post = row(list, 2);
        assertEquals(posts.get(1).getCompanyName(), text(post, R.id.tv_item_bbs_name));
        assertEquals(posts.get(1).getMessage(), text(post, R.id.tv_message));

        // The tap goes to the inner lin_bbs_item view, not to the row itself, and it puts that
        // post's address on the system clipboard.
        click(post.findViewById(R.id.lin_bbs_item));
        ClipboardManager clipboard = (ClipboardManager) community.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(posts.get(1).getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("The address has been copied successfully. Go to the search engine and paste it.", lastToast());
    }

    @Test
    public void bannerAsksForLoginThenOpensTheQuestionBank() throws Exception {
        ProductFragment community = page("社区", ProductFragment.class);
        // Logged out, the banner tap first shows a dialog; only confirming it with sure starts
        // LoginActivity.
        click(row(posts(community), 0));
        sure();
        next(community, LoginActivity.class);
        login("13800000001", "qt123456");
        // After login, the same banner tap starts AnswerLogActivity at once, with no dialog, and
        // passes the extra from = "question".
        click(row(posts(community), 0));
        assertEquals("question", next(community, AnswerLogActivity.class).getStringExtra("from"));
    }

    @Test
    public void noticeToastsAndChatOpensQqOrToastsWithoutIt() {
        ProductFragment community = page("社区", ProductFragment.class);
        click(community.getView().findViewById(R.id.img_bbs_notice));
        assertEquals("I'm sorry I can't find any news about you", lastToast());
        click(community.getView().findViewById(R.id.img_bbs_chat));
        sure();
        assertEquals("Jumping to qq to chat", lastToast());
        // Robolectric starts the intent even though nothing handles it, so the first chat tap
        // records an intent whose data uses the mqqwpa scheme.
        Intent qq = shadowOf(community.getActivity()).getNextStartedActivity();
        assertEquals("mqqwpa", qq.getData().getScheme());
        // With checkActivities(true), starting an intent that no activity resolves fails, and that
        // failure is how the second chat tap reaches the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(community.getView().findViewById(R.id.img_bbs_chat));
        sure();
        assertEquals("You have not installedQQ，Please install the software first", lastToast());
    }

    @Test
    public void signInAndWriteAskForLoginFirst() throws Exception {
        ProductFragment community = page("社区", ProductFragment.class);
        View v = community.getView();
        // Both buttons follow the same logged-out path: a login question, a confirmation, and then
        // the login screen.
        for (int button : new int[] {R.id.tv_bbs_qd, R.id.tv_bbs_write}) {
            click(v.findViewById(button));
            assertEquals("Not logged in，Go to login？", message());
            sure();
            next(community, LoginActivity.class);
        }
        login("13800000001", "qt123456");
        // Once logged in, only the start of the sign-in message is compared.
        click(v.findViewById(R.id.tv_bbs_qd));
        assertTrue(message().startsWith("You have checked in"));
        sure();
        click(v.findViewById(R.id.tv_bbs_write));
        assertTrue(message().startsWith("Sorry that your level has not yet reached the post requirement"));
    }

    @Test
    public void barFadesInAsTheHeaderScrollsAway() {
        View v = page("社区", ProductFragment.class).getView();
        View pager = v.findViewById(R.id.headpager_bbs);
        View bar = v.findViewById(R.id.view_bbs);
        assertEquals(0f, bar.getAlpha(), 0f);
        // The fade range is 86 dp in pixels, and alpha is scrollY / full. For example, with full =
        // 172 (86 dp at density 2), a drag of 86 gives 0.5. With an odd full such as 129, full / 2
        // is 64 and alpha is about 0.496, which is why the expected value is computed rather than
        // written out.
        int full = MySizeUtils.dip2px(v.getContext(), 86);
        drag(pager, full / 2);
        assertEquals(full / 2, pager.getScrollY());
        assertEquals(pager.getScrollY() / (float) full, bar.getAlpha(), 0.001f);
        // Dragging back by the whole range goes past the top, so scrollY stops at 0 and the bar
        // becomes transparent again.
        drag(pager, -full);
        assertEquals(0, pager.getScrollY());
        assertEquals(0f, bar.getAlpha(), 0f);
    }

    /**
     * The list belongs to ProductTabFragment, which is nested in the community page, so it is
     * looked up in that page's child fragment manager rather than in the activity's.
     */
    private static RecyclerView posts(ProductFragment community) {
        return fragment(community.getChildFragmentManager(), ProductTabFragment.class).getView()
                .findViewById(R.id.recycler_product_tab);
    }

    /**
     * Reads the platform's standard message view of the newest dialog.
     */
    private static String message() {
        return ((TextView) lastDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void sure() {
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A finger moved up by dy pixels (down for a negative dy), then lifted. */
    private static void drag(View view, int dy) {
        // The gesture starts at the centre of the view so that every event lands inside it.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the finger from y to y - dy pulls the content up by dy; the timestamps 0, 1000
        // and 2000 ms spread the gesture over two seconds.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
        idle();
    }
}
