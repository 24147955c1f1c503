/*
 * Tests the book store and book list pages and the book detail activity against the books read
 * from book.json, so the expected titles and prices follow the same data the pages show. The store
 * tests check a two-column grid with every book, the price tiles, the flipping notices, and which
 * book index each tile opens through the BookPOSSION extra. The list tests check its first five
 * books, its tiles, and its three test links with their "from" modes. The detail tests check the
 * title, current and struck-through prices, banner and web page, and the login gate on "get". They
 * also check sharing through a chooser and QQ chat, both when an app can handle the chat link and
 * when none can.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quamero.qingtian.activity.AnswerLogActivity;
import com.quamero.qingtian.activity.BookWebViewActivity;
import com.quamero.qingtian.activity.GetStudyBookActivity;
import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.fragment.main.StarBookFragment;
import com.quamero.qingtian.fragment.main.StarBookFragment2;
import com.quamero.qingtian.info.HomelistInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BookTest extends PageTest {

    /**
     * JUnit builds a new instance for each test, so each test reads the book list again.
     */
    private final List<HomelistInfo.DataBean> books = asset("book.json", HomelistInfo.class).getData();

    @Test
    public void storeShowsGridTilesAndFlippingNoticesAndOpensTheTappedBook() {
        StarBookFragment store = page("书城", StarBookFragment.class);
        View v = store.getView();
        RecyclerView grid = v.findViewById(R.id.recycler_star);
        // The grid has two columns and one cell per book in the data.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(books.size(), grid.getAdapter().getItemCount());
        // The first and second tiles show the prices of books 3 and 5.
        assertEquals(books.get(3).getMoney(), text(v, R.id.tv_tab1_price));
        assertEquals(books.get(5).getMoney(), text(v, R.id.tv_tab2_price));
        ViewFlipper notices = v.findViewById(R.id.filpper);
        assertTrue(notices.isFlipping());
        // Child 1 of the flipper holds the second notice.
        assertEquals("天天有惊喜，日日有特价", text(notices.getChildAt(1), R.id.tv_item));

        // The last book is used so that the test reaches the end of the grid.
        int last = books.size() - 1;
        View row = row(grid, last);
        assertEquals(books.get(last).getTitle(), text(row, R.id.tv_study_title));
        click(row);
        BookWebViewActivity book = startNext(store.getActivity(), BookWebViewActivity.class);
        assertEquals(books.get(last).getTitle(), text(book.getWindow().getDecorView(), R.id.tv_book_title));
    }

    @Test
    public void storeTilesOpenBooksThreeFiveAndSix() {
        StarBookFragment store = page("书城", StarBookFragment.class);
        int[] tiles = {R.id.frame_tab1, R.id.frame_tab2, R.id.frame_tab3};
        // This local array of indexes hides the book list field inside this method: the tiles in
        // order open books 3, 5 and 6.
        int[] books = {3, 5, 6};
        for (int i = 0; i < tiles.length; i++) {
            click(store.getView().findViewById(tiles[i]));
            assertEquals(books[i], next(store, BookWebViewActivity.class).getIntExtra("BookPOSSION", -1));
        }
    }

    @Test
    public void bookListShowsFirstFiveBooksAndOpensTheTappedOne() {
        StarBookFragment2 list = page("书单", StarBookFragment2.class);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_star);
        // The list shows five books, so index 4 is its last row.
        assertEquals(5, rows.getAdapter().getItemCount());
        View fifth = row(rows, 4);
        assertEquals(books.get(4).getTitle(), text(fifth, R.id.tv_study_title));
        click(fifth);
        BookWebViewActivity book = startNext(list.getActivity(), BookWebViewActivity.class);
        assertEquals(books.get(4).getTitle(), text(book.getWindow().getDecorView(), R.id.tv_book_title));
    }

    @Test
    public void bookListTilesOpenBooksAndTestLinksOpenTheQuestionBank() {
        StarBookFragment2 list = page("书单", StarBookFragment2.class);
        for (int tile : new int[] {R.id.frame_tab1, R.id.frame_tab2, R.id.frame_tab3}) {
            click(list.getView().findViewById(tile));
            next(list, BookWebViewActivity.class);
        }
        int[] links = {R.id.tv_test1, R.id.tv_test2, R.id.tv_test3};
        // The three links open AnswerLogActivity with these "from" values, in order.
        String[] modes = {"answer", "question", "log"};
        for (int i = 0; i < links.length; i++) {
            click(list.getView().findViewById(links[i]));
            assertEquals(modes[i], next(list, AnswerLogActivity.class).getStringExtra("from"));
        }
    }

    @Test
    public void detailShowsTitlePricesBannerAndDetailPage() {
        BookWebViewActivity book = book(4);
        View v = book.getWindow().getDecorView();
        assertNotNull(withText(header(book), books.get(4).getTitle()));
        assertEquals(books.get(4).getTitle(), text(v, R.id.tv_book_title));
        assertEquals(books.get(4).getMoney(), text(v, R.id.tv_money));
        TextView old = v.findViewById(R.id.tv_money2);
        assertEquals(books.get(4).getMoney2(), old.getText().toString());
        // The second price is drawn with the strike-through flag.
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        ViewGroup banner = v.findViewById(R.id.banner_book);
        // The banner's first child is a ViewPager, and it has two pages.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The web view loads the book's detailed value as its URL.
        assertEquals(books.get(4).getDetailed(), shadowOf((WebView) v.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void getAsksForLoginWhenLoggedOutAndOpensTheFormWhenLoggedIn() throws Exception {
        BookWebViewActivity book = book(1);
        click(book.findViewById(R.id.tv_study_get));
        // While logged out, "get" opens a dialog whose positive button leads to LoginActivity.
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        startNext(book, LoginActivity.class);
        login("13800000001", "qt123456");
        // After logging in, the same detail screen opens the form with the book's title and price
        // as extras.
        click(book.findViewById(R.id.tv_study_get));
        Intent form = next(book, GetStudyBookActivity.class);
        assertEquals(books.get(1).getTitle(), form.getStringExtra("H5NAME"));
        assertEquals(books.get(1).getMoney(), form.getStringExtra("H5MONEY"));
    }

    @Test
    public void shareOpensAChooserAndChatOpensQqOrToastsWithoutIt() {
        BookWebViewActivity book = book(0);
        click(book.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text starts with the app name.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(book.getString(R.string.app_name)));

        chat(book);
        Intent qq = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The chat link uses the mqqwpa scheme, which opens a chat in QQ.
        assertEquals("mqqwpa", qq.getData().getScheme());
        assertEquals("正在跳转至qq进行聊天", lastToast());
        // From here startActivity fails for any intent that no registered activity handles, as on
        // a device without QQ, so the app shows its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        chat(book);
        assertEquals("您还没有安装QQ，请先安装软件", lastToast());

    }

    /**
     * Opens the detail screen for the book at this index, passed as the BookPOSSION extra.
     */
    private BookWebViewActivity book(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookWebViewActivity.class);
        return start(BookWebViewActivity.class, intent.putExtra("BookPOSSION", index));
    }

    /**
     * Taps chat and confirms the dialog that follows.
     */
    private void chat(BookWebViewActivity book) {
        click(book.findViewById(R.id.btn_chat));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
