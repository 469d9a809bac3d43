/*
 * Renders the pet with OpenGL ES. onSurfaceCreated loads the character's texture and enables
 * texturing. onSurfaceChanged sets an orthographic projection sized by the stored size setting.
 * Each frame, onDrawFrame clears the screen and draws the character.
 */
package service;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import serviceData.ServiceGlobal;

public class GLrenderer implements GLSurfaceView.Renderer {
	
	private static Context m_context;
	public Character m_char;
	private ServiceGlobal m_serviceGlobal;
	
	
	public GLrenderer(Context context) {

		super();
		m_context = context;
		m_char = new Character();
		m_serviceGlobal = new ServiceGlobal();
	}
	
    @Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		
		gl.glTranslatef(0, 0, -0.0f);
		
		m_char.draw(gl);
		
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		int Size = m_serviceGlobal.SetSize();
		gl.glViewport(0, 0, width, height);
		// The projection spans 0..Size on both axes with y flipped, so y grows downward. With the
		// default size setting 2, Size is 128 whatever the viewport's pixel size.
		gl.glOrthof(0.0f, Size, Size, 0.0f, 1f, -1f);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
        m_char.loadGLTexture(gl, m_context);
        
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
	}
}
