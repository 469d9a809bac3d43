/*
 * Tests the TopView floating-pet service under Robolectric. start sets the static ServiceGlobal
 * levels and creates the service through a ServiceController. The pet view is found among the
 * shadow window manager's views, and the renderer is driven by hand on RecordingGL while
 * ShadowGLUtils keeps the bitmap last uploaded. The service's threads and the test share the
 * service, GLGameView.m_GLrenderer, m_GameThread and ServiceGlobal fields such as StatePoint and
 * Timer. Tests that call methods directly destroy the service first so its threads stop moving the
 * pet.
 */
package service;

import static com.norviLin.AhriPet.MainActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import javax.microedition.khronos.opengles.GL10;

import serviceData.ServiceGlobal;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLUtils.class)
public class TopViewTest
{
	ServiceController<TopView> controller;
	TopView service;
	boolean destroyed;
	RecordingGL recording = new RecordingGL();

	/** Starts the pet service as the host does, with the levels set on the settings screen. */
	void start(int size, int gravity, int activity)
	{
		// The levels go straight into the static fields, with initializer true, instead of coming
		// from the saved file.
		ServiceGlobal.initializer = true;
		ServiceGlobal.s_Size = size;
		ServiceGlobal.s_Gravity = gravity;
		ServiceGlobal.s_activity = activity;
		controller = Robolectric.buildService(TopView.class).create();
		service = controller.get();
	}

	void destroy()
	{
		controller.destroy();
		destroyed = true;
	}

	@After
	public void stopService()
	{
		// destroyed keeps a service the test already destroyed from being destroyed a second time.
		if (controller != null && !destroyed)
		{
			destroy();
		}
	}

	static WindowManager windowManager()
	{
		return (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
	}

	static List<View> windows()
	{
		return ((ShadowWindowManagerImpl) Shadow.extract(windowManager())).getViews();
	}

	void touchPet(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// The pet's window is the only one added, and its touches take raw pixel coordinates with
		// no layout scaling.
		windows().get(0).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Draws one frame as the host's GL thread does and tells which resource was uploaded. */
	String drawFrame(int statePoint)
	{
		ServiceGlobal.StatePoint = statePoint;
		// Drawing on the recording GL needs no GPU; the returned description names the resource of
		// the bitmap last uploaded.
		GLGameView.m_GLrenderer.onDrawFrame(recording.gl);
		return shadowOf(ShadowGLUtils.uploaded).getDescription();
	}

	int dx()
	{
		// Point_dx and Point_dy are private, so the current per-step speed is read by reflection.
		return ReflectionHelpers.getField(service, "Point_dx");
	}

	int dy()
	{
		return ReflectionHelpers.getField(service, "Point_dy");
	}

	@Test
	public void createPostsNotificationAndFloatsPetWindowNearTopCentre()
	{
		start(0, 2, 2);
		assertNotNull(shadowOf(service).getLastForegroundNotification());
		assertEquals(1, windows().size());
		assertTrue(windows().get(0) instanceof GLGameView);

		Display display = windowManager().getDefaultDisplay();
		// The scale is the larger of width/480 and height/800, capped at 1. On a 320x480 display
		// it is 0.667, giving a 170-pixel window from level 0's 256 and an x of 160 - 42 = 118.
		float ratio = Math.min(1, Math.max(display.getWidth() / 480.0f, display.getHeight() / 800.0f));
		assertEquals((int) (256 * ratio), service.m_Params.width);
		assertEquals((int) (256 * ratio), service.m_Params.height);
		assertEquals(display.getWidth() / 2 - (int) (64 * ratio), service.m_Params.x);
	}

	@Test
	public void destroyRemovesWindowAndEndsThreads() throws InterruptedException
	{
		start(2, 2, 2);
		destroy();
		assertTrue(windows().isEmpty());
		assertFalse(((Thread) ReflectionHelpers.getField(service, "m_ServiceThread")).isAlive());
		// The game thread is static on GLGameView, so the test waits up to a second for it to end.
		GLGameView.m_GameThread.join(1000);
		assertFalse(GLGameView.m_GameThread.isAlive());
	}

	@Test
	public void petFallsRestsIsDraggedFlungAndKeptOnScreen() throws InterruptedException
	{
		start(2, 2, 2);
		int bottom = windowManager().getDefaultDisplay().getHeight() - service.Size;
		// At level 2 for every setting the pet must fall and rest at the bottom edge in state 2.
		await(() -> ServiceGlobal.StatePoint == 2 && service.m_Params.y == bottom);

		int x = service.m_Params.x;
		touchPet(MotionEvent.ACTION_DOWN, 10, 10);
		touchPet(MotionEvent.ACTION_MOVE, 40, -90);
		// The window follows the finger: from (10, 10) to (40, -90) moves it 30 right and 100 up.
		assertEquals(x + 30, service.m_Params.x);
		assertEquals(bottom - 100, service.m_Params.y);
		long timer = ServiceGlobal.Timer;
		// While the finger stays down, more than five Timer ticks must pass with the pet in state
		// 0 and not moved.
		await(() -> ServiceGlobal.Timer > timer + 5);
		assertEquals(0, ServiceGlobal.StatePoint);
		assertEquals(x + 30, service.m_Params.x);
		assertEquals(bottom - 100, service.m_Params.y);

		touchPet(MotionEvent.ACTION_MOVE, -2000, -2000);
		// A drag far past the top-left corner is clamped to (0, 0).
		assertEquals(0, service.m_Params.x);
		assertEquals(0, service.m_Params.y);

		touchPet(MotionEvent.ACTION_DOWN, 0, 0);
		touchPet(MotionEvent.ACTION_MOVE, 100, 50);
		touchPet(MotionEvent.ACTION_UP, 100, 50);
		// After the release the pet must keep moving right past x 100.
		await(() -> service.m_Params.x > 100);

		await(() -> ServiceGlobal.StatePoint == 2 || ServiceGlobal.StatePoint == 3);
		// Landscape lowers the bottom edge, and once onConfigurationChanged runs the pet must
		// settle at the new one.
		RuntimeEnvironment.setQualifiers("+land");
		service.onConfigurationChanged(RuntimeEnvironment.getApplication().getResources().getConfiguration());
		int landBottom = windowManager().getDefaultDisplay().getHeight() - service.Size;
		assertTrue(landBottom < bottom);
		await(() -> service.m_Params.y == landBottom);
	}

	@Test
	public void rendererSizesViewDrawsQuadAndFrameFollowsState()
	{
		start(3, 2, 2);
		// Destroyed first so the service's threads no longer touch the renderer or StatePoint
		// while it is driven by hand.
		destroy();
		GLGameView.m_GLrenderer.onSurfaceCreated(recording.gl, null);
		assertTrue(shadowOf(ShadowGLUtils.uploaded).getDescription().contains("drawable/ari_drop"));
		assertTrue(recording.calls.contains(Arrays.asList("glEnable", GL10.GL_TEXTURE_2D)));
		// Size at level 3 is 192 scaled by the display ratio, which is below 1 here.
		GLGameView.m_GLrenderer.onSurfaceChanged(recording.gl, service.Size, service.Size);
		assertTrue(service.Size < 192);
		assertTrue(recording.calls.contains(Arrays.asList("glViewport", 0, 0, service.Size, service.Size)));
		// The projection stays 192 units square whatever the view's pixel size, with y running
		// down from the top.
		assertTrue(recording.calls.contains(Arrays.asList("glOrthof", 0f, 192f, 192f, 0f, 1f, -1f)));
		recording.calls.clear();
		assertTrue(drawFrame(0).contains("drawable/ari_touch"));
		// RecordingGL writes nothing into the texture-name array, so the bound name stays 0.
		assertTrue(recording.calls.contains(Arrays.asList("glBindTexture", GL10.GL_TEXTURE_2D, 0)));
		// A single four-vertex triangle strip draws the quad.
		assertTrue(recording.calls.contains(Arrays.asList("glDrawArrays", GL10.GL_TRIANGLE_STRIP, 0, 4)));
		assertTrue(drawFrame(5).contains("drawable/ari_drop"));
		// States 7 to 9 all use the hanging pose.
		for (int state = 7; state <= 9; state++)
		{
			assertTrue(drawFrame(state).contains("drawable/ari_hang"));
		}
	}

	@Test
	public void checkPointWhereNamesNinePlacesAndDrag()
	{
		start(2, 2, 2);
		destroy();
		int right = windowManager().getDefaultDisplay().getWidth() - service.Size;
		int bottom = windowManager().getDefaultDisplay().getHeight() - service.Size;
		// Each row gives x, y and the expected place. A y at the bottom, at 50 or at 0 selects
		// 1-3, 4-6 or 7-9, and an x at 0, at 50 or at the right edge selects the column.
		int[][] places = {
			{0, bottom, 1}, {50, bottom, 2}, {right, bottom, 3},
			{0, 50, 4}, {50, 50, 5}, {right, 50, 6},
			{0, 0, 7}, {50, 0, 8}, {right, 0, 9}};
		ServiceGlobal.StatePoint = 5;
		for (int[] place : places)
		{
			service.m_Params.x = place[0];
			service.m_Params.y = place[1];
			assertEquals(place[2], service.CheckPointWhere());
		}
		// With StatePoint 0, the state seen while the pet is held, the result is 0 wherever the
		// window is.
		ServiceGlobal.StatePoint = 0;
		assertEquals(0, service.CheckPointWhere());
	}

	@Test
	public void moveCodeSetsSpeedOnceAndGravityAcceleratesFall()
	{
		start(2, 2, 2);
		destroy();
		service.isThisMove = 1;
		service.Moving();
		// Move code 1 sets dx 20 and dy -10 once, and clearing isThisMove keeps them from being
		// applied again.
		assertEquals(0, service.isThisMove);
		assertEquals(20, dx());
		assertEquals(-10, dy());

		// TimerG is zeroed so SetGravity counts from a known start; twenty calls at gravity level
		// 2 take the speed from (20, -10) to (0, 17).
		ReflectionHelpers.setField(service, "TimerG", 0L);
		for (int i = 0; i < 20; i++)
		{
			service.SetGravity();
		}
		assertEquals(0, dx());
		assertEquals(17, dy());
	}

	@Test
	public void petClimbsSideEdgeAndStandsStillWhenCalm()
	{
		start(2, 2, 2);
		destroy();
		GLGameView.m_GLrenderer.onSurfaceCreated(recording.gl, null);
		// MovePose 1 in state 4, the left middle place, draws the ari_lin pose and sets move code
		// 3.
		GLGameView.m_GLrenderer.m_char.MovePose = 1;
		assertTrue(drawFrame(4).contains("drawable/ari_lin"));
		assertEquals(3, service.isThisMove);

		// At activity level 1 the pet stands in the default pose with zero speed.
		ServiceGlobal.s_activity = 1;
		service.Moving();
		assertTrue(drawFrame(2).contains("drawable/ari_default0"));
		assertEquals(0, dx());
		assertEquals(0, dy());
	}
}
