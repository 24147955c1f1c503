/*
 * Checks the product details screen opened with an id extra. It covers the money range and rate,
 * the three requirement lists, the repayment calculator, and the comments tab with its likes. It
 * also checks the apply button, which counts a click, opens the product's address and makes the
 * market list reload. details returns only after the product name has loaded, and firstLike opens
 * the comments tab and waits for its rows.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quamero.qingtian.Retrofithttp.HttpClientApi;
import com.quamero.qingtian.Retrofithttp.HttpParamsHelper;
import com.quamero.qingtian.activity.Main2Activity;
import com.quamero.qingtian.activity.ProductDetailsActivity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.fragment.details.CommentFragment;
import com.quamero.qingtian.fragment.details.DetailsBorrowFragment;
import com.quamero.qingtian.fragment.main.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProductDetailsTest extends ScreenTestBase {

    @Test
    public void detailsShowTheProductItsListsAndTheRepayment() throws Exception {
        ProductDetailsActivity details = details("1");
        assertEquals("1000-5000", text(details.getWindow().getDecorView(), R.id.tv_details_money));
        assertEquals("日息0.05%", text(details.getWindow().getDecorView(), R.id.tv_details_rate));
        View borrow = page(details, DetailsBorrowFragment.class).getView();
        assertEquals("年满18周岁 有稳定收入 信用良好", rows(borrow.findViewById(R.id.lin_details_sqzl)));
        assertEquals("身份证 银行卡 手机号", rows(borrow.findViewById(R.id.lin_details_sxcl)));
        assertEquals("按日计息 可提前还款 逾期影响征信", rows(borrow.findViewById(R.id.lin_details_shsm)));
        // At a daily rate of 0.05%, 1000 over 10 days adds 1000 × 0.0005 × 10 = 5, giving 1,005.00
        // with a thousands separator and two decimals.
        assertEquals("1,005.00", repay(borrow, "1000", "10"));
    }

    @Test
    public void repaymentNeedsWholeNumbersInBothFields() throws Exception {
        View borrow = page(details("3"), DetailsBorrowFragment.class).getView();
        type(borrow.findViewById(R.id.edit_product_day), "20");
        type(borrow.findViewById(R.id.edit_product_money), "500");
        // For product 3, 500 over 20 days gives 8 in interest.
        assertEquals("508.00", text(borrow, R.id.tv_pay_money));
        // A day count of 2.5 or an empty amount leaves the earlier result of 508.00 unchanged.
        assertEquals("508.00", repay(borrow, "500", "2.5"));
        assertEquals("508.00", repay(borrow, "", "30"));
    }

    @Test
    public void commentsCountOnTheTabAndLikesToggleOnTheStandIn() throws Exception {
        login("13800000001", "qt123456");
        ProductDetailsActivity details = details("1");
        // firstLike also requires exactly three comments.
        TextView like = firstLike(details);
        assertEquals("评论(3)", text(details.getWindow().getDecorView(), R.id.tv_tab_comment));
        assertEquals("客服态度好", text((View) like.getParent(), R.id.tv_item_commentlist_content));
        click(like);
        // The like count changes from 0 to 1 only after the background call returns.
        waitFor(() -> "1".equals(like.getText().toString()));
        // Opening the details again shows the count of 1 that the first tap set; the second tap
        // takes it back to 0.
        TextView again = firstLike(details("1"));
        assertEquals("1", again.getText().toString());
        click(again);
        waitFor(() -> "0".equals(again.getText().toString()));
    }

    @Test
    public void noCommentsShowThePlaceholderAndZeroOnTheTab() throws Exception {
        ProductDetailsActivity details = details("6");
        click(details.findViewById(R.id.tv_tab_comment));
        // Product 6 has no comments, so the tab label becomes the zero count once loading is done.
        waitFor(() -> "评论(0)".equals(text(details.getWindow().getDecorView(), R.id.tv_tab_comment)));
        assertEquals(View.VISIBLE, page(details, CommentFragment.class).getView().findViewById(R.id.img_nodata).getVisibility());
    }

    @Test
    public void applyCountsTheClickOpensTheUrlAndReloadsTheMarketTab() throws Exception {
        login("13800000001", "qt123456");
        Main2Activity main = main("口子");
        RecyclerView list = productList(page(main, HomeFragment.class).getView(), 0);
        waitFor(() -> list.getChildCount() > 0);
        // Row 1's apply button, confirmed with the positive action, opens the details screen.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_study_go));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        ProductDetailsActivity details = startNext(main, ProductDetailsActivity.class);
        waitFor(() -> "安心借".equals(text(details.getWindow().getDecorView(), R.id.tv_details_name)));
        // The flag is an array so that the anonymous observer can set it.
        boolean[] reloaded = {false};
        // The observer is added only after the details have loaded, so only a change caused by the
        // apply tap sets the flag.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        click(details.findViewById(R.id.btn_details_apply));
        // Waits because the web page starts only after the click has been counted in the
        // background.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        WebView web = startNext(details, WebViewActivity.class).findViewById(R.id.web);
        assertEquals("http://m.loan-two.example/", shadowOf(web).getLastLoadedUrl());
        waitFor(() -> reloaded[0]);
        // Afterwards, the details endpoint reports a click count of "861" for product 2 when
        // queried with an empty token.
        assertEquals("861", HttpClientApi.getCommonClientApi().getdetails(HttpParamsHelper.getDetails("", "2"))
                .execute().body().getData().getSupDetails().getSupNum());
    }

    private ProductDetailsActivity details(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        ProductDetailsActivity details = start(ProductDetailsActivity.class, intent.putExtra("id", id));
        // An empty name means the details reply has not been shown yet.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.tv_details_name).isEmpty());
        return details;
    }

    private static TextView firstLike(ProductDetailsActivity details) throws Exception {
        click(details.findViewById(R.id.tv_tab_comment));
        RecyclerView list = page(details, CommentFragment.class).getView().findViewById(R.id.recycler_product_tab);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        // Takes the first laid-out row of the list, which is the first comment.
        return list.getChildAt(0).findViewById(R.id.tv_item_commentlist_click);
    }

    private static String repay(View borrow, String money, String days) {
        type(borrow.findViewById(R.id.edit_product_money), money);
        type(borrow.findViewById(R.id.edit_product_day), days);
        return text(borrow, R.id.tv_pay_money);
    }

    /**
     * Joins the texts of the group's children with single spaces, with no space at either end.
     */
    private static String rows(ViewGroup group) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            rows.append(i > 0 ? " " : "").append(((TextView) group.getChildAt(i)).getText());
        }
        return rows.toString();
    }
}
