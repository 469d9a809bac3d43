package com.norviLin.AhriPet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowScreenSurface.class)
public class MainActivityTest
{
	MainActivity activity;
	GameView view;
	ShadowScreenSurface.ScreenHolder screen;

	/** Starts MainActivity as the launcher does; the host then creates GameView's surface. */
	void launch()
	{
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		screen = ((ShadowScreenSurface) Shadow.extract(view)).screen;
	}

	/** Waits, at most 20 s, for what the game loop does. */
	static void await(BooleanSupplier done) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static String drawn(Bitmap frame)
	{
		return frame == null ? "" : shadowOf(frame).getDescription();
	}

	/** Creates the surface as the host does and runs the game loop past the logo to the title screen. */
	void runToTitle() throws InterruptedException
	{
		view.surfaceCreated(view.getHolder());
		await(() -> view.m_logo.isLogoEnd && drawn(screen.frame).contains("drawable/scene0_title"));
	}

	void touch(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@After
	public void stopLoop()
	{
		if (view != null)
		{
			view.surfaceDestroyed(view.getHolder());
		}
	}

	@Test
	public void launchShowsLogoThenFadesToTitle() throws InterruptedException
	{
		launch();
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_UP, 100, 100);
		assertFalse(view.m_logo.isLogoEnd);

		runToTitle();

		assertTrue(drawn(screen.first), drawn(screen.first).contains("drawable/logo"));
		assertEquals(view.m_director.scene0, view.m_director.Current_scene);
	}
}
