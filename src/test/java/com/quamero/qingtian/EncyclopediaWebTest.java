/*
 * Checks the encyclopedia page and the web screen it leads to. The list must show every entry of
 * the bundled JSON, and a tapped entry opens WebViewActivity with the entry's title in the header
 * and its URL loaded. When the H5URL extra carries HTML paragraphs, the page loads that text as
 * data rather than as a URL.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.activity.WriteBbsActivity;
import com.quamero.qingtian.fragment.main.DataPeopleFragment;
import com.quamero.qingtian.info.HomelistInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

public class EncyclopediaWebTest extends PageTest {

    @Test
    public void encyclopediaListsEntriesAndATappedOneOpensInTheWebPage() {
        DataPeopleFragment encyclopedia = page("百科", DataPeopleFragment.class);
        View v = encyclopedia.getView();
        assertEquals("Encyclopedia", text(v, R.id.text_head_title));
        assertEquals(View.GONE, v.findViewById(R.id.lin_head_left).getVisibility());
        List<HomelistInfo.DataBean> entries = asset("news_datalist.json", HomelistInfo.class).getData();
        RecyclerView list = v.findViewById(R.id.recycler_star);
        // This list has no banner, so the row count equals the entry count and row n shows entry
        // n.
        assertEquals(entries.size(), list.getAdapter().getItemCount());
        View row = row(list, 2);
        assertEquals(entries.get(2).getMsg(), text(row, R.id.tv_star_title_hint));

        click(row);
        WebViewActivity web = startNext(encyclopedia.getActivity(), WebViewActivity.class);
        // The header is searched for a view showing the tapped entry's title, not for a fixed id.
        assertNotNull(withText(header(web), entries.get(2).getTitle()));
        // The shadow WebView records the last URL passed to loadUrl, which must be the entry's
        // URL.
        assertEquals(entries.get(2).getUrl(), shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void webPageShowsTextWithParagraphsAsHtml() {
        String html = "<p>Classes start on Monday.</p>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("H5TITLE", "Notice").putExtra("H5URL", html);
        WebViewActivity web = start(WebViewActivity.class, intent);
        assertNotNull(withText(header(web), "Notice"));
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.web));
        // A null last URL shows that loadUrl never ran; the HTML went through loadDataWithBaseURL
        // with the MIME type text/html instead.
        assertNull(page.getLastLoadedUrl());
        assertEquals(html, page.getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", page.getLastLoadDataWithBaseURL().mimeType);
    }

    @Test
    public void writePostOpensWithItsHeader() {
        // The write screen's header must contain a view showing this title.
        assertNotNull(withText(header(start(WriteBbsActivity.class)), "发帖"));
    }
}
