/*
 * Runs a foreground service that floats a GL view in an overlay window and moves it like a thrown,
 * falling object. A background thread ticks about every 10 ms under the service's lock. On each
 * tick it clamps the window to the screen, records which edge or corner it rests on in
 * ServiceGlobal.StatePoint, applies any move requested through isThisMove, then applies velocity
 * and gravity. It posts a message so the handler updates the layout. The touch listener takes the
 * same lock, drags the window, and on release may turn a quick drag into a throw velocity.
 */
package service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norviLin.AhriPet.MainActivity;
import com.norviLin.AhriPet.R;

import serviceData.ServiceGlobal;

public class TopView extends Service {
	private GLGameView m_AOTView;
	public WindowManager.LayoutParams m_Params;
	private WindowManager m_WindowManager;
	private ServiceThread m_ServiceThread;
	private ServiceGlobal m_serviceGlobal;
	private int Point_mx, Point_my;		//최대 x, y
	private float Point_tx, Point_ty;	//Touch x, y;
	private int Point_dx, Point_dy;		//delta x, y;
	private int Point_sx, Point_sy;		//누적 이동량 x, y;
	private int gravityOp1, gravityOp2, gravityOp3;		//중력 설정 변수
	private float Ratio;				//창 비율
	private long Timer, TimerG, TimerT;	//1/100동안 1	//조작을 위한 타이머
	/**
	 * Move request code 1..14, applied once by Moving on the next tick and then reset to 0.
	 */
	public int isThisMove;				//외부 조작
	public int Size;				//창 크기 기본값 128x128	//보정후 변경
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		
		Intent intent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
		
		Notification notification = new Notification(R.drawable.ic_launcher, "Service Start", System.currentTimeMillis());
		notification.setLatestEventInfo(this, "nPone's Game", "Ahri Pet", contentIntent);
		startForeground(2348, notification);
		
		m_serviceGlobal = new ServiceGlobal();
		m_AOTView = new GLGameView(this);
		m_AOTView.setOnTouchListener(m_TouchListener);
		m_WindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		
		int display_x = m_WindowManager.getDefaultDisplay().getWidth();		// x 화면 가로
		int display_y = m_WindowManager.getDefaultDisplay().getHeight();	// y 화면 세로
		
		//비율설정
		Ratio = display_x / 480.0f;
		// Ratio is the larger of width/480 and height/800, capped at 1. A 240x400 screen gives
		// 0.5; a 1080x1920 screen gives 2.25, capped to 1.
		if(Ratio < display_y/800.0f) Ratio = display_y/800.0f;
		if(Ratio > 1) Ratio = 1;
		
		Size = m_serviceGlobal.SetSize();
		// With the default 128 and Ratio 0.5 the window is 64x64.
		Size = (int)(Size * Ratio);
		gravityOp1 = m_serviceGlobal.SetGravity(1);
		gravityOp2 = m_serviceGlobal.SetGravity(2);
		gravityOp3 = m_serviceGlobal.SetGravity(3);
		
		m_Params = new WindowManager.LayoutParams(Size, Size,
												WindowManager.LayoutParams.TYPE_PHONE,
												WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
												PixelFormat.TRANSLUCENT
												);
		m_Params.gravity = Gravity.TOP | Gravity.LEFT;
		// Offsets by 64*Ratio, which is half of a 128-pixel window scaled by Ratio.
		m_Params.x = (display_x/2)-(int)(64*Ratio);
		m_Params.y = 100;
		
		m_WindowManager.addView(m_AOTView, m_Params);
		
		//변수 초기화
		
		Point_mx = 0;
		Point_my = 0;
		StopDelta();
		Point_sx = 0;
		Point_sy = 0;
		Point_tx = 0;
		Point_ty = 0;
		Timer = 0;
		TimerT = 0;
		TimerG = 0;
		isThisMove = 0;
		
		// Must come after Size is final, since the limits are the screen size minus Size.
		SetMaxPoint();
		
		// Publishes this service with StatePoint 1 and both shared timers at 0 before the thread
		// starts reading them.
		m_serviceGlobal.initTopView(1,this,Timer);

		m_ServiceThread = new ServiceThread();
		m_ServiceThread.start();
	}
	
	@Override
	public void onDestroy() {
		boolean retry = true;
		// Stops the loop and joins, retrying on interrupt, so no tick runs after the view is
		// removed. The handler ignores IllegalArgumentException from updates still queued.
		m_ServiceThread.loop = false;
		GLGameView.isRun = false;
		while(retry){
			try{
				m_ServiceThread.join();
				retry = false;
			}catch(InterruptedException e){
			}
		}
		
		if (m_WindowManager != null) {
			if (m_AOTView != null) {
				m_WindowManager.removeView(m_AOTView);
			}
		}
		super.onDestroy();
	}
	
	//화면 상태 검색
	int CheckPointWhere(){
		// Returns a keypad-style code for where the window rests: 7 8 9 for the top row, 4 5 6 for
		// the middle, 1 2 3 for the bottom, and 0 while dragging. Exact equality with 0 and the
		// limits works because CheckPointOut clamps positions onto them first.
		if(ServiceGlobal.StatePoint == 0) //드래그 중이면 0
			return 0;
		if(m_Params.y == 0){
			if(m_Params.x == Point_mx)
				return 9;	//우측 상단
			if(m_Params.x == 0)
				return 7;	//좌측 상단
		return 8;	//상단
		}
		if(m_Params.x == Point_mx){
			if(m_Params.y == Point_my)
				return 3;	//우측 하단
			return 6;	//우
		}
		if(m_Params.x == 0){
			if(m_Params.y == Point_my)
				return 1;	//좌측 하단
			return 4;	//좌
		}
		if(m_Params.y == Point_my)
			return 2;	//하단
		return 5;	//가운데
	}

	@Override
	public synchronized void onConfigurationChanged(Configuration newConfig) {
		// Screen dimensions change on rotation, so the limits are recomputed and the window is
		// pulled back inside.
		SetMaxPoint();
		CheckPointOut();
	}

	//최대 크기 설정
	public void SetMaxPoint(){
		Point_mx = m_WindowManager.getDefaultDisplay().getWidth() - Size;
		Point_my = m_WindowManager.getDefaultDisplay().getHeight() - Size;
	}
	
	//윈도우 창 크기 보정
	public void CheckPointOut(){
		if (m_Params.x > Point_mx){
			m_Params.x = Point_mx;
		}
		if (m_Params.y > Point_my){
			m_Params.y = Point_my;
		}
		if (m_Params.x < 0) {
			m_Params.x = 0;
		}
		if (m_Params.y < 0) {
			m_Params.y = 0;
		}
	}
	
	//낙하 가속변수 변경
	public void SetGravity(){
		// Runs only on every fifth tick. Vertical speed gains gravityOp1 while below gravityOp2,
		// so it can overshoot: with the defaults, 14 becomes 17. Horizontal speed shrinks toward 0
		// by gravityOp3 and snaps to 0 inside that band: 5 goes to 3, then 1, then 0.
		if((TimerG % 5) == 0){
		if(Point_dy < gravityOp2)
			Point_dy = Point_dy + gravityOp1;
		}
		if((TimerG % 5) == 0){
		if(Point_dx >= gravityOp3)
			Point_dx = Point_dx - gravityOp3;
		else if(Point_dx <= -gravityOp3)
			Point_dx = Point_dx + gravityOp3;
		else
			Point_dx = 0;
		}
	}
	
	//낙하 속도에 따라 창 이동
	public void SetDelta(){
		// This can push the window off screen; the thread clamps it afterwards.
		m_Params.x += Point_dx;
		m_Params.y += Point_dy;
	}
	
	//외부에서 창 이동 조작
	public void Moving(){
		// Codes 1, 2, 11 and 12 set an upward launch velocity; the others set small speeds on one
		// or both axes. A request made while dragging is cancelled by StopDelta in the same tick.
		switch(isThisMove){
		case 1 :	//낙하속도 변경
			Point_dx = 20;
			Point_dy = -10;
			break;
		case 2 :
			Point_dx = -20;
			Point_dy = -10;
			break;
		case 3 :	//창 이동좌표 변경
			Point_dy = -2;
			break;
		case 4 :
			Point_dy = 2;
			break;
		case 5 :
			Point_dx = 2;
			break;
		case 6 :
			Point_dx = -2;
			break;
		case 7 :
			Point_dy = 1;
			break;
		case 8 :
			Point_dy = -3;
			break;
		case 9 :
			Point_dy = -2;
			Point_dx = 2;
			break;
		case 10 :
			Point_dy = -2;
			Point_dx = -2;
			break;
		case 11:	//낙하속도 변경
			Point_dx = 10;
			Point_dy = -20;
			break;
		case 12 :
			Point_dx = -10;
			Point_dy = -20;
			break;
		case 13 :
			Point_dx = 6;
			break;
		case 14 :
			Point_dx = -6;
			break;
		}
		isThisMove = 0;
	}
	
	//가속 중지
	public void StopDelta(){
		Point_dx = 0;
		Point_dy = 0;
	}
	
	//서비스 쓰레드
	class ServiceThread extends Thread{
		public volatile boolean loop = true;
		
	    @Override
	    public void run() {
			while(loop){
				try{
					synchronized(TopView.this){
						int temp = ServiceGlobal.StatePoint;
						CheckPointOut();

						ServiceGlobal.StatePoint = CheckPointWhere();
						// When the resting place changes, the character's pose resets to 1.
						// MovePose resets to 0 unless the previous state was a bottom corner (1 or
						// 3).
						if(temp != ServiceGlobal.StatePoint){
							if(temp != 1 && temp != 3)
								ServiceGlobal.m_Character.MovePose = 0;
							ServiceGlobal.m_Character.pose = 1;
						}
					
						Moving();
						Message msg = handler.obtainMessage();
						// In the middle (5), gravity acts. On any edge or corner, the velocity
						// still moves the window before clamping. While dragging (0), velocity is
						// zeroed and no update is posted.
						switch(ServiceGlobal.StatePoint){
						case 5 :	
							SetGravity();
							SetDelta();
							// The layout change is posted to the handler, which runs on the main
							// looper that added the view, instead of being applied from this
							// thread.
							handler.sendMessage(msg);
							break;
						case 0 :
							StopDelta();
							break;
						default :
							SetDelta();
							handler.sendMessage(msg);
							break;
						}
						CheckPointOut();
					}
					// Sleeping outside the lock lets touch events take it between ticks.
					sleep(10);
					Timer++;
					TimerG++;
					ServiceGlobal.Timer = Timer;
				}catch(InterruptedException e){}
			}
	    }
	}
	
	//메세지 핸들러
	final Handler handler = new Handler()
	{
		@Override
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg)
		{
			try{
				m_WindowManager.updateViewLayout(m_AOTView, m_Params);
			}catch(IllegalArgumentException e){}
		}
	};
	
	//리스너
	private View.OnTouchListener m_TouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			synchronized(TopView.this){
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
				
					// After more than 50 ticks of dragging, the accumulated movement restarts so
					// only recent motion counts toward a throw.
					if((Timer - TimerT) > 50){
						Point_sx = 0;
						Point_sy = 0;
						TimerT = Timer;
					}
				
					// Event coordinates are relative to the view, which follows the finger, so the
					// offset from the press point is the step.
					int x = (int) (event.getX() - Point_tx);
					int y = (int) (event.getY() - Point_ty);

					Point_sx += x;
					Point_sy += y;
				
					m_Params.x += x;
					m_Params.y += y;
				
					 CheckPointOut();
				 
					m_WindowManager.updateViewLayout(m_AOTView, m_Params);
					break;
				case MotionEvent.ACTION_DOWN:
					Point_tx = event.getX();
					Point_ty = event.getY();
					Point_sx = 0;
					Point_sy = 0;
					StopDelta();
					// State 0 tells the thread a drag is in progress, so it stops applying
					// velocity.
					ServiceGlobal.StatePoint = 0;
					ServiceGlobal.m_Character.MovePose = 0;
					TimerT = Timer;
					break;
				case MotionEvent.ACTION_UP:
					// A throw needs more than 85 pixels of accumulated movement (85² = 7225)
					// within 20 ticks. For example, sx=60 and sy=-70 give 8500, so dx is capped at
					// 23 and dy becomes -7.
					if(((Point_sx * Point_sx) + (Point_sy * Point_sy)) > 7225 && (Timer - TimerT) < 20){
						if(Point_sx >= 23)
							Point_dx = 23;
						else if(Point_sx <= -23)
							Point_dx = -23;
						else
							Point_dx = Point_sx;
						Point_dy = Point_sy/10;
					}
					// The next tick reclassifies the position, and gravity takes over if the
					// window is in the middle.
					ServiceGlobal.StatePoint = 5;
					break;
				}
			}
			return true;
		}
	};}
