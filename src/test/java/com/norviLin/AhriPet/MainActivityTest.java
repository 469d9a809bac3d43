/*
 * Drives MainActivity end to end. launch starts it, finds its GameView and the ShadowScreenSurface
 * holder that keeps the first and latest posted frames, and the helpers feed taps in the game's
 * 600x1000 layout. Once surfaceCreated is called the game loop runs on its own thread, so tests
 * poll with await for frame contents and flags. stopLoop ends the loop after each test.
 * ServiceGlobal's static levels and flags outlive a test, so launch resets initializer first.
 */
package com.norviLin.AhriPet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import baseClass.Global;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import Scene1.Layer1;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import service.TopView;

import serviceData.ServiceGlobal;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class)
public class MainActivityTest
{
	MainActivity activity;
	GameView view;
	ShadowScreenSurface.ScreenHolder screen;

	/** Starts MainActivity as the launcher does, in a new process; the host then creates GameView's surface. */
	void launch()
	{
		// Without this the static flag left by an earlier test would carry over into the new
		// activity's run.
		ServiceGlobal.initializer = false;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The cast holds only while GameView is the first child of the content frame.
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Shadow.extract returns the ShadowScreenSurface named in @Config, whose holder collects
		// the frames.
		screen = ((ShadowScreenSurface) Shadow.extract(view)).screen;
	}

	/** Waits, at most 20 s, for what the game loop does. */
	public static void await(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		// Polls every 5 ms; the assertion fails the test once 20 seconds pass without done turning
		// true.
		while (!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static String drawn(Bitmap frame)
	{
		// An empty string for a frame not yet posted keeps contains checks waiting instead of
		// throwing; the shadow description lists what was drawn, resource names included.
		return frame == null ? "" : shadowOf(frame).getDescription();
	}

	/** Creates the surface as the host does and runs the game loop past the logo to the title screen. */
	void runToTitle() throws InterruptedException
	{
		view.surfaceCreated(view.getHolder());
		await(() -> view.m_logo.isLogoEnd && drawn(screen.frame).contains("drawable/scene0_title"));
	}

	/** Opens the settings screen with a tap on the title, as a user does. */
	void launchToSettings() throws InterruptedException
	{
		launch();
		runToTitle();
		tap(300, 500);
		assertEquals(view.m_director.scene1, view.m_director.Current_scene);
	}

	/** Touches GameView at a place of the game's 600x1000 layout. */
	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Layout coordinates are scaled to pixels by Global.dnst_w and dnst_h; with a dnst_w of
		// 0.5, layout x 300 would land at pixel 150.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x * Global.dnst_w, y * Global.dnst_h, 0));
	}

	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@After
	public void stopLoop()
	{
		if (view != null)
		{
			// Destroying the surface ends the loop thread so it does not run into the next test;
			// view stays null if launch never got that far.
			view.surfaceDestroyed(view.getHolder());
		}
	}

	@Test
	public void launchShowsLogoThenFadesToTitle() throws InterruptedException
	{
		launch();
		// The tap comes before any surface exists, so it must not end the logo early.
		tap(300, 500);
		assertFalse(view.m_logo.isLogoEnd);

		runToTitle();

		// screen.first is the first frame ever posted, and it must show the logo.
		assertTrue(drawn(screen.first), drawn(screen.first).contains("drawable/logo"));
		assertEquals(view.m_director.scene0, view.m_director.Current_scene);
	}

	@Test
	public void tapOnTitleOpensSettings() throws InterruptedException
	{
		launchToSettings();
		await(() -> drawn(screen.frame).contains("drawable/scene1_background"));
	}

	@Test
	public void tapsOnBarsCycleSaveAndReloadLevels() throws InterruptedException, IOException
	{
		launchToSettings();
		await(() -> drawn(screen.frame).contains("drawable/scene1_background"));
		// Each bar is set to a known level before its tap: activity 3, gravity 0, size 2.
		ServiceGlobal.s_activity = 3;
		ServiceGlobal.s_Gravity = 0;
		ServiceGlobal.s_Size = 2;
		tap(340, 210);
		tap(340, 340);
		tap(340, 460);
		// One tap per bar advances its level by one and wraps past 3, so 3 becomes 0, 0 becomes 1
		// and 2 becomes 3.
		assertEquals(0, ServiceGlobal.s_activity);
		assertEquals(1, ServiceGlobal.s_Gravity);
		assertEquals(3, ServiceGlobal.s_Size);

		Layer1 layer = view.m_director.scene1.layer1;
		await(() -> layer.bar1_4.visible && layer.bar2_1.visible && layer.bar3_3.visible);
		view.surfaceDestroyed(view.getHolder());
		// Checked after the loop stops, so no later frame can change visibility; each bar shows
		// exactly one of its four images.
		assertFalse(layer.bar1_1.visible || layer.bar1_2.visible || layer.bar1_3.visible);
		assertFalse(layer.bar2_2.visible || layer.bar2_3.visible || layer.bar2_4.visible);
		assertFalse(layer.bar3_1.visible || layer.bar3_2.visible || layer.bar3_4.visible);

		FileInputStream saved = activity.openFileInput("AhriData.txt");
		// The bytes are size, gravity, activity and a trailing 1, here 3, 1, 0 and 1.
		assertArrayEquals(new byte[] {3, 1, 0, 1}, saved.readAllBytes());
		saved.close();
		// With initializer cleared, constructing ServiceGlobal anew must leave the saved levels in
		// place.
		ServiceGlobal.initializer = false;
		new ServiceGlobal();
		assertEquals(0, ServiceGlobal.s_activity);
		assertEquals(1, ServiceGlobal.s_Gravity);
		assertEquals(3, ServiceGlobal.s_Size);
	}

	@Test
	public void touchDownOnOnShowsCircleAndStartsPetService() throws InterruptedException
	{
		launchToSettings();
		// ACTION_DOWN alone at layout (108, 955), the On button, must act; no ACTION_UP follows.
		touch(MotionEvent.ACTION_DOWN, 108, 955);
		assertTrue(view.m_director.scene1.layer1.select.visible);
		assertEquals(TopView.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void touchDownOnOffStopsPetServiceAndHidesCircle() throws InterruptedException
	{
		launchToSettings();
		touch(MotionEvent.ACTION_DOWN, 108, 955);
		// Off at (488, 955) undoes what On did.
		touch(MotionEvent.ACTION_DOWN, 488, 955);
		assertFalse(view.m_director.scene1.layer1.select.visible);
		assertEquals(TopView.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void touchUpOnCloseQuits() throws InterruptedException
	{
		launchToSettings();
		// Close reacts to ACTION_UP, so only the release is sent.
		touch(MotionEvent.ACTION_UP, 300, 955);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchesReachOnlyVisibleTouchableSprites() throws InterruptedException
	{
		launchToSettings();
		// A tap at (300, 800) must leave settings open; hiding but_on must then make the On spot
		// ignore touches entirely.
		tap(300, 800);
		view.m_director.scene1.layer1.but_on.visible = false;
		touch(MotionEvent.ACTION_DOWN, 108, 955);
		assertEquals(view.m_director.scene1, view.m_director.Current_scene);
		assertFalse(view.m_director.scene1.layer1.select.visible);
		assertNull(shadowOf(activity).getNextStartedService());
		assertFalse(activity.isFinishing());
	}
}
