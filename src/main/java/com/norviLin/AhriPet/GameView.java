/*
 * Drives an Android surface through three phases on a background render thread: it draws a logo,
 * then fades it out while the main director is created once, and after that it draws the
 * director's current scene each frame. Touches are ignored until the logo phase ends. After that
 * they go to the touchable sprites of the current scene as down, move or up codes. The surface
 * callbacks start and stop the render thread, making a new one if the old one has ended.
 */
package com.norviLin.AhriPet;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import baseClass.Logo;
import baseClass.Scene;

import mainSrc.MainDirector;

public class GameView extends SurfaceView implements SurfaceHolder.Callback
{

	MainDirector m_director;
	Logo m_logo;
	Context m_context;
	GameThread m_thread;

	public GameView(Context context, AttributeSet attrs, MainActivity act)
	{
		super(context, attrs);
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		m_thread = new GameThread(context, holder);
		m_logo = new Logo(context,R.drawable.logo, R.drawable.black, act);
		m_context = context;

	}

	/** ゲーム本体を読み込みます */
	public void LoadGame(Canvas canvas)
	{
		// The flag makes the director get built only on the first frame of this phase, not on
		// every frame of the fade.
		if (!m_logo.isLoadFile) {
			m_director = new MainDirector();
			m_logo.isLoadFile = true;
		}

		m_logo.fadeout_logo(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(m_logo.isLogoEnd)
		{
			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				if(m_director.Current_scene.getSubnum()!=0)
				{
					onTouch(0,event.getX(),event.getY());
				}break;
			case MotionEvent.ACTION_MOVE:
				if(m_director.Current_scene.getSubnum()!=0)
				{
					onTouch(1,event.getX(),event.getY());
				}break;
			case MotionEvent.ACTION_UP:
				if(m_director.Current_scene.getSubnum()!=0)
				{
					onTouch(2,event.getX(),event.getY());
				}break;
			}
		}
		return true;
	}
	/**
	 * Want is 0 for down, 1 for move and 2 for up. A sprite gets the event only if its state is 2,
	 * it and its layer are visible, and Touch_Check accepts the point. Every such sprite gets the
	 * event, not just the first one hit.
	 */
	public void onTouch(int Want,float x,float y)
	{
		Scene Temp = m_director.Current_scene;
		for(int i=0;i<Temp.getSubnum();i++)
		{
			for(int j=0;j<Temp.SubLayer.get(i).getSubnum();j++)
			{
				if(Temp.SubLayer.get(i).SubSprite.get(j).state == 2)
				{
					if(Temp.SubLayer.get(i).visible&&Temp.SubLayer.get(i).SubSprite.get(j).visible)//レイヤー自体が表示されているか
					{
						if(Temp.SubLayer.get(i).SubSprite.get(j).Touch_Check(x, y))
						{
							switch(Want){
							case 0:
								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Down(x, y,m_director);break;
							case 1:
								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Move(x, y,m_director);break;
							case 2:
								Temp.SubLayer.get(i).SubSprite.get(j).Touch_Up(x, y,m_director);break;
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
				
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a terminated one is replaced before start.
		if(m_thread.getState() == Thread.State.TERMINATED){
			m_thread = new GameThread(m_context, holder);
		}
		m_thread.SetLoop(true);
		m_thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		// Clearing the flag lets run leave its loop after the current frame. The join is retried
		// until it completes without interruption, so the thread has stopped before this callback
		// returns.
		m_thread.SetLoop(false);
		while(retry){
			try{
				m_thread.join();
				retry = false;
			}catch(InterruptedException e){
				//リトライ
			}
		}
	}
	
	/**
	 * ゲームループを監視するクラスです ダブルバッファリング動作が正常に動かないメモリーの書き込みを阻止
	 */
	class GameThread extends Thread {
		SurfaceHolder m_holder;
		/**
		 * This is volatile so that SetLoop calls from the UI thread are seen by the render loop.
		 */
		private volatile boolean Is_Run;

		public void SetLoop(boolean loop) {
			Is_Run = loop;
		}

		public GameThread(Context context, SurfaceHolder holder) {
			m_holder = holder;
			Is_Run = true;
		}
		@Override
		public void run() {
			Canvas canvas;
			while (Is_Run) {
				canvas = null;
				try {
					synchronized (m_holder) {
						
						canvas = m_holder.lockCanvas();
						if (!m_logo.isDrawLogo) {
							m_logo.DrawLogo(canvas);
						}else if(!m_logo.isLogoEnd){
							LoadGame(canvas);
						}else{
							m_director.ShowScene(canvas);
						}							
					}					
				} catch (IllegalArgumentException e) {
				}catch (NullPointerException e){

				} finally {
					// lockCanvas can return null, for example when the surface is not ready, so
					// the canvas is posted only when one was obtained. The caught exceptions are
					// swallowed so the loop goes on to the next frame.
					if (canvas != null) {
						m_holder.unlockCanvasAndPost(canvas);
					}
				}
			}
		}
	}
}
