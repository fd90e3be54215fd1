/*
 * Tests the lite social screen reached from the start menu's social link. It covers the sign-in
 * dialog, publishing once a session exists, and the Upgrade button's store link. A last test runs
 * with the full app's application class. The class extends AppTestCase rather than MenuTestCase,
 * so no media players are recorded here.
 */
package com.vm.android.catchring.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import com.vm.android.catchring.AppTestCase;
import com.vm.android.catchring.CatchRingApplication;
import com.vm.android.catchring.IdRes;
import com.vm.android.catchring.settings.SettingsStore;
import com.vm.android.catchring2.lite.R;
import com.vm.android.social.SocialHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SocialMenuTest extends AppTestCase {

    /** Clicks Social on the start menu and opens the activity the manifest resolves its link to. */
    static Activity openSocialMenu() throws Exception {
        // Built with no launch intent, so this start menu is not opened the way launch() opens it.
        Activity start = Robolectric.buildActivity(StartMenuActivity.class).setup().get();
        start.findViewById(IdRes.buttonSocial).performClick();
        // The start menu's social link is read from the application's started activities.
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving the link through the package manager uses the manifest's intent filters. The
        // test therefore opens whichever activity the manifest registers for the link, loaded by
        // class name.
        String name = start.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), link).setup().get();
    }

    static boolean hasSession() {
        // Reads the session through the same preferences the app uses, via SettingsStore.
        return SocialHelper.hasSession(() -> SettingsStore.getPrefs(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void socialLinkOpensLiteSocialMenuWithItsButtons() throws Exception {
        Activity social = openSocialMenu();
        assertSame(SocialMenuActivityLite.class, social.getClass());
        // The social screen reuses the buttonSocial id for its Share button.
        assertEquals("Share", ((Button) social.findViewById(IdRes.buttonSocial)).getText().toString());
        assertEquals("Upgrade", ((Button) social.findViewById(R.id.buttonUpgrade)).getText().toString());
    }

    @Test
    public void socialSignsInOnConfirmOnlyThenPublishes() throws Exception {
        Activity social = openSocialMenu();
        social.findViewById(IdRes.buttonSocial).performClick();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(signIn.isShowing());
        // Cancel stores no session.
        signIn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hasSession());

        social.findViewById(IdRes.buttonSocial).performClick();
        // showDialog reuses the dialog it built the first time, so the same signIn object is shown
        // again.
        assertTrue(signIn.isShowing());
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasSession());

        // With a session stored, Share shows no dialog and publishes at once; the toast names the
        // lite package.
        social.findViewById(IdRes.buttonSocial).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Published: com.vm.android.catchring2.lite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upgradeOpensFullAppStorePageAndOnlyLogsWithoutStore() throws Exception {
        Activity social = openSocialMenu();
        social.findViewById(R.id.buttonUpgrade).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.vm.android.catchring2"), market.getData());
        // FLAG_ACTIVITY_NEW_TASK is expected on the store intent.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // can take an intent. The second click must therefore catch it and log it instead of
        // crashing.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        social.findViewById(R.id.buttonUpgrade).performClick();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable instanceof ActivityNotFoundException));
    }

    /**
     * Runs under the full app's application class. Upgrade then starts nothing, while sign-in
     * works as in the lite app.
     */
    @Test
    @Config(application = CatchRingApplication.class)
    public void fullAppUpgradeDoesNothingAndSocialStillSignsIn() throws Exception {
        Activity social = openSocialMenu();
        social.findViewById(R.id.buttonUpgrade).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        social.findViewById(IdRes.buttonSocial).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasSession());
    }
}
