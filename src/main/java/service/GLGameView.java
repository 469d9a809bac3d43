/*
 * Hosts the GL renderer on a translucent surface with 8-bit RGBA and a 16-bit depth buffer,
 * drawing only on request. A GameThread started in the constructor calls requestRender and sleeps
 * 10 ms, looping while the static isRun is true. pauseThread and resumeThread set isWait and
 * notify, and the loop blocks in wait() when it finds isWait set.
 */
package service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class GLGameView extends GLSurfaceView {



	public static volatile boolean isRun;

	public static boolean isWait;

	public static GLrenderer m_GLrenderer;

	public static GameThread m_GameThread;



	public GLGameView(Context context) {

		super(context);

		setEGLConfigChooser(8, 8, 8, 8, 16, 0);

		

		m_GLrenderer = new GLrenderer(context);

		setRenderer(m_GLrenderer);

		

		getHolder().setFormat(PixelFormat.TRANSLUCENT);

		// With this mode, frames appear only when GameThread requests them.
		setRenderMode(RENDERMODE_WHEN_DIRTY);

		setFocusableInTouchMode(true);

		

		m_GameThread = new GameThread(context);

		m_GameThread.start();

	}

	

	public class GameThread extends Thread

	{

		public GameThread(Context context)

		{

			isRun = true;

			isWait = false;

		}



		public void run()

		{

			while(isRun)

			{

				try{

					requestRender();

					sleep(10);							

				}

				catch(InterruptedException e){

					e.printStackTrace();

				}



				synchronized(this)

				{

					// Checked under the thread's own monitor, the same one resumeThread notifies,
					// so a resume wakes this wait.
					if(isWait == true)

					{

						try{wait();

						}

						catch(Exception e){}

					}

				}

			}

		}



		public void pauseThread()

		{

			isWait = true;



			synchronized(this)

			{

				notify();

			}

		}



		public void resumeThread()

		{

			isWait = false;



			synchronized(this)

			{

				notify();

			}

		}		

	}

	


	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);

	}

	


	@Override

	public boolean onTouchEvent(MotionEvent event)

	{

		return super.onTouchEvent(event);

	}

}
