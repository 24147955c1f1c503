/*
 * Checks the study page of the main screen: its PDF list, whose rows open the browser after a
 * confirm dialog, and its banner, which needs a login. Expected titles and addresses come from
 * studypdf.json and studylist.json, parsed as HomelistInfo. Started activities are read from the
 * shadow of the page's host activity, which also shows that nothing starts when the dialog is
 * declined.
 */
package com.quamero.qingtian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Browser;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.quamero.qingtian.activity.LoginActivity;
import com.quamero.qingtian.activity.WebViewActivity;
import com.quamero.qingtian.fragment.main.HomeFragmentStudy;
import com.quamero.qingtian.info.HomelistInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StudyTest extends PageTest {

    @Test
    public void pdfRowAsksThenHandsItsAddressToTheBrowser() {
        HomeFragmentStudy study = page("学习", HomeFragmentStudy.class);
        Activity main = study.getActivity();
        List<HomelistInfo.DataBean> pdfs = asset("studypdf.json", HomelistInfo.class).getData();
        int last = pdfs.size() - 1;
        // Uses the last item; the row shows its title and name from the asset.
        View row = row(study.getView().findViewById(R.id.recy_list_study), last);
        assertEquals(pdfs.get(last).getTitle(), text(row, R.id.tv_study_title));
        assertEquals(pdfs.get(last).getName(), text(row, R.id.title_name));

        click(row.findViewById(R.id.tv_study_go));
        // Declining the dialog starts nothing.
        click(lastDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row.findViewById(R.id.tv_study_go));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting hands the item's detailed address to a browser through ACTION_VIEW, tagged
        // with the app's package as the browser application id.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(pdfs.get(last).getDetailed(), browser.getDataString());
        assertEquals(main.getPackageName(), browser.getStringExtra(Browser.EXTRA_APPLICATION_ID));

        // From here Robolectric makes startActivity throw when no activity resolves the intent.
        // The tap still starts nothing, and no exception reaches the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row.findViewById(R.id.tv_study_go));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bannerAsksForLoginWhenLoggedOutAndOpensTheStudyPageWhenLoggedIn() throws Exception {
        HomeFragmentStudy study = page("学习", HomeFragmentStudy.class);
        // While logged out, the banner asks for a login, and the dialog's positive button leads to
        // LoginActivity.
        click(banner(study));
        click(lastDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        startNext(study.getActivity(), LoginActivity.class);

        login("13800000001", "qt123456");
        click(banner(study));
        WebViewActivity web = startNext(study.getActivity(), WebViewActivity.class);
        // Once logged in, the banner opens WebViewActivity on the address of the first study-list
        // item.
        String url = asset("studylist.json", HomelistInfo.class).getData().get(0).getDetailed();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
    }

    private static View banner(HomeFragmentStudy study) {
        // The banner view holds a pager as its first child, and the pager's first child is the
        // picture that gets tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) study.getView().findViewById(R.id.banner_image)).getChildAt(0);
        return pager.getChildAt(0);
    }
}
