package service;

/*
 * Stand-in for the GPU behind GLrenderer (not the app's code): under Robolectric there is no EGL or GL, so
 * GLUtils.texImage2D uploads nothing. This shadow keeps the bitmap last uploaded as a texture.
 */

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class ShadowGLUtils
{
	public static volatile Bitmap uploaded;

	@Implementation
	protected static void texImage2D(int target, int level, Bitmap bitmap, int border)
	{
		uploaded = bitmap;
	}
}
