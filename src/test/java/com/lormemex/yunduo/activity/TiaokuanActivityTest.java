/*
 * Checks that the privacy text on the bound main screen opens TiaokuanActivity, loading the
 * privacy document with JavaScript on, and that its close text finishes the page.
 */
package com.lormemex.yunduo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lormemex.yunduo.AppTestBase;
import com.lormemex.yunduo.R;

import org.junit.Test;

public class TiaokuanActivityTest extends AppTestBase {

    @Test
    public void privacyTextOpensThePageAndItsCloseTextFinishesIt() throws Exception {
        MainActivity main = launchBound();
        main.findViewById(R.id.privacy).performClick();
        host.run(0);
        TiaokuanActivity page = (TiaokuanActivity) host.showing();
        // Robolectric only records the last loadUrl call, so no page is fetched and the check is
        // on the URL alone.
        assertEquals("https://docs.example/index/doc?doctype=privacy", shadowOf(page.tiaokuanWeb).getLastLoadedUrl());
        assertTrue(page.tiaokuanWeb.getSettings().getJavaScriptEnabled());

        page.tiaokuanFinish.performClick();
        assertTrue(page.isFinishing());
    }
}
