package baseClass;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.norviLin.AhriPet.MainActivity;

//////////////////////////////////////////////////////////////////////////////
public class Global
{
	/****************************************************************************************************
	 ****************************************************************************************************
		설명 : 전체적으로 쓰일 변수들을 가집니다.
	 ****************************************************************************************************
	 ****************************************************************************************************/
	
	// ★★★★★ 멤버 변수. ★★★★★
	
		// 타이머.
		public static Time m_time;																// 시간 definition.
		
		// 시스템 파라미터.
		public static float dnst_w, dnst_h;												// 기기 기기 밀도 표현.

		// 가변.
		public static Context m_context;													// 컨텍스트 설정.
		/**
		 * Statics shared by every subclass. The two-argument constructor sets them, and the
		 * no-argument one relies on that having run.
		 */
		public static MainActivity m_activity;												// 액티비티 일원화. : 프로그램 종료 메소드 콜드 위함.
		private static int screen_height; 													// 게임 내부 최대 스크린 표출 height.
		private static int screen_width;														// 게임 내부 최대 스크린 표출 width.
	
	// ★★★★★ 멤버 함수. ★★★★★

		// ★★★★★ 생성자. ★★★★★
		public Global()
		{
			
		}
		
		/**
		 * Call once with a live context before other Global subclasses read these fields.
		 */
		public Global(Context con, MainActivity act)
		{
			// 액티비티, 컨텍스트, 타이머 초기화.
			m_activity = act;
			m_context = con;
			m_time = new Time();
			
			// 게임 내부 기준 해상도.
			screen_width = 600;
			screen_height = 1000;
			
			// 디스플레이 설정 변수 초기화.
			Display display = ((WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE))					// WindowService를 부름.
			.getDefaultDisplay();																																		// 출력 스크린 정의.
			// Scales from the 600x1000 reference frame to pixels: a 1080x1920 display gives dnst_w
			// 1.8 and dnst_h 1.92. Width and height scale separately, so the aspect ratio is not
			// kept.
			dnst_w = (float)(display.getWidth()) / (float)(screen_width);																		// 기기 너비에 따른 밀도.
			dnst_h = (float)(display.getHeight()) / (float)(screen_height);																// 기기 높이에 따른 밀도.
		}
		
		// ★★★★★ 스크린 크기 가져오기. ★★★★★
		public int getScreenWidth(){return screen_width;}												// 가로 크기.
		/**
		 * Both return 0 until the two-argument constructor runs.
		 */
		public int getScreenHeight(){return screen_height;}											// 세로 크기.
}
