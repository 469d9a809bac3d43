package com.norviLin.AhriPet;

/*
 * Stand-in for the screen surface behind GameView (not the app's code): under Robolectric a SurfaceView's
 * holder hands out no canvas, so GameThread would draw nothing. This shadow's holder draws each frame into
 * a Bitmap of the display's size and keeps the first and the last frame posted.
 * A SurfaceView shadow also catches GLSurfaceView: a test class that uses it must not create TopView.
 */

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowScreenSurface extends ShadowSurfaceView
{
	public final ScreenHolder screen = new ScreenHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder()
	{
		return screen;
	}

	public static class ScreenHolder extends FakeSurfaceHolder
	{
		public volatile Bitmap first, frame;
		private Bitmap drawing;

		@Override
		public Canvas lockCanvas()
		{
			DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
			drawing = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
			return new Canvas(drawing);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas)
		{
			if (first == null)
			{
				first = drawing;
			}
			frame = drawing;
		}
	}
}
