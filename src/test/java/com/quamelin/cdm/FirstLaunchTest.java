/*
 * Drives a first launch under Robolectric through AppDriver. The launcher activity hands over to
 * the splash, the protocol dialog on it is accepted, and the splash pager is turned to its third
 * page, whose click opens login. AppPreferences' first-in flag is the shared state checked between
 * the steps.
 */
package com.quamelin.cdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.quamelin.cdm.activity.LoginActivity;
import com.quamelin.cdm.activity.SplashActivity;
import com.quamelin.cdm.databinding.ProtocolTipDialogBinding;
import com.quamelin.cdm.helper.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    /** First launch: splash with the protocol on top; agreeing and paging to the last page opens login. */
    @Test
    public void agreeingAndPagingThroughTheSplashOpensLogin() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        FragmentActivity splash = (FragmentActivity) app.next();
        assertTrue(splash instanceof SplashActivity);
        // Lets the main looper run so the protocol dialog fragment is added before it is looked up
        // by tag.
        app.run(300);
        DialogFragment protocol = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("ProtocolTipDialog");
        ProtocolTipDialogBinding.bind(protocol.requireView()).tvKnow.performClick();
        app.run(300);
        assertTrue(protocol.isRemoving() || protocol.getDialog() == null);
        assertEquals(false, AppPreferences.getFirstIn());

        ViewPager pager = splash.findViewById(R.id.view_pager);
        // Index 2 is the third page; smooth scrolling is off so the page is in place after one
        // short run.
        pager.setCurrentItem(2, false);
        app.run(300);
        // Clicks every pager child that has a listener instead of finding one view by id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        }
        LoginActivity login = (LoginActivity) app.next();
        assertTrue(login.findViewById(R.id.et_user_name).isShown());
        assertTrue(login.findViewById(R.id.et_user_pwd).isShown());
        assertTrue(login.findViewById(R.id.tv_login).isShown());
    }
}
